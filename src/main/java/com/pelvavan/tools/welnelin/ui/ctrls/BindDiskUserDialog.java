/*
 * Collects a username and password for a TalmeLio account in an AlertDialog and signs in on a
 * background thread. show(TalmeLio) stores the account, sets the action code back to 7 and
 * restores the form. The neutral button reads the fields and starts an AsyncTask that calls
 * TalmeLioManager.login. On success the dialog closes and the listener receives the returned
 * account with the action code. On failure a toast appears and the form comes back, and the
 * negative button cancels a task still running.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.backup.TalmeLioManager;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.talmelio.TalmeLio;

/**
 * 用于同步和绑定第三方账号
 * 
 *
 */
@Deprecated
public class BindDiskUserDialog implements DialogInterface.OnClickListener {
	private AlertDialog mDialog;
	private EditText mUsername;
	private EditText mPassword;
	private CheckBox mCheckBox;

	private TalmeLio mTalmeLio;

	/**
	 * Builds the dialog once; show(TalmeLio) must run before any button is pressed, because login
	 * and reset read mTalmeLio.
	 */
	public BindDiskUserDialog(Context context, OnLoginSuccessListener listener) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.third_user_login, null);
		mUsername = (EditText) view.findViewById(R.id.name);
		mPassword = (EditText) view.findViewById(R.id.password);
        mCheckBox = (CheckBox) view.findViewById(R.id.is_weibo);

		mListener = listener;
		mDialog = new AlertDialog.Builder(context)
				.setTitle(R.string.dialog_title_text)
				.setNegativeButton(R.string.button_cancel, this)
				.setNeutralButton(R.string.sync_binded, this)
				.setView(view)
				.create();
	}

	public void show(TalmeLio talmeLio) {
		mTalmeLio = talmeLio;
		// The default action code is set here; login(TalmeLio, int) overwrites it right after
		// calling show, so its value is the one handed to the listener.
		mApiAction = 7;
		mDialog.setTitle(talmeLio.getName());
		mDialog.show();
		reset();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case AlertDialog.BUTTON_NEUTRAL:
			login();
			// AlertDialog buttons dismiss the dialog after their listener runs. Posting show() to
			// the view's queue brings the dialog back so the loading view and the disabled button
			// stay on screen.
			tryShow();
			break;
		case AlertDialog.BUTTON_NEGATIVE:
			cancel();
			break;

		default:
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

	private void cancel() {
		// mLoginTask is null when no login is running, because onPostExecute clears it.
		if (null != mLoginTask) {
			mLoginTask.cancel(true);
		}
	}

	private void reset() {
		mUsername.setVisibility(View.VISIBLE);
		mPassword.setVisibility(View.VISIBLE);
		mDialog.findViewById(R.id.loading).setVisibility(View.GONE);
		mDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
		// Only auth type 2 uses the checkbox, so only then is it made visible again after a login
		// hid it.
		if (mTalmeLio.getWebAuthAppType() == 2){
		    mDialog.findViewById(R.id.is_weibo).setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Opens the dialog for the given account and sets the action code reported to the listener on
	 * success.
	 */
	public void login( TalmeLio talmeLio, final int apiAction){
		show(talmeLio);
		mApiAction = apiAction;
		if(null != talmeLio && null == talmeLio.getWebAppUser().getPassword()){
		}
	}
	
	public interface OnLoginSuccessListener {
		void onSuccess(TalmeLio talmeLio, int apiAction);
	}

	private AsyncTask<String,Void,TalmeLio> mLoginTask;
	private OnLoginSuccessListener mListener;
	/**
	 * Passed unchanged to OnLoginSuccessListener.onSuccess so the caller can tell which action
	 * asked for the login.
	 */
	private int mApiAction = 7;

	private void login() {
		String username = mUsername.getText().toString();
		String password = mPassword.getText().toString();
		// Stays null unless the auth type is 2, so the manager receives null as the extra value
		// for every other type.
		String captcha = null;
		
		/** 授权类型为2时，额外参数取自复选框的勾选状态 */
		if (mTalmeLio.getWebAuthAppType() == 2) {
		    if (mCheckBox.isChecked()){
		        captcha = "1";
		    }else{
		        captcha = "0";
		    }
        }
		
		// An empty username or password starts no task; tryShow then just reopens the unchanged
		// form.
		if (StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(password)) {
			login(username, password,captcha, mApiAction);
		}
	}
	
	private void login(final String username, final String password,final String captcha,
			final int apiAction) {
		final Button btn = mDialog
				.getButton(DialogInterface.BUTTON_NEUTRAL);
		btn.setEnabled(false);

		mUsername.setVisibility(View.INVISIBLE);
		mPassword.setVisibility(View.INVISIBLE);
		mCheckBox.setVisibility(View.INVISIBLE);

		View loading = mDialog.findViewById(R.id.loading);
		loading.setVisibility(View.VISIBLE);

		mDialog.setTitle(R.string.sync_logining);

		// The three strings arrive in doInBackground in the order given to execute below:
		// username, password, extra value.
		mLoginTask = new AsyncTask<String,Void,TalmeLio>(){
			@Override
			protected TalmeLio doInBackground(String... params) {
			    // Runs off the UI thread; the auth type is read from the account stored by show.
			    TalmeLio talmeLio = TalmeLioManager.getInstance(((Application) mDialog.getContext().getApplicationContext()))
                .login(params[0], params[1],mTalmeLio.getWebAuthAppType(),params[2]);
			    return talmeLio;
			}
			
			@Override
			protected void onPostExecute(TalmeLio talmeLio) {
			    // A null account means the login failed; the dialog stays open so the user can
			    // retry.
			    if(null == talmeLio){
	                ToastUtils.show(mDialog.getContext(), R.string.sync_bind_failure);
	            }else{
	                mDialog.dismiss();
	                if (null != mListener) {
	                    mListener.onSuccess(talmeLio, apiAction);
	                }
	            }
				
				// Runs on both outcomes so the button, task field and form are ready for another
				// attempt.
				btn.setEnabled(true);
				mLoginTask = null;
				reset();
			}
			
		
		};
		mLoginTask.execute(username,password,captcha);
		
		
	}

}
