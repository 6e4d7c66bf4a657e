/*
 * A process dialog for backup work that takes its backup logic from the application context and
 * starts with the locally stored pattern password. When processing fails with a CryptoException,
 * it opens a password entry dialog whose OK button calls onPasswordDialogConfirm, so the subclass
 * can retry with user input. Other exceptions go to the parent handler, and null errors are
 * ignored. Subclasses choose the prompt text through setPasswordDesc and read or replace the
 * password through getPassword and setPassword.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.BackupLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.utils.CryptoUtils.CryptoException;

public class DataMgrProcessorDialog extends ProcessDialog {
    protected BackupLogic mBackupLogic;
    private String mPassword = null;
    /**
     * String resource id shown above the password field; set it through setPasswordDesc before a
     * crypto error can occur.
     */
    private int mPasswordDesc;
    public DataMgrProcessorDialog(Context context, int messageId) {
        super(context, messageId);
        // The application context is cast, so the context passed in must belong to an Application.
        mBackupLogic = LogicFactory.getBackupLogic((Application)context.getApplicationContext());
        setPassword(LogicFactory.getPasswordLogic(context).getLocalPatternPwd());
    }

    @Override
    protected void onErrorOverrided(Exception e) {
        if(e!=null){
            e.printStackTrace();
            if(e instanceof CryptoException){
                showDataMgrPasswordDialog();
            }else{
                super.onErrorOverrided(e);
            }
        }
    }

    protected void setPassword(String password){
        mPassword = password;
    }

    protected String getPassword(){
        return mPassword;
    }

    protected void setPasswordDesc(int desc){
    	mPasswordDesc = desc;
    }
    private void showDataMgrPasswordDialog() {
        LayoutInflater factory = LayoutInflater.from(getContext());
        final View textEntryView = factory.inflate(
                R.layout.data_mgr_password, null);
        TextView textView = (TextView)textEntryView.findViewById(R.id.password_desc);
        textView.setText(mPasswordDesc);
        // Cancel has no listener and only closes the prompt. OK hands the prompt dialog to
        // onPasswordDialogConfirm, which can read the entry view from it.
        new AlertDialog.Builder(getContext())
                .setView(textEntryView)
                .setTitle(R.string.dialog_title_input_file_passsword)
                .setNeutralButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	onPasswordDialogConfirm(dialog);
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }
}
