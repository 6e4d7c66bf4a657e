/*
 * Handles a tap on a subcategory in the category tree. The child at the given group and child
 * positions is fetched from the adapter and reported to the selection callback, and then the
 * dialog is dismissed.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;

import com.pelvavan.tools.welnelin.ui.adapter.CategoryManagerAdapter;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils.OnSelectItemListener;

final class CategoryChildClickListener implements OnChildClickListener {
    final OnSelectItemListener listener;
    final CategoryManagerAdapter adapter;
    final CustomDialog dialog;

    CategoryChildClickListener(OnSelectItemListener listener,
            CategoryManagerAdapter adapter, CustomDialog dialog) {
        this.listener = listener;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
        if (listener != null) {
            Object cate = adapter.getChild(groupPosition,
                    childPosition);
            listener.onSelected(cate);
        }
        dialog.dismiss();
        // Returning false leaves the click unconsumed, so the list view still runs its default
        // child click handling.
        return false;
    }
}
