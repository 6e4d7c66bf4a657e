/*
 * Stand-in for the android-wheel picker library (kankan.wheel.widget.adapters), which no registry
 * serves: own code written from its callers, only the members they use.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Wheel items minValue..maxValue inclusive; item i is minValue + i, shown through the format
 * string (e.g. "%02d") or as a plain number when the format is null.
 */
public class NumericWheelAdapter extends WheelTextAdapter {
	private final int mMinValue;
	private final int mMaxValue;
	private final String mFormat;

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context);
		mMinValue = minValue;
		mMaxValue = maxValue;
		mFormat = format;
	}

	@Override
	public int getItemsCount() {
		return Math.max(0, mMaxValue - mMinValue + 1);
	}

	@Override
	protected CharSequence getItemText(int index) {
		int value = mMinValue + index;
		return mFormat != null ? String.format(mFormat, value) : Integer.toString(value);
	}
}
