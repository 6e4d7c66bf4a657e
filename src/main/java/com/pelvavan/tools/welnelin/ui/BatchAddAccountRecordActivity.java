/*
 * Imports a batch of record sources passed in the intent into a chosen account book, account and
 * category. onCreate reads the list and a category label from extras, then initView defaults the
 * book to the current one and the account to the default one. Selection dialogs update these
 * fields through onSelected or an inline listener. Save runs importRecords off the UI thread
 * behind a progress dialog the user cannot cancel, and on success it opens the record list.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.IAccountRecordSource;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordActivity;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;

import java.util.ArrayList;

public class BatchAddAccountRecordActivity extends FrameActivity implements View.OnClickListener,
        DialogUtils.OnSelectItemListener {

    /**
     * The background import reads the fields below, so the values they hold when save is pressed
     * are the ones used; mCategory stays null until a category is picked.
     */
    IAccountRecordLogic mAccountRecordLogic;
    ArrayList<IAccountRecordSource> mList;
    AccountBook mAccountBook;
    Account mAccount;
    Category mCategory;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batch_add_account_record_layout);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(getApplication());
        // Unchecked cast of the serialized extra; initView reads its size right after, so the
        // extra has to be present.
        mList = (ArrayList<IAccountRecordSource>) getIntent().getSerializableExtra(
                "extra_iaccount_record_source_list");
        String type = getIntent().getStringExtra("extra_key_category_name");
        updateTextView(R.id.name, type);
        initView();
    }

    private void initView() {
        mAccountBook = LogicFactory.getAccountBookLogic(getApplication()).getCurrentAccountBook();
        mAccount = LogicFactory.getAccountLogic(getApplication()).getDefaultAccount();

        updateTextView(R.id.account_book, mAccountBook.getName());
        updateTextView(R.id.account, AccountDisplayUtils.getAccountAlias(this, mAccount));

        findViewById(R.id.field_select_account).setOnClickListener(this);
        findViewById(R.id.field_select_account_book).setOnClickListener(this);
        findViewById(R.id.bottom_btn_save).setOnClickListener(this);
        findViewById(R.id.bottom_btn_cancel).setOnClickListener(this);
        findViewById(R.id.category).setOnClickListener(this);

        TextView tvTotal = (TextView) findViewById(R.id.total);
        tvTotal.setText(getString(R.string.account_record_unit, mList.size()));
    }

    /**
     * Builds the dialog once and reuses it on later saves.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setTitle(R.string.dialog_title_text);
            mProgressDialog.setMessage(getString(R.string.batch_adding));
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();

    }

    /**
     * Does nothing when the dialog was never created.
     */
    final void dismissProgressDialog() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    private void addBatch() {
        showProgressDialog();

        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... params) {
                // Stays 0 when any of the three import exceptions is thrown, so a failed import is
                // reported the same way as one that added nothing.
                int result = 0;
                try {
                    result = mAccountRecordLogic.importRecords(mList, mAccountBook, mAccount,
                            mCategory);
                } catch (EmptyAccountRecordNameException e) {
                    e.printStackTrace();
                } catch (AccountBookNotExistException e) {
                    e.printStackTrace();
                } catch (EmptyCurrencyException e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(Integer result) {
                // With a count of 5, for example, the toast formats 5 into batch_add_result, the
                // record list opens and this screen finishes. A count of 0 shows batch_add_none
                // and keeps the screen open for another try.
                if (result == 0) {
                    ToastUtils.show(BatchAddAccountRecordActivity.this, R.string.batch_add_none);
                } else {
                    ToastUtils.show(BatchAddAccountRecordActivity.this,
                            getString(R.string.batch_add_result, result));
                    startActivity(new Intent(BatchAddAccountRecordActivity.this,
                            AccountRecordActivity.class));
                    finish();
                }
                dismissProgressDialog();
            }

        }.execute();
    }

    final void updateTextView(int viewId, String text) {
        TextView view = (TextView) findViewById(viewId);
        view.setText(text);
    }

    /**
     * Shared by the account book and account dialogs; any item that is not an AccountBook is cast
     * to Account.
     */
    @Override
    public void onSelected(Object item) {
        if (item instanceof AccountBook) {
            mAccountBook = (AccountBook) item;
            updateTextView(R.id.account_book, mAccountBook.getName());
        } else {
            mAccount = (Account) item;
            updateTextView(R.id.account, AccountDisplayUtils.getAccountAlias(this, mAccount));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.field_select_account_book:
                // This activity is passed as the listener, so the chosen book comes back through
                // onSelected.
                DialogUtils.showAccountBookSelectDialog(this, mAccountBook.getId(), false, this);
                break;
            case R.id.category:
                // The category choice uses its own listener, so it never reaches onSelected; it
                // also replaces the label that was set from the intent extra.
                DialogUtils.showCategoryDialog(this, new DialogUtils.OnSelectItemListener() {

                    @Override
                    public void onSelected(Object item) {
                        mCategory = (Category) item;
                        updateTextView(R.id.name, mCategory.getName());
                    }
                }, 0);
                break;
            case R.id.field_select_account:
                DialogUtils.showAccountDialog(this, this);
                break;
            case R.id.bottom_btn_save:
                addBatch();
                break;
            case R.id.bottom_btn_cancel:
                finish();
                break;
        }
    }
}
