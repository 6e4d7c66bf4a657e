/*
 * Shows a dialog with start and end date pickers, prefilled from two Calendar objects. On OK it
 * writes the picked days back into those same objects, start at 00:00 and end at 23:59, and passes
 * them to the listener. Cancel only dismisses the dialog.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.pelvavan.tools.welnelin.R;

import java.util.Calendar;

public class CombineDateDialog {
	public interface OnDateSelectedListener {
		void onSelected(Calendar start, Calendar end);
	}

	protected static final void showDateDialog(Context context, final Calendar start,
			final Calendar end, final OnDateSelectedListener onSelectedListener) {
		final View view = LayoutInflater.from(context).inflate(R.layout.start_end_dialog,
				null);
		final DatePicker sdp = (DatePicker) view.findViewById(R.id.start_time);
		final DatePicker edp = (DatePicker) view.findViewById(R.id.end_time);
		// Calendar and DatePicker both count months from zero, so values pass between them
		// unchanged.
		sdp.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH),
				start.get(Calendar.DAY_OF_MONTH), null);
		edp.init(end.get(Calendar.YEAR), end.get(Calendar.MONTH),
				end.get(Calendar.DAY_OF_MONTH), null);
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (onSelectedListener != null) {
					// set with hour and minute leaves seconds and milliseconds as they were, so
					// picking March 5 sets start to March 5 00:00 with the old seconds.
					start.set(sdp.getYear(), sdp.getMonth(),
							sdp.getDayOfMonth(), 0, 0);
					end.set(edp.getYear(), edp.getMonth(),
							edp.getDayOfMonth(), 23, 59);
					onSelectedListener.onSelected(start, end);

				}
			}
		};

		// OK is the neutral button; the negative button has no listener and just dismisses.
		new AlertDialog.Builder(context).setTitle(R.string.stat_combine_date)
				.setView(view).setNegativeButton(R.string.button_cancel, null)
				.setNeutralButton(R.string.button_ok, listener).show();
	}

}
