/*
 * Collects a username and password in an AlertDialog and logs in on a background AsyncTask through
 * TalmeLioManager, then hands the returned TalmeLio and an action type to the listener. show
 * stores the TalmeLio the dialog acts for, displays the dialog and resets the form. The neutral
 * button reads the fields, starts the task and reposts show so the dialog stays open while
 * loading. The task either toasts a failure or dismisses and notifies, then restores the form.
 * show must run before any click, because reset and login read mTalmeLio's web auth type.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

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
 * 绑定账号对话框
 */
@Deprecated
public class BindDiskUserDialog implements DialogInterface.OnClickListener {

    public interface OnLoginSuccessListener {
        void onSuccess(TalmeLio user, int actionType);
    }

    private EditText mUsername;
    private EditText mPassword;
    TalmeLio mTalmeLio;
    AlertDialog mDialog;
    OnLoginSuccessListener mListener;
    AsyncTask<String, Void, TalmeLio> mLoginTask;
    private CheckBox mCheckBox;
    /**
     * Starts at 7 and is set back to 7 by every show; login(TalmeLio, int) replaces it after
     * showing, and the value is handed to the listener on success.
     */
    private int mActionType = 7;

    public BindDiskUserDialog(Context context, OnLoginSuccessListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.third_user_login, null);
        mUsername = (EditText) v.findViewById(R.id.name);
        mPassword = (EditText) v.findViewById(R.id.password);
        mCheckBox = (CheckBox) v.findViewById(R.id.is_weibo);
        mListener = listener;
        mDialog = new AlertDialog.Builder(context).setTitle(R.string.dialog_title_text)
                .setNegativeButton(R.string.button_cancel, this)
                .setNeutralButton(R.string.sync_binded, this).setView(v).create();
    }

    public void show(TalmeLio talmeLio) {
        mTalmeLio = talmeLio;
        mActionType = 7;
        mDialog.setTitle(talmeLio.getName());
        mDialog.show();
        // reset runs after show because AlertDialog only builds its button and content views when
        // first shown, so getButton and findViewById are not usable before then.
        reset();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEUTRAL:
                login();
                // AlertDialog closes itself after any button click, so show is posted to the
                // view's queue to reopen it; this also happens when empty fields stopped the
                // login.
                tryShow();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                cancel();
                break;
            default:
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

    private void cancel() {
        if (mLoginTask != null) {
            // When the task is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so
            // the reset in onPostExecute does not run for it.
            mLoginTask.cancel(true);
        }
    }

    final void reset() {
        mUsername.setVisibility(View.VISIBLE);
        mPassword.setVisibility(View.VISIBLE);
        mDialog.findViewById(R.id.loading).setVisibility(View.GONE);
        mDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
        // Only for web auth type 2 is the checkbox made visible again; login hides it for every
        // type.
        if (mTalmeLio.getWebAuthAppType() == 2) {
            mDialog.findViewById(R.id.is_weibo).setVisibility(View.VISIBLE);
        }
    }

    public void login(TalmeLio talmeLio, int actionType) {
        show(talmeLio);
        // Runs after show, which has just set the action type back to 7.
        mActionType = actionType;
        if (talmeLio != null && talmeLio.getWebAppUser().getPassword() == null) {

        }
    }

    private void login() {
        String username = mUsername.getText().toString();
        String password = mPassword.getText().toString();
        String isWeibo = null;
        // isWeibo is "1" or "0" from the checkbox for type 2 and stays null for other types; it
        // reaches the task as params[2].
        if (mTalmeLio.getWebAuthAppType() == 2) {
            isWeibo = mCheckBox.isChecked() ? "1" : "0";
        }
        // If either field is empty, nothing is sent and the dialog is only reshown.
        if (StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(password)) {
            login(username, password, isWeibo, mActionType);
        }
    }

    private void login(String username, String password, String isWeibo, final int actionType) {
        // Disables the login button and swaps the inputs for the loading view, so a second request
        // cannot start while one is running.
        final Button button = mDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        button.setEnabled(false);
        mUsername.setVisibility(View.INVISIBLE);
        mPassword.setVisibility(View.INVISIBLE);
        mCheckBox.setVisibility(View.INVISIBLE);
        mDialog.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        mDialog.setTitle(R.string.sync_logining);
        mLoginTask = new AsyncTask<String, Void, TalmeLio>() {
            @Override
            protected TalmeLio doInBackground(String... params) {
                // Runs off the main thread; params arrive in the order given to execute (username,
                // password, isWeibo), and a null result means the login failed.
                return TalmeLioManager
                        .getInstance((Application) mDialog.getContext().getApplicationContext())
                        .login(params[0], params[1], mTalmeLio.getWebAuthAppType(), params[2]);
            }

            @Override
            protected void onPostExecute(TalmeLio talmeLio) {
                // On failure the dialog stays up with a toast; on success it closes and the
                // listener gets the actionType captured when this task was created.
                if (talmeLio == null) {
                    ToastUtils.show(mDialog.getContext(), R.string.sync_bind_failure);
                } else {
                    mDialog.dismiss();
                    if (mListener != null) {
                        mListener.onSuccess(talmeLio, actionType);
                    }
                }
                // Both outcomes re-enable the button and restore the inputs, so a failed attempt
                // can be retried at once.
                button.setEnabled(true);
                mLoginTask = null;
                reset();
            }
        };
        mLoginTask.execute(username, password, isWeibo);
    }
}
