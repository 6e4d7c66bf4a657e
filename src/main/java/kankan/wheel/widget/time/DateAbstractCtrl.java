/*
 * Base for year/month/day wheel pickers. Each wheel shows values from its own first value, so the
 * selected value is the item index plus mFirstItemYear, mFirstItemMonth or mFirstItemDay. When
 * past dates are excluded, caculateFirstItemValues moves those first values up to today, and
 * initMonthAndDayWheel then rebuilds the month and day adapters to match. Scroll listeners
 * installed by initWheelView rerun that pair after each scroll, restore the chosen values, refresh
 * the weekday label and call the onTimeWheelChanged hook. Subclasses must assign the three wheel
 * fields before initWheelView runs.
 */
package kankan.wheel.widget.time;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import java.util.Calendar;

import kankan.wheel.R;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public abstract class DateAbstractCtrl extends TimeCtrl {
	protected WheelView mMonthWheel;
	protected WheelView mDayWheel;
	protected WheelView mYearWheel;
	
	/**
	 * When set, initMonthAndDayWheel does not reposition the year wheel.
	 */
	protected boolean isIgnoreYear;
	/**
	 * Value shown by item 0 of the year wheel; 1901 unless past dates are excluded.
	 */
	private int mFirstItemYear = 1901;
	private int mFirstItemMonth = 1;
	private int mFirstItemDay = 1;
	/**
	 * When true, calculateWeek returns without touching the weekday label.
	 */
	protected boolean isHidenWeek = false;
	protected boolean isIgnoreFuture = false;
	
	/**
	 * Today's date, filled by caculatCurrDate; it must be set before setIgnorePassed or
	 * caculateFirstItemValues read it.
	 */
	int  mCurrYear;
	int  mCurrMonth;
	private int mCurrDay;
	protected boolean isIgnorePassed = false;
	
	protected static final String WHEEL_ITEM_FORMAT = "%02d";

	public DateAbstractCtrl(Context context) {
		super(context);
	}

	public DateAbstractCtrl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Turning exclusion on makes the year wheel start at the current year, so caculatCurrDate must
	 * already have run. Turning it off restores 1901 and resets the month and day starts to 1.
	 */
	public void setIgnorePassed(boolean isIgnorePassed) {
		this.isIgnorePassed = isIgnorePassed;
		if(isIgnorePassed) {
			mFirstItemYear = mCurrYear;
		} else {
			mFirstItemYear = 1901;
			mFirstItemDay = mFirstItemMonth = 1;
		}
	}
	
	protected final void caculatCurrDate() {
		Calendar c0 = Calendar.getInstance();
		mCurrYear = c0.get(Calendar.YEAR);
		mCurrMonth = c0.get(Calendar.MONTH) + 1;
		mCurrDay = c0.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Converts the year to an item index by subtracting the first year, e.g. 1950 with a first
	 * year of 1901 selects item 49.
	 */
	protected void setYearValue(int year) {
		mYearWheel.setCurrentItem(year - mFirstItemYear);
		calculateWeek();
	}
	
	/**
	 * 根据传入的年、月、日计算，YYYY MM DD 轮的起始值
	 * 如果忽略已过去的日期且传入的是今年，MM 轮的起始值是当前月，而非1
	 * @param year 年
	 * @param month 月
	 * @param day 日
	 */
	protected final void caculateFirstItemValues(int year, int month, int day) {
		// Starts are reset on every call, so without exclusion, or for any year other than the
		// current one, both wheels begin at 1.
		mFirstItemMonth = 1;
		mFirstItemDay = 1;
		if(!isIgnorePassed) {
			return;
		}
		if(year == mCurrYear) {
			mFirstItemMonth = mCurrMonth;
			// With exclusion, a current month of 5 and a current day of 20: month 5 gives starts 5
			// and 20, while month 7 gives starts 5 and 1.
			if(month <= mCurrMonth) {
				mFirstItemDay = mCurrDay;
			} else {
				mFirstItemDay = 1;
			}
		}
	}
	
	/**
	 * Inverse of setYearValue: item index plus first year.
	 */
	public int getYear() {
		return mYearWheel.getCurrentItem() + mFirstItemYear;
	}

	/**
	 * Months before the first shown month are raised to it, so month 2 on a wheel starting at 5
	 * selects item 0.
	 */
	public void setMonthValue(int month) {
		if(month < mFirstItemMonth) {
			month = mFirstItemMonth;
		}
		mMonthWheel.setCurrentItem(month - mFirstItemMonth);
		calculateWeek();
	}
	
	/**
	 * Returns the number of days in the given 1-based month of the given year.
	 */
	private int getCurrDateMaxDayOfMonth(int year, int month) {
		Calendar calCurrDateMaxDayOfMonth = Calendar.getInstance();
		calCurrDateMaxDayOfMonth.set(Calendar.YEAR, year);
		// Day 1 keeps the month from rolling over when today's day is past the target month's
		// length, e.g. day 31 set into month 2.
		calCurrDateMaxDayOfMonth.set(Calendar.DAY_OF_MONTH, 1);
		calCurrDateMaxDayOfMonth.set(Calendar.MONTH, month - 1);
		Log.i("KanKan,getCurrDateMaxDayOfMonth", year+"year="+year+",month="+month);
		int maxDayOfMonth = calCurrDateMaxDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
		return maxDayOfMonth;
	}
	
	protected void initMonthAndDayWheel(int year, int month) {
		int maxDayOfMonth = getCurrDateMaxDayOfMonth(year, month);
		Log.i("KanKan", "maxDayOfMonth=" + maxDayOfMonth);
		String[] months = getResources().getStringArray(
				R.array.c_months_of_year);
		// Keeps only the labels from the first shown month onward: a first month of 5 copies
		// months[4] through months[11] into 8 slots, so the resource array needs at least 12
		// entries.
		String[] monthShort = new String[13 - mFirstItemMonth];
		for (int i = 0; i < 13 - mFirstItemMonth; i++) {
			monthShort[i] = months[mFirstItemMonth - 1 + i];
		}
		months = monthShort;
		NumericWheelAdapter dayAdapter = new NumericWheelAdapter(getContext(), mFirstItemDay, maxDayOfMonth, getContext().getString(R.string.day_of_month));
		// The day wheel wraps only when it holds at least four items; first day 29 in a 31-day
		// month gives three items and no wrapping.
		boolean dayCyclic = maxDayOfMonth - mFirstItemDay >= 3;
		dayAdapter.setItemResource(R.layout.picker_item);
		mDayWheel.setCyclic(dayCyclic);
		mDayWheel.setViewAdapter(dayAdapter);
		
		ArrayWheelAdapter<String> monthWheelAdapter = new ArrayWheelAdapter<String>(
				getContext(), months);
		monthWheelAdapter.setItemResource(R.layout.picker_item);
		// Months wrap only when more than three labels remain.
		boolean minuteCyclic = months.length > 3 ? true : false;
		mMonthWheel.setCyclic(minuteCyclic);
		mMonthWheel.setViewAdapter(monthWheelAdapter);
		if(!isIgnoreYear) {
			setYearValue(year);
		}
		setMonthValue(month);
	}

	public int getMonth() {
		return mMonthWheel.getCurrentItem() + mFirstItemMonth;
	}

	public void setDayOfMonthValue(int dayOfMonth) {
		if(dayOfMonth < mFirstItemDay) {
			dayOfMonth = mFirstItemDay;
		}
		// Clamps to the last day the adapter holds: first day 1 with 28 items gives a maximum of
		// 28, so 31 becomes 28. The upper check is skipped while no adapter is set.
		if(mDayWheel.getViewAdapter() != null && mDayWheel.getViewAdapter().getItemsCount() > 0) {
			int maxDay = mFirstItemDay + mDayWheel.getViewAdapter().getItemsCount() - 1;
			if(dayOfMonth > maxDay) {
				dayOfMonth = maxDay;
			}
		}
		mDayWheel.setCurrentItem(dayOfMonth - mFirstItemDay);
		calculateWeek();
	}

	public int getDayOfMonth() {
		return mDayWheel.getCurrentItem() + mFirstItemDay;
	}

	/**
	 * Builds a Calendar from the three getters, so a subclass override of getYear changes the
	 * weekday shown.
	 */
	protected void calculateWeek() {
		if (isHidenWeek) {
			return;
		}
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, getYear());
		c.set(Calendar.MONTH, getMonth() - 1);
		c.set(Calendar.DAY_OF_MONTH, getDayOfMonth());
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
		TextView weekText = (TextView) findViewById(R.id.week);
		weekText.setText(getDayOfWeekStr(getContext(), dayOfWeek));
	}

	/**
	 * Maps a Calendar.DAY_OF_WEEK constant to its localized name; any other value yields null.
	 */
	public String getDayOfWeekStr(Context context, int dayOfWeek) {
		int res = 0;
		switch (dayOfWeek) {
		case Calendar.MONDAY:
			res = R.string.c_common_mon;
			break;
		case Calendar.TUESDAY:
			res = R.string.c_common_tus;
			break;
		case Calendar.WEDNESDAY:
			res = R.string.c_common_wed;
			break;
		case Calendar.THURSDAY:
			res = R.string.c_common_thu;
			break;
		case Calendar.FRIDAY:
			res = R.string.c_common_fri;
			break;
		case Calendar.SATURDAY:
			res = R.string.c_common_sat;
			break;
		case Calendar.SUNDAY:
			res = R.string.c_common_sun;
			break;
		default:
			break;
		}
		if (0 < res) {
			return context.getString(res);
		}
		return null;
	}
	
	/**
	 * Rebuilds the year adapter from mFirstItemYear to 2035 with an enabled or disabled item
	 * layout and recolours the year caption; the current item index is not changed here.
	 */
	protected void setYearWheelEnabled(boolean enabled) {
		// 设置年轮及年份文字的颜色与可用状态
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(
				getContext(), mFirstItemYear, 2035, getYearFormat());
		yearAdapter.setItemResource(enabled ? R.layout.picker_item : R.layout.picker_item3);
		mYearWheel.setViewAdapter(yearAdapter);
		TextView yearText = ((TextView)findViewById(R.id.yyyy_text));
		yearText.setTextColor(getContext().getResources().getColor(enabled ? R.color.wheel_time_text_color : R.color.disabled_text_color));
		mYearWheel.setEnabled(enabled);
	}
	
	/**
	 * A true argument suppresses weekday updates and greys the label; false restores black text
	 * and recomputes the weekday. Does nothing if the layout has no week view.
	 */
	protected void setWeekVisible(boolean visible) {
		TextView week = (TextView) findViewById(R.id.week);
		if(week != null) {
			isHidenWeek = visible;
			if(visible) {
				week.setTextColor(Color.LTGRAY);
			} else {
				week.setTextColor(Color.BLACK);
				calculateWeek();
			}
		}
	}
	
	/**
	 * Must run after the three wheel fields are assigned, since it sets adapters and listeners on
	 * them.
	 */
	protected void initWheelView() {
		// 初始化年控件
		setWheelViewGlobal(mYearWheel, true);
		setWheelViewGlobal(mMonthWheel, true);
		setWheelViewGlobal(mDayWheel, true);
		
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(
				getContext(), mFirstItemYear, 2035, getYearFormat());
		yearAdapter.setItemResource(R.layout.picker_item);

		// Shared by all three wheels: a fling stops when a wheel reaches item 0.
		OnWheelChangedListener changedListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (newValue == 0) {
					wheel.stopScrolling();
				}
			}
		};

		
		// After a month or day scroll, the day is read before the wheels are rebuilt and then
		// reapplied, so it is clamped to the new month's length, e.g. day 31 becomes 30 when the
		// month moves to one with 30 days.
		OnWheelScrollListener monthAndDayScroll = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {}

			public void onScrollingFinished(WheelView wheel) {
				int day = getDayOfMonth();
				caculateFirstItemValues(getYear(), getMonth(), day);
				initMonthAndDayWheel(getYear(), getMonth());
				setDayOfMonthValue(day);
				onTimeWheelChanged();
			}
		};

		OnWheelScrollListener yearAndDayScroll = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {}

			public void onScrollingFinished(WheelView wheel) {
				int year = getYear();
				int month = getMonth();
				int dayOfMonth = getDayOfMonth();
				caculateFirstItemValues(year, month, dayOfMonth);
				// Moving to the current year with exclusion on pulls an earlier month up to the
				// current month before the wheels are rebuilt.
				if(isIgnorePassed) {
					if(mCurrYear == year && month < mCurrMonth) {
						month = mCurrMonth;
					}
				}
				initMonthAndDayWheel(year, month);
				// Year, month and day are reapplied after the rebuild because the first values may
				// have moved, which changes every index.
				setYearValue(year);
				setMonthValue(month);
				setDayOfMonthValue(dayOfMonth);
				onTimeWheelChanged();
			}
		};

		// 设置控件
		mYearWheel.setViewAdapter(yearAdapter);
		// 设置可循环
		boolean yearCyclic = yearAdapter.getItemsCount() > 3 ? true : false;
		// The year wheel wraps when its adapter holds more than three years.
		mYearWheel.setCyclic(yearCyclic);
		mYearWheel.addChangingListener(changedListener);
		mYearWheel.addScrollingListener(yearAndDayScroll);
		mYearWheel.setCurrentItem(getYear());
		// 初始化月控件
		mMonthWheel.addChangingListener(changedListener);
		mMonthWheel.addScrollingListener(monthAndDayScroll);
		mMonthWheel.setCurrentItem(getMonth());
		// 初始化天控件
		mDayWheel.addChangingListener(changedListener);
		mDayWheel.addScrollingListener(monthAndDayScroll);
		mDayWheel.setCurrentItem(getDayOfMonth());

		// 设置星期
		calculateWeek();
	}
	
	/**
	 * Caps the year wheel at the current calendar year; the month and day ranges are not changed.
	 */
	public void setIgnoreFuture() {
		isIgnoreFuture = true;
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		ignoreFutureOfYear(year);
	}
	
	protected void ignoreFutureOfYear(int year) {
		// 初始化年控件
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(
				getContext(), mFirstItemYear, year, getYearFormat());
		yearAdapter.setItemResource(R.layout.picker_item);

		mYearWheel.setViewAdapter(yearAdapter);
	}

	/**
	 * Hook called after each scroll-driven rebuild; empty here.
	 */
	protected void onTimeWheelChanged(){}

	public boolean isIgnorePassed() {
		return isIgnorePassed;
	}
}
