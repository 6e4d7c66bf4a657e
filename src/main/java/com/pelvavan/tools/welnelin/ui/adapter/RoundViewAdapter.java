/*
 * Base for adapters that give row views a background and an even padding on all four sides, given
 * in dp and converted to pixels with the screen density.
 */
package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.View;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

import java.util.List;

public abstract class RoundViewAdapter<T, Holder> extends CustomerBaseAdapter<T, Holder> {
	/**
	 * Padding in dp used by the one-argument setPadding.
	 */
	private static int DEFAULT_PADDING_DP = 8;

	public RoundViewAdapter(Context context, int resId, List<T> list) {
		super(context, resId, list);
	}

	protected final void setBackground(View view, int drawable, int paddingDp) {
		// Padding is applied after the background because setting a background drawable that has
		// its own padding can replace the view's padding.
		view.setBackgroundResource(drawable);
		setPadding(view, paddingDp);
	}

	protected final void setPadding(View view) {
		// The pixel value is dp times density, truncated: 8 dp at density 1.5 gives 12 px, and at
		// 2.625 gives 21 px.
		int padding = (int) (DEFAULT_PADDING_DP * DensityUtils.getDensity(getContext()));
		view.setPadding(padding, padding, padding, padding);
	}

	protected final void setPadding(View view, int paddingDp) {
		int padding = (int) (paddingDp * DensityUtils.getDensity(getContext()));
		view.setPadding(padding, padding, padding, padding);
	}
}
