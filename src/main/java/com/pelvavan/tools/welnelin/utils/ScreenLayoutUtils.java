/*
 * Reads the default display's metrics and derives from them a density dpi and the physical screen
 * diagonal in whole inches.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenLayoutUtils {

    public static DisplayMetrics getDisplayMetrics(Context ctx) {
        DisplayMetrics result = new DisplayMetrics();
        ((android.view.WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(result);
        return result;
    }

    public static int getDpi(Context ctx) {
        // At SDK level 3 or below, a fixed 160 is returned instead of reading densityDpi from the
        // metrics.
        if (AndroidVersion.getSdkVersion() <= 3) {
            return 160;
        }
        return getDisplayMetrics(ctx).densityDpi;
    }

    public static int getScreenDiagonal(Context ctx) {
        return computeDiagonal(ctx, getDisplayMetrics(ctx));
    }

    private static int computeDiagonal(Context ctx, DisplayMetrics dm) {
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        float xScreenSize = ((float) w) / dm.xdpi; // inches
        float yScreenSize = ((float) h) / dm.ydpi; // inches
        // Pythagoras on the inch sizes, truncated toward zero. For example, 1080x1920 pixels at
        // 440 dpi on both axes gives about 2.45 and 4.36 inches, whose diagonal is about 5.007,
        // returned as 5.
        return ((int) Math.sqrt(xScreenSize * xScreenSize + yScreenSize * yScreenSize));
    }

}
