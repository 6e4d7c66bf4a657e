/*
 * Shows a paged, filterable list of account records with a second combined-statistics tab, a
 * header of overall totals and a top bar of totals for the month of the first visible record. A
 * QueryCondition built from the launching intent's extras is the single filter state. Paging, the
 * overall totals, the month totals and the combined tab all read that filter, and switching
 * account books, searching or a new intent replace or change it. List clicks and the context menu
 * track the touched position and record, so that results from the detail and edit screens can
 * patch the in-memory list or force a reload.
 */
package com.pelvavan.tools.welnelin.ui.accountrecord;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl.QueryCondition;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.adapter.AccountRecordAdapter;
import com.pelvavan.tools.welnelin.ui.base.AsyncListActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.AccountRecordOptionMenu;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.ui.stat.CombineView;
import com.pelvavan.tools.welnelin.ui.stat.chart.ChartActivity;
import com.pelvavan.tools.welnelin.utils.DateFormatter;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.RecordTypeUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Activity for the account-record list; it relies on AsyncListActivity to page rows through
 * onLoadListData and to report progress through onStartLoadList, onNoData and onListLoadFinish.
 */
@SuppressLint({"NewApi", "HandlerLeak"})
public class AccountRecordActivity extends
		AsyncListActivity<AccountRecord> implements OnItemClickListener {

	IAccountRecordLogic mAccountRecordLogic;
	// Set only in initView, from the initial query condition's account book, and 0 when that
	// condition has none; later book switches do not change it, but deleteBy, updateMem and the
	// chart launch still read it.
	long mAccountBookId;
	// Filter shared by paging, both totals queries and the combined tab; it is never null after
	// initView.
	QueryCondition mQueryCondition;
	String mActivityTitle;
	// List position of the record last clicked or picked from the context menu; position 0 is the
	// list header, and -1 means nothing is selected.
	private int mCurrentPosition;
	private AccountRecord mCurrItem;
	private AccountRecordAction mAction;
	// Year and zero-based month of the record shown in the top bar, as set by
	// updateCurrentMonthView.
	private int mCurrentYear;
	private int mCurrentMonth;
	TextView mTotalBalanceView;
	TextView mTotalPayoutAndIncomeView;
	TextView mTotalCountsView;
	TextView mTotalCurrencyView;
	private TextView mMonthBalanceView;
	private TextView mMonthIncomeView;
	private TextView mMonthPayoutView;
	private Currency mDefaultCurrency;
	private AccountBook mAccountBook;
	private TextView mEmptyView;
	private View mSummaryLayoutView;
	private AccountBookLogic mAccountBookLogic;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		
		// The condition must exist before initListView reads its account book for the adapter and
		// before loadList pages with it, so a blank one is used when no extra was passed.
		mQueryCondition = (QueryCondition) getSerializIntentExtra("query_condition");
		if(mQueryCondition == null) {
			mQueryCondition = new QueryCondition();
		}
		AccountBook accountBook = mQueryCondition.getAccountBook();
		if(accountBook != null){
			this.mAccountBookId = accountBook.getId();
		}
		mAction = new AccountRecordAction(this);
		this.mAccountBookLogic = LogicFactory.getAccountBookLogic(this);
		this.mAccountRecordLogic = LogicFactory.getAccountRecordLogic(this);
		mDefaultCurrency = mAccountRecordLogic.getDefaultCurrency();

		Account filterAccount = (Account) getSerializIntentExtra("extra_key_account");
		mAccountBook = (AccountBook) getSerializIntentExtra("account_book");
		// An explicit account_book extra takes priority; the account filter is applied only when
		// no book was given.
		if (mAccountBook != null) {
			mQueryCondition.setAccountBook(mAccountBook);
		} else if (filterAccount != null) {
			mQueryCondition.setAccountId(filterAccount.getUid());
		}
		
		String keyword = getIntent().getStringExtra("keyword");
		// The keyword is always copied, so a missing extra leaves the condition's keyword null.
		mQueryCondition.setKeyword(keyword);
		initListView();
		updateTotalSummaryView();
		loadList();
		initBottomMenus();
		buildTitle();
		// Tapping the title opens the same account-book picker as the second overflow menu entry.
		getTitleView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				changeAccountBook();
			}
		});
	}

	@Override
	protected void onTabViewChanged(int index, View view) {
        // Index 1 is the CombineView, because initListView adds it as the second tab; it loads
        // lazily with the current filter.
        if(index == 1) {
			CombineView combineView = (CombineView) view;
			combineView.loadListIfNeed(mQueryCondition);
        }
	}
	
	// Produces the book name, or the generic record title, with "-keyword" appended when a keyword
	// is set, for example "Travel-taxi"; onListLoadFinish applies it.
	private void buildTitle() {
		if (mAccountBook != null) {
			mActivityTitle = mAccountBook.getName();
		} else {
			mActivityTitle = getString(R.string.account_record);
		}
		if (mQueryCondition != null) {
			String keyword = mQueryCondition.getKeyword();
			if (StringUtils.isNotEmpty(keyword)) {
				mActivityTitle += "-" + keyword;
			}
		}

	}

	private void initBottomMenus() {
		// The order of these labels must match the case indexes in onMoreMenuItemClick.
		setMoreMenu(new String[] { 
				getString(R.string.menu_text_search),
				getString(R.string.menu_text_switch_account_book),
				getString(R.string.text_payout), 
				getString(R.string.text_income),
				getString(R.string.text_transfer_one), 
				getString(R.string.text_borrow_one),
				getString(R.string.text_loan_one),
				getString(R.string.text_home_menu_tip_note)});
	}

	@Override
	protected void onMoreMenuItemClick(int position) {
		switch (position) {
		case 0:
			Navigator.startSearch(this);
			break;
		case 1:
			changeAccountBook();
			break;
		case 2:
			// Cases 2 to 6 pass the values 0, 1, 2, 4 and 5 to the edit screen, one for each
			// entry-type label, in label order.
			Navigator.startAccountRecordEditForResult(this,
					0);
			break;
		case 3:
			Navigator.startAccountRecordEditForResult(this,
					1);
			break;
		case 4:
			Navigator.startAccountRecordEditForResult(this,
					2);
			break;
		case 5:
			Navigator.startAccountRecordEditForResult(this,
					4);
			break;
		case 6:
			Navigator.startAccountRecordEditForResult(this,
					5);
			break;
		case 7:
			Navigator.startNoteForResult(this);
			break;
		default:
			break;
		}
	}

	final void changeAccountBook() {
		// 0 is passed as the preselected id when no book is filtered.
		long accountBookId = 0;
		if (mQueryCondition.getAccountBook() != null) {
			accountBookId = mQueryCondition.getAccountBook().getId();
		}
		DialogUtils.showAccountBookSelectDialog(this, accountBookId,
				true, new DialogUtils.OnSelectItemListener() {
					@Override
					public void onSelected(Object item) {
						AccountBook accountBook = (AccountBook) item;
						mActivityTitle = accountBook.getName();
						// Picking a book clears any search keyword, so the new list and totals
						// cover that book without the old keyword filter.
						mQueryCondition.setKeyword((String) null);
						mQueryCondition.setAccountBook(accountBook);
						reloadList();
						updateTotalSummaryView();
					}
				});
	}

	// Builds the record and combine tabs, adds the month bar above them, attaches the totals
	// header to the list and wires the adapter.
	private void initListView() {
		View listView = inflateView(R.layout.account_record);
		CombineView combineView = new CombineView(this);
		addTab(R.string.account_record_tab_name_record, listView);
		addTab(R.string.account_record_tab_name_combine, combineView);
		createTab();
		
		ViewGroup tabLayoutGroup = (ViewGroup) findViewById(R.id.tab_top_layout);
		tabLayoutGroup.setVisibility(View.VISIBLE);
		View topLayout = inflateView(R.layout.account_record_top_layout);
		// The month views are found with the activity's findViewById, so this top layout has to be
		// attached first.
		tabLayoutGroup.addView(topLayout);
		
		ListView listContentView = (ListView) listView
				.findViewById(R.id.list);
		View listHeader = inflateView(R.layout.account_record_header_layout);

		// Adding the header makes it list position 0, which is why the click and context-menu
		// handlers skip that position.
		listContentView.addHeaderView(listHeader);
		mTotalBalanceView = (TextView) listHeader
				.findViewById(R.id.total_balance);
		mTotalPayoutAndIncomeView = (TextView) listHeader
				.findViewById(R.id.payout_and_income);
		mTotalCountsView = (TextView) listHeader.findViewById(R.id.total_count);
		mTotalCurrencyView = (TextView) listHeader.findViewById(R.id.currency);
		mEmptyView = (TextView) listView.findViewById(R.id.list_empty);
		mSummaryLayoutView = listView.findViewById(R.id.summary_layout_box);
		mMonthBalanceView = (TextView) findViewById(R.id.month_balance);
		mMonthIncomeView = (TextView) findViewById(R.id.month_income);
		mMonthPayoutView = (TextView) findViewById(R.id.month_payout);

		long accountBookId = 0;
		if (mQueryCondition.getAccountBook() != null) {
			accountBookId = mQueryCondition.getAccountBook().getId();
		}
		// The adapter starts with no data; rows arrive through the paging callbacks.
		AccountRecordAdapter adapter = new AccountRecordAdapter(this, null,
				accountBookId, true);
		this.setListView(listContentView, adapter);
		listContentView.setOnItemClickListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
		// The month bar is recomputed only when scrolling stops, using whatever record is then
		// first visible.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			AccountRecord firstItem = getFirstVisibleItem();
			updateCurrentMonthView(firstItem);
		}
	}

	// Runs the per-currency totals and the record count off the UI thread, then fills the header
	// on the UI thread. Element 0 of the totals fills the first placeholder of the
	// payout-and-income text, and element 1 fills the second.
	final void updateTotalSummaryView() {
		new AsyncTask<Void, Void, Object[]>() {
			@Override
			protected Object[] doInBackground(Void... params) {
				Map<String, Double>[] balances = mAccountRecordLogic
						.getQueryTotalsByCurrency(mQueryCondition);
				Integer counts = mAccountRecordLogic
						.countQuery(mQueryCondition);
				return new Object[] { balances, counts };
			}

			@Override
			protected void onPostExecute(Object[] result) {
				@SuppressWarnings("unchecked")
				Map<String, Double>[] balances = (Map<String, Double>[]) result[0];
				Integer count = (Integer) result[1];
				String incomeDefault = getDefaultCurrencyMoney(balances[0]);
				String payoutDefault = getDefaultCurrencyMoney(balances[1]);
				String payoutAndIncome = getString(
						R.string.account_record_header_payout_and_income,
						incomeDefault, payoutDefault);
				mTotalPayoutAndIncomeView.setText(payoutAndIncome);
				mTotalBalanceView.setText(getDefaultCurrencyBalance(
						balances[0], balances[1]));
				mTotalCountsView.setText(getString(R.string.account_record_unit,
						count));
				mTotalCurrencyView.setText(mAccountRecordLogic.getDefaultCurrency()
						.getSign());
			}
		}.execute();
	}

	// Looks up the default currency's sign in both maps, treats a missing entry as 0.0 and formats
	// the second map's amount minus the first's; for example, first 30.0 and second 100.0 give
	// formatMoney(70.0).
	final String getDefaultCurrencyBalance(final Map<String, Double> payoutMap,
			final Map<String, Double> incomeMap) {
		String defaultSign = mDefaultCurrency.getSign();
		Double payout = payoutMap.get(defaultSign);
		Double income = incomeMap.get(defaultSign);
		if (payout == null) {
			payout = 0.0;
		}
		if (income == null) {
			income = 0.0;
		}
		return MoneyUtils.formatMoney(income - payout);
	}

	// Returns the default-currency amount from the map, formatted, with 0.0 used when the sign has
	// no entry.
	final String getDefaultCurrencyMoney(Map<String, Double> payoutMap) {
		String defaultSign = mDefaultCurrency.getSign();
		Double payout = payoutMap.get(defaultSign);
		if (payout == null) {
			payout = 0.0;
		}
		return MoneyUtils.formatMoney(payout);
	}

	// Recomputes the year, month and month totals for the record's occurAt; a null record leaves
	// the bar unchanged.
	private void updateCurrentMonthView(AccountRecord record) {
		if (record != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(record.getOccurAt());
			mCurrentYear = calendar.get(Calendar.YEAR);
			mCurrentMonth = calendar.get(Calendar.MONTH);
			long[] monthTimes = DateUtils.getMonthRange(calendar);
			// A copy is narrowed to the month range, so mQueryCondition used for paging and the
			// overall totals keeps its own range.
			QueryCondition queryCondition = mQueryCondition.copy();
			queryCondition.setRange(monthTimes);
			@SuppressWarnings("unchecked")
			Map<String, Double>[] balances = mAccountRecordLogic
					.getQueryTotals(queryCondition);
			int currYear = calendar.get(Calendar.YEAR);
			int currMonth = calendar.get(Calendar.MONTH);
			TextView yearTextView = (TextView) findViewById(R.id.curr_year);
			TextView monthTextView = (TextView) findViewById(R.id.curr_month);
			// Calendar.MONTH is zero-based, so March yields 2 and is shown as 3.
			monthTextView.setText(getString(
					R.string.common_some_month, CommonUtils.formatTwoDigits(currMonth+1)));
			yearTextView.setText(getString(R.string.common_some_year,
					currYear));
			mMonthPayoutView.setText(getDefaultCurrencyMoney(balances[1]));
			mMonthIncomeView.setText(getDefaultCurrencyMoney(balances[0]));
			mMonthBalanceView.setText(getDefaultCurrencyBalance(balances[1],
					balances[0]));
		}
	}

	@Override
	protected void onStartLoadList() {
		mEmptyView.setVisibility(View.GONE);
	}

	@Override
	protected List<AccountRecord> onLoadListData(int pageSize, int offset) {
		// Arguments are reordered here: the logic takes the offset before the page size.
		return mAccountRecordLogic.queryRecordPage(mQueryCondition, offset, pageSize);
	}

	private void copy(int position) {
		AccountRecord item = (AccountRecord) mListView
				.getItemAtPosition(position);
		// The list is reloaded only when the copy action returns a new record.
		AccountRecord copyRord = mAction.copy(item);
		if (copyRord != null) {
			reloadList();
		}
	}

	enum DeleteType {
		Day, Month
	} ;
	
	// Shows how many records share the tapped record's day or month in the current book id, and
	// asks for confirmation. On yes, it updates those records in the background behind a
	// non-cancelable progress dialog and then reloads the list.
	private void deleteBy(int position, final DeleteType type) {
		AccountRecord record = (AccountRecord) mListView.getItemAtPosition(position);
		final long occurAt = record.getOccurAt();
		final View dialogView = inflateView(R.layout.account_record_delete_confirm);
		TextView msgText = (TextView) dialogView.findViewById(R.id.msg);
		int updateCount = 0;
		String dateFormat = null;
		// The two enum values are the only cases, so dateFormat is always set before formatting.
		if (type == DeleteType.Day) {
			updateCount = mAccountRecordLogic.countByTime(mAccountBookId, occurAt);
			dateFormat = getString(R.string.text_date_format_yyyy_MM_dd);
		} else if (type == DeleteType.Month) {
			updateCount = mAccountRecordLogic.countBetween(mAccountBookId, occurAt);
			dateFormat = getString(R.string.text_date_format_yyyy_mm);
		}
		String occurTime = DateFormatter.getFormatter(dateFormat).format(occurAt);
		msgText.setText(getString(R.string.account_record_batch_delete_confirm,occurTime, updateCount));
		
		new AlertDialog.Builder(this).setTitle(R.string.dialog_title_delete)
		.setView(dialogView)
		.setNegativeButton(R.string.button_no, null)
		.setNeutralButton(R.string.button_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						final CheckBox recoverCheckBox = (CheckBox) dialogView
								.findViewById(R.id.recover_checkbox);
						final ProgressDialog progressDialog = new ProgressDialog(AccountRecordActivity.this);
						progressDialog.setMessage(getString(R.string.text_loading));
						progressDialog.setCancelable(false);
						progressDialog.show();
						new AsyncTask<Void, Void, Void>() {
							@Override
							protected Void doInBackground(Void... params) {
								// The day branch calls updateRecordsFlag and the month branch
								// calls updateRecordState, each with the checkbox state read when
								// yes was pressed.
								if(DeleteType.Day == type) {
									mAccountRecordLogic.updateRecordsFlag(mAccountBookId, occurAt,
											recoverCheckBox.isChecked());
								} else if(DeleteType.Month == type){
									mAccountRecordLogic.updateRecordState(mAccountBookId, occurAt,
											recoverCheckBox.isChecked());
								}
								return null;
							}
							protected void onPostExecute(Void result) {
								progressDialog.dismiss();
								reloadList();
							}
						}.execute();
					}
		}).show();		
	}

	@Override
	protected void onNoData() {
		mEmptyView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onListLoadFinish(int offset, int pageSize) {
		if (this.mActivityTitle != null) {
			setTitle(mActivityTitle);
		}
		AccountRecord firstItem = getFirstVisibleItem();
		// Only the first page (offset 0) sets the month bar. An empty first page has no record, so
		// a placeholder stamped with the current time shows this month's totals instead.
		if (offset == 0) {
			if (pageSize == 0) {
				firstItem = new AccountRecord();
				firstItem.setOccurAt(System.currentTimeMillis());
				updateCurrentMonthView(firstItem);
			} else {
				updateCurrentMonthView(firstItem);
			}
		}
		// The summary box is hidden whenever the list holds no rows.
		if (isListViewEmpty()) {
			mSummaryLayoutView.setVisibility(View.GONE);
		} else {
			mSummaryLayoutView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// The header row gets no context menu.
		if (info.position == 0) {
			return;
		}
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_account_record_context, menu);
		// The position is stored before the record lookup, so it is updated even when no record is
		// found there.
		mCurrentPosition = info.position;
		AccountRecord record = getItemAtPosition(mCurrentPosition);
		if (record == null) {
			return;
		}
		menu.setHeaderIcon(RecordTypeUtils.getRecordTypeIcon(record.getType()));
		menu.setHeaderTitle(record.getName());
		AccountRecordOptionMenu.showAsContext(this, menu, record);
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For request code 2 the action type picks the result: 1 patches the current row, 2
		// removes the clicked record and clears the selection, and 5 reloads.
		if (requestCode == 2) {
			if (data != null) {
				int actionType = data
						.getIntExtra("extra_key_action_type", -1);
				switch (actionType) {
				case 1:
					refreshCurrFromIntent(data);
					break;
				case 2:
					removeItem(mCurrItem);
					mCurrentPosition = -1;
					mCurrItem = null;
					break;
				case 5:
					reloadList();
					break;
				default:
					break;
				}
			}
		} else if (requestCode != 9 && requestCode != 10) {
			if (resultCode == 102) {
				refreshCurrFromIntent(data);
			} else if (resultCode != 103) {
				reloadList();
				updateTotalSummaryView();
			}
		} else if (resultCode == RESULT_OK) {
			reloadList();
			updateTotalSummaryView();
		}
	}

	private void refreshCurrFromIntent(Intent data) {
		if (data != null) {
			Object returnItem = data
					.getSerializableExtra("user_account_record_key");
			// The overall totals are refreshed only when updateMem reports a change.
			if (updateMem(mCurrentPosition,
					(AccountRecord) returnItem)) {
				updateTotalSummaryView();
			}
		}

	}

	// Applies a returned record to the in-memory list and reports whether it changed. A null
	// record gives false. With no row at the position, the record is put first only when its book
	// id equals mAccountBookId. With a row holding the same id, that row copies the new fields
	// when the books match or no book filter was set at startup, and otherwise the row is removed.
	// A row with a different id causes the record to be put first only when the books match.
	private boolean updateMem(int position, AccountRecord record) {
		boolean updated = false;
		if (record == null) {
			updated = false;
		} else {
			AccountRecord currRecord = getItemAtPosition(position);
			if (currRecord == null) {
				if (record.getAccountBookId() == mAccountBookId) {
					insertFirstItem(record);
					notifyDataSetChanged();
					updated = true;
				} else {
					updated = false;
				}
			} else {
				if (currRecord.getId() == record.getId()) {
					if (record.isSameAccountBook(currRecord)
							|| mAccountBookId == 0) {
						currRecord.copyFrom(record);
					} else {
						removeItem(record);
					}
				} else {
					if (record.isSameAccountBook(currRecord)) {
						insertFirstItem(record);
					}
				}
				notifyDataSetChanged();
				updated = true;
			}
		}

		return updated;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The record is kept in mCurrItem so that a later remove result in onActivityResult knows
		// which row to drop.
		if (position != 0) {
			mCurrentPosition = position;
			mCurrItem = (AccountRecord) parent
					.getItemAtPosition(mCurrentPosition);
			mAction.detail(mCurrItem);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mAccountBook = (AccountBook) intent
				.getSerializableExtra("account_book");
		QueryCondition searchCondition = (QueryCondition) intent
				.getSerializableExtra("query_condition");
		// Nothing is rebuilt unless the new intent carries a query condition, though mAccountBook
		// is replaced either way and feeds buildTitle.
		if (searchCondition != null) {
			mQueryCondition = searchCondition;
			buildTitle();
			reloadList();
			updateTotalSummaryView();
			// Unlike onTabViewChanged, this reloads the combined tab right away with the new
			// filter.
			CombineView combineView = (CombineView) getTabView(1);
			combineView.loadListIfNeed(mQueryCondition);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The search key opens search and is still passed on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			Navigator.startSearch(this);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 
	 * @Description: {统计}
	 */
	@SuppressWarnings("unused")
	private void startChartStatActivity() {
		// Opens the chart for the book held in mAccountBookId, over the month last shown in the
		// top bar; index 0 of the range is sent as the start and index 1 as the end.
		AccountBook accountBook = mAccountBookLogic.getAccountBook(mAccountBookId);

		Intent intent = new Intent(this, ChartActivity.class);
		intent.putExtra("account_book", accountBook);

		long[] monthTimes = DateUtils.getMonthRange(mCurrentYear, mCurrentMonth);
		intent.putExtra("extra_key_start_time", monthTimes[0]);
		intent.putExtra("extra_key_end_time", monthTimes[1]);

		startActivity(intent);
	}
	
}
