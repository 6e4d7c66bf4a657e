/*
 * Walks the user through a series of guide pages, one per need record loaded by NeedRecordUtils
 * plus a final result page, and saves each page's amount and date as an account record. Taps on
 * the amount or hint open a calculator dialog, and taps on the date open a date dialog. Both
 * dialogs report back through setNumberFinish and onSelected, which update the record for the
 * current page and call saveRecord. Most methods find a page's record by the current page index in
 * mList. mTotalAdded counts newly inserted records; it is shown on the result page and reported in
 * onStop.
 */
package com.pelvavan.tools.welnelin.ui.guide;

import butterknife.ButterKnife;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.impl.NeedRecordUtils;
import com.pelvavan.tools.welnelin.logic.impl.NeedRecordUtils.NeedRecord;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.ctrls.HighlightNumberTextView;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;
import com.pelvavan.tools.welnelin.ui.timedlg.CustomTimeDlg;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.time.DateCtrl;
import kankan.wheel.widget.time.TimeDlg;

public class NeedRecordActivity extends GuideActivity implements
		CaculateDialog.OnGetNumberListener, TimeDlg.OnTimeSelectedListener<DateCtrl> {

	private AccountBookLogic mAccountBookLogic;
	private IAccountRecordLogic mAccountRecordLogic;

	private CaculateDialog mCaculateDialog;
	private CustomTimeDlg<DateCtrl> mDateDialog;

	/**
	 * Holds one entry per step page, in the order initView created the pages, so a page index is
	 * also a list index.
	 */
	private List<NeedRecord> mList;
	/**
	 * Goes up only when saveRecord inserts a record it did not find, so saving the same page again
	 * does not count twice.
	 */
	private int mTotalAdded = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

		mAccountBookLogic = LogicFactory.getAccountBookLogic(this);
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(this);
		initView();
		initDateDialog();
	}

	@Override
	public void onSelected(DateCtrl dateCtrl) {
		// The date dialog only ever edits the record of the page that was current when it was
		// opened.
		int index = getCurrentPageIndex();
		Calendar c = Calendar.getInstance();
		// Clearing first zeroes the time fields, so the stored timestamp is local midnight of the
		// chosen day.
		c.clear();
		// DateCtrl months start at 1 and Calendar months at 0, so month 3 from the dialog becomes
		// Calendar index 2.
		c.set(dateCtrl.getYear(), dateCtrl.getMonth() - 1,
				dateCtrl.getDayOfMonth());
		mList.get(index).setTimestamp(c.getTimeInMillis());
		setCurrPageDateView();
		// A date change alone also updates the stored record, but saveRecord still skips pages
		// whose amount is zero.
		saveRecord();
	}

	/**
	 * Shows the result view when the last page is reached
	 */
	@Override
	protected void onPageChanged(View lastPage, View currentPage,
			int index, int pageCount) {
		super.onPageChanged(lastPage, currentPage, index, pageCount);
		// The result page is added after all record pages in initView, so the last index is that
		// page; its count is refreshed each time it is reached.
		if (index == pageCount - 1) {
			setResultView();
		}
	}

	private void setResultView() {
		final HighlightNumberTextView resultView = (HighlightNumberTextView) getCurrentPage()
				.findViewById(R.id.result);
		resultView.setHighlightNumberText(getString(R.string.guide_add_total,
				mTotalAdded));
	}

	private void initView() {
		mList = NeedRecordUtils.loadNeedRecords(this);
		for (NeedRecord record : mList) {
			View view = addStepView(R.layout.need_record_layout);
			TextView amount = (TextView) view.findViewById(R.id.money);
			TextView date = (TextView) view.findViewById(R.id.date);
			amount.setText(MoneyUtils.formatMoney(record.getWeight()));
			// Record type 1 takes the income colour, and every other type takes the orange colour.
			if (record.getRecordType() == 1) {
				amount.setTextColor(getResources().getColor(R.color.income));
			} else {
				amount.setTextColor(getResources().getColor(
						R.color.primary_color_orange));
			}
			// getFormatDate also gives a record with no timestamp the current time, so each record
			// has a date before any dialog opens.
			date.setText(getFormatDate(record));
			amount.setOnClickListener(this);
			date.setOnClickListener(this);
			setView(record, view);
		}

		// Added after the loop so it is always the last page and sits at index mList.size().
		View view = addStepView(R.layout.need_record_result_layout);
		view.findViewById(R.id.start_app).setOnClickListener(this);

		render();

	}

	private void initDateDialog() {
		mCaculateDialog = new CaculateDialog(this, this);
		Calendar c = Calendar.getInstance();
		mDateDialog = CustomTimeDlg.createDateDlg(this, c.get(Calendar.YEAR),
				c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		mDateDialog.setOnTimeSelectedListener(this);
	}

	private void setCurrPageDateView() {
		TextView date = (TextView) getCurrentPage().findViewById(R.id.date);
		date.setText(getFormatDate(mList.get(getCurrentPageIndex())));
	}

	private String getFormatDate(NeedRecord record) {
		// A zero timestamp means unset; writing now back into the record makes that the date
		// saveRecord later stores.
		if (record.getTimestamp() == 0) {
			record.setTimestamp(System.currentTimeMillis());
		}

		return DateFormat.format("yyyy/MM/dd", record.getTimestamp())
				.toString();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.money:
		// The hint text opens the same calculator as the amount, preset to the page's rounded
		// amount.
		case R.id.hint:
			mCaculateDialog.setMoneyValue(getCurrentPageMoneyValue());
			mCaculateDialog.show();
			break;
		case R.id.date:
			showDateDialog();
			break;
		case R.id.start_app:
			this.finish();
			break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Runs on every stop, so the running total can be reported more than once in one session.
		AppStatFactory.getInstance((Context) this).reportGuideHasRecords(mTotalAdded);
	}

	private void showDateDialog() {
		Calendar c = Calendar.getInstance();
		// The timestamp is non-zero here because initView already filled unset ones in
		// getFormatDate.
		c.setTimeInMillis(mList.get(getCurrentPageIndex()).getTimestamp());
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		DateCtrl dateCtrl = (DateCtrl) mDateDialog.getTimeCtrl();
		dateCtrl.setYearValue(year);
		// Converts back to the 1-based month that DateCtrl uses.
		dateCtrl.setMonthValue(month + 1);
		dateCtrl.setDayOfMonthValue(day);
		mDateDialog.show();
	}

	private Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns null when the asset cannot be opened, and the icon then receives a null bitmap.
		return image;

	}

	@Override
	public void setNumberFinish(CaculateDialog dialog, double value) {
		int index = getCurrentPageIndex();
		// The amount lives in the record's weight field; the view shows it formatted while
		// saveRecord reads it back rounded.
		mList.get(index).setWeight(value);
		TextView money = (TextView) getCurrentPage().findViewById(R.id.money);
		money.setText(MoneyUtils.formatMoney(value));
		saveRecord();
	}

	private void saveRecord() {
		double money = getCurrentPageMoneyValue();
		// A rounded amount of zero or less stores nothing, so untouched pages never create
		// records.
		if (money <= 0) {
			return;
		}
		final View currentPage = getCurrentPage();
		int index = getCurrentPageIndex();
		NeedRecord needRecord = mList.get(index);
		AccountBook accountBook = mAccountBookLogic.getCurrentAccountBook();
		// find if the accountRecord exists
		AccountRecord accountRecord = mAccountRecordLogic.findByNameAndType(
				needRecord.getName(), needRecord.getRecordType());
		// need to insert the record
		boolean isNew = false;
		if (accountRecord == null) {
			isNew = true;
			// A new record takes the default currency's sign and the id of the current account
			// book.
			accountRecord = new AccountRecord();
			accountRecord.setName(needRecord.getName());
			accountRecord.setType(needRecord.getRecordType());
			accountRecord.setCurrencySign(mAccountRecordLogic
					.getDefaultCurrency().getSign());
			accountRecord.setAccountBookId(accountBook.getId());
		}
		accountRecord.setMoney(money);
		accountRecord.setOccurAt(needRecord.getTimestamp());
		try {
			mAccountRecordLogic.updateRecord(accountRecord, true);
			// The page's status view is only shown after updateRecord returns without an
			// exception.
			currentPage.findViewById(R.id.status).setVisibility(View.VISIBLE);
			final String toastMsg = getString(
					R.string.toast_msg_save_accounts_success,
					accountRecord.getName(), accountRecord.getMoney());
			ToastUtils.show(this, toastMsg);
			if (isNew) {
				mTotalAdded++;
			}
		} catch (EmptyAccountRecordNameException e) {
			e.printStackTrace();
		} catch (AccountBookNotExistException e) {
			e.printStackTrace();
		} catch (EmptyCurrencyException e) {
			e.printStackTrace();
		} catch (UnSupportCopyException e) {
			e.printStackTrace();
		} catch (AccountRecordAlreadyExistException e) {
			e.printStackTrace();
		}

	}

	private double getCurrentPageMoneyValue() {
		int index = getCurrentPageIndex();
		// Rounds through MoneyUtils so the check in saveRecord and the calculator preset use the
		// same value as the stored money.
		return MoneyUtils.round(mList.get(index).getWeight());
	}

	private void setView(NeedRecord record, View view) {
		TextView hint = (TextView) view.findViewById(R.id.hint);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		hint.setText(record.getHint());
		hint.setOnClickListener(this);
		String path = record.getIcon();
		// An empty icon path leaves the ImageView with whatever the layout gives it.
		if (StringUtils.isNotEmpty(path)) {
			icon.setImageBitmap(getImageFromAssetsFile(path));
		}
	}

}
