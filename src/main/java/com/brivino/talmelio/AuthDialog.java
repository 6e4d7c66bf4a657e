/*
 * Shows a credentials dialog for one WebAuthApp and runs its login on an AsyncTask. show() binds
 * the app, opens the dialog and fills the fields from any stored user. The neutral button reads
 * the fields, starts the task and re-shows the dialog, which the button press has closed. While
 * the task runs, the form is hidden behind a loading view. onPostExecute either dismisses the
 * dialog and hands the app to the listener, or shows a toast, and then reset() restores the form.
 * show() must come before reset() or a login, since both read mWebAuthApp and the dialog's views.
 */
package com.brivino.talmelio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.talmelio.WebAppUser;
import com.brivino.WebAuthApp;

/**
 * 针对网盘等非通用登陆对话框
 */
public class AuthDialog implements android.content.DialogInterface.OnClickListener {
	AuthCallbackListener mListener;
	AlertDialog mDialog;
	WebAuthApp mWebAuthApp;
	/**
	 * Holds the running login task, or null when none is running, in which case cancel() has
	 * nothing to stop.
	 */
	AsyncTask<String, Void, WebAuthApp> mLoginTask;
	private EditText mUsername;
	private EditText mPassword;
	private CheckBox mCheckBox;

	public AuthDialog(Context context, AuthCallbackListener listener) {
		View panel = LayoutInflater.from(context).inflate(R.layout.auth_dialog, null);
		mUsername = (EditText) panel.findViewById(R.id.name);
		mPassword = (EditText) panel.findViewById(R.id.password);
		mCheckBox = (CheckBox) panel.findViewById(R.id.is_weibo);
		this.mListener = listener;
		mDialog = new AlertDialog.Builder(context).setTitle(R.string.dialog_title_text).setNegativeButton(R.string.button_cancel, this).setNeutralButton(R.string.sync_binded, this).setView(panel)
				.create();
	}

	public void show(WebAuthApp webAuthApp) {
		this.mWebAuthApp = webAuthApp;
		mDialog.setTitle(webAuthApp.getName());
		mDialog.show();
		final WebAppUser webAppUser = webAuthApp.getWebAppUser();
		if (webAppUser != null) {
			mUsername.setText(webAppUser.getName());
			mPassword.setText(webAppUser.getPassword());
		} else {
			mUsername.getText().clear();
			mPassword.getText().clear();

		}
		// Checked only for a stored user whose extra is "1"; having no user, or any other extra,
		// leaves it unchecked.
		mCheckBox.setChecked(webAppUser!=null && "1".equals(webAppUser.getExtra()));
		reset();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			cancel();
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			login();
			// 按键会关闭对话框，这里延时重新显示对话框
			tryShow();
			break;
		}
	}

	private void tryShow() {
		mUsername.post(new Runnable() {

			@Override
			public void run() {
				mDialog.show();
			}
		});

	}

	/**
	 * cancel(true) interrupts the task, and a cancelled AsyncTask skips onPostExecute, so neither
	 * the listener nor reset() runs.
	 */
	private void cancel() {
		if (mLoginTask != null) {
			mLoginTask.cancel(true);
		}
	}

	/**
	 * AlertDialog.getButton returns null until the dialog has been shown, so this relies on show()
	 * having run first.
	 */
	final void reset() {
		mUsername.setVisibility(View.VISIBLE);
		mPassword.setVisibility(View.VISIBLE);
		mDialog.findViewById(R.id.loading).setVisibility(View.GONE);
		mDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
		if (mWebAuthApp.getWebAuthAppType() == 2){
			mDialog.findViewById(R.id.is_weibo).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 登陆
	 */
	public void login(WebAuthApp webAuthApp, int position) {
		show(webAuthApp);
		// Logs in automatically only when the stored user has a password; otherwise the dialog
		// just waits for input.
		if (webAuthApp != null && webAuthApp.getWebAppUser() != null && webAuthApp.getWebAppUser().getPassword() != null) {
			WebAppUser webAppUser=webAuthApp.getWebAppUser();
			login(webAppUser.getName(), webAppUser.getPassword(),webAppUser.getExtra());
		}
	}

	private void login() {
		String username = mUsername.getText().toString();
		String password = mPassword.getText().toString();
		String extra = null;
		if (mWebAuthApp.getWebAuthAppType() == 2){
			extra = mCheckBox.isChecked() ? "1" : "0";;
		}
		// With an empty field no task starts, yet onClick still re-shows the dialog, so the form
		// stays open for editing.
		if (StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(password)) {
			login(username, password, extra);
		}
	}

	private void login(final String username, final String password, final String extra) {
		final Button button = mDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
		// Disabling the button stops a second task from starting while this one runs.
		button.setEnabled(false);
		mUsername.setVisibility(View.INVISIBLE);
		mPassword.setVisibility(View.INVISIBLE);
		mCheckBox.setVisibility(View.INVISIBLE);
		mDialog.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		mDialog.setTitle(R.string.sync_logining);
		mLoginTask = new AsyncTask<String, Void, WebAuthApp>() {

			@Override
			protected WebAuthApp doInBackground(String... params) {
				// The params follow the order passed to execute below: username, password, extra;
				// extra is null unless the app type is 2.
				boolean state = mWebAuthApp.login(params[0], params[1], params[2]);
				return state ? mWebAuthApp : null;
			}

			@Override
			protected void onPostExecute(WebAuthApp result) {
				// On failure the dialog stays open, and reset() below brings the form back for
				// another try.
				if (result == null) {
					Toast.makeText(mDialog.getContext(), R.string.sync_bind_failure, Toast.LENGTH_LONG).show();
				} else {
					mDialog.dismiss();
					if(mListener!=null){
						mListener.onSuccess(result);
					}
				}
				button.setEnabled(true);
				mLoginTask = null;
				reset();
			}

		};
		mLoginTask.execute(username, password,extra);

	}
}
