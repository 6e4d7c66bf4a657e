/*
 * Builds a date or time picker that wraps one of three wheel controls in a gray-background
 * CustomDialog with cancel and select buttons. The constructor is private, so instances come only
 * from the static factories. For a DateCtrl, the constructor registers TitleScrollListener and
 * sets an initial title, and each finished scroll recomputes that title through refreshTitle. The
 * select button forwards to the base class's onSelected.
 */
package com.pelvavan.tools.welnelin.ui.timedlg;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.AppSettings;
import com.pelvavan.tools.welnelin.utils.LunarCalendar;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.time.DateCtrl;
import kankan.wheel.widget.time.HHMMCtrl;
import kankan.wheel.widget.time.MMDDCtrl;
import kankan.wheel.widget.time.TimeCtrl;
import kankan.wheel.widget.time.TimeDlg;

import m.framework.utils.f;

public class CustomTimeDlg<T extends TimeCtrl> extends TimeDlg<T> {

    private CustomTimeDlg(Context context, T timeCtrl) {
        super(context, timeCtrl);
        // MMDDCtrl and HHMMCtrl get no scroll listener and no lunar title refresh.
        if (timeCtrl instanceof DateCtrl) {
            DateCtrl dateCtrl = (DateCtrl) getTimeCtrl();
            dateCtrl.addWheelScrollListener(new TitleScrollListener(this));
            refreshTitle();
        }
    }

    /**
     * Casts to DateCtrl, so it must only run for dialogs built by createDateDlg; outside a Chinese
     * locale it leaves the title unchanged.
     */
    final void refreshTitle() {
        if (AppSettings.isChineseLocale()) {
            DateCtrl dateCtrl = (DateCtrl) getTimeCtrl();
            // The month is reduced by one before reaching LunarCalendar, so a control showing
            // month 3 passes 2.
            setTitle(new LunarCalendar(false, dateCtrl.getYear(), dateCtrl.getMonth() - 1, dateCtrl
                .getDayOfMonth()).getDisplayText());
        }
    }

    @Override
    protected Dialog createDialog(Context context) {
        CustomDialog dialog = DialogUtils.createGrayBackgroundDialog(context);
        dialog.setTitle(R.string.c_dlg_time_select);
        dialog.setButton(R.string.c_btn_cancel);
        // Cancel is registered without a listener of its own, while select routes through
        // SelectClickListener to onSelected.
        dialog.setButton(R.string.c_btn_select, new SelectClickListener(this));
        LinearLayout linearLayout = new LinearLayout(context);
        // The value from f.a is applied as equal padding on all four sides of the wrapper.
        int padding = f.a(context, 10);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setPadding(padding, padding, padding, padding);
        // The control fills the width and wraps its height inside the padded LinearLayout, which
        // becomes the dialog content.
        linearLayout.addView(getTimeCtrl(), params);
        dialog.setView(linearLayout);
        return dialog;
    }

    @Override
    public void show() {
        getDialog().show();
    }

    public static CustomTimeDlg<DateCtrl> createDateDlg(Context context, int curYear, int curMonth,
                                                        int curDay) {
        return new CustomTimeDlg<DateCtrl>(context, new DateCtrl(context, curYear, curMonth,
            curDay, false));
    }

    public static CustomTimeDlg<MMDDCtrl> createMMDDDlg(Context context, int curMonth, int curDay) {
        return new CustomTimeDlg<MMDDCtrl>(context, new MMDDCtrl(context, curMonth, curDay));
    }

    public static CustomTimeDlg<HHMMCtrl> createHHMMDlg(Context context, int curHour, int curMin) {
        return new CustomTimeDlg<HHMMCtrl>(context, new HHMMCtrl(context, curHour, curMin));
    }

    private static class TitleScrollListener
        implements OnWheelScrollListener {

        final CustomTimeDlg dialog;

        TitleScrollListener(CustomTimeDlg customtimedlg) {
            dialog = customtimedlg;
        }

        @Override
        public void onScrollingFinished(WheelView wheelview) {
            dialog.refreshTitle();
        }

        @Override
        public void onScrollingStarted(WheelView wheelview) {
        }
    }

    private static class SelectClickListener
        implements android.view.View.OnClickListener {

        final CustomTimeDlg dialog;

        SelectClickListener(CustomTimeDlg customtimedlg) {
            dialog = customtimedlg;
        }

        @Override
        public void onClick(View view) {
            dialog.onSelected();
        }
    }

}
