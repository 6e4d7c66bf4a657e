/*
 * Shows an indeterminate progress dialog while AppUpdateLogic asks for the server version, and
 * acts as that check's callback. A failure dismisses the dialog and toasts a network error. A
 * success opens the changelog for a non-null Version, or toasts that the app is up to date when it
 * is null, then dismisses. All of this starts in the constructor, so creating the object both
 * shows the dialog and starts the check.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.pelvavan.tools.framework.NetworkNotAvaliableException;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.AppUpdateLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.impl.AppUpdateLogicImpl;
import com.pelvavan.tools.welnelin.model.Version;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;


/**
 * 检查服务端版本信息时的提示对话框
 */
public class CheckVersionProgressDialog extends CustomProgressDialog implements AppUpdateLogicImpl.UpdateCheckCallback {

    private AppUpdateLogic mUpdateLogic;

    public CheckVersionProgressDialog(Context context) {
        super(context);
        mUpdateLogic = LogicFactory.getAppUpdateLogic((Application) context.getApplicationContext());
        setTitle(R.string.upgrade_title);
        // The cancel button is disabled, so while waiting the back key (allowed by setCancelable
        // below) is the only way to close the dialog.
        setButton(R.string.button_cancel).setEnabled(false);
        show();
        setContent(context.getString(R.string.text_loading_version_info));
        setIndeterminate(true);
        check(context);
        setCancelable(true); //允许点击返回键取消
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    private void check(final Context context){
        mUpdateLogic.checkVersion(this);
    }

    @Override
    public void onCheckFailure(Exception exception) {
        dismiss();
        ToastUtils.show(getContext(), R.string.text_network_error);
    }

    @Override
    public void onCheckSuccess(Version version) {
        // A null Version is treated as "no newer version", which leads to the up-to-date toast.
        if (version != null) {
            DialogUtils.showNewVersionChangelog(getContext(), version);
        } else {
            ToastUtils.show(getContext(), R.string.text_lastest_version);
        }
        dismiss();
    }

}
