/*
 * On OK, passes the shared selection list itself to the callback, and dismisses the dialog only
 * when that list holds at least one book.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils.OnSelectItemListener;

import java.util.List;

final class MultiSelectOkClickListener implements OnClickListener {
    final OnSelectItemListener onSelectedListener;
    final List selecteds;
    final CustomDialog dialog;

    MultiSelectOkClickListener(OnSelectItemListener onSelectedListener,
            List selecteds, CustomDialog dialog) {
        this.onSelectedListener = onSelectedListener;
        this.selecteds = selecteds;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (onSelectedListener != null) {
            // The callback runs even for an empty list, and in that case the dialog stays open.
            onSelectedListener.onSelected(selecteds);
        }
        if (!selecteds.isEmpty()) {
            dialog.dismiss();
        }

    }
}
