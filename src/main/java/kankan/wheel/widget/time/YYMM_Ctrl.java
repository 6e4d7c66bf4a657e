/*
 * Picks a year and a month on two cyclic wheels built from the yymm_ctrl layout. The year wheel
 * shows 1902 to 2035 as indexes from 0. getYear adds 1902 back. The month wheel shows 01 to 12.
 */
package kankan.wheel.widget.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.R;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class YYMM_Ctrl extends TimeCtrl {
	WheelView yy_Wheel;
	WheelView mm_Wheel;
	
	public YYMM_Ctrl(Context context, AttributeSet attrs) {
		// The call below inflates the layout once, with 2012.
		super(context, attrs);
		// This year gives year wheel index 110.
		int year = 2012;
		int month = 1;
		initWheelView(year, month);
	}
	
	public YYMM_Ctrl(Context context, int year, int month) {
		super(context);
		initWheelView(year, month);
	}
	
	protected void initWheelView(int year, int month) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		addView(inflater.inflate(R.layout.yymm_ctrl, null), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mm_Wheel = (WheelView)this.findViewById(R.id.mm);
		yy_Wheel = (WheelView)this.findViewById(R.id.yy);

		// The initial index and getYear both assume this adapter starts at 1902.
		final NumericWheelAdapter yyWheelAdapter = getYYWheelAdapter();
		NumericWheelAdapter mmWheelAdapter = new NumericWheelAdapter(getContext(), 1, 12, "%02d");
		yyWheelAdapter.setItemResource(R.layout.picker_item);
		mmWheelAdapter.setItemResource(R.layout.picker_item);

		setWheelViewGlobal(yy_Wheel);
		yy_Wheel.setViewAdapter(yyWheelAdapter);
		yy_Wheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (newValue == 0) {
					// Stops a fling once the wheel lands on its first item.
					wheel.stopScrolling();
				}
			}
		});
		yy_Wheel.setCurrentItem(year - 1902);
		
		setWheelViewGlobal(mm_Wheel);
		mm_Wheel.setViewAdapter(mmWheelAdapter);
		mm_Wheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (newValue == 0) {
					wheel.stopScrolling();
				}
			}
		});
		// month is used as the wheel index as it stands, and getMonth returns that index, so a
		// month set here reads back unchanged.
		mm_Wheel.setCurrentItem(month);
	}

	protected NumericWheelAdapter getYYWheelAdapter() {
		return new NumericWheelAdapter(getContext(), 1902, 2035, "%02d");
	}
	
	protected void setWheelViewGlobal(WheelView wheelView) {
		wheelView.setBackgroundResource(android.R.color.transparent);
		wheelView.setCenterDrawableResource(android.R.color.transparent);
		wheelView.setTopShadowColors(TRANSPARENT_COLORS);
		wheelView.setBottomShadowColors(TRANSPARENT_COLORS);
		wheelView.setCyclic(true);
	}
	
	@Override
	public int getYear() {
		return yy_Wheel.getCurrentItem() + 1902;
	}
	
	@Override
	public int getMonth() {
		return mm_Wheel.getCurrentItem();
	}
	
	/**
	 * Returns a direct child of this control, such as the inflated layout, not a WheelView.
	 */
	public View getWheelView(int index) {
		return this.getChildAt(index);
	}
}
