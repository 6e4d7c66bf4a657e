/*
 * Reads this app's own version name and version code from PackageManager, using the context's
 * package name.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public final class PackageInfoUtils {


	public static String getVersionName(Context context) {
		PackageManager manager = context.getPackageManager();
		String packageName = context.getPackageName();
		String versionName = null;
		try {
			PackageInfo info = manager.getPackageInfo(packageName, 0);
			// versionName can be null in the package info, and a lookup failure also leaves null.
			versionName = info.versionName;
		} catch (NameNotFoundException e) {

		}
		return versionName;
	}

	public static int getVersionCode(Context context) {
		int versionCode = 0;
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			// A lookup failure returns 0, so 0 also means unknown.
			versionCode = info.versionCode;
		} catch (NameNotFoundException e) {

		}
		return versionCode;
	}
}
