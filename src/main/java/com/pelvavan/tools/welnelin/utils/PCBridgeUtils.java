package com.pelvavan.tools.welnelin.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 电脑互联（PC bridge）是单独安装的插件应用：已安装时打开它，没有安装时打开它在市场的页面
 */
public class PCBridgeUtils {

	private static final String PCBRIDGE_PACKAGE = "com.pelvavan.tools.welnelin.pcbridge";

	public static void startPCBridgeActivity(Activity activity) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(PCBRIDGE_PACKAGE);
		if (intent != null) {
			activity.startActivity(intent);
		} else {
			PackageUtils.openMarket(activity, PCBRIDGE_PACKAGE);
		}
	}
}
