/*
 * Login dialog for a cloud drive. show fills in the title, and the neutral button reads the fields
 * and runs a background login. A successful login closes the dialog and passes the returned drive
 * object and an action code to the listener. While the task runs, the fields are hidden, a loading
 * view appears and the button is disabled; onPostExecute restores them through reset. show must be
 * called before any click, since login and reset read the drive it stores.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.backup.TalmeLioManager;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.talmelio.TalmeLio;

/**
 * [云盘登录后，绑定其用户](废弃)
 */
@Deprecated
public class BindDiskUserDialog implements DialogInterface.OnClickListener {

    AlertDialog mDialog;
    private EditText mUsername;
    private EditText mPassword;
    private CheckBox mCheckBox;
    TalmeLio mTalmeLio;
    OnLoginSuccessListener mListener;
    AsyncTask<String, Void, TalmeLio> mLoginTask;
    /**
     * Action code handed to the listener; show resets it to 7.
     */
    private int mApiAction = 7;

    @SuppressLint("InflateParams")
    public BindDiskUserDialog(Context context, OnLoginSuccessListener listener) {
        View loginView = LayoutInflater.from(context).inflate(R.layout.third_user_login, null);
        mUsername = (EditText) loginView.findViewById(R.id.name);
        mPassword = (EditText) loginView.findViewById(R.id.password);
        mCheckBox = (CheckBox) loginView.findViewById(R.id.is_weibo);
        mListener = listener;
        mDialog = new AlertDialog.Builder(context).setTitle(R.string.dialog_title_text)
                .setNegativeButton(R.string.button_cancel, this)
                .setNeutralButton(R.string.sync_binded, this).setView(loginView).create();
    }

    public void show(TalmeLio talmeLio) {
        this.mTalmeLio = talmeLio;
        mApiAction = 7;
        mDialog.setTitle(mTalmeLio.getName());
        mDialog.show();
        // Runs after show because AlertDialog creates its content and buttons only when shown;
        // before that, findViewById and getButton find nothing.
        reset();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEUTRAL:
                login();
                // An AlertDialog button click closes the dialog, so this reopens it on the next
                // pass of the message loop, keeping it visible during login.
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
            @Override
            public void run() {
                mDialog.show();
            }
        });
    }

    private void cancel() {
        if (mLoginTask != null) {
            // Passing true interrupts the background thread; a cancelled AsyncTask skips
            // onPostExecute.
            mLoginTask.cancel(true);
        }
    }

    final void reset() {
        mUsername.setVisibility(View.VISIBLE);
        mPassword.setVisibility(View.VISIBLE);
        mDialog.findViewById(R.id.loading).setVisibility(View.GONE);
        mDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setEnabled(true);
        // The checkbox appears only for auth type 2, the only type for which login sends an auth
        // value.
        if (mTalmeLio.getWebAuthAppType() == 2) {
            mDialog.findViewById(R.id.is_weibo).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 登录
     * @param talmeLio 云盘
     * @param apiAction 操作类型
     */
    public void login(TalmeLio talmeLio, int apiAction) {
        show(talmeLio);
        // Set after show, which would otherwise overwrite it with 7.
        mApiAction = apiAction;
        // This branch is empty; apiAction is only passed on to the success listener.
        if (talmeLio != null && talmeLio.getWebAppUser().getPassword() == null) {
        }
    }

    private void login() {
        String username = mUsername.getText().toString();
        String password = mPassword.getText().toString();
        String authType = null;
        if (mTalmeLio.getWebAuthAppType() == 2) {
            // Sends "1" when checked and "0" otherwise; other auth types send null.
            authType = mCheckBox.isChecked() ? "1" : "0";
        }
        // If either field is empty nothing is sent, though tryShow still reopens the dialog.
        if (StringUtils.isNotEmpty((CharSequence) username) && StringUtils.isNotEmpty((CharSequence) password)) {
            login(username, password, authType, mApiAction);
        }
    }

    private void login(final String username, final String password, final String authType,
            final int apiAction) {
        final Button button = mDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        button.setEnabled(false);
        mUsername.setVisibility(View.INVISIBLE);
        mPassword.setVisibility(View.INVISIBLE);
        mCheckBox.setVisibility(View.INVISIBLE);
        mDialog.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        mDialog.setTitle(R.string.sync_logining);
        // Executed with username, password and auth type, in the order the params indexes below
        // expect.
        mLoginTask = new AsyncTask<String, Void, TalmeLio>() {
            @Override
            protected TalmeLio doInBackground(String... params) {
                TalmeLioManager webManager = TalmeLioManager.getInstance((Application) mDialog
                        .getContext().getApplicationContext());
                return webManager.login(params[0], params[1], mTalmeLio.getWebAuthAppType(),
                        params[2]);
            }

            @Override
            protected void onPostExecute(TalmeLio talmeLio) {
                // On failure the dialog stays open for another try. apiAction is the value
                // captured when this login began.
                if (talmeLio == null) {
                    ToastUtils.show(mDialog.getContext(), R.string.sync_bind_failure);
                } else {
                    mDialog.dismiss();
                    if (mListener != null) {
                        mListener.onSuccess(talmeLio, apiAction);
                    }
                }
                button.setEnabled(true);
                mLoginTask = null;
                reset();
            }
        };
        mLoginTask.execute(username, password, authType);
    }

    public interface OnLoginSuccessListener {
        void onSuccess(TalmeLio talmeLio, int apiAction);
    }
}
