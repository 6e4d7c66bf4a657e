/*
 * Starts a backup as soon as it is constructed, with itself as the callback target. It reports
 * success through an optional toast and a file-name listener.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;

public class BackupProcessorDialog extends DataMgrProcessorDialog {
	private OnFinishListener mListener;
	private boolean isShowSuccessToast;
	public BackupProcessorDialog(Context context, OnFinishListener listener) {
		this(context, true, listener);
	}
	
	public BackupProcessorDialog(Context context, boolean isShowSuccessToast, OnFinishListener listener) {
		super(context, R.string.dialog_title_backuping);
		this.isShowSuccessToast = isShowSuccessToast;
		mListener = listener;
		mBackupLogic.backup(this);
		setPasswordDesc(R.string.dialog_msg_backup_file_password);
	}

	/**
	 * Reads the password field and stores it, then starts the backup again and reshows the
	 * progress dialog.
	 */
	@Override
	protected void onPasswordDialogConfirm(DialogInterface dialog) {
		EditText editText = (EditText) ((AlertDialog) dialog)
		.findViewById(R.id.password);
		setPassword(editText.getText().toString());
		mBackupLogic.backup(this);
		show();
	}

	@Override
	public void onFinishOverrided(String... fileName) {
		if(isShowSuccessToast){
			ToastUtils.show(getContext(), R.string.toast_msg_backup_finish);
		}
		if(mListener != null){
			// Only the first name is passed on, so the backup must report at least one file name.
			mListener.handler(fileName[0]);
		}
	}
	
	public interface OnFinishListener{
		public void handler(String fileName);
	}

}
