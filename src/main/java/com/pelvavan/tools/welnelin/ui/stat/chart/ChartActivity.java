/*
 * Shows money statistics for the selected data in three tabs: a pie chart, a list and a trend
 * line. Six chart filters are built, and one of them is current (mCurrentFilter). Every header
 * chip and dialog reads and writes that filter. A chip tap opens a dialog, and its callback sets
 * one field on the current filter, redraws that chip and calls updatePieAndListView. That method
 * runs getResult in the background and feeds the same arcs to the pie and the line, and list items
 * to the list tab. onCreate must build the filters and the header before changeFilter, and
 * changeFilter before initDialogView, because building the dialogs reads the current filter's
 * currency and account book.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.base.TabFrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.LineChartView;
import com.pelvavan.tools.welnelin.ui.ctrls.PieChartView;
import com.pelvavan.tools.welnelin.ui.ctrls.PieChartView.Arc;
import com.pelvavan.tools.welnelin.ui.ctrls.RedPointView;
import com.pelvavan.tools.welnelin.ui.ctrls.WeekTypeDialog;
import com.pelvavan.tools.welnelin.ui.dialog.BaseDialog.DialogCallback;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DateSelectDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils.OnDateScopeSelectedListener;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils.OnSelectItemListener;
import com.pelvavan.tools.welnelin.ui.dialog.YearDialog;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.RecordTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the header chips (onClick) and as the row listener for the list
 * tab (onItemClick).
 */
public class ChartActivity extends TabFrameActivity implements
		OnClickListener, OnItemClickListener {

	/**
	 * Key handed to the red point indicator in the title area; setClicked is called on it each
	 * time the title is tapped.
	 */
	private static final String MORE_STAT_TYPES_CLICKED_KEY = "chart_stat_more_stat_types";

	/**
	 * Points at one of the six filters below. Switching type only swaps this reference, so each
	 * filter keeps its own year, dates, book and other settings until it is selected again.
	 */
	ChartFilter mCurrentFilter;
	ChartFilter mAccountBookFilter;
	ChartFilter mAccountRecordFilter;
	ChartFilter mWeekComparePieChartFilter;
	ChartFilter mYearComparePieChartFilter;
	ChartFilter mMonthComparePieChartFilter;
	ChartFilter mQuarterComparePieChartFilter;

	/**
	 * Labels from the pie_chart_type_arrays resource. Their positions must match the switch in
	 * createTypeDialog: 0 record, 1 book, 2 year, 3 month, 4 quarter, 5 week. They are also used
	 * as the window title.
	 */
	String[] mTypes;

	CustomDialog mTypeDialog;
	YearDialog mYearDialog;

	PieChartView mPieChartView;

	LineChartView mLineChartView;

	ListChartAdapter mListChartAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTypes = getResources().getStringArray(
				R.array.pie_chart_type_arrays);
		mAccountBookFilter = new AccountBookPieChartFilter(this);
		mAccountRecordFilter = new AccountRecordPieChartFilter(this);
		mWeekComparePieChartFilter = new WeekComparePieChartFilter(this);
		mYearComparePieChartFilter = new YearComparePieChartFilter(this);
		mMonthComparePieChartFilter = new MonthComparePieChartFilter(this);
		mQuarterComparePieChartFilter = new QuarterComparePieChartFilter(this);
		// The header chips are found by id inside the layout that initTabTopLayoutView inflates,
		// so that call must come before changeFilter, which updates every chip.
		initTabView();
		initTabTopLayoutView();
		changeFilter(mAccountRecordFilter, mTypes[0]);
		// Comes after changeFilter because the dialogs read mCurrentFilter, which is still null
		// before it.
		initDialogView();
		initFromParams();

		// red_pointer lives in this title layout, so it can only be looked up after the layout is
		// set.
		setTitleRightView(inflateView(R.layout.chart_stat_title_right_layout));
		final RedPointView redPointer = (RedPointView) findViewById(R.id.red_pointer);
		redPointer.setKey(MORE_STAT_TYPES_CLICKED_KEY);
		setOnTitleClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mTypeDialog.show();
				redPointer.setClicked();
			}
		});
	}

	/**
	 * Applies optional intent extras to the current filter, which is the record filter at this
	 * point. The range is applied only when both times are present; -1 marks a missing one. Each
	 * group that is present starts its own background reload, so a book and a range together cause
	 * two loads.
	 */
	private void initFromParams(){
		AccountBook book = (AccountBook) getSerializIntentExtra("account_book");
		if(book != null){
			mCurrentFilter.setAccountBook(book);
			setAccountBookNameView();
			updatePieAndListView();
		}
		long startTime = getIntent().getLongExtra("extra_key_start_time", -1);
		long endTime =  getIntent().getLongExtra("extra_key_end_time", -1);
		if(startTime != -1 && endTime != -1){
			mCurrentFilter.setDate(startTime, endTime);
			setDateView();
			updatePieAndListView();
		}
	}
	

	private AccountRecordTypeDialog mAccountRecordTypeDialog;
	private DateSelectDialog mDateSelectDialog;
	private ParentCategoryDialog mParentCategoryDialog;
	private CustomDialog mCurrencyDialog;
	private WeekTypeDialog mWeekTypeDialog;

	private void initDialogView() {
		createTypeDialog();
		// The dialog's selected index is stored as the record type as is; setAccountRecordTypeView
		// hides the chip when it is -1.
		mAccountRecordTypeDialog = new AccountRecordTypeDialog(this, new AccountRecordTypeDialog.OnTypeItemSelectedListener() {
			@Override
			public void onSeleted(int selectedIndex) {
				mCurrentFilter.setAccountRecordType(selectedIndex);
				setAccountRecordTypeView();
				updatePieAndListView();
			}
		});
		
		// The preselected sign is taken once, from the record filter's currency at creation, and
		// is not updated when the filter changes.
		mCurrencyDialog = DialogUtils
				.createCurrencyDialog(this, mCurrentFilter.getCurrency()
						.getSign(), new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Currency currency = (Currency) parent
								.getItemAtPosition(position);
						mCurrentFilter.setCurrency(currency);
						setCurrencyView();
						updatePieAndListView();
					}
				});
		
		// Created with the account book id of the filter that is current when the dialogs are
		// built.
		mYearDialog = new YearDialog(this, 0, mCurrentFilter
				.getAccountBook().getId(), new DialogCallback<CharSequence>() {

			@Override
			public void onCallback(CharSequence data, int resultCode) {
				// The year is parsed from the dialog's selected value, not from the data argument.
				// A non-numeric value would throw NumberFormatException.
				int year = Integer.valueOf(mYearDialog.getSelectedValue()
						.toString());
				mCurrentFilter.setYear(year);
				setYearView();
				updatePieAndListView();
			}
		});
		
		mWeekTypeDialog = new WeekTypeDialog(this, 0,
				new DialogCallback<CharSequence>() {

					@Override
					public void onCallback(CharSequence data, int resultCode) {
						int type = getSelectedWeekType();
						mCurrentFilter.setWeekType(type);
						setWeekView();
						updatePieAndListView();
					}
				});
		
		
		mDateSelectDialog = new DateSelectDialog(this, 6,
				new OnDateScopeSelectedListener() {
					@Override
					public void onSelected(long fromTime, long toTime) {
						mCurrentFilter.setDate(fromTime, toTime);
						setDateView();
						updatePieAndListView();
					}
				});
		mParentCategoryDialog = new ParentCategoryDialog(this,
				new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Category category = (Category) parent
								.getItemAtPosition(position);
						mCurrentFilter.setCategory(category);
						setCategoryView();
						updatePieAndListView();
					}
				});
	}

	
	
	/**
	 * A null arc clears both texts, and onNoData takes that path. An arc whose obj is null leaves
	 * the previous texts as they are. The percent is a fraction times 100: 0.256 becomes 25.6, is
	 * formatted by MoneyUtils and gets a "%" suffix. Only CombineAccountRecord and ListChartItem
	 * data change the info text; any other type updates the percent only.
	 */
	final void updatePieCenterView(Arc hotArea) {
		if (hotArea == null) {
			mPieTxtInfoView.setText("");
			mPiePercentView.setText("");
			return;
		}
		Object data = hotArea.obj;
		if (data == null) {
			return;
		}
		String percent = MoneyUtils.formatMoney(hotArea.getPercent() * 100);
		mPiePercentView.setText(percent + "%");
		if (data instanceof CombineAccountRecord) {
			CombineAccountRecord account = (CombineAccountRecord) data;
			mPieTxtInfoView.setText(account.getName() + "\n" + account.getSum());
			mPieTxtInfoView.setTextColor(hotArea.color);
		} else if (data instanceof ListChartItem) {
			ListChartItem pieChart = (ListChartItem) data;
			mPieTxtInfoView.setTextColor(hotArea.getColor());
			mPieTxtInfoView.setText(hotArea.getName() + "\n"+ pieChart.getMoney());
		}
	}

	private TextView mPiePercentView;
	private TextView mPieTxtInfoView;

	/**
	 * Tabs are added in the order pie, list, trend, and createTab runs only after all three are
	 * added. The adapter starts with an empty list, so the empty view shows until the first result
	 * arrives.
	 */
	private void initTabView() {
		View pieView = inflateView(R.layout.chart_stat_tab_pie_layout);
		View listView = inflateView(R.layout.chart_stat_tab_list_layout);
		View lineView = inflateView(R.layout.chart_stat_tab_line_layout);

		mPieChartView = (PieChartView) pieView.findViewById(R.id.pie_chart);
		mPiePercentView = (TextView) pieView.findViewById(R.id.pie_percent);
		mPieTxtInfoView = (TextView) pieView.findViewById(R.id.pie_txtinfo);
		mPieChartView.setListener(new PieChartView.PieViewListener() {

			@Override
			public void onNoData() {
				updatePieCenterView(null);
			}

			@Override
			public void onHotAreaReaded(Arc hotArea) {
				updatePieCenterView(hotArea);
			}
		});

		ListView listview = (ListView) listView.findViewById(R.id.list);
		View emptyView = listView.findViewById(R.id.list_empty_text);
		List<ListChartItem> listChartItems = new ArrayList<ListChartItem>();
		mListChartAdapter = new ListChartAdapter(this,
				listChartItems);
		listview.setEmptyView(emptyView);
		listview.setAdapter(mListChartAdapter);
		listview.setOnItemClickListener(this);

		mLineChartView = (LineChartView) lineView
				.findViewById(R.id.line_chart);

		addTab(R.string.pie_chart_tab_name_pie, pieView);
		addTab(R.string.pie_chart_tab_name_list, listView);
		addTab(R.string.pie_chart_tab_name_trend, lineView);
		createTab();
	}

	/**
	 * mCurrentFilter is read on the background thread when the task runs, so a filter switch made
	 * before then decides which result comes back. onPostExecute runs on the UI thread. It first
	 * clears the pie center so a stale slice selection is not shown, then gives one arc list to
	 * both the pie and the line chart.
	 */
	final void updatePieAndListView() {
		new AsyncTask<Void, Void, FilterResult>() {

			@Override
			protected FilterResult doInBackground(Void... params) {
				return mCurrentFilter.getResult();
			}

			protected void onPostExecute(FilterResult result) {
				updatePieCenterView(null);
				mPieChartView.setArc(result.getArcList());
				mListChartAdapter.refresh(result.getPieChartList());
				mLineChartView.setArcList(result.getArcList());
				// The total is read from the filter only after the result has been applied.
				setTotalView();
			}
		}.execute();
	}



	/**
	 * A week type of -1 means no week scope, and the chip is hidden.
	 */
	final void setWeekView() {
		TextView weekView = (TextView) findViewById(R.id.week);
		if (mCurrentFilter.getWeekType() == -1) {
			weekView.setVisibility(View.GONE);
			return;
		}
		weekView.setVisibility(View.VISIBLE);
		String type = getWeekTypeString();
		weekView.setText(type);
	}
	
	/**
	 * Any type other than 0 or 1 yields null text.
	 */
	private String getWeekTypeString() {
		String type = null;
		switch (getSelectedWeekType()) {
		case 0:
			type = getString(R.string.text_this_week);
			break;
		case 1:
			type = getString(R.string.text_last_week);
			break;
		}
		return type;
	}

	/**
	 * Maps dialog index 0 to this week and 1 to last week. Any other index returns -1, which the
	 * filter takes as no week scope.
	 */
	final int getSelectedWeekType() {
		int type = -1;
		switch (mWeekTypeDialog.getSelectedIndex()) {
		case 0:
			type = 0;
			break;
		case 1:
			type = 1;
			break;
		}
		return type;
	}

	/**
	 * Year 0 means no year scope.
	 */
	final void setYearView() {
		TextView yearView = (TextView) findViewById(R.id.year);
		if (mCurrentFilter.getYear() == 0) {
			yearView.setVisibility(View.GONE);
			return;
		}
		yearView.setText(getString(R.string.common_some_year,
				mCurrentFilter.getYear()));
		yearView.setVisibility(View.VISIBLE);
	}

	/**
	 * The chip is hidden only when both ends are 0. A range with only one end set is still shown.
	 */
	final void setDateView() {
		TextView view = (TextView) findViewById(R.id.date);
		long startDate = mCurrentFilter.getStartDate();
		long endDate = mCurrentFilter.getEndDate();
		if (startDate == 0 && endDate == 0) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			view.setText(formatDate(startDate) + " - "
					+ formatDate(endDate));
		}
	}

	private void changeDateScope() {
		mDateSelectDialog.show();
	}

	private String formatDate(long date) {
		return DateFormat.format("yyy/MM/dd", date).toString();
	}

	/**
	 * A null book hides the chip. The other paths here call getAccountBook().getId() directly.
	 */
	final void setAccountBookNameView() {
		TextView bookView = (TextView) findViewById(R.id.account_book);
		AccountBook book = mCurrentFilter.getAccountBook();
		if (book != null) {
			bookView.setVisibility(View.VISIBLE);
			bookView.setText(book.getName());
		} else {
			bookView.setVisibility(View.GONE);
		}
	}

	final void setAccountRecordTypeView() {
		TextView recordView = (TextView) findViewById(R.id.record_type);
		int selectedType = mCurrentFilter.getAccountRecordType();
		if (selectedType == -1) {
			recordView.setVisibility(View.GONE);
			return;
		}
		recordView.setVisibility(View.VISIBLE);
		recordView.setText(RecordTypeUtils.getRecordTypeLabel(this, selectedType));
	}

	/**
	 * Unlike the other chips, the currency chip is never hidden and expects a non-null currency.
	 */
	final void setCurrencyView() {
		TextView curView = (TextView) findViewById(R.id.currency);
		curView.setText(mCurrentFilter.getCurrency().toString());
	}

	private void changeBook() {
		DialogUtils.showAccountBookSelectDialog(this,
				mCurrentFilter.getAccountBook().getId(), true,
				new OnSelectItemListener() {
					@Override
					public void onSelected(Object data) {
						mCurrentFilter.setAccountBook((AccountBook) data);
						setAccountBookNameView();
						updatePieAndListView();
					}
				});
	}

	/**
	 * Only rows whose arc carries a CombineAccountRecord open the category detail dialog. Other
	 * rows are ignored. The book id falls back to 0 when no book is set, and the current date
	 * range is passed through even when it is 0 to 0.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ListChartItem item = (ListChartItem) parent.getItemAtPosition(position);
		Arc arc = item.getArc();
		Object data = arc.obj;
		if (data == null || !(data instanceof CombineAccountRecord)) {
			return;
		}
		CombineAccountRecord record = (CombineAccountRecord) arc.obj;
		AccountBook accountBook = mCurrentFilter.getAccountBook();
		long bookId = 0;
		if (accountBook != null) {
			bookId = accountBook.getId();
		}
		long startDate = mCurrentFilter.getStartDate();
		long endDate = mCurrentFilter.getEndDate();
		DialogUtils.showCategoryNameDialog(this, bookId,
				record.getName(), startDate, endDate);

	}

	/**
	 * Each header chip id opens its dialog. The category dialog is handed the current record type
	 * when shown.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.week:
			mWeekTypeDialog.show();
			break;
		case R.id.year:
			mYearDialog.show();
			break;
		case R.id.date:
			changeDateScope();
			break;
		case R.id.currency:
			mCurrencyDialog.show();

			break;
		case R.id.category:
			// The current record type is passed in on every show, so it reflects the filter that
			// is current at tap time.
			mParentCategoryDialog.show(mCurrentFilter.getAccountRecordType());
			break;
		case R.id.account_book:
			changeBook();
			break;
		case R.id.record_type:
			mAccountRecordTypeDialog.show();
			break;
		}
	}

	/**
	 * Maps a list position to its filter and label. Position 0 is preselected to match the record
	 * filter that onCreate makes current.
	 */
	private void createTypeDialog() {
		OnItemClickListener listener = new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					changeFilter(mAccountRecordFilter, mTypes[0]);
					break;
				case 1:
					changeFilter(mAccountBookFilter, mTypes[1]);
					break;
				case 2:
					changeFilter(mYearComparePieChartFilter, mTypes[2]);
					break;
				case 3:
					changeFilter(mMonthComparePieChartFilter, mTypes[3]);
					break;
				case 4:
					changeFilter(mQuarterComparePieChartFilter, mTypes[4]);
					break;
				case 5:
					changeFilter(mWeekComparePieChartFilter, mTypes[5]);
					break;
				}
			}
		};
		mTypeDialog = CustomDialog.createSingleChoiceDialog(this,
				mTypes, 0, listener);
		mTypeDialog.setButton(R.string.button_text_back);
		mTypeDialog.setTitle(R.string.pie_chart_select_type);
	}

	/**
	 * The tab_top_layout container is made visible, the chip row is inflated into it, and this
	 * activity becomes each chip's click listener.
	 */
	private void initTabTopLayoutView() {
		LinearLayout tabTopLayout = (LinearLayout) findViewById(R.id.tab_top_layout);
		tabTopLayout.setVisibility(View.VISIBLE);

		View tabTopLayoutView = inflateView(R.layout.chart_stat_tab_top_layout);
		tabTopLayout.addView(tabTopLayoutView);
		tabTopLayout.findViewById(R.id.week).setOnClickListener(this);
		tabTopLayout.findViewById(R.id.year).setOnClickListener(this);
		tabTopLayout.findViewById(R.id.date).setOnClickListener(this);
		tabTopLayout.findViewById(R.id.currency).setOnClickListener(this);
		tabTopLayout.findViewById(R.id.category).setOnClickListener(this);
		tabTopLayout.findViewById(R.id.account_book).setOnClickListener(this);
		tabTopLayout.findViewById(R.id.record_type).setOnClickListener(this);
	}

	/**
	 * A null category hides the chip.
	 */
	final void setCategoryView() {
		Category parentCategory = mCurrentFilter.getCategory();
		TextView cateView = (TextView) findViewById(R.id.category);
		if (parentCategory == null) {
			cateView.setVisibility(View.GONE);
			return;
		}
		cateView.setVisibility(View.VISIBLE);
		cateView.setText(mCurrentFilter.getCategory().getName());
	}

	/**
	 * Formats the current filter's total with MoneyUtils and places it in the pie_chart_total
	 * string.
	 */
	final void setTotalView() {
		String total = MoneyUtils.formatMoney(mCurrentFilter.getTotal());
		TextView totalView = (TextView) findViewById(R.id.total);
		totalView.setText(getString(R.string.pie_chart_total, total));
	}

	/**
	 * Swaps the current filter, then redraws every chip from that filter's own state, starts the
	 * background reload and sets the title. For example, switching to the week compare filter
	 * shows the week chip only if that filter's week type is not -1.
	 */
	final void changeFilter(ChartFilter newFilter, String title) {
		mCurrentFilter = newFilter;
		setWeekView();
		setYearView();
		setDateView();
		setCurrencyView();
		setCategoryView();
		setAccountBookNameView();
		setAccountRecordTypeView();
		updatePieAndListView();
		setTitle(title);
	}
}
