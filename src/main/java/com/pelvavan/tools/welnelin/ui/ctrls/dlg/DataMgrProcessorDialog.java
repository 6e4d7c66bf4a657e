/*
 * Serves as the base for data management process dialogs. It holds a BackupLogic and a password
 * that starts as the locally stored pattern password. Error handling is overridden so that a
 * CryptoException opens a password prompt instead of taking the parent's error path. The prompt's
 * OK button passes the prompt dialog to onPasswordDialogConfirm.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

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
import com.pelvavan.tools.welnelin.ui.dialog.ProcessDialog;
import com.pelvavan.tools.welnelin.utils.CryptoUtils;

/**
 * 数据管理的父对话框
 */
public class DataMgrProcessorDialog extends ProcessDialog {

    /**
     * A string resource id shown in the password prompt; subclasses set it with setPasswordDesc
     * before a crypto error can occur, since the prompt passes it to setText as a resource id.
     */
    private int mPasswordDesc;

    protected BackupLogic mBackupLogic;
    
    private String mPassword = null;

    public DataMgrProcessorDialog(Context context, int messageId) {
        super(context, messageId);
        mBackupLogic = LogicFactory.getBackupLogic((Application)context.getApplicationContext());
        // 默认使用设置中保存的备份密码
        setPassword(LogicFactory.getPasswordLogic(context).getLocalPatternPwd());
    }

    @Override
    protected void onErrorOverrided(Exception e) {
        // A null exception is ignored completely; it does not reach the parent's handler.
        if (e != null) {
            e.printStackTrace();
            if (e instanceof CryptoUtils.CryptoException) {
                // A decryption failure asks the user for the file password instead of reporting
                // the error; every other exception goes to ProcessDialog.
                showDataMgrPasswordDialog();
            } else {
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
    
    protected void setPasswordDesc(int description) {
        mPasswordDesc = description;
    }

    /**
     * 显示输入文件密码的对话框
     */
    private void showDataMgrPasswordDialog() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.data_mgr_password, null);
        ((TextView) v.findViewById(R.id.password_desc)).setText(mPasswordDesc);
        // Cancel closes the prompt with no callback, so the operation is left as it failed.
        new AlertDialog.Builder(getContext()).setView(v)
                .setTitle(R.string.dialog_title_input_file_passsword)
                .setNeutralButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPasswordDialogConfirm(dialog);
                    }
                }).setNegativeButton(R.string.button_cancel, null)
                .show();
    }
}
