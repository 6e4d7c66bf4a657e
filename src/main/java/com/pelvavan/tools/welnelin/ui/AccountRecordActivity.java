/*
 * Lists the account records that match a query condition, one page at a time, and shows their
 * totals and the totals of the month being viewed. The condition is built from the intent and
 * changed by the account-book picker, search and onNewIntent; each change is followed by
 * reloadList and a summary refresh. Page loads from the base class call onLoadListData, then
 * onListLoadFinish, which updates the month header from the first visible record. Context menu
 * actions, detail screens and results from other screens change the loaded list in place through
 * updateMem, insertFirstItem and removeItem, or reload it. The second tab shows a CombineView fed
 * with the same condition.
 */
package com.pelvavan.tools.welnelin.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.AccountRecordAdapter;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.base.AsyncListActivity;
import com.pelvavan.tools.welnelin.ui.base.BasicActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.AccountRecordOptionMenu;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.stat.CombineView;
import com.pelvavan.tools.welnelin.ui.stat.chart.ChartActivity;
import com.pelvavan.tools.welnelin.utils.DateFormatter;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * the activity is used to query records for the given account/account-book by month
 * and show month/total statistics.
 */
@SuppressLint({"NewApi", "HandlerLeak"})
public class AccountRecordActivity extends AsyncListActivity<AccountRecord> implements
        AdapterView.OnItemClickListener, BasicActivity.OnGetCurrentAccountBookId, BasicActivity.OnGetCurrentCategoryName {

    /*package*/AccountRecordDAOImpl.QueryCondition mQueryCondition;
    // Runs the record actions (detail, modify, copy, delete, move) that the menus and clicks
    // start.
    private AccountRecordAction mAction;

    // ListView position of the record last clicked or long pressed; header view is at 0, so
    // records start at 1.
    private int mCurrentPosition;
    // Name of the record last chosen in the context menu, returned by getCategoryName.
    private String mCurrentCategoryName;
    // Source of all record queries, totals, counts and changes used here.
    IAccountRecordLogic mAccountRecordLogic;

    // Read once in initView; totals and balances show only the amount stored under this currency's
    // sign.
    private Currency mDefaultCurrency;

    // Zero-based month of the record now at the top of the list, as Calendar.MONTH gives it; set
    // by updateCurrentMonthView.
    private int mCurrentMonth;
    private int mCurrentYear;

    // Title set when a list load finishes; built by buildTitle or set to the picked book's name.
    String mActivityTitle;

    // Book from the intent; when set it filters the query and names the title.
    private AccountBook mAccountBook;

    private TextView mEmptyView;

    // Record opened by the last item click, removed from the list when the detail screen returns
    // action type 2.
    private AccountRecord mCurrItem;

    //ui components that build summary layout
    private View mSummaryLayoutView; //summary layout

    // Month figures in the top layout, filled by updateCurrentMonthView.
    private TextView mMonthPayoutView;
    private TextView mMonthIncomeView;
    private TextView mMonthBalanceView;

    TextView mTotalBalanceView; //total balance
    TextView mTotalPayoutAndIncomeView; //payout and income
    TextView mTotalCountsView; //record counts
    TextView mTotalCurrencyView; //default currency


    // Builds all views and starts the first load before the activity is shown.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Starts from the condition passed in the intent, or an empty one, so later steps can
        // always write to it.
        mQueryCondition = (AccountRecordDAOImpl.QueryCondition) getSerializIntentExtra("query_condition");
        if (mQueryCondition == null) {
            mQueryCondition = new AccountRecordDAOImpl.QueryCondition();
        }
        mAction = new AccountRecordAction(this);
        setOnGetCurrentAccountBookId(this);
        setOnGetCurrentCategoryName(this);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(this);
        mDefaultCurrency = mAccountRecordLogic.getDefaultCurrency();

        Account account = (Account) getSerializIntentExtra("extra_key_account");
        mAccountBook = (AccountBook) getSerializIntentExtra("account_book");
        // A book from the intent wins over an account; when both are passed, the account id is not
        // applied.
        if (mAccountBook != null) {
            mQueryCondition.setAccountBook(mAccountBook);
        } else if (account != null) {
            mQueryCondition.setAccountId(account.getUid());
        }

        String keyword = getIntent().getStringExtra("keyword");
        mQueryCondition.setKeyword(keyword);

        //list view
        initListView();

        // The total summary needs the header views, so it runs after initListView has found them.
        updateSummaryView();
        //record list
        loadList();
        //bottom menu
        initBottomMenus();

        buildTitle();
        getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAccountBook();
            }
        });
        setTitleRightView(inflateView(R.layout.account_record_right_title_layout));
        findViewById(R.id.search_layout).setOnClickListener(this);
    }


    // Tab 1 is the CombineView; it gets the current condition only when the user switches to it.
    @Override
    protected void onTabViewChanged(int tabIndex, View content) {
        if (tabIndex == 1) {
            CombineView view = (CombineView) content;
            view.loadListIfNeed(mQueryCondition);
        }
    }

    // The title is the book name or the default text, plus "-" and the keyword when one is set, as
    // in "Home-food" for book "Home" and keyword "food".
    private void buildTitle() {
        if (mAccountBook != null) {
            mActivityTitle = mAccountBook.getName();
        } else {
            mActivityTitle = getString(R.string.account_record);
        }
        if (mQueryCondition != null) {
            String keyword = mQueryCondition.getKeyword();
            if (StringUtils.isNotEmpty(keyword)) {
                mActivityTitle += ("-" + keyword);
            }
        }
    }

    // Labels and icons are matched by index, and that index is the position
    // onBottomMenuItemSelected receives.
    private void initBottomMenus() {
        setBottomLayoutVisible(true);
        setBottomMenu(
                new String[]{getString(R.string.menu_text_switch_account_book),
                        getString(R.string.menu_text_search)
                },
                new int[]{
                        R.drawable.bottom_menu_ico_account_book,
                        R.drawable.bottom_menu_ico_search,
                }
        );
    }

    @Override
    protected void onBottomMenuItemSelected(int position) {
        switch (position) {
            case 0:
                changeAccountBook();
                break;

            case 1:
                ActivityUtils.startSearchActivity(this);
                break;
            default:
                break;
        }
    }

    // Offers the book list with the current book preselected (0 when none) and an extra "all"
    // entry; the choice clears the keyword, sets the book and reloads the list and both summaries.
    final void changeAccountBook() {
        long currentAccountBookId = mQueryCondition.getAccountBook() != null ? mQueryCondition.getAccountBook().getId() : 0;
        DialogUtils.showAccountBookSelectDialog(this, currentAccountBookId, true/*need all option*/, new BasicActivity.OnSelectItemListener() {
            @Override
            public void onSelected(Object item) {
                AccountBook accountBook = (AccountBook) item;
                mActivityTitle = accountBook.getName();
                mQueryCondition.setKeyword(null);
                mQueryCondition.setAccountBook(accountBook);
                reloadList();
                updateSummaryView();
                updateTotalSummaryView();
            }
        });
    }

    // Sets up the record tab, the combine tab and the top month layout. The top layout is added
    // before the month views are looked up with the activity's findViewById, so those lookups find
    // it. The header row holding the totals becomes list position 0.
    private void initListView() {
        View view = getThemeManager().inflate(R.layout.account_record);
        CombineView combineView = new CombineView(this);
        addTab(R.string.account_record_tab_name_record, view);
        addTab(R.string.account_record_tab_name_combine, combineView);
        createTab();
        ViewGroup mTopLayoutView = (ViewGroup) findViewById(R.id.tab_top_layout);
        mTopLayoutView.setVisibility(View.VISIBLE);
        final View topView = inflateView(R.layout.account_record_top_layout);
        mTopLayoutView.addView(topView);

        findViewById(R.id.date_layout).setOnClickListener(this);

        /**list*/
        ListView listView = (ListView) view.findViewById(R.id.list);
        final View header = inflateView(R.layout.account_record_header_layout);
        listView.addHeaderView(header);

        mTotalBalanceView = (TextView) header.findViewById(R.id.total_balance);
        mTotalPayoutAndIncomeView = (TextView) header.findViewById(R.id.payout_and_income);
        mTotalCountsView = (TextView) header.findViewById(R.id.total_count);
        mTotalCurrencyView = (TextView) header.findViewById(R.id.currency);

        mEmptyView = (TextView) view.findViewById(R.id.list_empty);

        mSummaryLayoutView = view.findViewById(R.id.summary_layout_box);
        mMonthBalanceView = (TextView) findViewById(R.id.month_balance);
        mMonthIncomeView = (TextView) findViewById(R.id.month_income);
        mMonthPayoutView = (TextView) findViewById(R.id.month_payout);

        long accountBookId = 0;
        if (mQueryCondition.getAccountBook() != null) {
            accountBookId = mQueryCondition.getAccountBook().getId();
        }
        // Adapter starts without data; loadList fills it later through onLoadListData.
        AccountRecordAdapter adapter = new AccountRecordAdapter(this, null /*first no data*/, accountBookId, true);
        setListView(listView, adapter);
        listView.setOnItemClickListener(this);

        // Long press on a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(listView);
    }


    // When scrolling stops, the month header follows the first visible record, so its month
    // figures match the part of the list in view.
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            AccountRecord first = getFirstVisibleItem();
            updateCurrentMonthView(first);
        }
    }

    /**
     * handle click button event.
     * @param resId
     * the resource id that represents button id which has be clicked.
     */
    @Override
    protected void onBottomButtonClicked(int resId) {
        super.onBottomButtonClicked(resId);
        switch (resId) {
            case R.id.bottom_btn_middle:
                // Opens the add screen for the current book id (0 when none); its result arrives
                // in onActivityResult outside request code 2.
                ActivityUtils.startAddAccountRecordActivityForResult(this, 0, getAccountBookId(), null);
                break;
            default:
                break;
        }
    }

    // Only the total summary is refreshed; the month figures follow list loads and scrolling.
    final void updateSummaryView() {
        updateTotalSummaryView();
    }

    // Counts and sums records for the whole condition on a background thread, then fills the
    // header on the UI thread. Here maps[0] holds payout and maps[1] income, each keyed by
    // currency sign. Several calls may run at once; whichever finishes last sets the header.
    final void updateTotalSummaryView() {

        new AsyncTask<Void, Void, Object[]>() {
            @Override
            protected Object[] doInBackground(Void... params) {
                Map<String, Double>[] maps = mAccountRecordLogic.getTotalTradingVolume(mQueryCondition);
                Integer count = mAccountRecordLogic.count(mQueryCondition);
                return new Object[]{maps, count};
            }

            @Override
            protected void onPostExecute(Object[] result) {

                Map<String, Double>[] maps = (Map<String, Double>[]) result[0];
                Integer count = (Integer) result[1];
                String payout = getDefaultCurrencyMoney(maps[0]);
                String income = getDefaultCurrencyMoney(maps[1]);


                String payoutAndIncome = getString(R.string.account_record_header_payout_and_income, payout, income);
                mTotalPayoutAndIncomeView.setText(payoutAndIncome);
                mTotalBalanceView.setText(getDefaultCurrencyBalance(maps[0], maps[1]));
                mTotalCountsView.setText(getString(R.string.account_record_unit, count));
                mTotalCurrencyView.setText(mAccountRecordLogic.getDefaultCurrency().getSign());
            }
        }.execute();

    }

    // Balance is income minus payout in the default currency, with a missing entry read as 0. For
    // example payout {S: 30.0} and income {S: 100.0} under default sign S give formatMoney(70.0);
    // with no S key in payout the result is formatMoney(100.0).
    final String getDefaultCurrencyBalance(Map<String, Double> payout, Map<String, Double> income) {
        String defaultCurrency = mDefaultCurrency.getSign();
        Double p = payout.get(defaultCurrency);
        Double i = income.get(defaultCurrency);

        if (p == null) {
            p = 0D;
        }
        if (i == null) {
            i = 0D;
        }

        return MoneyUtils.formatMoney(i - p);
    }

    // Reads only the default currency's amount, so totals in other currencies are not shown here;
    // an empty map gives formatMoney(0.0).
    final String getDefaultCurrencyMoney(Map<String, Double> incomeOrPayout) {
        String defaultCurrency = mDefaultCurrency.getSign();
        Double m = incomeOrPayout.get(defaultCurrency);
        if (m == null) {
            m = 0D;
        }
        return MoneyUtils.formatMoney(m);
    }

    // Limits a copy of the condition to the month of r's time and fills the month header from it;
    // the shared condition stays unchanged. This call runs the query on the calling thread. A null
    // record leaves the header as it was.
    final void updateCurrentMonthView(AccountRecord r) {
        if (r != null) {
            //the first by sort condition
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(r.getOccurAt());
            mCurrentYear = c.get(Calendar.YEAR);
            mCurrentMonth = c.get(Calendar.MONTH);

            //set query condition start time and end time
            long[] range = DateUtils.getMonthRange(c);
            long startTimeMillis = range[0];
            long endTimeMillis = range[1];

            // Copy keeps the book, account and keyword filters while the time range here changes
            // only for this query.
            AccountRecordDAOImpl.QueryCondition old = mQueryCondition.copy();
            old.setStartTime(startTimeMillis);
            old.setEndTime(endTimeMillis);

            // Unlike getTotalTradingVolume, this result is read with maps[0] as income and maps[1]
            // as payout, which is why the indices below are swapped.
            Map<String, Double>[] maps = mAccountRecordLogic.getIncomeAndPayout(old);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);

            TextView currentYearView = (TextView) findViewById(R.id.curr_year);
            TextView currentMonthView = (TextView) findViewById(R.id.curr_month);

            // Calendar.MONTH counts from 0, so a March record gives 2, shown as "03".
            String monthTxt = getString(R.string.common_some_month,
                    CommonUtils.formatTwoDigits(month + 1));
            currentMonthView.setText(monthTxt);
            String yearText = getString(R.string.common_some_year, year);
            currentYearView.setText(yearText);

            mMonthPayoutView.setText(getDefaultCurrencyMoney(maps[1]));
            mMonthIncomeView.setText(getDefaultCurrencyMoney(maps[0]));
            mMonthBalanceView.setText(getDefaultCurrencyBalance(maps[1], maps[0]));
        }
    }

    // Empty text is hidden while loading and shown again by onNoData.
    @Override
    protected void onStartLoadList() {
        mEmptyView.setVisibility(View.GONE);
    }

    // pageIndex and pageSize go to the logic as given, with the shared condition as filter.
    @Override
    protected List<AccountRecord> onLoadListData(int pageIndex, int pageSize) {
        List<AccountRecord> result = mAccountRecordLogic.getRecords(mQueryCondition,
                pageIndex, pageSize);
        return result;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // info.position counts the header row, and mListView's adapter includes that header, so
        // getItem returns the record that was pressed.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        mCurrentPosition = info.position;
        ListAdapter adapter = (ListAdapter) mListView.getAdapter();
        final AccountRecord record = (AccountRecord) adapter.getItem(mCurrentPosition);
        mCurrentCategoryName = record.getName();
        switch (item.getItemId()) {
            case R.id.menu_modify:
    			// Changes are applied on return through onActivityResult.
    			mAction.modify(record);
                break;

            case R.id.menu_delete:
                delete(mCurrentPosition); //current position is the position of being long pressed
                break;

            case R.id.menu_add_as_category:
                mAction.addAsCategory(record.getName(), record.getType());
                break;

            case R.id.menu_add_as_cyclic:
                mAction.addAsCyclic(record);
                break;
            case R.id.menu_copy:
                copy(mCurrentPosition);
                break;
            case R.id.menu_move_to:
                // Moves the record in storage when a book is picked, then adjusts only the loaded
                // rows without a reload.
                mAction.changeAccountBook(record, new BasicActivity.OnSelectItemListener() {
                    @Override
                    public void onSelected(Object item) {
                        AccountBook mCurrentAccountBook = (AccountBook) item;
                        mAccountRecordLogic.move(record, mCurrentAccountBook);
                        // The list is adjusted when the target book is the one this condition
                        // filters on. When another book is the target while a single book is
                        // shown, the record leaves this list.
                        boolean sameAccountBook = mQueryCondition.equalsAccountBook(mCurrentAccountBook.getId());

                        if (sameAccountBook) {
                            //add first item if need.
                            insertFirstItem(record);
                            removeItem(record);
                        } else if (getAccountBookId() != 0) {
                            removeItem(record);
                        }
                    }
                });
                break;

            case R.id.menu_delete_by_date:
                deleteBy(mCurrentPosition, DeleteType.Day);
                break;

            case R.id.menu_delete_by_month:
                deleteBy(mCurrentPosition, DeleteType.Month);

                break;
        }
        // The base class still gets the item after the actions here have run.
        return super.onContextItemSelected(item);
    }


    // The list is reloaded only when the copy returns a record; a null result leaves it unchanged.
    private void copy(int pos) {
        AccountRecord r = (AccountRecord) mListView.getItemAtPosition(pos);
        r = mAction.copy(r);
        if (r != null) {
            reloadList();
        }
    }


    /**
     * delete by day/month
     *
     * @param selectedPos
     * the position that been long pressed
     */
    private void deleteBy(int selectedPos, final DeleteType type) {
        // Counts the records of the pressed record's day or month in the current book (0 when
        // none) before asking, and shows that date and count in the confirm dialog. Deletion
        // starts only from the Yes button, through BatchDeleteClickListener.
        AccountRecord r = (AccountRecord) mListView.getItemAtPosition(selectedPos);
        LayoutInflater li = LayoutInflater.from(this);
        final View view = li.inflate(R.layout.account_record_delete_confirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);

        String format = null;
        int count = 0;
        long now = r.getOccurAt();

        if (type == DeleteType.Day) {
            format = getString(R.string.text_date_format_yyyy_MM_dd);
            count = mAccountRecordLogic.countByDay(getAccountBookId(), now);

        } else if (type == DeleteType.Month) {
            format = getString(R.string.text_date_format_yyyy_mm);
            count = mAccountRecordLogic.countByMonth(getAccountBookId(), now);
        }

        // Date is taken from the pressed record's time, not from the current clock.
        SimpleDateFormat formatter = DateFormatter.getFormatter(format);
        //format date to display when deleting
        String date = formatter.format(now);
        msgView.setText(getString(R.string.account_record_batch_delete_confirm, date, count));
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_delete)
                .setView(view)
                .setNegativeButton(R.string.button_no, null)
                .setNeutralButton(R.string.button_yes, new BatchDeleteClickListener(view, type, now))
                .show();
    }

    /**
     * delete by position
     */
    private void delete(int pos) {
        // The record is found by list position, which includes the header row.
        AccountRecord record = (AccountRecord) mListView.getItemAtPosition(pos);
        // Removal from the list and the total refresh happen in OnDeleteRecordListener once the
        // action confirms.
        mAction.delete(record, new OnDeleteRecordListener(record));
    }

    @Override
    protected void onNoData() {
        mEmptyView.setVisibility(View.VISIBLE);
    }



    // On the first page the month header is reset from the first visible record; when that page is
    // empty, a record dated now stands in so the header shows the current month. The month summary
    // box is hidden while the list has no rows.
    @Override
    protected void onListLoadFinish(int pageIndex, int pageSize) {

        //set activity title
        if (mActivityTitle != null) {
            setTitle(mActivityTitle);
        }
        AccountRecord first = getFirstVisibleItem();//get the first displayed
        //when reload list, update the summary view
        if (pageIndex == 0) {
            if (pageSize == 0) { //no data
                first = new AccountRecord();
                first.setOccurAt(System.currentTimeMillis());
                updateCurrentMonthView(first);
            } else {
                updateCurrentMonthView(first);
            }
        }

        if (isListViewEmpty()) {
            mSummaryLayoutView.setVisibility(View.GONE);
        } else {
            mSummaryLayoutView.setVisibility(View.VISIBLE);
        }
    }

    // Position 0 is the totals header, so it gets no menu; other rows get the menu with the
    // record's icon and name as header, and AccountRecordOptionMenu adjusts the items for that
    // record.
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        if (info.position == 0) { //no menu for statistics view
            return;
        }
        // 载入xml檔案
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_account_record_context, menu);
        mCurrentPosition = info.position;
        AccountRecord item = getItemAtPosition(mCurrentPosition);
        if (item != null) {
            Drawable drawable = getAccountRecordIcon(item.getType());
            menu.setHeaderIcon(drawable);
            menu.setHeaderTitle(item.getName());
            AccountRecordOptionMenu.showAsContext(this, menu, item);
            super.onCreateContextMenu(menu, v, menuInfo);
        }
    }


    // Request code 2 is read through its action type: 1 updates the clicked row from the returned
    // record, 2 removes it, 5 reloads, anything else does nothing. Other requests use the result
    // code: 102 updates the row, 103 leaves everything as is, and any other code reloads the list
    // and totals.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 2) {
            if (intent != null) {
                int actionType = intent.getIntExtra("extra_key_action_type", -1);
                switch (actionType) {
                    case 1:
                        refreshCurrFromIntent(intent);
                        break;
                    case 2:
                        // mCurrItem is the record opened by onItemClick; both fields are cleared
                        // so a later result cannot use the removed row.
                        removeItem(mCurrItem);
                        mCurrentPosition = -1;
                        mCurrItem = null;
                        break;
                    case 5:
                        reloadList();
                        break;
                }
            }
        } else {
            if (resultCode == 102) {
                refreshCurrFromIntent(intent);
            } else if (resultCode == 103) {
                // nothing to do
            } else {
                reloadList();
                updateTotalSummaryView();
            }
        }
    }

    // Totals are refreshed only when updateMem reports that the list changed.
    private void refreshCurrFromIntent(Intent intent) {
        if (intent != null) {
            AccountRecord currentRecord = (AccountRecord) intent.getSerializableExtra("user_account_record_key");
            if (updateMem(mCurrentPosition, currentRecord)) {
                updateTotalSummaryView();
            }
        }
    }


    /**
     * @return modifyOrAdd whether the given record is updated to the memory.
     */
    private boolean updateMem(int selectedPosition, AccountRecord user) {
        if (user == null) {
            return false;
        }
        boolean modifyOrAdd = false;
        AccountRecord originRecord = getItemAtPosition(selectedPosition);

        if (originRecord == null) { //new
            if (user.getAccountBookId() == getAccountBookId()) { //add to head if need
                insertFirstItem(user);
                notifyDataSetChanged();
                modifyOrAdd = true;
            }

        } else {
            if (originRecord.getId() == user.getId()) { //modify
                if (!user.isSameAccountBook(originRecord) && getAccountBookId() != 0) { //remove directly
                    removeItem(user);
                } else {
                    originRecord.copyFrom(user);
                }
            } else {
                if (user.isSameAccountBook(originRecord)) { //add only when they are in a same account-book
                    insertFirstItem(user);
                }
            }

            notifyDataSetChanged();
            modifyOrAdd = true;
        }
        return modifyOrAdd;
    }

    // Position 0 is the totals header. The position and record are kept so the result of the
    // detail screen can change that row.
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (position == 0) { //does not handle first item which is header
            return;
        }
        mCurrentPosition = position;
        mCurrItem = (AccountRecord) parent.getItemAtPosition(mCurrentPosition);
		mAction.detail(mCurrItem);
    }

    // Replaces the book even when the intent carries none, but reloads only when a new condition
    // comes with it; it then rebuilds the title and totals and passes the condition to the second
    // tab.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AccountBook a = (AccountBook) intent.getSerializableExtra("account_book");
        this.mAccountBook = a;

        AccountRecordDAOImpl.QueryCondition q = (AccountRecordDAOImpl.QueryCondition) intent.getSerializableExtra("query_condition");
        if (q != null) {
            this.mQueryCondition = q;
            buildTitle();
            reloadList();
            updateTotalSummaryView();
            CombineView statisticsView = (CombineView) this.getTabView(1);
            statisticsView.loadListIfNeed(q);
        }
    }


    // The search key opens search and is still passed on to the base class.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            ActivityUtils.startSearchActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    // implements OnGetCurrentAccountBookId
    @Override
    public long getAccountBookId() {
        long accountBookId = mQueryCondition.getAccountBook() != null ? mQueryCondition.getAccountBook().getId() : 0;
        return accountBookId;
    }

    // implements OnGetCurrentCategoryName
    @Override
    public String getCategoryName() {
        return mCurrentCategoryName;
    }

    // Both clicks are registered in initView and initListView with this activity as listener.
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.date_layout:
                showMonthActionDialog();
                break;
            case R.id.search_layout:
                ActivityUtils.startSearchActivity(this);
                break;
        }
    }

    // Title uses the month last set by updateCurrentMonthView, shown one-based and without
    // padding; index 0 of the action list opens the chart.
    private void showMonthActionDialog() {
        final String[] actions = getResources().getStringArray(R.array.account_record_month_dialog_actions);
        //show dialog with the given actions
        String year = getString(R.string.common_some_year, mCurrentYear);
        String month = getString(R.string.common_some_month, (mCurrentMonth + 1));
        CustomDialog dialog = CustomDialog.createListDialog(this, actions,
                new OnActionListSelectedListener(this));
        dialog.setTitle(year + month);
        dialog.show();
    }

    // Looks up the current book by id and sends it with the start and end of the viewed month to
    // the chart. Only year and month are set on the calendar; the other fields keep the current
    // time's values.
    final void startChartStatActivity() {
        long accountBookId = getAccountBookId();
        AccountBook b = (AccountBook) LogicFactory.
                getAccountBookLogic(AccountRecordActivity.this).getById(accountBookId);
        Intent intent = new Intent(AccountRecordActivity.this, ChartActivity.class);
        intent.putExtra("account_book", b);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, mCurrentYear);
        c.set(Calendar.MONTH, mCurrentMonth);
        long[] range = DateUtils.getMonthRange(c);
        long startTimeMillis = range[0];
        long endTimeMillis = range[1];

        intent.putExtra("extra_key_start_time", startTimeMillis);
        intent.putExtra("extra_key_end_time", endTimeMillis);
        startActivity(intent);
    }

    // Keeps the record to delete; on confirm its position is read before the delete, then the row
    // is removed and totals refreshed.
    private class OnDeleteRecordListener implements BasicActivity.OnSelectItemListener {
        AccountRecord mR;

        OnDeleteRecordListener(AccountRecord r) {
            this.mR = r;
        }

        @Override
        public void onSelected(Object item) {
            int pos = getItemPosition(mR);
            mAccountRecordLogic.deleteAndRemoveImage(mR);
            removeItem(pos);
            updateTotalSummaryView();
        }
    }

    // Only the first action is handled; other choices just close the dialog.
    class OnActionListSelectedListener implements DialogInterface.OnClickListener {

        final Activity mActivity;

        OnActionListSelectedListener(Activity c) {
            this.mActivity = c;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            switch (which) {
                case 0: //chart statistics
                    startChartStatActivity();
                    break;
            }
        }
    }


    /**
     * the enum variable indicating how to delete.
     */
    static enum DeleteType {

        Day, Month;
    }

    // Holds the inflated confirm view, delete type and record time until Yes is pressed; the check
    // box in the view decides whether the delete is limited to the current book.
    private class BatchDeleteClickListener implements DialogInterface.OnClickListener {
        final View view;
        final DeleteType deleteType;
        final long occurAtTime;

        BatchDeleteClickListener(View v, DeleteType t, long occurAtTime) {
            this.view = v;
            this.deleteType = t;
            this.occurAtTime = occurAtTime;
        }

        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            CheckBox checkView = (CheckBox) view.findViewById(R.id.check_box);
            boolean checked = checkView.isChecked();
            deleteBatchRecords(checked);
        }

        /**
         * Unchecked or no current book gives book id 0 and a true flag for the all-books case; the
         * request is passed as a Messenger to doHandleMessage.
         */
        private void deleteBatchRecords(boolean deleteInSameAccountBook) {
            long accountBookId = deleteInSameAccountBook ? getAccountBookId() : 0; //if need delete in a same account book
            //send message
            Messenger msg = new Messenger(MessengerTypes.COLLECTION_TYPE_BATCH_DELETE, deleteType, accountBookId == 0,
                    accountBookId, occurAtTime);
            doHandleMessage(msg);
        }
    }

}
