/*
 * Handles package-level tasks: reading this app's signing certificate and comparing it with an APK
 * file's, launching install, uninstall, store and browser intents, and reading an APK's metadata.
 * parseApkInfo reaches the hidden PackageParser and AssetManager through reflection to load the
 * archive's resources, then fills an ApkInfo. isApkSignatureMatch combines parseApkInfo with
 * getSignature.
 */
package com.pelvavan.tools.welnelin.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.pelvavan.tools.framework.AppResources;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PackageUtils {

	/**
	 * Uses only the first signature. Returns null when the package lookup fails or no signature
	 * exists.
	 */
	public static String getSignature(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = null;
		String sign = null;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (pi != null && pi.signatures != null && pi.signatures.length > 0) {
				sign = pi.signatures[0].toCharsString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sign;
	}

	/**
	 * Returns false when the APK cannot be parsed. The comparison ignores case; a null APK
	 * signature gives false, while a null own signature throws.
	 */
	public static boolean isApkSignatureMatch(Context context, String apk) {
		ApkInfo info = parseApkInfo(context, apk);
		if (info != null) {
			String selfSign = getSignature(context);
			String apkSign = info.getSignature();
			return selfSign.equalsIgnoreCase(apkSign);
		}
		return false;
	}

	public static void installApk(Activity activity, String apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String fileUrl = "file://" + apk;
		if (apk.startsWith("file://")) {
			fileUrl = apk;
		}
		intent.setDataAndType(Uri.parse(fileUrl), "application/vnd.android.package-archive");
		activity.startActivityForResult(intent, 0);
	}

	/**
	 * The package: URI names the app to remove, and the result arrives with requestCode.
	 */
	public static void uninstallApk(Activity activity, String packageName, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_DELETE);
		Uri uri = Uri.parse("package:".concat(packageName));
		intent.setData(uri);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Shows a toast instead of throwing when no app handles market links.
	 */
	public static void openMarket(Context context, String packageName) {
		Intent intent = buildMarketIntent(packageName);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, AppResources.StringRes.no_market_found, Toast.LENGTH_LONG).show();
		}
	}

	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Reuses the no-market message for any URL that no app can open.
			Toast.makeText(context, AppResources.StringRes.no_market_found, Toast.LENGTH_LONG).show();
		}
	}

	public static Intent buildMarketIntent(String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + packageName));
		return intent;
	}

	/**
	 * Reads icon, label, package name, version and signature of an APK file through the hidden PackageParser.
	 */
	public static ApkInfo parseApkInfo(Context context, String apk) {
		System.out.println(apk);
		ApkInfo info = null;
		File file = new File(apk);
		// Only existing paths ending in .apk, in any case, are parsed. Others print a message and
		// return null.
		if (file.exists() && apk.toLowerCase().endsWith(".apk")) {
			try {
				Class<?> pkgParserCls = Class.forName(PARSER_CLASS_NAME);
				// Needs the PackageParser constructor that takes the archive path and the
				// four-argument parsePackage. Reflection failures are caught below, and null is
				// returned.
				Constructor<?> pkgParserCt = pkgParserCls.getConstructor(new Class[] { String.class });
				Object pkgParser = pkgParserCt.newInstance(apk);
				DisplayMetrics metrics = new DisplayMetrics();
				metrics.setToDefaults();
				final File sourceFile = new File(apk);
				Method pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", new Class[] { File.class,
						String.class, DisplayMetrics.class, int.class });
				Object pkgParserPkg = pkgParser_parsePackageMtd.invoke(pkgParser, new Object[] { sourceFile, apk, metrics, 0 });
				// A null parse result or a missing applicationInfo ends with null.
				if (pkgParserPkg == null) {
					return null;
				}
				Field appInfoFld = pkgParserPkg.getClass().getDeclaredField("applicationInfo");
				if (appInfoFld.get(pkgParserPkg) == null) {
					return null;
				}
				ApplicationInfo info2 = (ApplicationInfo) appInfoFld.get(pkgParserPkg);
				// A new AssetManager loaded with the APK path is wrapped in Resources with this
				// app's display metrics and configuration, so the archive's icon and label IDs can
				// be resolved.
				Class<?> assetMagCls = Class.forName(ASSET_MANAGER_CLASS_NAME);
				Object assetMag = assetMagCls.newInstance();
				Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath", new Class[] { String.class });
				assetMag_addAssetPathMtd.invoke(assetMag, new Object[] { apk });
				Resources res = context.getResources();
				Constructor<Resources> resourceCt = Resources.class.getConstructor(
						new Class[] { assetMag.getClass(), res.getDisplayMetrics().getClass(), res.getConfiguration().getClass() });
				res = resourceCt.newInstance(new Object[] { assetMag, res.getDisplayMetrics(), res.getConfiguration() });
				info = new ApkInfo();
				if (info2 != null) {
					// An APK without an icon yields null rather than a partial ApkInfo.
					if (info2.icon != 0) {
						Drawable icon = res.getDrawable(info2.icon);
						info.setIcon(icon);
					} else {
						return null;
					}
					if (info2.labelRes != 0) {
						String label = (String) res.getText(info2.labelRes);
						info.setLabel(label);
					} else {
						// Without a label resource, the file name minus its extension is used, so
						// app-release.apk gives app-release.
						String label = file.getName();
						label = label.substring(0, label.lastIndexOf("."));
						info.setLabel(label);
					}
					info.setPackageName(info2.packageName);
					PackageManager pm = context.getPackageManager();
					// Signature and version come from getPackageArchiveInfo. If it returns null,
					// they stay unset and versionCode stays 0.
					PackageInfo pkgInfo = pm.getPackageArchiveInfo(apk, PackageManager.GET_SIGNATURES);
					if (pkgInfo != null) {
						if (pkgInfo.signatures != null && pkgInfo.signatures.length > 0) {
							String signature = pkgInfo.signatures[0].toCharsString();
							info.setSignature(signature);
						}
						info.setVersionName(pkgInfo.versionName);
						info.setVersionCode(pkgInfo.versionCode);
					}
					return info;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached after any caught exception, so failures return null.
			info = null;
		} else {
			System.out.println("file path is not correct");
		}
		return info;
	}

	/**
	 * A plain holder that parseApkInfo fills. Fields it could not read stay null or 0.
	 */
	public static class ApkInfo {
		private Drawable icon;
		private String label;
		private String packageName;
		private String versionName;
		private int versionCode;
		private String signature;

		public int getVersionCode() {
			return versionCode;
		}

		public void setVersionCode(int versionCode) {
			this.versionCode = versionCode;
		}

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public String getVersionName() {
			return versionName;
		}

		public void setVersionName(String verionName) {
			this.versionName = verionName;
		}
		public String getPackageName() {
			return packageName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public Drawable getIcon() {
			return icon;
		}

		public void setIcon(Drawable icon) {
			this.icon = icon;
		}

		public String getSignature() {
			return signature;
		}

		public void setSignature(String signature) {
			this.signature = signature;
		}

	}

	/**
	 * Hidden framework classes, reached only by name through reflection.
	 */
	private static final String PARSER_CLASS_NAME = "android.content.pm.PackageParser";

	private static final String ASSET_MANAGER_CLASS_NAME = "android.content.res.AssetManager";
}
