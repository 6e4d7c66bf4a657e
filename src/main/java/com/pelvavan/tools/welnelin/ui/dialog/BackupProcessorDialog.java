/*
 * Runs a backup through the inherited backup logic while showing progress, either directly or
 * after a password prompt, and hands the resulting path to a listener.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;

/**
 * 备份处理对话框
 */
public class BackupProcessorDialog extends DataMgrProcessorDialog {
    private OnFinishListener mListener;
    private boolean isShowSuccessToast;

    public BackupProcessorDialog(Context context, OnFinishListener listener) {
        // Starts the backup at once, without a password prompt.
        this(context, true, false, listener);
    }

    public BackupProcessorDialog(Context context, boolean document, boolean showSuccessToast, OnFinishListener listener) {
        super(context, R.string.dialog_title_backuping);
        this.mListener = listener;
        // When true, the prompt comes first, and the backup begins only in
        // onPasswordDialogConfirm.
        if (showSuccessToast) {
            mBackupLogic.backupWithPasswordPrompt(this);
        } else {
            mBackupLogic.backup(this);
        }
        setPasswordDesc(R.string.dialog_msg_backup_file_password);
    }

    @Override
    protected void onPasswordDialogConfirm(DialogInterface dialog) {
        // Reads the entered text from the prompt's password field and stores it, then restarts the
        // backup and shows this progress dialog.
        EditText editPassWord = (EditText) ((AlertDialog) dialog).findViewById(R.id.password);
        setPassword(editPassWord.getText().toString());
        mBackupLogic.backup(this);
        show();
    }

    @Override
    public void onFinishOverrided(String... params) {
        // The finish toast appears only when this flag is true.
        if (isShowSuccessToast) {
            ToastUtils.show(getContext(), R.string.toast_msg_backup_finish);
        }
        if (mListener != null) {
            // The first parameter is taken as the backup path, so the finish callback must pass at
            // least one.
            mListener.handle(params[0]);
        }
    }

    public interface OnFinishListener {
        void handle(String path);
    }
}
