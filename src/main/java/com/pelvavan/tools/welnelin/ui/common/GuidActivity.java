/*
 * Base activity for a swipeable guide. A subclass calls addStepView once per page, in order, and
 * each call also appends an indicator dot. The subclass then calls render once to attach the pager
 * and highlight the first dot. Page index, pager position and dot child index are the same number.
 * super.onCreate must run first, because it sets the guide_layout that holds the dot row.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.adapter.ViewPagerAdapter;
import com.pelvavan.tools.welnelin.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示用的导航基本类
 */
public class GuidActivity extends BaseActivity {
	private static final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;

	/**
	 * One shared params object for every dot: wrap_content with 5-pixel margins on each side.
	 */
	private static final LinearLayout.LayoutParams NAV_PARAMS = new LinearLayout.LayoutParams(WC, WC);

	static {
		NAV_PARAMS.setMargins(5, 5, 5, 5);
	}

	private List<View> mGuidePages = new ArrayList<View>();
	/**
	 * Previously selected page, so each page change resets only that dot and highlights the new
	 * one.
	 */
	private int mLast = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.guide_layout);
	}

	protected final View addStepView(int layoutResId) {
		View view = LayoutInflater.from(this).inflate(layoutResId, null);
		mGuidePages.add(view);
		appendNavView();
		return view;
	}

	protected final void render() {
		ViewPagerAdapter<View> adapter = new ViewPagerAdapter<View>(mGuidePages);
		ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				setCurrNavView(mLast, index);
				mLast = index;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// With 0, 0 the first dot is reset and then highlighted, so it ends highlighted.
		setCurrNavView(0, 0);
	}

	private void setCurrNavView(int last, int curr) {
		LinearLayout layout = (LinearLayout) findViewById(R.id.nav_layout);
		int childCount = layout.getChildCount();
		// These guards stop an index past the dot count from being touched, such as 0 when no
		// pages were added.
		if (last < childCount) {
			ImageView v = (ImageView) layout.getChildAt(last);
			v.setImageResource(R.drawable.normal_index);
		}

		if (curr < childCount) {
			ImageView v = (ImageView) layout.getChildAt(curr);
			v.setImageResource(R.drawable.curr_index);
		}

	}

	protected void setNavVisible(boolean visible) {
		View layout = findViewById(R.id.nav_layout);
		layout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void appendNavView() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.nav_layout);
		ImageView nav = new ImageView(this);
		nav.setImageResource(R.drawable.normal_index);
		layout.addView(nav, NAV_PARAMS);
	}
}
