/*
 * Shows a pie chart of combined records for one account book, currency and date range, with payout
 * and income totals below it. mQueryCondition holds that shared state. initView seeds it with the
 * current month, the default currency sign, and the intent's book or the current book. The
 * currency, date-range and book pickers each update it and call refreshChartView. refreshChartView
 * reruns the query and rebuilds the chart, title, date text and totals from the condition, so
 * initView must run first, which onCreate ensures.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.ChartData;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.RecordTypeUtils;
import com.pelvavan.tools.utils.chart.ListPieChart;
import com.pelvavan.tools.utils.chart.PieChartItem;

import java.util.ArrayList;
import java.util.List;

public class CombinePieActivity extends FrameActivity{

	private AccountBookLogic mAccountBookLogic;
	private IAccountRecordLogic mAccountRecordLogic;
	private CustomDialog mCurrencyDialog;

	/**
	 * This is the single query state read by every refresh and by the chart's item click. It
	 * stores the currency as its sign string, not as a Currency object.
	 */
	AccountRecordDAOImpl.QueryCondition mQueryCondition = new AccountRecordDAOImpl.QueryCondition();

	private void initBottomMenus() {
		Button btnChangeDateScope = createBottomButton(R.id.btn_date,
				R.string.combine_date);
		Button changeCurrency = createBottomButton(R.id.btn_change_currency,
				R.string.change_currency);
		Button changeAccountBook = createBottomButton(
				R.id.btn_change_account_book, R.string.change_account_book);
		setBottomMenu(new Button[] { changeAccountBook, btnChangeDateScope, changeCurrency });
	}
	private void initView() {
		mAccountBookLogic = LogicFactory.getAccountBookLogic(getApplication());
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(getApplication());
		AccountBook book = (AccountBook) getIntent().getSerializableExtra("account_book");
		if (book == null) {
			book = mAccountBookLogic.getCurrentAccountBook();
		}
		final ListPieChart chart = (ListPieChart) findViewById(R.id.list_pie_chart);
		chart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ChartData item = (ChartData) parent.getItemAtPosition(position);
				AccountBook book = mQueryCondition.getAccountBook();
				// When the condition holds no book, id 0 is passed to the category dialog.
				long accountBookId = 0;
				if(book != null){
					accountBookId = book.getId();
				}
				// Opens details for the tapped slice's name, limited to the condition's current
				// date range.
				DialogUtils.showCategoryNameDialog(CombinePieActivity.this, accountBookId,item.getName(),mQueryCondition.getStartTime(),mQueryCondition.getEndTime());
			}

		});
		long[] range = DateUtils.getCurrentMonthRange();
		Currency defaultCurrency = mAccountRecordLogic.getDefaultCurrency();
		String defaultSign = defaultCurrency.getSign();
		
		mQueryCondition.setRange(range);
		mQueryCondition.setCurrency(defaultSign);
		mQueryCondition.setAccountBook(book);
		// The dialog is preselected with the default sign just stored in the condition. A pick
		// stores the new sign and refreshes.
		mCurrencyDialog = DialogUtils.createCurrencyDialog(this, mQueryCondition.getCurrency(),
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Currency currency = (Currency) parent.getItemAtPosition(position);
						mQueryCondition.setCurrency(currency.getSign());
						refreshChartView();
					}

				});
		// The change_date view toggles the chart's visibility. Picking a date range is done from
		// the btn_date bottom button instead.
		findViewById(R.id.change_date).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chart.toggleVisibility();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart);
		initBottomMenus();
		initView();
		refreshChartView();
	}

	final void refreshChartView() {
		List<CombineAccountRecord> list = mAccountRecordLogic.listCombinedRecords(mQueryCondition);
		List<PieChartItem> pieChartItems = new ArrayList<PieChartItem>();
		
		for (CombineAccountRecord stat : list) {
			String typeLabel = RecordTypeUtils.getRecordTypeLabel(this, stat.getType());
			String amount = MoneyUtils.formatWithCommas(stat.getSum());
			// Each slice is sized by the record's sum. The formatted sum goes at bottom right and
			// the record type label at bottom left.
			PieChartItem item = new PieChartItem(stat.getName(), stat.getSum());
			item.setRightBottomText(amount);
			item.setLeftBottomText(typeLabel);
			pieChartItems.add(item);
		}
		ListPieChart pieChart = (ListPieChart) findViewById(R.id.list_pie_chart);
		pieChart.setData2(pieChartItems);
		StringBuilder sb = new StringBuilder();
		AccountBook book = mQueryCondition.getAccountBook();
		// The title is the book name, or a fallback string when no book is set, followed by a
		// slash, the currency sign and a newline. For example, a book named Home with sign USD
		// gives Home/USD.
		if(book ==null){
			sb.append(getString(R.string.bill_account_record_name));
		}else{
			sb.append(book.getName());
		}
		sb.append("/").append(mQueryCondition.getCurrency()).append("\n");
		setTitle(sb.toString());
		//显示数据起止日期
		TextView dateScopeView = ((TextView) findViewById(R.id.date_scope));
		// getAmounts takes a Currency object, so the stored sign is looked up again.
		Currency currency = LogicFactory.getCurrencyLogic(this).getCurrencyBySign(mQueryCondition.getCurrency());
		long accountBookId = book != null ? book.getId():0;
		// Index 0 is shown as income with a plus sign and index 1 as payout with a minus sign. For
		// {500, 120}, the payout total comes from 120 and the income total from 500.
		double[] sumAmount = mAccountRecordLogic.getAmounts(accountBookId,currency ,mQueryCondition.getStartTime() ,mQueryCondition.getEndTime());
		dateScopeView
				.setText(getString(
						R.string.data_mgr_date_scope,
						formatDate(mQueryCondition.getStartTime()),
						formatDate(mQueryCondition.getEndTime())));

		// 输出统计结果
		String stat = "" + getString(R.string.data_mgr_payout_total,
				"-" + MoneyUtils.formatWithCommas(sumAmount[1]));
		stat += "\n";
		stat += getString(R.string.data_mgr_income_total, "+"
				+ MoneyUtils.formatWithCommas(sumAmount[0]));
		((TextView) findViewById(R.id.amount)).setText(stat);
	}

	/**
	 * Formats a millisecond time with Android's DateFormat for the date range text.
	 */
	private final String formatDate(long time) {
		return DateFormat.format("yyy/MM/dd", time).toString();
	}

	/**
	 * The picker opens on the current range. A new range replaces both ends of the condition and
	 * refreshes.
	 */
	private void changeDateScope() {
		DialogUtils.showDateScopeDialog(this,
				mQueryCondition.getStartTime(),
				mQueryCondition.getEndTime(),
				new DialogUtils.OnDateScopeSelectedListener() {
					@Override
					public void onSelected(long startTime, long endTime) {
						mQueryCondition.setStartTime(startTime);
						mQueryCondition.setEndTime(endTime);
						refreshChartView();
					}
				});
	}

	private void changeBook() {
		// The id of the book in the condition is the picker's preselection. Choosing a book
		// replaces it in the condition and refreshes.
		DialogUtils.showAccountBookSelectDialog(this, mQueryCondition.getAccountBook().getId(), true,
				new DialogUtils.OnSelectItemListener() {
					@Override
					public void onSelected(Object object) {
						mQueryCondition.setAccountBook((AccountBook) object);
						refreshChartView();
					}
				});
	}

	@Override
	protected void onBottomButtonClicked(int resId) {
		switch (resId) {
			case R.id.btn_change_currency:
				mCurrencyDialog.show();
				break;
			case R.id.btn_change_account_book:
				changeBook();
				break;
			case R.id.btn_date:
				changeDateScope();
				break;
			default:
				break;
		}
	}
}
