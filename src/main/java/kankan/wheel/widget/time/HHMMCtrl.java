/*
 * Hour and minute picker built from two numeric wheels, 0 to 23 and 0 to 59, whose item index
 * equals the value, so getHour and getMinute return the indexes unchanged. The constructor
 * inflates hhmm_ctrl, binds both wheels, installs adapters with formats from TimeCtrl, adds stop
 * listeners and selects the start time.
 */
package kankan.wheel.widget.time;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.R;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public final class HHMMCtrl extends TimeCtrl {
	private WheelView mMWheel;
	private WheelView mHWheel;

	public HHMMCtrl(Context context, AttributeSet attrs) {
		// Attributes are ignored; layout-inflated instances start at 00:00.
		this(context, 0, 0);
	}

	public HHMMCtrl(Context context, int hour, int minute) {
		super(context);
		initWheelView(hour, minute);
	}

	protected void initWheelView(int hour, int minute) {
		// The context is cast to Activity, so constructing this with any other context throws
		// ClassCastException.
		LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
		View wheelLayout = inflater.inflate(R.layout.hhmm_ctrl, null);
		LinearLayout.LayoutParams layoutParmas = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(wheelLayout, layoutParmas);
		// 初始化分控件
		mMWheel = (WheelView) findViewById(R.id.mm);
		// 初始化时控件
		mHWheel = (WheelView) findViewById(R.id.hh);

		OnWheelChangedListener hourChangedListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Flings on the hour wheel halt when they reach hour 0.
				if (newValue == 0) {
					wheel.stopScrolling();
				}
			}
		};

		OnWheelChangedListener minuteChangedListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Minute flings halt at 0 and 30, the only multiples of 30 in range.
				if (newValue % 30 == 0) {
					wheel.stopScrolling();
				}
			}
		};

		// 初始化时控件
		setWheelViewGlobal(mHWheel, true);
		mHWheel.setViewAdapter(createHourWheelAdapter());
		mHWheel.addChangingListener(hourChangedListener);
		// The hour is used directly as the index because the adapter starts at 0.
		mHWheel.setCurrentItem(hour);

		// 初始化分控件
		setWheelViewGlobal(mMWheel, true);
		mMWheel.setViewAdapter(createMinuteWheelAdapter());
		mMWheel.addChangingListener(minuteChangedListener);
		mMWheel.setCurrentItem(minute);
	}

	private NumericWheelAdapter createMinuteWheelAdapter() {
		NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(getContext(), 0, 59, getMinuteFormat());
		minuteAdapter.setItemResource(R.layout.picker_item);
		return minuteAdapter;
	}
	
	private NumericWheelAdapter createHourWheelAdapter() {
		NumericWheelAdapter hourAdapter = new NumericWheelAdapter(getContext(), 0, 23, getHourFormat());
		hourAdapter.setItemResource(R.layout.picker_item);
		return hourAdapter;
	}
	
	public int getHour() {
		return mHWheel.getCurrentItem();
	}
	
	public int getMinute() {
		return mMWheel.getCurrentItem();
	}
}
