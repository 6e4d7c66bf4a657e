package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * 华为桌面的图标角标：通过桌面的内容提供者设置应用图标上的数字，0 为清除
 */
public class HuaweiBadgeUtils {

	private static final Uri BADGE_URI = Uri.parse("content://com.huawei.android.launcher.settings/badge/");

	/**
	 * 不是华为桌面时没有这个提供者，调用失败时不做任何事
	 */
	public static void setBadgeCount(Context context, String launcherClassName, int count) {
		Bundle extra = new Bundle();
		extra.putString("package", context.getPackageName());
		extra.putString("class", launcherClassName);
		extra.putInt("badgenumber", count);
		try {
			context.getContentResolver().call(BADGE_URI, "change_badge", null, extra);
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}
}
