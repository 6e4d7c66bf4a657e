/*
 * Maps an account record type code to a display color. Types 0, 3, 5, 6, 9 and 10 get a dark blue,
 * and 1, 4, 7 and 8 get a green; any other type returns the int 0, which as an ARGB color is fully
 * transparent.
 */
package com.pelvavan.tools.welnelin.ui;

import android.graphics.Color;

public class ColorUtils {
    public static int getColorByAccountRecordType(int type) {
        int color = 0;
        switch (type) {
            case 0:
            case 3:
            case 5:
            case 6:
            case 9:
            case 10:
                color = Color.rgb(16, 41, 57);
                break;
            case 1:
            case 4:
            case 7:
            case 8:
                color = Color.rgb(20, 171, 16);
                break;
        }
        return color;
    }
}
