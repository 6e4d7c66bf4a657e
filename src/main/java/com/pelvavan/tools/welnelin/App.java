/*
 * Application entry point. At start-up it installs the crash handler first and then applies the
 * chosen locale, and it applies the locale again on each configuration change. It also keeps an
 * int status that other code sets and reads.
 */
package com.pelvavan.tools.welnelin;

import android.app.Application;
import android.content.res.Configuration;

import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;

/**
 * 应用入口
 */
public class App extends Application {
	private CrashHandler crashHandler;
	/**
	 * Starts at 0; App itself never interprets it.
	 */
	private int status = 0;
	private ChangeLocaleUtils localeUtils;

	@Override
	public void onCreate() {
		super.onCreate();
		// The handler is installed before locale setup, so a crash during that setup is logged
		// too.
		crashHandler = CrashHandler.getInstance(this);
		crashHandler.installHandler();
		localeUtils = new ChangeLocaleUtils(this);
		localeUtils.applyLocale();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		localeUtils.applyLocale();
		LogUtils.log("configuration changed!");
	}

	/*
	 * 作用:获取崩溃处理者
	 */
	public CrashHandler getCrashHandler() {
		return crashHandler;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
