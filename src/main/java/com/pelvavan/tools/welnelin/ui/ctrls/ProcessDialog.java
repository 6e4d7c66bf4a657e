/*
 * Shows a non-cancelable progress dialog for backup and restore, and turns each BackupListener
 * callback into a Message for a Handler built in the constructor. Each callback stores an action
 * code, and any values it needs, in the message's Bundle. The Handler switches on that code and
 * updates, shows or dismisses the dialog on the Handler's thread, so callbacks that arrive on
 * other threads can still change the UI. An error travels through the shared mError field, which
 * is set before its message is posted. Subclasses add behaviour through the protected hooks;
 * onRetry is called after a successful Google login from showGoogleLoginDialog.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.model.SyncInfoEntity;
import com.pelvavan.tools.welnelin.utils.AndroidVersion;
import com.pelvavan.tools.welnelin.utils.googledocs.GoogleAuth;
import com.pelvavan.tools.welnelin.utils.googledocs.LoginFailedException;

import java.io.IOException;

/**
 * 长时间运行操作的后台线程,进度对话框
 * 
 */
public class ProcessDialog extends BasicProgressDialog implements BasicBackupLogic.BackupListener {
    /**
     * These codes are stored in the message Bundle under METHOD_KEY, not in Message.what, and the
     * Handler's switch reads them from there.
     */
    private static final int    METHOD_ERROR = 1;
    private static final int    METHOD_FINISH = 2;
    private static final int    METHOD_PROCESS = 3;
    private static final int    METHOD_SDCARD_ERROR = 4;
    private static final int    METHOD_ONSAVING = 5;
    private static final int    METHOD_ONSAVE_FINISH = 6;
    private static final int    METHOD_ONDECRYPT_FILE = 7;
    private static final int    METHOD_ONENCRYPT_FILE = 8;
    private static final int    METHOD_PREPARE = 0;
    private static final String METHOD_KEY = "method_key";
    private static final String PROCESS_MESSAGE_KEY = "process_message_key";
    private static final String PROCESS_INDEX_KEY = "process_index_key";
    private static final String PROCESS_TOTAL_KEY = "process_total_key";
    private static final String FILE_NAMES = "file_names";
    private static final String ACCOUNT_BOOK_NAME_KEY = "account_book_name";
    private static final String SERIALIZABLEXML_KEY = "serializablexml_key";
    /**
     * Written by onError just before METHOD_ERROR is posted and read when that message is handled;
     * a later error overwrites an earlier one.
     */
    private Exception           mError;
    private Handler             mHandler;
    /**
     * Only progress messages get this Message.what value, so removeMessages can drop queued
     * progress updates without touching the others, whose what stays 0.
     */
    private int                 MSG_WHAT_PROCESS = 10;
    private String              mTitle;

    public ProcessDialog(Context context, int titleId) {
        this(context, context.getString(titleId));
    }

    public ProcessDialog(Context context, String title) {
    	super(context);
        boolean isSdk2_2 = AndroidVersion.getSdkVersion() >= android.os.Build.VERSION_CODES.FROYO;
        // With no Looper argument the Handler binds to the constructing thread's Looper, so the
        // constructor must run on a thread that has one, normally the UI thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Unknown codes match no case and are ignored.
                switch (msg.getData().getInt(METHOD_KEY)) {
                    case METHOD_PREPARE:
                        // The dialog is shown again because the finish, error and save-finish
                        // cases dismiss it, and a later run reuses the same dialog.
                        show();
                        setContent(getContext().getResources().getString(
                                R.string.text_export_prepare_data));
                        break;
                    case METHOD_PROCESS:
                        // Max and progress are both reset on every update; with title "Backup" and
                        // process info "Accounts" the title becomes "Backup:Accounts".
                        int total = msg.getData().getInt(PROCESS_TOTAL_KEY);
                        int index = msg.getData().getInt(PROCESS_INDEX_KEY);
                        setMax(total);
                        setProgress(index);
                        setTitle(mTitle + ":" + msg.getData().getString(PROCESS_MESSAGE_KEY));
                        break;
                    case METHOD_FINISH:
                        String[] fileName = msg.getData().getStringArray(FILE_NAMES);
                        // The subclass hook runs before dismiss, so it still sees the dialog open.
                        onFinishOverrided(fileName);
                        dismiss();
                        break;
                    case METHOD_ERROR:
                        dismiss();
                        // The exception is read from mError, which onError set before posting this
                        // message.
                        onErrorOverrided(mError);
                        break;
                    case METHOD_SDCARD_ERROR:
                        dismiss();
                        showSDCardErrorDialog();
                        break;
                    case METHOD_ONSAVING:
                        onSavingFileOverrided();
                        break;
                    case METHOD_ONSAVE_FINISH:
                        setTitle(R.string.dialog_title_save_file_finish);
                        dismiss();
                        break;
                    case METHOD_ONDECRYPT_FILE:
                        setTitle(R.string.dialog_title_decrypting_file);
                        break;
                    case METHOD_ONENCRYPT_FILE:
                        setTitle(R.string.dialog_title_encrypting_file);
                        // Only encryption switches the bar to indeterminate, and no case in this
                        // class switches it back.
                        setIndeterminate(true);
                        break;
                }
            }
        };
        mTitle = title;
        setTitle(mTitle);
        // Back cannot close the dialog, and on Froyo or later the cancel button is added but
        // disabled.
        setCancelable(false);
        if (isSdk2_2) {
            setButton(R.string.button_cancel).setEnabled(false);
        }
        // The dialog is visible as soon as it is constructed.
        show();
    }

    /**
     * Empty by default; subclasses override it to start the operation again after a successful
     * login.
     */
    @Override
    protected void onRetry() {
    }

    /**
     * Each message gets a fresh Bundle holding only the code, and callers add their extras to
     * msg.getData() before sending it.
     */
    private Message getHandlerMessage(int method) {
        Message msg = Message.obtain();
        Bundle data = new Bundle();
        data.putInt(METHOD_KEY, method);
        msg.setData(data);
        return msg;
    }

    public final void onError(Exception e) {
        mError = e;
        mHandler.sendMessage(getHandlerMessage(METHOD_ERROR));
    }

    /**
     * 继承时可重写此方法以增加需要的操作,此方法会在出现异常时被调用
     */
    protected void onErrorOverrided(Exception e) {
        // Shows mError, which is the same exception that was passed in.
        showExceptionDialog(mError);
    }

    /**
     * 继承时可重写此方法以增加需要的操作,此方法会在完成备份或回复时被调用
     */
    protected void onFinishOverrided(String... files) {

    }
    
    protected void onPasswordDialogConfirm(DialogInterface dlg) {
        
    }
    
    protected void onSavingFileOverrided() {
        setTitle(R.string.dialog_title_saving_file);
    }

    /**
     * Queued progress messages that have not run yet are removed, so the finish is handled without
     * redrawing an older progress state first.
     */
    public final void onFinish(String... fileNames) {
        Message msg = getHandlerMessage(METHOD_FINISH);
        msg.getData().putStringArray(FILE_NAMES, fileNames);
        mHandler.removeMessages(MSG_WHAT_PROCESS);
        mHandler.sendMessage(msg);
    }

    public final void onPrepare() {
        mHandler.sendMessage(getHandlerMessage(METHOD_PREPARE));
    }

    /**
     * XmlObj must not be null, because its process info is read here.
     */
    public final void onProcess(SyncInfoEntity XmlObj, int index, int total) {
        Message msg = getHandlerMessage(METHOD_PROCESS);
        msg.what = MSG_WHAT_PROCESS;
        msg.getData().putInt(PROCESS_INDEX_KEY, index);
        msg.getData().putInt(PROCESS_TOTAL_KEY, total);
        msg.getData().putString(PROCESS_MESSAGE_KEY, XmlObj.getProcessInfo());
        msg.getData().putSerializable(SERIALIZABLEXML_KEY, XmlObj);
        // Clearing earlier pending progress messages keeps at most one queued, so a burst of
        // callbacks collapses into the latest one.
        mHandler.removeMessages(MSG_WHAT_PROCESS);
        mHandler.sendMessage(msg);
    }

    public final void onSDCardError() {
        Message msg = getHandlerMessage(METHOD_SDCARD_ERROR);
        mHandler.sendMessage(msg);
    }

    public final void onSavingFile() {
        Message msg = getHandlerMessage(METHOD_ONSAVING);
        mHandler.sendMessage(msg);
    }

    /**
     * The Handler only changes the title and dismisses the dialog for this message.
     */
    public final void onSaveFileFinish(String accountBookName, String filePath) {
        Message msg = getHandlerMessage(METHOD_ONSAVE_FINISH);
        msg.getData().putString(ACCOUNT_BOOK_NAME_KEY, accountBookName);
        msg.getData().putString(FILE_NAMES, filePath);
        mHandler.sendMessage(msg);
    }

    public final void onDecryptFile() {
        Message msg = getHandlerMessage(METHOD_ONDECRYPT_FILE);
        mHandler.sendMessage(msg);
    }

    public final void onEncryptFile() {
        Message msg = getHandlerMessage(METHOD_ONENCRYPT_FILE);
        mHandler.sendMessage(msg);
    }

    /**
     * Closes the progress dialog and opens a login form built from a freshly inflated layout, so
     * its fields start empty each time. Login requests a token in the background. On success it
     * calls onRetry. A connection failure only shows a toast, and a rejected login shows a toast
     * and opens the form again. Cancel just closes the form.
     */
    protected void showGoogleLoginDialog() {
        dismiss();
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.google_login_dialog,null);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final String id = ((EditText) view.findViewById(R.id.username)).getText().toString();
                final String pwd = ((EditText) view.findViewById(R.id.password)).getText().toString();
                final boolean saved = ((CheckBox) view.findViewById(R.id.save)).isChecked();
                // The login call goes over the network, so it runs off the UI thread; its outcome
                // is handled back on it.
                new AsyncTask<Void, Void, Exception>() {
                    @Override
                    protected Exception doInBackground(Void... params) {
                        try {
                            GoogleAuth.requestAuthToken(id, pwd, saved, getContext());
                            return null;
                        } catch (IOException | LoginFailedException e) {
                            return e;
                        }
                    }

                    @Override
                    protected void onPostExecute(Exception e) {
                        if (e == null) {
                            // A null result means the token request returned without throwing.
                            ProcessDialog.this.onRetry();
                        } else if (e instanceof IOException) {
                            ToastUtils.show(getContext(),R.string.toast_msg_connect_failed);
                        } else {
                            ToastUtils.show(getContext(),R.string.toast_msg_validate_google_account_failed);
                            // Only LoginFailedException can reach this branch, because
                            // doInBackground returns nothing else besides IOException.
                            ProcessDialog.this.showGoogleLoginDialog();
                        }
                    }
                }.execute();
            }
        };
        AlertDialog dlg = new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_google_account)
                .setIcon(R.drawable.gdocs)
                .setView(view)
                .setNeutralButton(R.string.button_text_login,listener)
                .setNegativeButton(R.string.button_cancel, null).create();
        dlg.show();
    }
}
