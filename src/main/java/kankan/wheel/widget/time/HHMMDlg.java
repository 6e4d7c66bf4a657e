/*
 * Dialog that wraps an HHMMCtrl starting at the given hour and minute.
 */
package kankan.wheel.widget.time;

import android.content.Context;

public class HHMMDlg extends TimeDlg<HHMMCtrl> {

	public HHMMDlg(Context context, int hour, int minute) {
		super(context, new HHMMCtrl(context, hour, minute));
	}

}
