/*
 * Turns a tap on one of the quick date buttons into a start and end time. The button's view id
 * picks a DateUtils range, which is reported to the callback before the dialog closes.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils.OnDateScopeSelectedListener;
import com.pelvavan.tools.welnelin.utils.DateUtils;

final class DateScopeClickListener implements OnClickListener {
    final OnDateScopeSelectedListener onConfirmListener;
    final CustomDialog dialog;

    DateScopeClickListener(OnDateScopeSelectedListener listener,
            CustomDialog dialog) {
        this.onConfirmListener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This is the fallback for an id not matched below: the callback then receives 0 for both
        // start and end.
        long[] scope = new long[] {
                0, 0
        };
        int id = v.getId();
        // Each DateUtils range is read as a two-element array, with the start at index 0 and the
        // end at index 1.
        switch (id) {
            case R.id.today: {
                scope = DateUtils.getTodayRange();
                break;
            }
            case R.id.yestoday: {
                scope = DateUtils.getYesterdayRange();
                break;
            }
            case R.id.this_week: {
                scope = DateUtils.getThisWeekRange();
                break;
            }
            case R.id.last_week: {
                scope = DateUtils.getLastWeekRange();
                break;
            }
            case R.id.this_month: {
                scope = DateUtils.getCurrentMonthRange();
                break;
            }
            case R.id.last_month: {
                scope = DateUtils.getLastMonthRange();
                break;
            }
            default:
                break;
        }
        if (onConfirmListener != null) {
            onConfirmListener.onSelected(scope[0], scope[1]);
        }
        // The dialog closes whether or not a callback exists.
        dialog.dismiss();
    }
}
