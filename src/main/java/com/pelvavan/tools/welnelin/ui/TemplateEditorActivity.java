/*
 * Lets the user edit a template and save it. onCreate takes the template from the "template"
 * intent extra. If there is none, it builds a new one with type 0, the current account book and
 * the default account. The update methods then copy its fields into the widgets. The category and
 * account dialogs write the choice into mTemplate and refresh the matching view. save reads the
 * spinners and the category text back into mTemplate and passes it to the template logic. The
 * activity closes with RESULT_OK only when that save succeeds.
 */
package com.pelvavan.tools.welnelin.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Template;
import com.pelvavan.tools.welnelin.adapter.AutoCompleteAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;

import java.util.List;

public class TemplateEditorActivity extends FrameActivity implements
        View.OnClickListener {
    /**
     * The one template this form edits. Dialog callbacks and save change it in place, and every
     * update method reads from it, so it must be non-null once onCreate has set it.
     */
    Template mTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_editor);
        mTemplate = (Template) getIntent().getSerializableExtra("template");
        if (mTemplate == null) {
            mTemplate = new Template();
            mTemplate.setType(0);
            mTemplate.setAccountBook(LogicFactory.getAccountBookLogic(getApplication()).getCurrentAccountBook());
            mTemplate.setAccount(LogicFactory.getAccountLogic(getApplication()).getDefaultAccount());
        }
        // These calls need the layout from setContentView and a non-null mTemplate. The type
        // spinner is set before anything reads it back through getAccountRecordType.
        initView();
        updateAccountTypeView();
        updateAccountBookView();
        updateCategoryView();
        updateAccountView();
        initBottomMenus();
    }

    private void initBottomMenus() {
        Button[] menuButtons = new Button[2];
        menuButtons[0] = createBottomButton(R.id.btn_save, R.string.button_save);
        menuButtons[1] = createBottomButton(R.id.btn_cancel, R.string.button_cancel);
        setBottomMenu(menuButtons);
    }

    @Override
    protected void onBottomButtonClick(int buttonId) {
        switch (buttonId) {
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }

    }

    @SuppressLint("NewApi")
    private void initView() {
        findViewById(R.id.select_category).setOnClickListener(this);
        findViewById(R.id.field_account).setOnClickListener(this);
        final AutoCompleteTextView categoryNameEdit = (AutoCompleteTextView) findViewById(R.id.category_name);
        categoryNameEdit.setAdapter(new AutoCompleteAdapter(this,
                LogicFactory.getCategoryLogic(getApplication()).listCategories()));
        categoryNameEdit.setDropDownBackgroundResource(R.drawable.toast_bg);
    }

    /**
     * 创建账本选择器
     */
    private void updateAccountBookView() {
        AccountBook accountBook = mTemplate.getAccountBook();
        // With no account book on the template, the spinner is left without a list.
        if (accountBook != null) {
            CustomSpinner spinner = (CustomSpinner) findViewById(R.id.account_book_name);
            List<AccountBook> accountBookList = super.getAccountBookList(
                    0, false);
            // If the template's book is not in the list, the index stays 0 and the first book is
            // preselected.
            int tempIndex = 0;
            for (int i = 0; i < accountBookList.size(); i++) {
                AccountBook tempAccountBook = accountBookList.get(i);
                // Matching depends on AccountBook.equals, not on identity.
                if (tempAccountBook.equals(accountBook)) {
                    tempIndex = i;
                    break;
                }
            }
            spinner.setList(accountBookList.toArray(), tempIndex);
        }
    }

    final void updateAccountView() {
        Account account = mTemplate.getAccount();
        if (account != null) {
            ((TextView)findViewById(R.id.account_name)).setText(AccountDisplayUtils.getAccountAlias(this, account));
        }
    }

    private void save() {
        CustomSpinner accountBookView = (CustomSpinner) findViewById(R.id.account_book_name);
        // The book comes from the spinner, not from mTemplate, so the visible selection overrides
        // whatever the template held.
        AccountBook accountBook = (AccountBook) accountBookView.getCheckedItem();
        mTemplate.setAccountBook(accountBook);
        int type = getAccountRecordType();
        String categoryName = ((TextView) findViewById(R.id.category_name)).getText().toString();
        // An existing category is looked up by both name and current record type. If the same name
        // exists only under the other type, a new Category carrying just that name is attached
        // instead.
        Category category = LogicFactory.getCategoryLogic(getApplication()).getCategoryByNameAndType(categoryName, type);
        if (category == null) {
            category = new Category(categoryName);
        }
        // Type and category are written only now. Before this, changing the type spinner alone
        // does not touch mTemplate.
        mTemplate.setType(type);
        mTemplate.setCategory(category);
        // When saveTemplate returns false, the activity stays open with no result set and no
        // message.
        if (LogicFactory.getTemplateLogic(this).saveTemplate(mTemplate)) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void updateAccountTypeView() {
        // Any type other than 1 selects position 0. For example, a stored type of 0 or -1 shows
        // position 0, and only 1 shows position 1.
        int selection = mTemplate.getType() != 1 ? 0 : 1;
        CustomSpinner spinner = (CustomSpinner) findViewById(R.id.account_record_type);
        spinner.setSelection(selection);
    }

    /**
     * Positions 0 and 1 map directly to types 0 and 1. Any other position, including no selection,
     * leaves the type at -1.
     */
    public int getAccountRecordType() {
        int type = -1;
        CustomSpinner spinner = (CustomSpinner) findViewById(R.id.account_record_type);
        int position = spinner.getSelectedItemPosition();
        switch (position) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
        }
        return type;
    }

    final void updateCategoryView() {
        AutoCompleteTextView categoryNameEdit = (AutoCompleteTextView) findViewById(R.id.category_name);
        Category category = mTemplate.getCategory();
        // With no category, the field keeps whatever text it already holds.
        if (category != null) {
            categoryNameEdit.setText(category.getName());
            categoryNameEdit.clearFocus();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_category:
                // The type is read at click time, so the dialog is given the type currently
                // selected in the spinner rather than the stored template type.
                int type = getAccountRecordType();
                DialogUtils.showCategoryDialog(this, item -> {
                    mTemplate.setCategory((Category) item);
                    updateCategoryView();
                }, type);
                break;
            case R.id.field_account:
                // The chosen account reaches mTemplate at once but is persisted only when save
                // runs.
                DialogUtils.showAccountDialog(this, item -> {
                    mTemplate.setAccount((Account) item);
                    updateAccountView();
                });
                break;
            default:
                break;
        }
    }
}
