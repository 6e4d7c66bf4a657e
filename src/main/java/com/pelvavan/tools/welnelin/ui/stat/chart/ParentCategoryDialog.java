/*
 * Shows the categories of one record type in a list dialog, headed by an all-categories entry.
 * Clicks go to the listener given at construction. Each show(type) call rebuilds the list and the
 * title before showing.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.content.Context;
import android.widget.AdapterView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.dialog.CustomListDialog;

import java.util.ArrayList;
import java.util.List;

public class ParentCategoryDialog extends CustomListDialog<Category> {

    private AdapterView.OnItemClickListener mListener;

    public ParentCategoryDialog(Context context, AdapterView.OnItemClickListener mListener) {
        super(context);
        this.mListener = mListener;
    }

    private void setListView(int type) {
        List<Category> categoryList = LogicFactory.getCategoryLogic(getContext()).listCategoriesByType(type);
        if(categoryList == null){
           // An absent result becomes an empty list, so the dialog still offers the all-categories
           // entry.
           categoryList = new ArrayList<>();
        }
        // Index 0 places the all-categories entry first, ahead of the looked-up categories.
        categoryList.add(0, AccountRecordPieChartFilter.getCategoryOfAll(getContext()));
        if (categoryList != null) {
            setListView(categoryList.toArray(new Category[0]), mListener);
        }
        // Only type 1 gets the income title; any other value, including 0, gets the payout title.
        if (type == 1) {
            setTitle(R.string.text_income);
        } else {
            setTitle(R.string.text_payout);
        }
    }

    public void show(int type) {
        setListView(type);
        show();
    }
}
