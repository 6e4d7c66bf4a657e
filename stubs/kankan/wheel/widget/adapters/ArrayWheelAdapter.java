/*
 * Stand-in for the android-wheel picker library (kankan.wheel.widget.adapters), which no registry
 * serves: own code written from its callers, only the members they use.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Wheel items taken from an array; each item shows its toString().
 */
public class ArrayWheelAdapter<T> extends WheelTextAdapter {
	private final T[] mItems;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		mItems = items;
	}

	@Override
	public int getItemsCount() {
		return mItems.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return mItems[index].toString();
	}
}
