/*
 * Lets a top-level category be chosen only when it has no subcategories; groups with children are
 * left to the list's own expand and collapse handling.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

import com.pelvavan.tools.welnelin.ui.adapter.CategoryManagerAdapter;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils.OnSelectItemListener;

final class CategoryGroupClickListener implements OnGroupClickListener {
    final CategoryManagerAdapter adapter;
    final OnSelectItemListener listener;
    final CustomDialog dialog;

    CategoryGroupClickListener(CategoryManagerAdapter adapter,
            OnSelectItemListener listener, CustomDialog dialog) {
        this.adapter = adapter;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {
        // only a group without children is selectable itself
        if (adapter.getChildrenCount(groupPosition) <= 0) {
            if (listener != null) {
                Object cate = adapter.getGroup(groupPosition);
                listener.onSelected(cate);
            }
            // Dismissal is inside the childless branch. For example, tapping a group with three
            // children keeps the dialog open, while a group with zero children is reported and the
            // dialog closes.
            dialog.dismiss();
        }
        // False in both cases lets ExpandableListView apply its normal group click, which toggles
        // expansion for groups that have children.
        return false;
    }
}
