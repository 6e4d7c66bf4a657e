/*
 * Turns the action buttons of a CategoryAdapter row into navigation and deletion. Sub-category and
 * edit actions open screens for a result through Navigator, using the activity given at
 * construction. Showing records builds a query over the category and its subcategories. Delete
 * asks for confirmation before removing the category from storage and from the adapter.
 */
package com.pelvavan.tools.welnelin.ui.category;

import android.app.Activity;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.adapter.CategoryAdapter;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

public class DefaultCategoryActionListener implements CategoryAdapter.CategoryActionListener {

    private Activity mActivity;
    /**
     * Package-visible so subclasses in this package can reach the same logic instance.
     */
    CategoryLogic mCategoryLogic;

    public DefaultCategoryActionListener(Activity activity) {
        mActivity = activity;
        mCategoryLogic = LogicFactory.getCategoryLogic(activity);
    }

    public void onShowSubCategory(CategoryAdapter adapter, int position) {
        Navigator.startSubCategoryForResult(mActivity, adapter.getItem(position));
    }

    public void onShowAccountRecord(CategoryAdapter adapter, int position) {
        startCategoryAccountRecord(adapter.getItem(position));
    }

    public void onEdit(CategoryAdapter adapter, int position) {
        Navigator.startCategoryEditForResult(mActivity, adapter.getItem(position));
    }

    public void onDelete(CategoryAdapter adapter, int position) {
        showDeleteDialog(adapter, position);
    }

    /**
     * Filters records by category name and type. Given a parent named Food with children Lunch and
     * Dinner, the names list becomes Food, Lunch, Dinner and the type list holds only the parent's
     * type. A null child list leaves just the parent name.
     */
    private void startCategoryAccountRecord(Category category) {
        String categoryName = category.getUid();
        List<Category> subCategory = mCategoryLogic.listSubCategories(categoryName);
        List<String> C = new ArrayList<String>();
        C.add(category.getName());
        if (subCategory != null) {
            for (Category child : subCategory) {
                C.add(child.getName());
            }
        }
        AccountRecordDAOImpl.QueryCondition condition = new AccountRecordDAOImpl.QueryCondition();
        condition.setCategories(C);
        condition.setTypes(new int[] { category.getType() });
        Navigator.startAccountRecord(mActivity, condition);
    }

    private void showDeleteDialog(final CategoryAdapter adapter, final int position) {
        // The item and position are captured when the dialog opens, and the confirm handler uses
        // those values.
        final Category item = adapter.getItem(position);
        CustomDialog dialog = CustomDialog.createSimpleMsgDialog(mActivity);
        dialog.setButton(R.string.button_no);
        dialog.setButton(R.string.button_yes, new View.OnClickListener() {
            public void onClick(View v) {
                // Closes the action row first, then deletes the category by uid in storage, then
                // removes the same position from the adapter so the list matches storage.
                adapter.showActionView(-1);
                mCategoryLogic.deleteCategory(item.getUid());
                adapter.remove(position);
            }
        });
        dialog.setContent(mActivity.getString(R.string.text_delete_confirm, item.getName()));
        dialog.show();
    }
}
