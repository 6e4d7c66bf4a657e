/*
 * Concrete year/month/day picker that inflates the yyyymmdd_ctrl layout, binds its three wheels
 * and the ignore-year checkbox, and selects an initial date. Year 1000 acts as a no-year marker:
 * passing it sets isIgnoreYear, and getYear then reports 1000 instead of the wheel value. The
 * layout-based constructor starts at today with past dates allowed.
 */
package kankan.wheel.widget.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.Calendar;

import kankan.wheel.R;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class DateCtrl extends DateAbstractCtrl {
	public DateCtrl(Context context, AttributeSet attrs) {
		super(context, attrs);
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		initDateWheelView(year, month, dayOfMonth, false);
	}

	public DateCtrl(Context context, int year, int month, int dayOfMonth, boolean isIgnorePassed) {
		super(context);
		initDateWheelView(year, month, dayOfMonth, isIgnorePassed);
	}
	
	private void initDateWheelView(int year, int month, int dayOfMonth, boolean isIgnorePassed) {
		// Today's date must be known before setIgnorePassed reads mCurrYear, and the wheels must
		// exist before the first-value calculation and the adapter rebuild below use them.
		caculatCurrDate();
		if(year == 1000) {
			this.isIgnoreYear = true;
		}
		setIgnorePassed(isIgnorePassed);
		addWheelView();
		caculateFirstItemValues(year, month, dayOfMonth);
		initMonthAndDayWheel(year, month);
		// The day is applied after initMonthAndDayWheel so it is clamped to the new day adapter.
		setDayOfMonthValue(dayOfMonth);
	}

	private View getWheelLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View wheelLayout = inflater.inflate(R.layout.yyyymmdd_ctrl, null);
		return wheelLayout;
	}
	
	/**
	 * Runs only when the layout has a lunar checkbox; it ties the ignore-year checkbox to
	 * setIgonreYear, syncs its state, then hides it.
	 */
	private void initBottomLayout() {
		CheckBox lunar = (CheckBox) findViewById(R.id.lunar);
		if (lunar != null) {
			CheckBox ignoreYear = (CheckBox) findViewById(R.id.ignore_year);
			ignoreYear
			.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					setIgonreYear(isChecked);
				}
			});
			ignoreYear.setChecked(isIgnoreYear);
			setIgnoreYearVisible(false);
		}
	}

	private void addWheelView() {
		View wheelLayout = getWheelLayout();
		LinearLayout.LayoutParams layoutParmas = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(wheelLayout, layoutParmas);
		// 初始化月控件
		mMonthWheel = (WheelView) findViewById(R.id.mm);
		// 初始化年控件
		mYearWheel = (WheelView) findViewById(R.id.yyyy);
		// 初始化天控件
		mDayWheel = (WheelView) findViewById(R.id.dd);

		initWheelView();
		initBottomLayout();
	}
	
	/**
	 * Disables the year wheel while the year is ignored and suppresses weekday updates, since no
	 * real year is selected.
	 */
	public void setIgonreYear(boolean isIgnoreYear) {
		this.isIgnoreYear = isIgnoreYear;
		setYearWheelEnabled(!isIgnoreYear);
		setWeekVisible(isIgnoreYear);
	}

	/**
	 * The bottom bar is shown, then hidden again only when the ignore-year checkbox is hidden and
	 * the lunar checkbox is gone.
	 */
	public void setIgnoreYearVisible(boolean isVisible) {
		findViewById(R.id.ignore_year).setVisibility(
				isVisible ? View.VISIBLE : View.GONE);
		View bottomLayout = findViewById(R.id.bottom_layout);
		bottomLayout.setVisibility(View.VISIBLE);
		if (!isVisible && findViewById(R.id.lunar).getVisibility() == View.GONE) {
			bottomLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void setYearValue(int year) {
		// Year 1000 also ticks the ignore-year checkbox before the index is set.
		if(year == 1000) {
			isIgnoreYear = true;
			CheckBox ignoreYear = ((CheckBox)findViewById(R.id.ignore_year));
			ignoreYear.setChecked(isIgnoreYear);
		}
		super.setYearValue(year);
	}

	@Override
	public int getYear() {
		return isIgnoreYear ? 1000 : super.getYear();
	}
	
	public void setDate(Calendar c) {
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, hence the +1 below.
		int month = c.get(Calendar.MONTH);
		int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		setYearValue(year);
		setMonthValue(month+1);
		setDayOfMonthValue(dayOfMonth);
	}

	/**
	 * Registers one listener on all three wheels; DateDlg uses it to refresh its title.
	 */
	public void addWheelScrollListener(OnWheelScrollListener scrollListener) {
		mYearWheel.addScrollingListener(scrollListener);
		mMonthWheel.addScrollingListener(scrollListener);
		mDayWheel.addScrollingListener(scrollListener);
	}
}
