/*
 * Base adapter that gives list rows a grouped, rounded look: it picks one of four field drawables
 * (top, middle, bottom or round) and sets an equal padding on all sides. Subclasses call
 * setBackground(position, view) after binding each row, which chooses the drawable from the
 * position and getCount(). Padding is given in dp and turned into pixels with the screen density.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.view.View;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

import java.util.List;

public abstract class RoundViewAdapter<T> extends CustomerBaseAdapter<T, Object> {
	/**
	 * Default padding in dp for every background helper that takes no explicit value.
	 */
	private static int DEFAULT_PADDING_DP = 8;

	public RoundViewAdapter(Context context, List<T> list) {
		super(context, list);
	}

	protected final void setBackground(View view, int id, int paddingDp) {
		view.setBackgroundResource(id);
		setPadding(view, paddingDp);
	}

	protected final void setBottomBackground(View view) {
		setBackground(view, R.drawable.field_bottom, DEFAULT_PADDING_DP);
	}

	protected final void setTopBackground(View view) {
		setBackground(view, R.drawable.field_top, DEFAULT_PADDING_DP);
	}

	protected final void setMiddleBackground(View view) {
		setBackground(view, R.drawable.field_middle, DEFAULT_PADDING_DP);
	}

	protected final void setRoundBackground(View view) {
		setBackground(view, R.drawable.field_round, DEFAULT_PADDING_DP);
	}

	protected void setBackground(int position, View convertView) {
		setBackground(position, convertView, DEFAULT_PADDING_DP);
	}

	/**
	 * 背景色处理
	 */
	protected final void setBackground(int position, View convertView, int paddingDp) {
		// A single row gets the fully rounded field; otherwise the first row gets the top, the
		// last the bottom and all others the middle, e.g. with three rows positions 0, 1 and 2 get
		// top, middle and bottom.
		if (getCount() == 1) {
			setBackground(convertView, R.drawable.field_round, paddingDp);
		} else if (position == 0) {
			setBackground(convertView, R.drawable.field_top, paddingDp);
		} else if (position == (getCount() - 1)) {
			setBackground(convertView, R.drawable.field_bottom, paddingDp);
		} else {
			setBackground(convertView, R.drawable.field_middle, paddingDp);
		}
	}

	protected final void setPadding(View view) {
		int padding = (int) (DEFAULT_PADDING_DP * DensityUtils.getDensity(getContext()));// padding
																						// 8dp
		view.setPadding(padding, padding, padding, padding);

	}

	protected final void setPadding(View view, int paddingDp) {
		// Converts dp to pixels by the density and truncates, e.g. 8 dp gives 16 px at density 2.0
		// and 12 px at 1.5; the same value is applied to all four sides, replacing any padding the
		// layout set.
		int padding = (int) (paddingDp * DensityUtils.getDensity(getContext()));
		view.setPadding(padding, padding, padding, padding);

	}
}
