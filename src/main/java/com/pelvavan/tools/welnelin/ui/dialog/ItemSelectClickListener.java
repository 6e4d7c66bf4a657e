/*
 * Generic single-choice handler. It reports the adapter item at the tapped position to the
 * optional callback, then closes the dialog whether or not a callback was given.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils.OnSelectItemListener;

final class ItemSelectClickListener implements OnItemClickListener {
    final OnSelectItemListener onSelectListItem;
    final CustomDialog dialog;

    ItemSelectClickListener(OnSelectItemListener onSelectListItem,
            CustomDialog dialog) {
        this.onSelectListItem = onSelectListItem;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (onSelectListItem != null) {
            // The item is read from the adapter, so its type is whatever that adapter holds.
            Object item = parent.getAdapter().getItem(position);
            onSelectListItem.onSelected(item);
        }
        dialog.dismiss();
    }
}
