/*
 * A single wheel that picks an integer from start to end. The wheel works in zero-based indexes,
 * and times holds the current index. getSelectedValue and the change listener add start back to
 * give the value. Labels can be set on either side of the wheel.
 */
package kankan.wheel.widget.time;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import kankan.wheel.R;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class TimesCtrl extends TimeCtrl {
	WheelView times_Wheel;
	/**
	 * These defaults, 0 to 50, apply only to the AttributeSet constructor.
	 */
	int start = 0;
	int end = 50;
	int times;
	private String mRightLabel;
	private String mLeftLabel;
	protected OnTimeModifiedListener mOnTimeModifiedListener;
	
	public TimesCtrl(Context context, int selectedValue, final int minValue, final int maxValue) {
		super(context);
		// With min 1 and selected 3, times is 2 and getSelectedValue gives 3. start and end must
		// be set before initWheelView builds the adapter.
		times = selectedValue-minValue;
		start = minValue;
		end = maxValue;
		
		initWheelView();
	}
	
	public TimesCtrl(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		
		initWheelView();
	}
	
	protected void initWheelView() {
		Context context = getContext();
		// The cast needs an Activity context, or it throws ClassCastException.
		LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		addView(inflater.inflate(R.layout.times_ctrl, null), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		times_Wheel = (WheelView)this.findViewById(R.id.times);

		NumericWheelAdapter timesWheelAdapter = new NumericWheelAdapter(getContext(), start, end, "%02d");
		timesWheelAdapter.setItemResource(R.layout.picker_item);
		setWheelViewGlobal(times_Wheel, false);
		times_Wheel.setViewAdapter(timesWheelAdapter);
		times_Wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// newValue is a wheel index; listeners receive the value, as getSelectedValue gives it.
				times = newValue;
				if (mOnTimeModifiedListener != null) {
					mOnTimeModifiedListener.onChanged(getSelectedValue());
				}
			}
		});
		
		// This runs after the listener is added, so it may report the initial value through the
		// listener.
		times_Wheel.setCurrentItem(times);
	}

	public void setOnTimeModifiedListener(
			OnTimeModifiedListener onTimeModifiedListener) {
		mOnTimeModifiedListener = onTimeModifiedListener;
	}
	
	public int getSelectedValue() {
		return times + start;
	}
	
	/**
	 * The value is not checked against start and end.
	 */
	public void setSelectedValue(int selectedValue) {
		times = selectedValue - start;
		times_Wheel.setCurrentItem(times);
	}

	public void setLeftLabel(String label) {
		mLeftLabel = label;
		// The label views come from the times_ctrl layout, so initWheelView must have run first.
		TextView tv = (TextView) findViewById(R.id.pre_text);
		tv.setText(mLeftLabel);
		
	}
	public void setRightLabel(String label) {
		mRightLabel = label;
		TextView tv = (TextView) findViewById(R.id.post_text);
		tv.setText(mRightLabel);
		
	}
}
