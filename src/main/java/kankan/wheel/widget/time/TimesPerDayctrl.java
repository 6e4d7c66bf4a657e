/*
 * Sets up a TimesCtrl for a count from 1 to maxTimes, with a per-day label on the left and a times
 * label on the right.
 */
package kankan.wheel.widget.time;

import android.app.Activity;

import kankan.wheel.R;

public class TimesPerDayctrl extends TimesCtrl {

	public TimesPerDayctrl(Activity context, int selectedValue, int maxTimes) {
		super(context, selectedValue, 1, maxTimes);
		setLeftLabel(getResources().getString(R.string.c_common_every_day));
		setRightLabel(getResources().getString(R.string.c_common_times));
	}



}
