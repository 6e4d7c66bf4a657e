/*
 * An image flag that shows a drawable until a boolean preference under its key is true, then hides
 * itself. setKey chooses the preference and refreshes the view; setClicked records the flag as
 * true and refreshes again, so setKey must come first.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.pelvavan.tools.welnelin.R;

public class RedPointView extends ImageView {
	private PreferenceHelper mConfigManager;
	private String mKey;

	public RedPointView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public RedPointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public RedPointView(Context context) {
		super(context);
		initView();
	}

	public void setClicked() {
		mConfigManager.putBoolean(mKey, true);
		updateView();
	}

	private void updateView() {
		// A missing preference reads as false, so a new key shows the flag.
		boolean isClicked = mConfigManager.getBoolean(mKey, false);
		if (!isClicked) {
			setImageResource(R.drawable.new_flag2);
		} else {
			// Hides only; this method never makes the view visible again.
			this.setVisibility(View.GONE);
		}
	}

	public void setKey(String key) {
		this.mKey = key;
		updateView();
	}

	private void initView() {
		mConfigManager = PreferenceHelper.create(getContext());
	}
}
