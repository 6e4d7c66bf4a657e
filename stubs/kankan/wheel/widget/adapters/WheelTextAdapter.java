/*
 * Stand-in for the android-wheel picker library (kankan.wheel.widget.adapters), which no registry
 * serves: own code written from its callers, only the members they use.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the wheel adapters: the number of items and the text of each, shown in a TextView
 * inflated from the item resource (a layout whose root is a TextView) or, without one, a plain
 * centred TextView.
 */
public abstract class WheelTextAdapter {
	/** 默认字号 (sp) 与上下留白 (dp) */
	private static final int DEFAULT_TEXT_SIZE = 20;
	private static final int DEFAULT_PADDING = 6;

	protected final Context mContext;
	private int mItemResource;

	protected WheelTextAdapter(Context context) {
		mContext = context;
	}

	public void setItemResource(int itemResource) {
		mItemResource = itemResource;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	/**
	 * Puts the text of the item at index into convertView, or into a new view when it is null.
	 */
	public TextView getItem(int index, TextView convertView) {
		TextView view = convertView;
		if (view == null) {
			if (mItemResource != 0) {
				view = (TextView) LayoutInflater.from(mContext).inflate(mItemResource, null);
			} else {
				view = new TextView(mContext);
				view.setGravity(Gravity.CENTER);
				view.setTextSize(DEFAULT_TEXT_SIZE);
				view.setTextColor(Color.BLACK);
				int padding = (int) (DEFAULT_PADDING * mContext.getResources().getDisplayMetrics().density);
				view.setPadding(0, padding, 0, padding);
			}
			// a TextView re-laid out by setText reads its layout params, so it needs some
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		view.setText(getItemText(index));
		return view;
	}
}
