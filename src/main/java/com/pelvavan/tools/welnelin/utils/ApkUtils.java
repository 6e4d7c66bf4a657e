/*
 * Reads, compares and acts on Android packages. Installed apps are looked up through the
 * PackageManager, while an APK file on disk is parsed by reflection on the platform's
 * PackageParser and AssetManager classes, so that its icon and label can be loaded from its own
 * resources into an AppInfoData. isSameSignWithThisApp joins the two paths by comparing the file's
 * first signature string with that of the running app. The remaining methods build ACTION_VIEW or
 * ACTION_DELETE intents to install an app, uninstall it or show it in a market app, and show a
 * toast when no market activity exists.
 */
package com.pelvavan.tools.welnelin.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.pelvavan.tools.framework.R;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ApkUtils {

    /**
     * Class names loaded through Class.forName in getApkFileInfo; if either cannot be resolved at
     * runtime, the exception is caught there and the method returns null.
     */
    private static final String PATH_PACKAGE_PARSER = "android.content.pm.PackageParser";
    private static final String PATH_ASSET_MANAGER = "android.content.res.AssetManager";

    /**
     * 获取应用的信息
     *
     * @param pacMag
     * @param appPackage
     * @return
     */
    public static ApplicationInfo getApkInfo(PackageManager pacMag, String appPackage) {
        // Returns null both when the package is not installed, because NameNotFoundException is
        // swallowed, and when the manager gives no info, so callers only need a null check.
        ApplicationInfo appInfo;
        try {
            appInfo = pacMag.getApplicationInfo(appPackage, 0);
            if (appInfo != null) {
                return appInfo;
            }
        } catch (NameNotFoundException e) {
        }
        return null;
    }

    /**
     * 获得当前应用的签名
     *
     * @param context
     * @return
     */
    public static String getThisAppSign(Context context) {
        // Uses only the first signature, as its char string, and returns null if the package info
        // has no signatures or the lookup fails.
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo pkgInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (pkgInfo != null && pkgInfo.signatures != null && pkgInfo.signatures.length > 0) {
                return pkgInfo.signatures[0].toCharsString();
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断某个APK和本应用的签名是否一样
     *
     * @param context
     * @param path
     * @return
     */
    public static boolean isSameSignWithThisApp(Context context, String path) {
        // Stays false when the file cannot be parsed, when this app's signature is null, or when
        // the file has no signature, because equalsIgnoreCase returns false for null.
        boolean result = false;
        AppInfoData appInfo = getApkFileInfo(context, path);
        if (appInfo != null) {
            String selfSign = getThisAppSign(context);
            if (selfSign != null && selfSign.equalsIgnoreCase(appInfo.getSign())) {
                result = true;
            }
        }
        return result;
    }

    public static ApplicationInfo getApkInfo(Context context, String appPackage) {
        return getApkInfo(context.getPackageManager(), appPackage);
    }

    public static void installApk(Activity activity, String filePath) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        if (!filePath.startsWith("file://")) {
            filePath = "file://" + filePath;
        }
        intent.setDataAndType(
                Uri.parse(filePath), "application/vnd.android.package-archive");
        // The result comes back to the calling activity with request code 0.
        activity.startActivityForResult(intent, 0);
    }

    public static void unInstallApk(Activity activity, String packageName, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        // Builds a package URI such as package:com.example.app, which the delete screen uses to
        // pick the app; requestCode lets the caller match the result.
        intent.setData(Uri.parse("package:".concat(packageName)));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the market details page built by getApkInfoOnMarket; if no installed app handles that
     * intent, a long toast is shown instead.
     */
    public static void startApkInfoByMarket(Context context, String appPackage) {
        Intent intent = getApkInfoOnMarket(appPackage);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_market_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works like startApkInfoByMarket but takes a ready-made URI, which is opened by whatever
     * activity handles its scheme.
     */
    public static void startApkInfoByMarketUrl(Context context, String appUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(appUrl));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_market_found, Toast.LENGTH_LONG).show();
        }
    }

    public static Intent getApkInfoOnMarket(String appPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String uri = "market://details?id=" + appPackage;
        intent.setData(Uri.parse(uri));
        return intent;
    }

    /**
     * Returns the file's icon, name, package, version and signature, or null on any failure: a
     * missing file, a name that does not end in .apk (checked case-insensitively, so A.APK
     * passes), a parse that gives no package or applicationInfo, an app with no icon, or any
     * exception thrown by the reflective calls.
     */
    public static AppInfoData getApkFileInfo(Context ctx, String apkPath) {
        System.out.println(apkPath);
        AppInfoData apkData = null;
        File apkFile = new File(apkPath);
        if (!apkFile.exists() || !apkPath.toLowerCase().endsWith(".apk")) {
            System.out.println("file path is not correct");
            return apkData;
        }
        try {
            // 类的通过反射获取
            Class<?> pkgParserCls = Class.forName(PATH_PACKAGE_PARSER);
            Class[] typeArgs = new Class[1];
            typeArgs[0] = String.class;
            // PackageParser is built with the archive path as its single String argument.
            Constructor pkgParserCt = pkgParserCls.getConstructor(typeArgs);
            Object[] valueArgs = new Object[1];
            valueArgs[0] = apkPath;
            Object pkgParser = pkgParserCt.newInstance(valueArgs);
            // 这个是与显示有关的, 这里的mMetrics需要初始化
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            typeArgs = new Class[4];
            typeArgs[0] = File.class;
            typeArgs[1] = String.class;
            typeArgs[2] = DisplayMetrics.class;
            typeArgs[3] = Integer.TYPE;
            Method pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage",
                    typeArgs);
            valueArgs = new Object[4];
            valueArgs[0] = new File(apkPath);
            valueArgs[1] = apkPath;
            valueArgs[2] = metrics;
            // Flags 0 requests no extra parse options; the same path is passed both as the File
            // and as the String argument.
            valueArgs[3] = 0;
            Object pkg = pkgParser_parsePackageMtd.invoke(pkgParser, valueArgs);
            if (pkg == null) {
                return null;
            }
            // applicationInfo is read from the parsed package object by field name, and a null
            // value ends the method early.
            Field appInfoFld = pkg.getClass().getDeclaredField("applicationInfo");
            if (appInfoFld.get(pkg) == null) {
                return null;
            }
            ApplicationInfo info = (ApplicationInfo) appInfoFld.get(pkg);

            // 通过反射创建AssetManager并加载APK, 以读取其中的资源
            Class assetMagCls = Class.forName(PATH_ASSET_MANAGER);
            // A fresh AssetManager given the APK path through addAssetPath lets the resource ids
            // in the file's ApplicationInfo be resolved against that APK instead of this app.
            Object assetMag = assetMagCls.newInstance();
            typeArgs = new Class[1];
            typeArgs[0] = String.class;
            Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath",
                    typeArgs);
            valueArgs = new Object[1];
            valueArgs[0] = apkPath;
            assetMag_addAssetPathMtd.invoke(assetMag, valueArgs);
            // The new Resources reuses this app's display metrics and configuration, so the icon
            // and label are chosen for the current screen and locale.
            Resources res = ctx.getResources();
            typeArgs = new Class[3];
            typeArgs[0] = assetMag.getClass();
            typeArgs[1] = res.getDisplayMetrics().getClass();
            typeArgs[2] = res.getConfiguration().getClass();
            Constructor resCt = Resources.class.getConstructor(typeArgs);
            valueArgs = new Object[3];
            valueArgs[0] = assetMag;
            valueArgs[1] = res.getDisplayMetrics();
            valueArgs[2] = res.getConfiguration();
            res = (Resources) resCt.newInstance(valueArgs);
            apkData = new AppInfoData();
            if (info != null) {
                // An app with no icon resource makes the whole result null, not only the icon.
                if (info.icon != 0) {
                    Drawable icon = res.getDrawable(info.icon);
                    apkData.setAppIcon(icon);
                } else {
                    return null;
                }
                if (info.labelRes != 0) {
                    String appName = (String) res.getText(info.labelRes);
                    apkData.setAppName(appName);
                } else {
                    // Without a label resource, the file name minus its last extension is used,
                    // e.g. notes.v2.apk becomes notes.v2.
                    String fileName = apkFile.getName();
                    fileName = fileName.substring(0, fileName.lastIndexOf("."));
                    apkData.setAppName(fileName);
                }
                String appPackage = info.packageName; // 得到包名
                apkData.setAppPackage(appPackage);
                PackageManager pm = ctx.getPackageManager();
                // Version and signature come from a separate getPackageArchiveInfo call; if that
                // returns null, they stay unset and the version code stays 0.
                PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath,
                        PackageManager.GET_ACTIVITIES);
                if (null != packageInfo) {
                    // Only the first signature is stored, the same one getThisAppSign reads, so
                    // the two strings can be compared.
                    if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                        String appSign = packageInfo.signatures[0].toCharsString();
                        apkData.setSign(appSign);
                    }
                    apkData.setAppVersion(packageInfo.versionName);
                    apkData.setAppVersionCode(packageInfo.versionCode);
                }
                return apkData;
            }
        } catch (Exception e) {
            // 不考虑具体的异常情况了, 因为所有异常都需要返回一个null给调用者.
            e.printStackTrace();
        }
        // Reached when an exception was caught or info was null.
        return null;
    }

    /**
     * Plain holder filled by getApkFileInfo; any field not set there stays null, or 0 for the
     * version code.
     */
    public static class AppInfoData {
        private String appName; // app name
        private String appVersion; // app version (display text)
        private String appPackage; // app package
        private Drawable appIcon; // app icon image
        private String sign;
        /**
         * Numeric version read from the archive, as opposed to the display text in appVersion.
         */
        private int appVersionCode;

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public void setAppVersionCode(int appversionCode) {
            this.appVersionCode = appversionCode;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
        }

        public Drawable getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(Drawable appIcon) {
            this.appIcon = appIcon;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
