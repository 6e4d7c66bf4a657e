/*
 * Two-segment toggle built from two TextViews added to this layout. The selected segment gets the
 * pressed background with white text, the other the normal background with black text. Each
 * switch, from a click or from switchTo, is reported to the listener. The control starts at index
 * 0 during construction, before a listener can be set, so that first switch is not reported.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

public class GroupButton extends LinearLayout implements OnClickListener {
	private TextView mLeft;
	private TextView mRight;
	private int mLeftNormal = R.drawable.btn_half_left_normal;
	private int mLeftPressed = R.drawable.btn_half_left_pressed;
	private int mRightNormal = R.drawable.btn_half_right_normal;
	private int mRightPressed = R.drawable.btn_half_right_pressed;
	private OnGroupButtonSwitchListener mListener;

	public GroupButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setGravity(Gravity.CENTER);
		mLeft = new TextView(getContext());
		mRight = new TextView(getContext());
		mLeft.setOnClickListener(this);
		mRight.setOnClickListener(this);
		addView(mLeft);
		addView(mRight);
		switchTo(0);
	}

	public void setText(int index, int res) {
		setText(index, getContext().getString(res));
	}

	/**
	 * Index 0 addresses the left segment; any other value addresses the right one.
	 */
	public void setText(int index, String text) {
		if (index == 0) {
			mLeft.setText(text);
		} else {
			mRight.setText(text);
		}
	}

	private void setCurrentView(int index) {
		if (index == 0) {
			mLeft.setBackgroundResource(mLeftPressed);
			mLeft.setTextColor(Color.WHITE);
			mRight.setBackgroundResource(mRightNormal);
			mRight.setTextColor(Color.BLACK);
		} else {
			mLeft.setBackgroundResource(mLeftNormal);
			mLeft.setTextColor(Color.BLACK);
			mRight.setBackgroundResource(mRightPressed);
			mRight.setTextColor(Color.WHITE);
		}
		// Converts 10 density-independent units to pixels, e.g. density 2.0 gives 20 px. Padding
		// is set after the backgrounds because setting a background resource can replace a view's
		// padding with the drawable's.
		int p = (int) (10 * DensityUtils.getDensity(getContext()));
		mLeft.setPadding(p, p, p, p);
		mRight.setPadding(p, p, p, p);
		// Fires even when the already selected segment is chosen again.
		if (mListener != null) {
			mListener.onSwitch(index);
		}
	}

	@Override
	public void onClick(View v) {
		// Any view other than the left segment counts as the right one.
		setCurrentView((v == mLeft) ? 0 : 1);
	}

	public void switchTo(int index) {
		setCurrentView(index);
	}

	public void setOnGroupButtonSwitchListener(
			OnGroupButtonSwitchListener listener) {
		mListener = listener;
	}

	public static interface OnGroupButtonSwitchListener {
		void onSwitch(int index);
	}
}
