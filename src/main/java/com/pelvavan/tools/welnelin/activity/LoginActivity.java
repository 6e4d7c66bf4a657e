package com.pelvavan.tools.welnelin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvavan.tools.welnelin.logic.PasswordLogic;
import com.pelvavan.tools.welnelin.logic.StateLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.service.MainService;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.base.PasswordCheckActivity;
import com.pelvavan.tools.welnelin.ui.common.WarnActivity;
import com.pelvavan.tools.welnelin.ui.localpassword.PasswordAuthActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.ui.splash.SplashView;

/**
 * 启动界面：桌面图标、快捷方式和通知都从这里进入。启动后台服务，设了密码（数字密码或手势密码）
 * 时先校验，然后转到 extra_key_after_login_redirect_class 指定的界面（没有指定时先显示启动画面，
 * 再进首页），原 Intent 的其他附加数据一并带过去。转去之前校验是否正版，不是时只打开正版提示界面。
 */
public class LoginActivity extends PasswordCheckActivity {

	private static final String EXTRA_KEY_REDIRECT_CLASS = "extra_key_after_login_redirect_class";

	private static final int REQUEST_CODE_AUTH = 1;

	private PasswordLogic mPasswordLogic;

	// 已打开手势密码界面，回到本界面时不再打开
	private boolean isAuthStarted;

	// 已在转向目标界面（启动画面显示中），回到本界面时不再重复
	private boolean isRedirecting;

	/**
	 * 经本界面（校验密码后）打开指定界面，extras 可为 null
	 */
	public static void startActivity(Context context, Class<? extends Activity> redirectClass, Bundle extras) {
		Intent intent = new Intent(context, LoginActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		intent.putExtra(EXTRA_KEY_REDIRECT_CLASS, redirectClass);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPasswordLogic = LogicFactory.getPasswordLogic(this);
		// 第一次启动（还没有账本）时建好默认的账本、账户、分类和币种
		StateLogic stateLogic = LogicFactory.getDataResetLogic(this);
		if (stateLogic.isActive()) {
			stateLogic.resetState();
		}
		startService(new Intent(this, MainService.class));
		setContentView(R.layout.login);
		setTitleVisible(false);
		setPasswordView(R.id.password_view);
	}

	@Override
	protected void onNonePassword() {
		// 没有数字密码时看手势密码：设了且本次还没解锁就先校验
		if (mPasswordLogic.isLocalPatternPwdEnabled() && !mPasswordLogic.isLogin()) {
			if (!isAuthStarted) {
				isAuthStarted = true;
				startActivityForResult(PasswordAuthActivity.getAuthIntent(this, mPasswordLogic.getLocalPatternPwd(),
						mPasswordLogic.getLocalPatternSecondPwd()), REQUEST_CODE_AUTH);
			}
		} else {
			redirect();
		}
	}

	@Override
	protected void onAlreadyLogin() {
		redirect();
	}

	@Override
	protected void onSuccess() {
		mPasswordLogic.setLogined(true);
		redirect();
	}

	@Override
	protected void onPasswordError() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_AUTH) {
			isAuthStarted = false;
			if (resultCode == RESULT_OK) {
				mPasswordLogic.setLogined(true);
				redirect();
			} else {
				// 取消或未通过校验时退出
				finish();
			}
		}
	}

	private void redirect() {
		if (isRedirecting) {
			return;
		}
		isRedirecting = true;
		// 4.7 数据升级的提醒确认后，由提醒界面再经本界面进入首页
		if (WarnActivity.hasWarn(this)) {
			startActivity(new Intent(this, WarnActivity.class));
			finish();
			return;
		}
		final Class<?> redirectClass = (Class<?>) getIntent().getSerializableExtra(EXTRA_KEY_REDIRECT_CLASS);
		if (redirectClass != null) {
			startRedirectActivity(redirectClass);
		} else {
			// 从桌面进入：按设置显示启动画面，关闭后进首页
			SplashView splashView = (SplashView) findViewById(R.id.splash);
			splashView.display(new SplashView.SplashListener() {
				@Override
				public void onDismiss() {
					startRedirectActivity(HomeActivity.class);
				}
			});
		}
	}

	final void startRedirectActivity(Class<?> redirectClass) {
		// 不是正版（签名或设备不符）时只打开正版提示界面
		if (!LogicFactory.getAuthLogic(this).isLoggedIn()) {
			Navigator.startPirate(this);
			finish();
			return;
		}
		Intent intent = new Intent(this, redirectClass);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			intent.putExtras(extras);
			intent.removeExtra(EXTRA_KEY_REDIRECT_CLASS);
		}
		startActivity(intent);
		finish();
	}
}
