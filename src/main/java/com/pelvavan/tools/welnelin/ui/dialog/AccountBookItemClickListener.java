/*
 * Handles a tap in the account book grid. The tapped adapter item is cast to AccountBook and
 * handed to the selection callback, and then the dialog is closed.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils.OnSelectItemListener;

final class AccountBookItemClickListener implements OnItemClickListener {
    final OnSelectItemListener onSelectItemListener;
    final CustomDialog dialog;

    AccountBookItemClickListener(OnSelectItemListener onSelectItemListener, CustomDialog dialog) {
        this.onSelectItemListener = onSelectItemListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The item is read from the adapter, so the adapter must hold AccountBook objects or this
        // cast throws.
        AccountBook accountBook = (AccountBook) parent.getAdapter().getItem(position);
        if (onSelectItemListener != null) {
            onSelectItemListener.onSelected(accountBook);
            // Dismissal sits inside the null check, so without a callback the dialog stays open.
            dialog.dismiss();
        }
    }
}
