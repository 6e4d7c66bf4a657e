/*
 * Restores data from a backup file through mBackupLogic, which comes from the base class. The
 * first attempt runs without a password. On confirm, the password dialog reads the entered text,
 * stores it and restores again with it. Retry reuses the stored file and password, and completion
 * shows a toast.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;

public class RestoreProcessorDialog extends DataMgrProcessorDialog {
	private String mBackupFile;

	public RestoreProcessorDialog(Context context, String fromFile) {
		super(context, R.string.dialog_title_restoring);
		mBackupFile = fromFile;
		mBackupLogic.restore(this, fromFile);
		// The prompt text is set here and used whenever the password dialog is shown.
		setPasswordDesc(R.string.dialog_msg_restore_file_password);
	}

	@Override
	protected void onPasswordDialogConfirm(DialogInterface dialog) {
		AlertDialog alertDialog = (AlertDialog) dialog;
		String password = ((EditText) alertDialog
				.findViewById(R.id.password)).getText()
				.toString();
		// The password is stored so that onRetry sends the same one again.
		setPassword(password);
		mBackupLogic.restore(this, mBackupFile, getPassword());
		show();
	}

	@Override
	public void onFinishOverrided(final String... fileNames) {
		ToastUtils.show(getContext(), R.string.toast_msg_restore_finish);
	}

	@Override
	protected void onRetry() {
		mBackupLogic.restore(this, mBackupFile, getPassword());
		show();
	}
}
