/*
 * Displays the current month's budget card with an animated bar chart, and opens the budget screen
 * when tapped. initView inflates the layout, loads colors, bar height and animations, then calls
 * updateBudgetView, which reads the budget from the logic layer, fills the texts and passes payout
 * and budget to setChartView. setChartView sizes the inner bar and picks the normal or warning
 * animation; isShowChartViewFinished stops it from rerunning after the warning sequence completes,
 * and it is cleared on detach and on every update, so reattaching replays the chart.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Budget;
import com.pelvavan.tools.welnelin.ui.BudgetActivity;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

@SuppressLint("NewApi")
public class BudgetView extends LinearLayout implements View.OnClickListener {

	private double mPayout;

	private double mBudget;

	private Animation mNormalAnimation;

	private Animation mWarnAnimation;

	private View mChartOuterView;

	private int mNormalColor;

	private int mWarnColor;

	int mChartHeightPx;

	View mChartInnerView;

	ViewGroup.LayoutParams mChartLayoutParams;

	Animation mWarnAnimation2;
	long mWarnAnimation2DefaultDuration;

	/**
	 * Set only when the warning animation ends; while true, setChartView leaves the chart
	 * untouched.
	 */
	boolean isShowChartViewFinished;

	public BudgetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public BudgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BudgetView(Context context) {
		super(context);
		initView();
	}

	private Animation loadAnim(int id) {
		return AnimationUtils.loadAnimation(getContext(), id);
	}

	private void initView() {
		Resources res = getContext().getResources();
		addBudgetLayout();

		mChartInnerView = findViewById(R.id.budget_chart_inner);
		mChartOuterView = findViewById(R.id.budget_chart_box);
		mNormalColor = res.getColor(R.color.primary_color);
		mWarnColor = res.getColor(R.color.big_text_orange_normal);
		mChartHeightPx = res.getDimensionPixelSize(R.dimen.budget_height);
		mNormalAnimation = loadAnim(R.anim.budget_chart_normal);
		// A second copy of the normal animation plays after the warning animation; its loaded
		// duration is kept in mWarnAnimation2DefaultDuration for scaling.
		mWarnAnimation2 = loadAnim(R.anim.budget_chart_normal);
		mWarnAnimation = loadAnim(R.anim.budget_chart_over);
		mWarnAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				LogUtils.debug("animation started");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				LogUtils.debug("animation end");
				mChartInnerView.setLayoutParams(mChartLayoutParams);
				// The final bar size is applied only now, since the warning animation ran on a
				// full-size bar; duration scales with fill, so a 200 ms default and a 60 px bar in
				// a 120 px chart give 100 ms.
				mWarnAnimation2.setDuration(mWarnAnimation2DefaultDuration * mChartLayoutParams.height / mChartHeightPx);
				mChartInnerView.startAnimation(mWarnAnimation2);
				isShowChartViewFinished = true;
			}
		});
		mWarnAnimation2DefaultDuration = mWarnAnimation2.getDuration();
		setOnClickListener(this);
		updateBudgetView();
	}

	private void addBudgetLayout() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View budgetView = inflater.inflate(R.layout.first_home_view_budget_layout,
				null);
		addView(budgetView, params);

	}

	@Override
	public void onClick(View v) {
		getContext().startActivity(new Intent(getContext(), BudgetActivity.class));
	}

	public void updateBudgetView() {
		isShowChartViewFinished = false;
		TextView yearView = (TextView) findViewById(R.id.year);
		TextView monthView = (TextView) findViewById(R.id.month);
		TextView budgetBalanceView = (TextView) findViewById(R.id.budget_value);
		TextView inView = (TextView) findViewById(R.id.budget_already_income_value);
		TextView outView = (TextView) findViewById(R.id.budget_already_payout_value);
		Budget budget = LogicFactory.getBudgetLogic(getContext()).getBudget();
		double budgetValue = budget.getMoney();
		int year = budget.getYear();
		int month = budget.getMonth();
		double outValue = budget.getPayout();
		double inValue = budget.getIncome();
		yearView.setText("/" + String.valueOf(year));
		monthView.setText(DateUtils.getMonthName(getContext(), month));
		outView.setText(MoneyUtils.formatMoney(outValue));
		inView.setText(MoneyUtils.formatMoney(inValue));
		double budgetBalance = budget.getBalance();
		// A balance of zero or below shows in the warning orange, otherwise gray.
		budgetBalanceView
				.setTextColor(budgetBalance <= 0 ? getResources().getColor(
						R.color.big_text_orange_normal) : Color.parseColor("#666666"));
		budgetBalanceView.setText(MoneyUtils.formatMoney(budgetBalance));

		mPayout = outValue;
		mBudget = budgetValue;

		setChartView(mPayout, mBudget);
	}

	private void setChartView(double payout, double budget) {
		boolean isOver = false;
		int innerBgId = R.drawable.budget_chart_bg_over;
		if (!isShowChartViewFinished) {

			mChartOuterView.setBackgroundResource(R.drawable.budget_chart_bg_normal);
			ViewGroup.LayoutParams params = mChartInnerView.getLayoutParams();
			int color;

			color = mNormalColor;
			mChartInnerView.clearAnimation();
			mChartInnerView.setBackgroundColor(color);

			// Examples with budget 1000: payout 600 leaves 40%, normal color, bar at 0.4 of full
			// height; payout 950 leaves 5%, under 10%, so warning; payout 1300 overspends by 300,
			// bar at 0.3 in warning; payout 2500 overspends more than the budget, full bar.
			if (budget > 0) {
				if (budget >= payout) {
					color = mNormalColor;
					double percent;
					percent = (budget - payout) / budget;
					if (percent < 0.1) {
						isOver = true;
						color = mWarnColor;
						innerBgId = R.drawable.budget_chart_bg_over;
					} else {
						innerBgId = R.drawable.budget_chart_bg_normal;
					}
					params.height = (int) (percent * mChartHeightPx);
				} else {
					isOver = true;
					color = mWarnColor;
					double per = payout - budget;
					if (per > budget) {
						params.height = mChartHeightPx;
					} else {
						params.height = (int) (per * mChartHeightPx / budget);
					}
				}
			} else {
				// A budget of zero or less draws a full warning-colored bar but keeps isOver
				// false, so the normal animation runs and the outer background stays the over
				// drawable.
				params.height = mChartHeightPx;
				color = mWarnColor;
			}

			mChartInnerView.setBackgroundColor(color);
			mChartOuterView.setBackgroundResource(innerBgId);
			mChartLayoutParams = params;

			Animation anim;
			if (isOver) {
				// In the warning case the bar first animates at full size; the computed params are
				// applied in the warning animation's end callback.
				setInnerViewMatchParent();
				anim = mWarnAnimation;
			} else {
				anim = mNormalAnimation;
				mChartInnerView.setLayoutParams(params);
			}
			LogUtils.debug("start animation");
			mChartInnerView.startAnimation(anim);
		}
	}

	private void setInnerViewMatchParent() {
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mChartInnerView.setLayoutParams(params);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		LogUtils.debug("onDetachedFromWindow");
		isShowChartViewFinished = false;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		LogUtils.debug("onAttachedToWindow");
		// Replays the chart with the values from the last update unless the warning sequence has
		// already finished.
		setChartView(mPayout, mBudget);
	}

}
