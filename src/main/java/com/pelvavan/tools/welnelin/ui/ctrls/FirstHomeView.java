/*
 * Home page view that inflates its layout, makes the search box open the search screen, and shows
 * the record count in the search hint above a budget panel. updateView refreshes both; it runs
 * during construction and again from HomeScreenScroller.notifyDataSetChanged.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;

@SuppressLint("NewApi")
public class FirstHomeView extends LinearLayout {

	IAccountRecordLogic mAccountRecordLogic;

	public FirstHomeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public FirstHomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public FirstHomeView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		// The logic object must exist before initSearchView, because that path ends in updateView,
		// which reads the record count.
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(getContext());
		addView(LinearLayout.inflate(getContext(),
				R.layout.first_home_view_layout, null),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
		initSearchView();
	}

	private void initSearchView() {
		findViewById(R.id.search_wrapper).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Navigator.startSearch(getContext());
					}
				});
		updateView();
	}

	/**
	 * Formats a string resource with the given arguments, here the search hint with the record
	 * count.
	 */
	private String getString(int resId, Object... args) {
		return getContext().getString(resId, args);
	}

	private void udpateSearchView() {
		String hint = getString(R.string.search,
				mAccountRecordLogic.getRecordCount());

		TextView tv = (TextView) this.findViewById(R.id.search);
		tv.setHint(hint);
	}

	public void updateView() {
		udpateSearchView();

		// The inflated layout must contain a BudgetView with id budget, or this cast fails.
		BudgetView budget = (BudgetView) findViewById(R.id.budget);
		budget.updateBudgetView();
	}

}
