/*
 * Reads the app's own package version and device build, telephony and screen properties. Missing
 * values come back as the string "null" or as -1 rather than as Java null. The SDK level is parsed
 * once, when the class is initialised, into a static field. The root probe scans for an su file on
 * its first call and caches the resulting state in a static field, so later calls return that
 * state without touching the file system.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;

public class AndroidVersion {

    private static final String TAG = "Env";

    public static final int API_LEVEL_3 = 3;
    public static final int API_LEVEL_4 = 4;
    public static final int API_LEVEL_5 = 5;
    public static final int API_LEVEL_6 = 6;
    public static final int API_LEVEL_7 = 7;
    public static final int API_LEVEL_8 = 8;
    public static final int API_LEVEL_9 = 9;
    public static final int API_LEVEL_10 = 10;
    public static final int API_LEVEL_11 = 11;
    public static final int API_LEVEL_19 = 19;

    // **********************
    // APP
    // **********************
    public static String getVersionName(Context context) {
        // Stays "null" only when getPackageInfo throws NameNotFoundException; otherwise
        // pi.versionName is returned even if it is itself null.
        String version = "null";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (NameNotFoundException e) {
        }

        return version;
    }

    public static int getVersionCode(Context context) {
        // -1 marks a failed package lookup, since real version codes are set from pi.versionCode.
        int vCode = -1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            vCode = pi.versionCode;
        } catch (NameNotFoundException e) {
        }

        return vCode;
    }

    // **********************
    // SYSTEM
    // **********************
    private static final int sdkVersion = Integer.parseInt(Build.VERSION.SDK);

    /**
     * Returns the value parsed from Build.VERSION.SDK when the class was initialised, not a fresh
     * read.
     */
    public static int getSdkVersion() {
        return sdkVersion;
    }

    public static String getSdkString() {
        return Build.VERSION.SDK != null ? Build.VERSION.SDK : "null";
    }

    public static String getModel() {
        return Build.MODEL != null ? Build.MODEL : "null";
    }

    public static boolean isMiui(Context context) {
        ApplicationInfo homeInfo = IntentUtils.getApplicationInfo(context, "com.miui.home");
        // True only when the package is found and the FLAG_SYSTEM bit is set in its flags; the
        // mask-and-compare tests that single bit.
        return homeInfo != null && (homeInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
    }

    public static String getSimCountryIso2(Context context) {
        String countryIso2 = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        // The string "null" is substituted only for a null ISO code, so an empty code passes
        // through unchanged.
        return countryIso2 == null ? "null" : countryIso2;
    }

    public static String getBoardName(Context context) {
        String boardName;
        if (Build.BOARD != null) {
            boardName = Build.BOARD;
            // The prefix is added only when Build.BOARD is non-null, so a missing board always
            // yields plain "null".
            if (isMiui(context)) {
                boardName = "(MIUI)" + boardName;
            }
        } else {
            boardName = "null";
        }

        return boardName;
    }

    // **********************
    // ROOT (SU?)
    // **********************
    public static final int STATE_UNKNOWN = -2;
    public static final int STATE_NONE = -1;
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;

    /**
     * Shared cached result; STATE_UNKNOWN means no probe has run yet, and every other value
     * short-circuits getRootState.
     */
    private static int rootState = STATE_UNKNOWN;

    public static int getRootState() {
        if (rootState != STATE_UNKNOWN) {
            return rootState;
        }

        final String pathEnv = System.getenv("PATH");
        // With PATH set, the search uses its entries split on the path separator, for example
        // "/sbin:/system/bin" gives two directories, and the state starts at STATE_ZERO. Without
        // PATH, four fixed directories are searched and the state starts at STATE_NONE.
        final String[] paths = pathEnv != null ? pathEnv.split(File.pathSeparator) : new String[] { "/sbin", "/system/sbin", "/system/bin", "/system/xbin" };
        rootState = pathEnv != null ? STATE_ZERO : STATE_NONE;
        for (String path : paths) {
            File su = new File(path + File.separatorChar + "su");
            try {
                // The first regular file named su sets STATE_ONE and ends the search. A
                // SecurityException sets STATE_NONE but the loop goes on, so a later directory can
                // still raise the state to STATE_ONE.
                if (su.isFile()) {
                    rootState = STATE_ONE;
                    break;
                }
            } catch (SecurityException e) {
                Log.w(TAG, "", e);
                rootState = STATE_NONE;
            }
        }
        return rootState;
    }

    /**
     * 大屏设备（平板）
     */
    public static boolean isTablet(Context context) {
        // Masking keeps only the size bucket of screenLayout. The buckets are ordered from small
        // to xlarge, so both LARGE and XLARGE count as a tablet.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
