/*
 * Registers the app with Mi Push from the main process only and installs MiPushLogger as the SDK
 * logger in every process that calls register.
 */
package com.pelvavan.tools.welnelin.utils.push;

import android.app.ActivityManager;
import android.content.Context;

import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class PushRegistrar {
	private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
	private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

	private PushRegistrar() {
	}

	public static final void register(Context context) {
		if (isMainProcess(context)) {
			// 只在主进程中注册push服务
			MiPushClient.registerPush(context, APP_ID, APP_KEY);
		}

		// Runs outside the check, so secondary processes also get the logger.
		Logger.setLogger(context, new MiPushLogger());
	}

	/**
	 * 判断当前程序是否在主进程里
	 */
	private static boolean isMainProcess(Context context) {
		ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = context.getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			// A process counts as main when its entry for this pid is named exactly as the
			// package; a process such as pkg:remote fails the name match.
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}
}
