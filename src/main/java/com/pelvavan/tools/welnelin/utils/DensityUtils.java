/*
 * Caches the display density and the screen width and height in static fields the first time each
 * is asked for, using -1 as the "not read yet" marker. After that, the cached numbers are returned
 * whatever context is passed, so they stay as first read. densityDpi is not cached and is read
 * from the default display on every call.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

public final class DensityUtils {

    /**
     * -1 is the unread marker; a read density is a positive float, so it never collides with the
     * marker.
     */
    private static float density = -1;

    public static float getDensity(Context context) {
        if (density == -1) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(displayMetrics);
            density = displayMetrics.density;
        }
        return density;
    }

    private static int screenWidth = -1;
    private static int screenHeight = -1;

    /**
     * Fills width and height together, so whichever getter runs first also primes the other and it
     * won't query the display again.
     */
    private static void updateScreenSize(Context context) {
        Display display = ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
    }

    public static int getScreenWidth(Context context) {
        if (screenWidth == -1) {
            updateScreenSize(context);
        }
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        if (screenHeight == -1) {
            updateScreenSize(context);
        }
        return screenHeight;
    }

    /**
     * Builds fresh DisplayMetrics each call instead of going through the cached density path.
     */
    public static int getDensityDpi(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.densityDpi;
    }

}
