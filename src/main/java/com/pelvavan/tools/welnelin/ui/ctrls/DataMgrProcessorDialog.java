/*
 * Extends the process dialog for backup data work. At construction it fetches the backup logic and
 * the stored local pattern password. Crypto failures are redirected to a password prompt, other
 * errors go to the parent's handling, and a null error is ignored. The prompt's OK button passes
 * that dialog to onPasswordDialogConfirm, which does the rest of the work.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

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
import com.pelvavan.tools.welnelin.utils.CryptoUtils;

/**
 * 显示带进度提示的对话框，给出与备份数据相关操作进度的提示。当操作出现密码错误的异常时，
 * 自动显示输入密码的对话框。
 */
public class DataMgrProcessorDialog extends ProcessDialog {

    private String mPassword = null;

    /**
     * Passed to setText as a string resource id for the prompt's description, so subclasses set it
     * through setPasswordDesc before any crypto error can occur.
     */
    private int mPasswordDesc;

    protected BackupLogic mBackupLogic;

    public DataMgrProcessorDialog(Context context, int titleResId) {
        super(context, titleResId);
        Application app = (Application) context.getApplicationContext();
        mBackupLogic = LogicFactory.getBackupLogic(app);
        setPassword(LogicFactory.getPasswordLogic(context).getLocalPatternPwd());
    }

    @Override
    protected void onErrorOverrided(Exception e) {
        if (e != null) {
            e.printStackTrace();
            // 如果为由于密码问题的异常，弹出输入密码对话框
            if (e instanceof CryptoUtils.CryptoException) {
                showDataMgrPasswordDialog();
            } else {
                super.onErrorOverrided(e);
            }
        }
    }

    protected void setPassword(String password) {
        mPassword = password;
    }

    protected String getPassword() {
        return mPassword;
    }

    protected void setPasswordDesc(int descResId) {
        mPasswordDesc = descResId;
    }

    /**
     * 显示输入数据交换密码的对话框。
     * 用户确认后，通过onPasswordDialogConfirm(DialogInterface)进行处理。
     */
    private void showDataMgrPasswordDialog() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.data_mgr_password, null);
        TextView tv = (TextView) view.findViewById(R.id.password_desc);
        tv.setText(mPasswordDesc);
        // Cancel has no listener, so it only closes the prompt and never calls
        // onPasswordDialogConfirm.
        new AlertDialog.Builder(getContext()).setView(view).setTitle(R.string.dialog_title_input_file_passsword).setNeutralButton(
                R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPasswordDialogConfirm(dialog);
                    }
                }).setNegativeButton(R.string.button_cancel, null).show();
    }

}
