/*
 * Reads the version name and code of the APP_PACKAGE package from the PackageManager, each with
 * its own fallback, and reports a fixed database version.
 */
package com.pelvavan.tools.welnelin.global;

import static com.pelvavan.tools.welnelin.global.Constants.APP_PACKAGE;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.R;

public final class VersionManager {
	/** 发布版本号 */
	public static String getVersionName(Context context) {
		String versionName;
		try {
			// Looks up APP_PACKAGE by name rather than by context.getPackageName(); flag 0
			// requests no extra package data.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(APP_PACKAGE, 0);
			versionName = packageInfo.versionName;	
		} catch (PackageManager.NameNotFoundException e) {
			Logger.e("VersionManager.getVersionName:" + e.toString());
			 versionName = context.getResources().getString(R.string.text_unknown);
		}
		return versionName;
	}
	
	/** 内部版本号 */
	public static int getVersionCode(Context context) {
		// Stays 0 when the package is not found, since the catch block neither logs nor rethrows.
		int versionCode = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(APP_PACKAGE, 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}
	
	/** 数据库版本号 */
	public static int getDatabaseVersion(){
		return 134;
	}
}
