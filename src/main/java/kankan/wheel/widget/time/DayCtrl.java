/*
 * Single day-of-month wheel holding 1 to 31 regardless of month, where the day value is the item
 * index plus one. It inflates dd_ctrl, installs the adapter and a stop-at-first-item listener,
 * then selects the requested day.
 */
package kankan.wheel.widget.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import kankan.wheel.R;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DayCtrl extends TimeCtrl {
	private WheelView mDayWheel;

	public DayCtrl(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Layout-inflated instances start on day 1.
		initWheelView(1);
	}
	
	public DayCtrl(Context context, int currDay) {
		super(context);
		initWheelView(currDay);
	}
	
	protected void initWheelView(int currDay) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View wheelLayout = inflater.inflate(R.layout.dd_ctrl, null);
		LinearLayout.LayoutParams layoutParmas = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(wheelLayout, layoutParmas);
		// 初始化天控件
		mDayWheel = (WheelView) findViewById(R.id.dd);
		setAdapter();

		OnWheelChangedListener changedListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (newValue == 0) {
					wheel.stopScrolling();
				}
			}
		};
		setWheelViewGlobal(mDayWheel, true);
		mDayWheel.addChangingListener(changedListener);
		// Day 1 maps to item 0.
		mDayWheel.setCurrentItem(currDay-1);
	}
	
	/**
	 * Reads the current index before swapping adapters and clamps it to the last index, 30, so any
	 * larger index lands on day 31.
	 */
	private void setAdapter() {
		NumericWheelAdapter dayAdapter = new NumericWheelAdapter(getContext(), 1, 31, "%02d");
		dayAdapter.setItemResource(R.layout.picker_item);
		int day = mDayWheel.getCurrentItem();
		mDayWheel.setViewAdapter(dayAdapter);
		int maxItem = dayAdapter.getItemsCount() - 1;
		if(day > maxItem) day = maxItem;
		mDayWheel.setCurrentItem(day);
	}

	public int getDay() {
		return mDayWheel.getCurrentItem() + 1;
	}
	
	public void setDay(int currDay) {
		mDayWheel.setCurrentItem(currDay - 1);
	}
		
	/**
	 * Both setters return this so they can be chained.
	 */
	public DayCtrl setBottomLayoutBackground(int resId) {
		View bottomLayout = findViewById(R.id.bottom_layout);
		bottomLayout.setBackgroundResource(resId);
		return this;
	}
	
	public DayCtrl setBottomTextColor(int color) {
		((CheckBox) findViewById(R.id.lunar)).setTextColor(color);
		((CheckBox) findViewById(R.id.ignore_year)).setTextColor(color);
		return this;
	}
}
