/*
 * Provides a form to create a category, or to edit the one passed in "extra_key_category", with a
 * name field, an income/payout type spinner and a parent spinner. Choosing a type refills the
 * parent spinner with that type's names from CategoryLogic. Saving copies the form into a Category
 * and runs mergeCategories on an AsyncTask behind a non-cancelable progress dialog. The outcome, a
 * Boolean or a caught exception, decides between finishing, resetting the form for another entry,
 * or a toast. Success sets RESULT_OK so the calling list reloads.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.dao.exception.CategoryRelationAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.exception.CategoryTooDeepException;
import com.pelvavan.tools.welnelin.logic.exception.CategoryAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CategoryNames;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;
import com.pelvavan.tools.welnelin.ui.dialog.CustomProgressDialog;

import java.util.List;

public class CategoryEditActivity extends FrameActivity implements CustomSpinner.OnItemSelectedListener {
    private Category mTargetCategory;
    /**
     * The parent the edited category had when the screen opened. It is passed to mergeCategories
     * with the edited category, and its id drives the parent spinner's preselection.
     */
    Category mOldParent;
    /**
     * 0 is payout and 1 is income, matching the type spinner positions. It stays -1 until it is
     * taken from the edited category or a type is selected.
     */
    private int mAccountsType = -1;
    CategoryLogic mCategoryLogic;
    CustomProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.category_editor);
        mLoadingDialog = new CustomProgressDialog(this);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setIndeterminate(true);
        mLoadingDialog.setContent(R.string.category_saving);
        mCategoryLogic = LogicFactory.getCategoryLogic(getApplication());
        CustomSpinner accountsTypeSpinner = (CustomSpinner) findViewById(R.id.accounts_type);
        accountsTypeSpinner.setOnItemSelectedListener(this);
        Intent intent = getIntent();
        mTargetCategory = (Category) intent
                .getSerializableExtra("extra_key_category");
        EditText categoryNameText = (EditText) findViewById(R.id.category_name);
        if (mTargetCategory != null) {
            categoryNameText.setText(mTargetCategory.getName());
            mOldParent = mTargetCategory.getCurrentParent();
            mAccountsType = mTargetCategory.getType();
            // Type 1 selects position 1; any other type selects position 0 (payout).
            accountsTypeSpinner
                    .setSelection((mAccountsType == 1) ? 1: 0);
        }
        initBottomMenus();
    }

    private void initBottomMenus() {
        setBottomMenu(new Button[] { createBottomButton(R.id.btn_save, R.string.button_finish),
                createBottomButton(R.id.btn_continue, R.string.button_continue),
                createBottomButton(R.id.btn_cancel, R.string.button_cancel) });
    }

    @Override
    protected void onBottomButtonClicked(int viewId) {
        switch (viewId) {
            case R.id.btn_save:
                saveCategory(true);
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_continue:
                saveCategory(false);
                break;
            default:
                break;
        }
    }

    /**
     * A "no parent" entry is inserted at index 0, shifting every name by one, so the preselected
     * index is the position from CategoryNames plus 1. For example, 2 becomes spinner index 3. An
     * ignoreCategoryId of -1 selects "no parent".
     */
    final void refreshParentCategorySpinner(long ignoreCategoryId) {
        CustomSpinner parentCategorySpinner = (CustomSpinner) findViewById(R.id.parent_category);
        long targetCategoryId = 0;
        if (mTargetCategory != null) {
            targetCategoryId = mTargetCategory.getId();
        }
        CategoryNames categoryNames = mCategoryLogic.getCategoryNames(mAccountsType,
                ignoreCategoryId, targetCategoryId);
        List<String> names = categoryNames.getNames();
        names.add(0, getString(R.string.category_no_parent));
        int defaultPosition = (ignoreCategoryId == -1) ? 0 : categoryNames
                .getForegoneItemPosition() + 1;
        parentCategorySpinner.setList(names.toArray(), defaultPosition);
    }

    public void saveCategory(final boolean finishAfterSaved) {
        String categoryName = ((TextView) findViewById(R.id.category_name)).getText()
                .toString();
        // Only an exactly empty name is rejected; a name of spaces passes through.
        if (categoryName.equals("")) {
            ToastUtils.show(this, R.string.category_input_name);
        }
        else {
            final Category category;
            // When editing, the passed-in object is changed in place rather than copied.
            if (mTargetCategory != null) {
                category = mTargetCategory;
            }
            else {
                category = new Category();
            }
            category.setName(categoryName);
            category.setType(mAccountsType);
            CustomSpinner categorySpinner = (CustomSpinner) findViewById(R.id.parent_category);
            // Position 0 is the inserted "no parent" entry; any other position is resolved to a
            // Category by this type and the selected name.
            if (categorySpinner.getSelectedItemPosition() > 0) {
                String parentName = (String) categorySpinner.getCheckedItem();
                category.setCurrentParent(mCategoryLogic.getCategoryByTypeAndName(category.getType(),
                        parentName));
            }
            else {
                category.setCurrentParent(null);
            }
            mLoadingDialog.show();
            // The background result is either mergeCategories' Boolean or the exception it threw,
            // so onPostExecute can branch by type on the UI thread. Any Boolean, true or false,
            // counts as success.
            new AsyncTask<Category, Void, Object>() {

                @Override
                protected Object doInBackground(Category... categories) {
                    Object result;
                    try {
                        result = mCategoryLogic.mergeCategories(mOldParent, categories[0]);
                    } catch (Exception e) {
                        result = e;
                    }
                    return result;
                }

                protected void onPostExecute(Object result) {
                    if (result instanceof Boolean) {
                        setResult(RESULT_OK);
                        if (finishAfterSaved) {
                            CategoryEditActivity.this.finish();
                        }
                        else {
                            // For "continue", the parent list is rebuilt with nothing preselected
                            // and only the name is cleared, so the chosen type carries over.
                            refreshParentCategorySpinner(-1);
                            clearForm();
                        }
                    }
                    else if (result instanceof CategoryAlreadyExistException) {
                        ToastUtils.show(CategoryEditActivity.this, R.string.category_name_exist);
                    }
                    else if (result instanceof CategoryTooDeepException) {
                        // too deep: no message shown
                    }
                    else if (result instanceof CategoryRelationAlreadyExistException) {
                        String msg = getString(
                                R.string.category_exist, category.getCurrentParent()
                                        .getName());
                        ToastUtils.show(CategoryEditActivity.this, msg);
                    }
                    else {
                        ToastUtils
                                .show(CategoryEditActivity.this, R.string.category_save_failure);
                    }
                    // The progress dialog is dismissed after every branch, so a failure never
                    // leaves the screen blocked.
                    mLoadingDialog.dismiss();
                }
            }.execute(category);
        }
    }

    final void clearForm() {
        ((EditText) findViewById(R.id.category_name)).getText().clear();
    }

    @Override
    public void onItemSelected(CustomSpinner spinner, Object selectItem, int position) {
        int id = spinner.getId();
        if (id == R.id.accounts_type) {
            if (position == 0) {
                mAccountsType = 0;
            }
            else if (position == 1) {
                mAccountsType = 1;
            }
            // Changing the type re-lists the parents for that type, preselecting the original
            // parent when one exists and "no parent" otherwise.
            long ignoreCategoryId = (mOldParent != null) ? mOldParent.getId() : -1;
            refreshParentCategorySpinner(ignoreCategoryId);
        }
    }
}
