/*
 * A fixed-size button that switches between a plain labelled mode and a progress mode, where an
 * inner view's width shows a percentage of the button's width. Each mode has its own click
 * listener: both are stored, but only the one for the current mode is attached to the view.
 * setButtonMode and setProgressMode restyle the shared wrapper and text views and then reattach
 * the matching listener.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

@SuppressLint("NewApi")
public class ProgressButtonView extends LinearLayout {
	/**
	 * Wrapper whose size is set in initView; it gets the background of the current mode.
	 */
	private View mWrapperView;
	private TextView mProgressView;
	private TextView mTextView;
	private OnClickListener mNormalModelClickListener;
	private OnClickListener mProgressModeClickListener;
	/**
	 * Start out as dp values and are overwritten with pixels in initView, so after construction
	 * they hold pixels.
	 */
	private int mWidth = 80;
	private int mHeight = 30;
	/**
	 * Chooses which of the two stored listeners is attached; it must be set before the setter is
	 * called so the setter's mode check passes.
	 */
	private boolean isProgressModel = false;

	public ProgressButtonView(Context context) {
		super(context);
		initView();
	}

	public ProgressButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ProgressButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		View rootView = LayoutInflater.from(getContext()).inflate(R.layout.progress_button_view_layout, null);
		addView(rootView);
		mProgressView = (TextView) rootView.findViewById(R.id.progress);
		mTextView = (TextView) rootView.findViewById(R.id.button_text);
		mWrapperView = rootView.findViewById(R.id.button_wrapper);

		// Converts 80x30 dp to pixels by density; at density 2.0 the wrapper becomes 160x60 px,
		// with fractions truncated by the int cast.
		ViewGroup.LayoutParams layoutParams = mWrapperView.getLayoutParams();
		float density = DensityUtils.getDensity(getContext());
		mWidth = (int) (mWidth * density);
		mHeight = (int) (mHeight * density);
		layoutParams.width = mWidth;
		layoutParams.height = mHeight;
		mWrapperView.setLayoutParams(layoutParams);
	}

	public void setButtonMode(String text) {
		mProgressView.setVisibility(View.GONE);
		mTextView.setText(text);
		mWrapperView.setBackgroundResource(R.drawable.btn_round_green);
		mTextView.setTextColor(Color.WHITE);
		isProgressModel = false;
		// Reattaches the stored normal listener, replacing the progress listener; if none was
		// stored, null is passed.
		setNormalModelClickListener(this.mNormalModelClickListener);
	}

	public void setProgressMode(int progress, String text) {
		mTextView.setText(text);
		mTextView.setTextColor(Color.BLACK);
		int backgroundColor = Color.parseColor("#f2f2f2");
		mWrapperView.setBackgroundColor(backgroundColor);
		mProgressView.setVisibility(View.VISIBLE);

		// Integer math, so the result is truncated: with mWidth 160 and progress 25, pWidth is
		// 160*25/100 = 40 px; progress is used as given.
		int pWidth = mWidth * progress / 100;

		System.out.println(pWidth);
		ViewGroup.LayoutParams layoutParams = mProgressView.getLayoutParams();
		layoutParams.width = pWidth;
		mProgressView.setLayoutParams(layoutParams);

		isProgressModel = true;
		setProgressModeClickListener(this.mProgressModeClickListener);
	}

	/**
	 * Always stores the listener, but attaches it only in button mode; otherwise it waits until
	 * setButtonMode.
	 */
	public void setNormalModelClickListener(OnClickListener clickListener) {
		this.mNormalModelClickListener = clickListener;
		if (!isProgressModel) {
			setOnClickListener(mNormalModelClickListener);
		}
	}

	/**
	 * Stored always, attached only while in progress mode, mirroring the normal-mode setter.
	 */
	public void setProgressModeClickListener(OnClickListener clickListener) {
		this.mProgressModeClickListener = clickListener;
		if (isProgressModel) {
			setOnClickListener(mProgressModeClickListener);
		}
	}

}
