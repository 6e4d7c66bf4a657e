/*
 * Summarises income, expense and balance for one account book, currency and time range, with a
 * per-item list built by CombineAdapter. Four fields hold the selection: mAccountBook, mCurrency,
 * mStart and mEnd. Every selector (bottom buttons, the book, date and currency fields, and the
 * dialogs they open) changes one field and calls loadList, which rebuilds the list and all totals
 * from them. The book comes from the "account_book" extra or the current book, and the times from
 * extras where 0 means unset. Tapping a list row opens a category dialog for that row's name and
 * the same range.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.CombineAdapter;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.utils.DateFormatter;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.text.SimpleDateFormat;

public class CombineReportActivity extends FrameActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, DialogUtils.OnSelectItemListener {
    private AccountBookLogic mAccountBookLogic;
    private IAccountRecordLogic mAccountRecordLogic;
    private CustomDialog mCurrencyDialog;
    /**
     * Zero means unset; loadList replaces both with the book's scope when either is zero.
     */
    long mStart;
    long mEnd;
    Currency mCurrency;
    AccountBook mAccountBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccountBookLogic = LogicFactory.getAccountBookLogic(this);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(this);
        mAccountBook = (AccountBook) getSerializIntentExtra("account_book");
        if (mAccountBook == null) {
            mAccountBook = mAccountBookLogic.getCurrentAccountBook();
        }
        mStart = getIntent().getLongExtra("extra_key_start_time", 0);
        mEnd = getIntent().getLongExtra("extra_key_end_time", 0);
        setContentView(R.layout.stat_combine_list);
        // The currency must be set before initActionListener, which builds the dialog with its
        // sign, and before loadList, which reads it. initView adds the list header before loadList
        // sets the adapter.
        mCurrency = mAccountRecordLogic.getDefaultCurrency();
        initView();
        loadList();
        initActionListener();
    }

    /**
     * Receives the book chosen from the bottom-button dialog, where this activity is passed as the
     * listener.
     */
    @Override
    public void onSelected(Object isSelected) {
        mAccountBook = (AccountBook) isSelected;
        loadList();
    }

    @Override
    protected void onBottomButtonClicked(int vId) {
        switch (vId) {
            case R.id.btn_change_currency:
                mCurrencyDialog.show();
                break;
            case R.id.btn_change_account_book:
                DialogUtils.showAccountBookSelectDialog(this, mAccountBook.getId(), true, this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.field_currency:
                mCurrencyDialog.show();
                break;
            case R.id.field_book:
                // Tapping the book field uses its own listener, but it does the same as
                // onSelected: store the book and reload.
                DialogUtils.showAccountBookSelectDialog(this, mAccountBook.getId(), true,
                        new DialogUtils.OnSelectItemListener() {
                    @Override
                    public void onSelected(Object isSelected) {
                        mAccountBook = (AccountBook) isSelected;
                        loadList();
                    }
                });
                break;
        }
    }

    private void initView() {
        ListView listView = (ListView) findViewById(R.id.list);
        listView.addHeaderView(inflateView(R.layout.data_combine_list_header));
        listView.setOnItemClickListener(this);
        View bookLayout = findViewById(R.id.field_book);
        View dateLayout = findViewById(R.id.field_date);
        View currencyLayout = findViewById(R.id.field_currency);
        dateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogUtils.showDateScopeDialog(CombineReportActivity.this, mStart, mEnd,
                        new DialogUtils.OnDateScopeSelectedListener() {

                    @Override
                    public void onSelected(long start, long end) {
                        mStart = start;
                        mEnd = end;
                        loadList();
                    }
                });
            }
        });
        currencyLayout.setOnClickListener(this);
        bookLayout.setOnClickListener(this);
    }

    private void initActionListener() {
        // Built once with the starting currency's sign; picking a row stores that Currency and
        // reloads the totals.
        mCurrencyDialog = DialogUtils.createCurrencyDialog(this, mCurrency.getSign(),
                new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                mCurrency = (Currency) adapterView.getItemAtPosition(position);
                loadList();
            }
        });
    }

    final void loadList() {
        long bookId = mAccountBook.getId();
        // Without a given period, fall back to the book's whole time scope
        if (mStart == 0 || mEnd == 0) {
            long[] scope = mAccountRecordLogic.getRecordIds(bookId);
            mStart = scope[0];
            mEnd = scope[1];
        }
        // Index 0 is used as income and index 1 as expense for the chosen book, currency and
        // range.
        double[] amounts = mAccountRecordLogic.getAmounts(bookId, mCurrency, mStart, mEnd);
        ListView listView = (ListView) findViewById(R.id.list);
        CombineAdapter adapter = new CombineAdapter(this, mAccountBook, mCurrency.getSign(), mStart, mEnd);
        listView.setAdapter(adapter);
        // getCount on the adapter excludes the list header, so the empty text appears when there
        // are no data rows.
        if (adapter.getCount() == 0) {
            showEmptyText(R.string.text_no_search_result);
        } else {
            hideEmptyText();
        }
        SimpleDateFormat dateFormat = DateFormatter.getFormatter("yyyy/MM/dd");
        TextView incomeView = (TextView) findViewById(R.id.income);
        TextView expenseView = (TextView) findViewById(R.id.expense);
        TextView balanceView = (TextView) findViewById(R.id.balance);
        TextView dateView = (TextView) findViewById(R.id.date);
        TextView bookView = (TextView) findViewById(R.id.book);
        TextView currencyView = (TextView) findViewById(R.id.currency);
        double income = amounts[0];
        double expense = amounts[1];
        // Example: income 120.5 and expense 80.25 give 40.25, shown as "+" plus the formatted
        // 40.25. A zero or negative balance gets no added plus sign, while expense always gets a
        // leading "-" and income a leading "+".
        double balance = MoneyUtils.round(income - expense);
        dateView.setText(dateFormat.format(mStart) + "-" + dateFormat.format(mEnd));
        bookView.setText(mAccountBook.getName());
        currencyView.setText(mCurrency.toString());
        expenseView.setText("-" + MoneyUtils.formatMoney(Double.valueOf(expense)));
        balanceView.setText(balance > 0 ? "+" + MoneyUtils.formatMoney(Double.valueOf(balance))
                : MoneyUtils.formatMoney(Double.valueOf(balance)));
        incomeView.setText("+" + MoneyUtils.formatMoney(Double.valueOf(income)));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CombineAccountRecord record = (CombineAccountRecord) parent.getItemAtPosition(position);
        // The header row has no data and returns null, so taps on it are ignored.
        if (record != null) {
            DialogUtils.showCategoryNameDialog(this, mAccountBook.getId(), record.getName(), mStart, mEnd);
        }
    }
}
