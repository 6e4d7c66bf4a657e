/*
 * Shows a progress dialog that starts an update check as soon as it is built. The constructor
 * shows an indeterminate loading state and passes itself to IUpdateLogic.checkVersion as the
 * callback. onCheckSuccess and onCheckFailure each dismiss the dialog after showing a changelog or
 * a toast. The cancel button and the back key both ask the logic to cancel the check.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.pelvavan.tools.framework.NetworkNotAvaliableException;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.IUpdateLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.impl.UpdateLogicImpl;
import com.pelvavan.tools.welnelin.model.Version;
import com.pelvavan.tools.welnelin.utils.ChangLogUtils;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;

public class CheckVersionProgressDialog extends CustomProgressDialog implements
		UpdateLogicImpl.UpdateCheckListener {
	private IUpdateLogic mUpdateLogic;

	public CheckVersionProgressDialog(Context context) {
		super(context);

		Application app = (Application) context.getApplicationContext();
		mUpdateLogic = LogicFactory.getUpdateLogic(app);

		setTitle(R.string.upgrade_title);
		setButton(context.getString(R.string.button_cancel),
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						cancelCheck();
					}
				});
		show();
		setContent(context.getString(R.string.text_loading_version_info));
		setIndeterminate(true);
		check(context);

		setCancelable(true);
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelCheck();
			}
		});
	}

	private void cancelCheck() {
		mUpdateLogic.cancelCheck();
	}

	private void check(Context context) {
		try {
			mUpdateLogic.checkVersion(this);
		} catch (NetworkNotAvaliableException e) {
			dismiss();
			DialogUtils.showNetworkSettingDialog(context, null);
		}
	}

	@Override
	public void onCheckFailure(Exception e) {
		dismiss();
		ToastUtils.show(getContext(), R.string.text_network_error);
	}

	@Override
	public void onCheckSuccess(Version t) {
		// A null version means the installed version is current; otherwise that version's
		// changelog is shown.
		if (t != null) {
			ChangLogUtils.showNewVerChangelog(getContext(), t);
		} else {
			ToastUtils.show(getContext(), R.string.text_lastest_version);
		}
		dismiss();
	}

}
