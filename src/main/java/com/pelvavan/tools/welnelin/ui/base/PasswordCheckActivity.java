/*
 * Decides on each start whether a password is needed: when isLocalNumPwdEnabled is false it calls
 * onNonePassword, when isLogin is true it calls onAlreadyLogin, and otherwise it waits for input
 * from a PasswordView. onBeforeCheck runs once in onCreate and can switch the whole check off.
 * setPasswordView connects the view so that each confirmed entry is checked by loginAppClient,
 * leading to onSuccess, or to an error display and onPasswordError.
 */
package com.pelvavan.tools.welnelin.ui.base;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.PasswordLogic;
import com.pelvavan.tools.welnelin.ui.view.PasswordView;

public abstract class PasswordCheckActivity extends FrameActivity {
	PasswordLogic mPasswordLogic;

	private boolean isContinue; // 检查前是否继续

	protected PasswordView mPasswordView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPasswordLogic = LogicFactory.getPasswordLogic(this);
		isContinue = onBeforeCheck();
	}

	/**
	 * Runs on every start, including returns from other screens, so these callbacks can fire more
	 * than once.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (isContinue) {
			if (!mPasswordLogic.isLocalNumPwdEnabled()) {
				onNonePassword();
			} else {
				if (mPasswordLogic.isLogin()) {
					onAlreadyLogin();
				}
			}
		}
	}

	/**
	 * 在检查前被调用
	 * 
	 * @return 表示后续是否继续检查
	 */
	protected boolean onBeforeCheck() {
		return true;
	}

	/**
	 * Must be called after setContentView so that viewId can be found; the reset callback is left
	 * empty.
	 */
	protected final void setPasswordView(int viewId) {
		mPasswordView = (PasswordView) findViewById(viewId);
		mPasswordView.setPasswordListener(new PasswordView.PasswordListener() {

			@Override
			public void onReset(PasswordView passwordView) {
			}

			@Override
			public void onConfirm(PasswordView passwordView, String password) {
				if (mPasswordLogic.loginAppClient(password)) {
					PasswordCheckActivity.this.onSuccess();
				} else {
					passwordView.shake();
					passwordView.clearEditText();
					passwordView.setMessageText(R.string.text_password_error);
					PasswordCheckActivity.this.onPasswordError();
				}
			}

		});
	}

	protected abstract void onAlreadyLogin();

	protected abstract void onNonePassword();

	/**
	 * 密码校验失败时
	 */
	protected abstract void onPasswordError();

	/**
	 * 密码校验成功时
	 */
	protected abstract void onSuccess();
}
