/*
 * Base screen for comparison lists of TimeMoney rows. Subclasses supply the rows through
 * onGetDataList and may override the title and the preselected year. onCreate resolves the account
 * book and default currency, builds the year, week-type and currency dialogs, then calls loadList.
 * loadList fetches rows on a worker thread and hands a new CompareAdapter to mHandler for display.
 * Each dialog callback and the account-book picker update the shared book or currency fields and
 * call loadList again. All bottom buttons start hidden, and subclasses reveal the ones they need
 * with showButtons.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.TimeMoney;
import com.pelvavan.tools.welnelin.ui.adapter.CompareAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.WeekTypeDialog;
import com.pelvavan.tools.welnelin.ui.dialog.BaseDialog;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.dialog.YearDialog;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.util.List;

@Deprecated
public abstract class BaseCompareActivity extends FrameActivity{	
	AccountBook mAccountBook;
	Currency mCurrency;
	CompareAdapter mAdapter;
	protected YearDialog mYearDialog;
	private WeekTypeDialog mWeekTypeDialog;
	private CustomDialog mCurrencyDialog;
	private IAccountRecordLogic mAccountRecordLogic;
	
	/**
	 * The handler is created when the activity is constructed, so handleMessage runs on the main
	 * thread. It is the only place where the adapter built on the worker thread is attached to the
	 * list.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			((ListView) findViewById(R.id.list)).setAdapter(mAdapter);
			// The right title shows the currency and the book name joined by a space. The main
			// title changes only when a subclass returns a non-empty getTitleString.
			setTitleRightText(mCurrency + " " + mAccountBook.getName());
			String titleString = getTitleString();
			if(StringUtils.isNotEmpty((CharSequence) titleString)){
				setTitle(titleString);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stat_compare);
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(getApplication());
		// An account book passed in the intent takes priority; otherwise the current book is used.
		mAccountBook = (AccountBook) getIntent().getSerializableExtra(
				"account_book");
		if (mAccountBook == null) {
			mAccountBook = LogicFactory.getAccountBookLogic(getApplication())
					.getCurrentAccountBook();
		}
		mCurrency = mAccountRecordLogic.getDefaultCurrency();
		// The dialogs are built after mAccountBook and mCurrency are set because they read the
		// book id and currency sign. They are built before loadList because a subclass may read
		// the selected year or week type while fetching.
		initYearDialog();
		initCurrencyDialog();
		initWeekTypeDialog();
		loadList(mAccountBook.getId(), mCurrency);
		initBottomMenus();
	}

	/**
	 * Each button starts hidden, but setBottomMenu still receives all four so that showButtons can
	 * find them by id later.
	 */
	private void initBottomMenus() {
		Button changeCurrency = createBottomButton(R.id.btn_change_currency,
				R.string.change_currency);
		changeCurrency.setVisibility(View.GONE);
		Button changeYear = createBottomButton(R.id.btn_change_year,
				R.string.menu_text_change_year);
		changeYear.setVisibility(View.GONE);
		Button changeWeekType = createBottomButton(R.id.btn_change_week,
				R.string.menu_text_change_week_type);
		changeWeekType.setVisibility(View.GONE);
		Button changeAccountBook = createBottomButton(
				R.id.btn_change_account_book, R.string.change_account_book);
		changeAccountBook.setVisibility(View.GONE);
		setBottomMenu(new Button[] { changeCurrency, changeYear, changeWeekType,
				changeAccountBook });
	}
	
	/**
	 * Null varargs are ignored. Each id must belong to a view already in the layout, such as one
	 * of the bottom buttons.
	 */
	protected void showButtons(int... ids){
		if(ids != null){
			for (int id : ids) {
				findViewById(id).setVisibility(View.VISIBLE);
			}
		}
	}

	private void initCurrencyDialog() {
		mCurrencyDialog = DialogUtils.createCurrencyDialog(this,
				mCurrency.getSign(), new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						mCurrency = (Currency) parent
								.getItemAtPosition(position);
						loadList(mAccountBook.getId(), mCurrency);
					}

				});
	}

	private void initYearDialog() {
		mYearDialog = new YearDialog(this, 0, mAccountBook.getId(),
				new BaseDialog.DialogCallback<CharSequence>() {
					@Override
					public void onCallback(CharSequence t, int pos) {
						loadList(mAccountBook.getId(), mCurrency);
					}
				});
		// A value of -1 from onGetCurrentYear means no preselection, so the dialog keeps its own
		// default.
		if (onGetCurrentYear() != -1) {
			mYearDialog.setSelectedValue(onGetCurrentYear() + "");
		}
	}

	protected int onGetCurrentYear() {
		return -1;
	}

	private void initWeekTypeDialog() {
		mWeekTypeDialog = new WeekTypeDialog(this, 0,
				new BaseDialog.DialogCallback<CharSequence>() {
					@Override
					public void onCallback(CharSequence t, int pos) {
						loadList(mAccountBook.getId(), mCurrency);
					}
				});
	}

	protected String getTitleString() {
		return null;
	}

	/**
	 * Maps dialog index 0 to 0 and index 1 to 1; any other index, for example 2 or -1, returns -1.
	 */
	protected int getSelectedWeekType() {
		int index = mWeekTypeDialog.getSelectedIndex();
		int weekType = -1;
		switch (index) {
		case 0:
			weekType = 0;
			break;
		case 1:
			weekType = 1;
			break;
		}
		return weekType;
	}

	protected int getSelectedYear() {
		// Parses the dialog's selected text, so a non-numeric value throws NumberFormatException.
		return Integer.valueOf(mYearDialog.getSelectedValue().toString());
	}

	protected void loadList(final long accountBookId, final Currency currency) {
		ListView view = (ListView) this.findViewById(R.id.list);
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
		// The loading view stands in for the list while it has no adapter data.
		view.setEmptyView(findViewById(R.id.loading));
		new Thread() {
			@Override
			public void run() {
				// The adapter is assigned on the worker thread and is attached to the list only
				// when mHandler handles the message.
				mAdapter = new CompareAdapter(BaseCompareActivity.this, onGetDataList(
						accountBookId, currency));
				mHandler.sendEmptyMessage(0);
			}
		}.start();
	}

	protected abstract List<TimeMoney> onGetDataList(
			long accountBookId, Currency currency);

	@Override
	protected void onBottomButtonClicked(int resId) {
		switch (resId) {
		case R.id.btn_change_currency:
			mCurrencyDialog.show();
			break;
		case R.id.btn_change_account_book:
			// The picker opens on the current book. Choosing a book replaces mAccountBook and
			// reloads with the current currency.
			DialogUtils.showAccountBookSelectDialog(this,
					mAccountBook.getId(), true, new DialogUtils.OnSelectItemListener() {
						@Override
						public void onSelected(Object object) {
							mAccountBook = (AccountBook) object;
							loadList(mAccountBook.getId(), mCurrency);
						}
					});
			break;
		case R.id.btn_change_year:
			mYearDialog.show();
			break;
		case R.id.btn_change_week:
			mWeekTypeDialog.show();
			break;
		default:
			break;
		}
	}

}
