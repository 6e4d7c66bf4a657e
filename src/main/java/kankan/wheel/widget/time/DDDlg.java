/*
 * Wraps a DayCtrl, seeded with the given day, in a TimeDlg dialog.
 */
package kankan.wheel.widget.time;

import android.content.Context;

public class DDDlg extends TimeDlg<DayCtrl> {

	public DDDlg(Context context, int currDay) {
		super(context, new DayCtrl(context, currDay));
	}
}
