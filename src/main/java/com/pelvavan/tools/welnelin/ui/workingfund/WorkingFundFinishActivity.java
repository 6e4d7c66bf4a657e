/*
 * Finishes a working-fund entry passed in through the "extra_key_delay_money" extra. The screen
 * starts with the current account book, the entry's account or the default account, the entry's
 * money and the current date. Each of these can be changed through a selection dialog, the
 * calculator or a date picker. Pressing finish runs setFinish, which writes the money and end time
 * onto the entry. It builds an AccountRecord only when the checkbox is ticked, then passes both to
 * WorkingFundLogic.finishWorkingFund.
 */
package com.pelvavan.tools.welnelin.ui.workingfund;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.DelayMoneyAlreadyFinishException;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.WorkingFundLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;

import java.util.Calendar;

public class WorkingFundFinishActivity extends FrameActivity implements
		View.OnClickListener, CaculateDialog.OnGetNumberListener {
	/**
	 * Entry read from the intent; setFinish changes its money and end time before handing it to
	 * the logic layer.
	 */
	private WorkingFund mWorkingFund;
	private WorkingFundLogic mWorkingFundLogic;
	AccountBook mAccountBook;
	Account mAccount;
	/**
	 * Starts at the current date and time; the picker sets only year, month and day, so the
	 * time-of-day fields from creation remain.
	 */
	Calendar mEndTime = Calendar.getInstance();

	private static final int END_TIME_DLG_ID = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_fund_finish_layout);
		mAccountBook = LogicFactory.getAccountBookLogic(getApplication()).getCurrentAccountBook();
		mWorkingFundLogic = LogicFactory.getWorkingFundLogic(getApplication());
		mWorkingFund = (WorkingFund) getIntent().getSerializableExtra(
				"extra_key_delay_money");
		findViewById(R.id.is_create_account_record).setOnClickListener(this);
		findViewById(R.id.field_account_book).setOnClickListener(this);
		updateAccountBookView();
		findViewById(R.id.field_account).setOnClickListener(this);
		AccountLogic accountLogic = LogicFactory.getAccountLogic(getApplication());
		mAccount = accountLogic.getAccountByUid(mWorkingFund.getAccountUid());
		// When no account matches the entry's uid, the default account is used instead.
		if (mAccount == null) {
			mAccount = accountLogic.getDefaultAccount();
		}
		initBottomMenus();
		updateAccountView();
		// The money field opens the calculator, starting from the entry's money; setNumberFinish
		// writes the result back into R.id.money.
		bindShowCaculateAction(R.id.field_money, R.id.money,
				mWorkingFund.getMoney());
		findViewById(R.id.field_end_time).setOnClickListener(this);
		updateEndTimeView();

	}

	private void initBottomMenus() {
		Button[] btns = { createBottomButton(R.id.btn_finish,
				R.string.button_text_finish),
				createBottomButton(R.id.btn_cancel, R.string.button_cancel) };
		setBottomMenu(btns);
	}

	@Override
	protected void onBottomButtonClick(int id) {
		switch (id) {
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_finish:
			setFinish();
			break;

		default:
			break;
		}
	}

	/**
	 * Called from the checkbox's own click, so isChecked already reflects the new state; the
	 * record fields are visible only while it is ticked.
	 */
	private void toggleCreateAccountRecord() {
		View v = findViewById(R.id.create_account_record_box);
		CheckBox cb = ((CheckBox) findViewById(R.id.is_create_account_record));
		if (cb.isChecked()) {
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.GONE);
		}
	}

	final void updateAccountBookView() {
		((TextView) findViewById(R.id.account_book_text))
				.setText(mAccountBook.getName());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.field_account_book:
			DialogUtils.showAccountBookSelectDialog(this, mAccountBook.getId(), false, new DialogUtils.OnSelectItemListener() {
				
				@Override
				public void onSelected(Object item) {
					mAccountBook = ((AccountBook) item);
					updateAccountBookView();
				}
			});
			break;
		case R.id.field_end_time:
			showDialog(END_TIME_DLG_ID);
			break;
		case R.id.field_account:
			DialogUtils.showAccountDialog(this, new DialogUtils.OnSelectItemListener() {
				
				@Override
				public void onSelected(Object item) {
					mAccount = (Account) item;
					updateAccountView();
				}
			});
			break;
		case R.id.is_create_account_record:
			toggleCreateAccountRecord();
			break;
		default:
			break;
		}

	}


	final void updateAccountView() {
		((TextView) findViewById(R.id.account_text)).setText(AccountDisplayUtils
				.getAccountAlias(this, mAccount));
	}

	final void updateEndTimeView() {
		((TextView) findViewById(R.id.end_time_text)).setText(android.text.format.DateFormat.format("yyyy-MM-dd", mEndTime));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case END_TIME_DLG_ID:
			return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// monthOfYear is zero-based like Calendar.MONTH, so it is passed straight
					// through.
					mEndTime.set(year, monthOfYear, dayOfMonth);
					updateEndTimeView();
				}
			}, mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH), mEndTime.get(Calendar.DAY_OF_MONTH));
		default:
			return super.onCreateDialog(id);
		}
	}

	private void setFinish() {
		TextView money = (TextView) findViewById(R.id.money);
		// An empty money field stops the finish with a toast and saves nothing.
		if ("".equals(money.getText().toString())) {
			ToastUtils.show(this, R.string.out_money_finish_empty_money);
		} else {
			try {
				// Text that does not parse as a float is only logged, and the entry keeps its
				// previous money.
				mWorkingFund.setMoney(Float.valueOf(money.getText().toString()).floatValue());
			} catch (NumberFormatException e) {
				LogUtils.logException(e);
			}
			// an account record is only created when the box is checked
			AccountRecord accountRecord = null;
			if (((CheckBox) findViewById(R.id.is_create_account_record))
					.isChecked()) {
				// The record takes the selected account, the account book id, the remark text and
				// the chosen end time as its occurrence time.
				String remark = super.getEditText(R.id.remark);
				accountRecord = new AccountRecord();
				accountRecord.setAccount(mAccount);
				accountRecord.setAccountBookId(mAccountBook.getId());
				accountRecord.setGain(remark);
				accountRecord.setOccurAt(mEndTime.getTimeInMillis());
			}
			// The end time is stored on the entry whether or not a record is built.
			mWorkingFund.setEndTime(mEndTime.getTimeInMillis());
			try {
				// The screen closes only on success; if the entry is already finished, a toast is
				// shown and the screen stays open for another try.
				mWorkingFundLogic.finishWorkingFund(mWorkingFund, accountRecord);
				ToastUtils.show(this, R.string.out_money_finish_success);
				finish();
			} catch (DelayMoneyAlreadyFinishException e) {
				ToastUtils.show(this, R.string.out_money_already_finish);
			}
		}
	}

	@Override
	public void setNumberFinish(CaculateDialog caculateDialog, double number) {
		((TextView) findViewById(R.id.money)).setText("" + number);
	}
}
