package com.pelvavan.tools.welnelin.ui.timedlg;

import android.view.View;

/**
 * Select-button handler that passes the current choice through onSelected.
 */
class CustomTimeDlg$2
    implements android.view.View.OnClickListener {

    final CustomTimeDlg dialog;

    CustomTimeDlg$2(CustomTimeDlg customtimedlg) {
        dialog = customtimedlg;
    }

    @Override
    public void onClick(View view) {
        dialog.onSelected();
    }
}
