/*
 * Shows an indeterminate progress dialog as soon as it is built and asks the update logic for the
 * newest version. The logic's callbacks then close it and show a changelog, a latest-version toast
 * or a network error toast.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AppUpdateLogic;
import com.pelvavan.tools.welnelin.logic.impl.AppUpdateLogicImpl;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Version;
import com.pelvavan.tools.welnelin.ui.ToastUtils;

/**
 * 检查新版本
 */
public class CheckVersionProgressDialog extends CustomProgressDialog implements AppUpdateLogicImpl.UpdateCheckCallback {
    private AppUpdateLogic mUpdateLogic;

    public CheckVersionProgressDialog(Context context) {
        super(context);
        mUpdateLogic = LogicFactory.getAppUpdateLogic((Application) context.getApplicationContext());
        setTitle(R.string.upgrade_title);
        // The button is disabled, so the back key is the only way out while checking.
        setButton(R.string.button_cancel).setEnabled(false);
        show();
        setContent(context.getString(R.string.text_loading_version_info));
        setIndeterminate(true);
        check(context);
        setCancelable(true);
        // The listener is empty, so cancelling only closes the dialog.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

    }

    private void check(Context context) {
        mUpdateLogic.checkVersion(this); // 检查版本更新
    }

    @Override
    public void onCheckFailure(Exception e) {
        dismiss();
        ToastUtils.show(getContext(), R.string.text_network_error);
    }

    @Override
    public void onCheckSuccess(Version info) {
        // A null result is treated as already being on the newest version.
        if (info != null) {
            DialogUtils.showNewVersionChangelog(getContext(), info);
        } else {
            ToastUtils.show(getContext(), R.string.text_lastest_version);
        }
        dismiss();
    }
}
