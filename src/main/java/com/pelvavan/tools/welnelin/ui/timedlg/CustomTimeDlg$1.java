package com.pelvavan.tools.welnelin.ui.timedlg;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Refreshes the dialog title when a wheel stops, so the lunar title follows the final selection,
 * not every scroll step.
 */
class CustomTimeDlg$1
    implements OnWheelScrollListener {

    final CustomTimeDlg dialog;

    CustomTimeDlg$1(CustomTimeDlg customtimedlg) {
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
