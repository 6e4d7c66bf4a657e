/*
 * Login dialog that takes a username and password for a WebAuthApp, logs in on a background thread
 * and reports success to an AuthCallbackListener. show must run first for each app, because it
 * stores the app in mWebAuthApp, which the login methods and reset read. While a login runs, the
 * inputs are hidden behind a loading view and the neutral button is disabled. reset restores them
 * when the task ends.
 */
package com.talmelio;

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
import com.brivino.talmelio.R;

public class AuthDialog implements DialogInterface.OnClickListener {

	AlertDialog mDialog;
	private EditText mUsername;
	private EditText mPassword;
	private CheckBox mCheckBox;
	WebAuthApp mWebAuthApp;
	AsyncTask<String, Void, WebAuthApp> mLoginTask;
	AuthCallbackListener mListener;

	public AuthDialog(Context context, AuthCallbackListener listener) {
		View view = LayoutInflater.from(context).inflate(R.layout.auth_dialog,
				null);
		mUsername = (EditText) view.findViewById(R.id.name);
		mPassword = (EditText) view.findViewById(R.id.password);
		mCheckBox = (CheckBox) view.findViewById(R.id.is_weibo);
		mListener = listener;
		mDialog = new AlertDialog.Builder(context)
				.setTitle(R.string.dialog_title_text)
				.setNegativeButton(R.string.button_cancel, this)
				.setNeutralButton(R.string.sync_binded, this).setView(view)
				.create();
	}

	/**
	 * The dialog is shown before reset so that getButton and findViewById on it return the created
	 * views. The checkbox is checked only when the stored user's extra is "1".
	 */
	public void show(WebAuthApp webAuthApp) {
		mWebAuthApp = webAuthApp;
		mDialog.setTitle(webAuthApp.getName());
		mDialog.show();
		WebAppUser user = webAuthApp.getWebAppUser();
		if (user != null) {
			mUsername.setText(user.getName());
			mPassword.setText(user.getPassword());
		} else {
			mUsername.getText().clear();
			mPassword.getText().clear();
		}
		mCheckBox.setChecked(user != null ? "1".equals(user.getExtra())
				: false);
		reset();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// An AlertDialog button click dismisses the dialog. tryShow therefore posts a re-show to
		// the view's queue, keeping the dialog on screen while the login runs or after empty
		// input.
		case DialogInterface.BUTTON_NEUTRAL:
			login();
			tryShow();
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			cancel();
			break;
		}
	}

	private void tryShow() {
		mUsername.post(new Runnable() {
			public void run() {
				mDialog.show();
			}
		});
	}

	/**
	 * A cancelled AsyncTask calls onCancelled instead of onPostExecute, so the listener is not
	 * notified.
	 */
	private void cancel() {
		if (mLoginTask != null)
			mLoginTask.cancel(true);
	}

	final void reset() {
		mUsername.setVisibility(View.VISIBLE);
		mPassword.setVisibility(View.VISIBLE);
		mDialog.findViewById(R.id.loading).setVisibility(View.GONE);
		Button nButton = mDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
		nButton.setEnabled(true);
		// Only app type 2 gets the checkbox back; login hides it for every type.
		if (mWebAuthApp.getWebAuthAppType() == 2) {
			mDialog.findViewById(R.id.is_weibo).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the dialog for the app, then starts a login with the stored credentials if a password
	 * is stored. authType is not read.
	 */
	public void login(WebAuthApp webAuthApp, int authType) {
		show(webAuthApp);
		if (webAuthApp != null && webAuthApp.getWebAppUser() != null
				&& webAuthApp.getWebAppUser().getPassword() != null) {
			WebAppUser user = webAuthApp.getWebAppUser();
			login(user.getName(), user.getPassword(), user.getExtra());
		}
	}

	private void login() {
		String username = mUsername.getText().toString();
		String password = mPassword.getText().toString();
		String extra = null;
		// Extra is "1" or "0" from the checkbox for app type 2 and null otherwise. Nothing starts
		// if either field is empty.
		if (mWebAuthApp.getWebAuthAppType() == 2) {
			extra = mCheckBox.isChecked() ? "1" : "0";
		}
		if (StringUtils.isNotEmpty((CharSequence) username)
				&& StringUtils.isNotEmpty((CharSequence) password)) {
			login(username, password, extra);
		}
	}

	private void login(String username, String password, String extra) {
		final Button nButton = mDialog
				.getButton(DialogInterface.BUTTON_NEUTRAL);
		nButton.setEnabled(false);
		mUsername.setVisibility(View.INVISIBLE);
		mPassword.setVisibility(View.INVISIBLE);
		mCheckBox.setVisibility(View.INVISIBLE);
		mDialog.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		mDialog.setTitle(R.string.sync_logining);
		// params are username, password and extra, in the order of the execute call. On failure
		// the dialog stays open with a toast; on success it is dismissed before the listener is
		// called. Both paths re-enable the button, clear mLoginTask so cancel has nothing to stop,
		// and call reset.
		mLoginTask = new AsyncTask<String, Void, WebAuthApp>() {

			@SuppressWarnings("deprecation")
			@Override
			protected WebAuthApp doInBackground(String... params) {
				boolean result = mWebAuthApp.login(params[0], params[1],
						params[2]);
				return result ? mWebAuthApp : null;
			}

			@Override
			protected void onPostExecute(WebAuthApp result) {
				if (result == null) {
					Toast.makeText(mDialog.getContext(),
							R.string.sync_bind_failure, Toast.LENGTH_LONG)
							.show();
				} else {
					mDialog.dismiss();
					if (mListener != null) {
						mListener.onSuccess(result);
					}
				}
				nButton.setEnabled(true);
				mLoginTask = null;
				reset();
			}

		};
		mLoginTask.execute(username, password, extra);
	}
}
