/*
 * Screen for creating a bill from an account book over a date range. onCreate loads the current
 * book, sets both start and end to now and fills three fields. Clicking a field opens a book
 * chooser or a date dialog, and each selection updates the held state and redraws the matching
 * field. Save passes the book id and the two times in milliseconds to the bill logic and closes
 * the screen, or shows a toast and stays open when the logic reports no account records.
 */
package com.pelvavan.tools.welnelin.ui.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.exception.NotFoundAccountRecordException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.DateFormatter;

import java.util.Calendar;

import kankan.wheel.widget.time.DateCtrl;
import kankan.wheel.widget.time.DateDlg;
import kankan.wheel.widget.time.TimeDlg;

public class CrateBillActivity extends FrameActivity implements View.OnClickListener {

	private AccountBook mAccountBook;
	/**
	 * Both start as now and keep that time of day, because Calendar.set(year, month, day) changes
	 * only the date fields, so the saved milliseconds carry the screen's opening time of day.
	 */
	private Calendar mStartTime;
	private Calendar mEndTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_editor);
		// Must be loaded before the field refreshes below, which read its name.
		mAccountBook = LogicFactory.getAccountBookLogic(this).getCurrentAccountBook();
		TextView tv = (TextView) findViewById(R.id.account_book);
		tv.setText(mAccountBook.getName());
		mStartTime = Calendar.getInstance();
		mEndTime = Calendar.getInstance();
		findViewById(R.id.field_account_book).setOnClickListener(this);
		findViewById(R.id.bottom_btn_cancel).setOnClickListener(this);
		findViewById(R.id.field_start_time).setOnClickListener(this);
		findViewById(R.id.field_end_time).setOnClickListener(this);
		findViewById(R.id.bottom_btn_save).setOnClickListener(this);
		refreshAccountBookFieldView();
		refreshStartFieldView();
		refreshEndFieldView();
	}

	private void saveAndExit() {
		try {
			// The array holds start then end; finish runs only if the call returns normally.
			LogicFactory.getBillLogic(this).updateBillIds(mAccountBook.getId(),
					new long[] { mStartTime.getTimeInMillis(), mEndTime.getTimeInMillis() });
			finish();
		} catch (NotFoundAccountRecordException e) {
			ToastUtils.show(this, R.string.toast_msg_bill_empty_account_record);
		}
	}

	private void refreshAccountBookFieldView() {
		TextView tv = (TextView) findViewById(R.id.account_book);
		tv.setText(mAccountBook.getName());
	}

	private String formatDate(Calendar cal) {
		// The pattern comes from a string resource, so the shown format follows the app's
		// resources.
		String pattern = getString(R.string.text_date_format_yyyy_MM_dd);
		return DateFormatter.getFormatter(pattern).format(cal.getTime());
	}

	private void refreshStartFieldView() {
		TextView tv = (TextView) findViewById(R.id.start_time);
		tv.setText(formatDate(mStartTime));
	}

	private void refreshEndFieldView() {
		TextView tv = (TextView) findViewById(R.id.end_time);
		tv.setText(formatDate(mEndTime));
	}

	private void showStartDlg() {
		// Calendar months count from 0 while DateDlg receives the month plus one, so March
		// (Calendar.MONTH 2) is passed as 3; onSelected subtracts 1 to convert back.
		DateDlg dlg = new DateDlg(this, mStartTime.get(Calendar.YEAR), mStartTime.get(Calendar.MONTH) + 1,
				mStartTime.get(Calendar.DATE));
		dlg.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<DateCtrl>() {

			@Override
			public void onSelected(DateCtrl t) {
				mStartTime.set(t.getYear(), t.getMonth() - 1, t.getDayOfMonth());
				refreshStartFieldView();
			}
		});
		dlg.show();

	}

	private void showEndDlg() {
		DateDlg dlg = new DateDlg(this, mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH) + 1,
				mEndTime.get(Calendar.DATE));
		dlg.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<DateCtrl>() {

			@Override
			public void onSelected(DateCtrl t) {
				// Same month conversion as the start dialog: the dialog's 3 becomes Calendar month
				// 2.
				mEndTime.set(t.getYear(), t.getMonth() - 1, t.getDayOfMonth());
				refreshEndFieldView();
			}
		});
		dlg.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bottom_btn_save:
			saveAndExit();
			break;

		case R.id.bottom_btn_cancel:
			finish();
			break;

		case R.id.field_account_book:
			showAccountBookSelectDialog(0L, true, new DialogUtils.OnSelectItemListener() {
				@Override
				public void onSelected(Object obj) {
					// The chosen book replaces mAccountBook, so a later save uses its id.
					mAccountBook = (AccountBook) obj;
					refreshAccountBookFieldView();
				}
			});
			break;

		case R.id.field_start_time:
			showStartDlg();
			break;

		case R.id.field_end_time:
			showEndDlg();
			break;

		default:
			break;
		}
	}
}
