/*
 * Closes the account list dialog on any tap and reports the tapped row's item to the selection
 * callback, if one was given.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils.OnSelectItemListener;

final class AccountItemClickListener implements OnItemClickListener {
    final CustomDialog dialog;
    final OnSelectItemListener listener;

    AccountItemClickListener(CustomDialog dialog, OnSelectItemListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Dismissal comes first and does not depend on the callback, so a null listener still
        // closes the dialog.
        dialog.dismiss();
        if (listener != null) {
            listener.onSelected(parent.getItemAtPosition(position));
        }
    }
}
