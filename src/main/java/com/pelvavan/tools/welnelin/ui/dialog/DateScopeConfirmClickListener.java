/*
 * On OK, reads the start and end date wheels and reports an inclusive range: the start at the
 * first millisecond of its day and the end at the last, both in epoch milliseconds.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils.OnDateScopeSelectedListener;

import java.util.Calendar;

import kankan.wheel.widget.time.DateCtrl;

final class DateScopeConfirmClickListener implements OnClickListener {
    final DateCtrl startCtrl;
    final DateCtrl endCtrl;
    final OnDateScopeSelectedListener onConfirmListener;

    DateScopeConfirmClickListener(DateCtrl startCtrl, DateCtrl endCtrl,
            OnDateScopeSelectedListener listener) {
        this.startCtrl = startCtrl;
        this.endCtrl = endCtrl;
        this.onConfirmListener = listener;
    }

    @Override
    public void onClick(View v) {
        int startYer = startCtrl.getYear();
        // Calendar months count from zero, hence the minus one: a control month of 3 becomes index
        // 2, which Calendar reads as March.
        int startMonth = startCtrl.getMonth() - 1;
        int startDay = startCtrl.getDayOfMonth();
        Calendar startCal = Calendar.getInstance();
        // set(year, month, day, h, m, s) keeps the millisecond field from the current time, so
        // clearing it gives exactly 00:00:00.000.
        startCal.clear(Calendar.MILLISECOND);
        startCal.set(startYer, startMonth, startDay, 0, 0, 0);

        int endYer = endCtrl.getYear();
        int endMonth = endCtrl.getMonth() - 1;
        int endDay = endCtrl.getDayOfMonth();

        Calendar endCal = Calendar.getInstance();
        endCal.set(endYer, endMonth, endDay, 23, 59, 59);
        // The end of the range becomes 23:59:59.999, so records at any moment of the end day fall
        // inside it.
        endCal.set(Calendar.MILLISECOND, 999);

        if (onConfirmListener != null) {
            onConfirmListener.onSelected(startCal.getTimeInMillis(),
                    endCal.getTimeInMillis());
        }
    }
}
