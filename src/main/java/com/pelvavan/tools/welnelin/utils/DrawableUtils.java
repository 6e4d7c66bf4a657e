/*
 * Makes drawables grey by applying a colour-matrix filter with zero saturation. It works either on
 * a drawable passed in or on one loaded from a resource id, and returns the same instance it
 * filtered.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

public class DrawableUtils {

	public static Drawable getGrayscaleDrawable(Context context, int id) {
		Drawable drawable = context.getResources().getDrawable(id);
		return toGrayscale(context, drawable);
	}

	public static Drawable toGrayscale(Context context, Drawable drawable) {
        // mutate gives this drawable its own state, so the filter does not spread to other
        // drawables from the same resource that share constant state.
        drawable.mutate();
        // Full desaturation turns the drawable into grayscale.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
        return drawable;
    }

}
