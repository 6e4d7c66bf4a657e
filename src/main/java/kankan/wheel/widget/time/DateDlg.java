/*
 * Date dialog around a DateCtrl whose title shows the selected date as text produced by
 * LunarCalendar.
 */
package kankan.wheel.widget.time;

import android.content.Context;

import com.pelvavan.tools.welnelin.utils.LunarCalendar;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class DateDlg extends TimeDlg<DateCtrl> {

	private DateDlg(Context context, int year, int month, int dayOfMonth,
			boolean shouldIgnorePassed, int resId) {
		super(context, new DateCtrl(context, year, month, dayOfMonth, shouldIgnorePassed));
		// The title is rebuilt once at construction and again each time any wheel stops scrolling.
		getTimeCtrl().addWheelScrollListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}
			public void onScrollingFinished(WheelView wheel) {
				refreshTitle();
			}
		});
		refreshTitle();
	}

	final void refreshTitle() {
		int year = getTimeCtrl().getYear();
		int month = getTimeCtrl().getMonth();
		int dayOfMonth = getTimeCtrl().getDayOfMonth();
		// The month is passed minus one, and a year of 1000 from an ignored year is passed through
		// unchanged.
		String title = new LunarCalendar(false, year, month - 1, dayOfMonth).getDisplayText();
		setTitle(title);
	}

	public DateDlg(Context context, int year, int month, int dayOfMonth) {
		this(context, year, month, dayOfMonth, false, 0);
	}
	
}
