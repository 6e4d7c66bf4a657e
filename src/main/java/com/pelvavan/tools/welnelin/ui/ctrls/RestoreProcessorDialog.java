/*
 * Restore progress dialog: it starts restoring the given backup file as soon as it is built,
 * without a password. It restores again with the stored password when a password is confirmed or
 * after a Google login succeeds.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;

public class RestoreProcessorDialog extends DataMgrProcessorDialog {

    private String mBackupFile;

    public RestoreProcessorDialog(Context context, String backupFile) {
        super(context, R.string.dialog_title_restoring);
        mBackupFile = backupFile;
        mBackupLogic.restore(this, mBackupFile);
        setPasswordDesc(R.string.dialog_msg_restore_file_password);
    }

    protected void onPasswordDialogConfirm(DialogInterface dlg) {
        // Reads the password field from the confirmed dialog, keeps it for later retries, starts
        // restoring again with it and reshows the progress dialog.
        EditText editText = (EditText) ((AlertDialog) dlg).findViewById(R.id.password);
        setPassword(editText.getText().toString());
        mBackupLogic.restore(this, mBackupFile, getPassword());
        show();
    }
    
    @Override
    public void onFinishOverrided(String... files) {
        ToastUtils.show(getContext(), R.string.toast_msg_restore_finish);
    }

    @Override
    protected void onRetry() {
        // Runs after a successful login and repeats the restore with whatever password was last
        // stored.
        mBackupLogic.restore(this, mBackupFile, getPassword());
        show();
    }

}
