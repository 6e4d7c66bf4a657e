/*
 * Lets the user move an amount between two accounts within an account book. onCreate binds views
 * and shows the date, and only when at least two accounts exist does it fill the money field from
 * the launching intent, take the first two accounts as source and destination, and load the
 * current account book. Pickers for the date, the accounts and the book write into the fields that
 * transfer() later reads to build a Transfer for AccountLogic.applyTransfer; on success the
 * activity returns RESULT_OK and closes.
 */
package com.pelvavan.tools.welnelin.ui;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Transfer;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.AccountBookView;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.timedlg.CustomTimeDlg;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.Calendar;

import kankan.wheel.widget.time.DateCtrl;
import kankan.wheel.widget.time.TimeDlg;

public class TransferActivity extends FrameActivity implements
		View.OnClickListener {

	/**
	 * Source and destination of the transfer; each account picker replaces one of them, and the
	 * labels are then redrawn from both.
	 */
	Account mFromAccount;
	Account mDistAccount;

	/**
	 * Starts as the current time; the date picker changes only year, month and day, so the time of
	 * day at creation stays in the stored timestamp.
	 */
	Calendar mTransferDate = Calendar.getInstance();

	private AccountLogic mAccountLogic;
	private AccountBookLogic mAccountBookLogic;

	@Bind(R.id.account_book)
	TextView mAccountBookView;
	@Bind(R.id.field_account_book)
	View mAccountBookFieldView;
	@Bind(R.id.account_book_view)
	AccountBookView mSelectAccountBookView;
	/**
	 * Null until a book is loaded or picked; transfer() refuses to save while it is null.
	 */
	AccountBook mCurrentAccountBook;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.transfer_layout);
		// Runs after setContentView so the ids exist; the bound fields are null before this call.
		ButterKnife.bind(this);
		mAccountLogic = LogicFactory.getAccountLogic(this);
		mAccountBookLogic = LogicFactory.getAccountBookLogic(this);
		updateOccurDateView();
		// With no accounts the activity only shows a toast and stays open; with one it closes,
		// since a transfer needs two accounts.
		int count = mAccountLogic.getAccountCount();
		if (count == 0) {
			ToastUtils.show(this, R.string.toast_msg_account_empty);
		} else if (count == 1) {
			ToastUtils.show(this,
					R.string.toast_msg_account_one_account_transfer_failed);
			finish();
		} else {
			// Callers may preset the amount and the gain text through intent extras; a missing
			// amount defaults to 0.0.
			double money = getIntent().getDoubleExtra("money", 0.0d);
			String gain = getIntent().getStringExtra("gain");
			if (gain != null) {
				((EditText) findViewById(R.id.gain)).setText(gain);
			}
			bindShowCaculateAction(R.id.field_money, R.id.money, money);
			mSelectAccountBookView
					.setAccountBookListener(new AccountBookView.AccountBookListener() {

						@Override
						public void onVisibleChanged(boolean isShow) {
							// Hides the bottom buttons while the book list is shown and restores
							// them when it closes.
							setBottomLayoutVisible(!isShow);
						}

						@Override
						public void onSelectAccountBook(AccountBook book) {
							mCurrentAccountBook = book;
							updateAccountBookView(book);
						}
					});

			mCurrentAccountBook = mAccountBookLogic.getCurrentAccountBook();
			if (mCurrentAccountBook != null) {
				updateAccountBookView(mCurrentAccountBook);
			}
			View fromAccountView = findViewById(R.id.field_from_account);
			View toAccountView = findViewById(R.id.field_to_account);
			fromAccountView.setOnClickListener(this);
			toAccountView.setOnClickListener(this);
			Account[] accounts = mAccountLogic.getAccountArray();
			// Reached only with a count of 2 or more, so the first two entries serve as the
			// default source and destination.
			mFromAccount = accounts[0];
			mDistAccount = accounts[1];
			updateFromAndDistAccountView();
			findViewById(R.id.field_date).setOnClickListener(this);
			initBottomMenus();
		}
	}

	private void initBottomMenus() {
		Button save = createBottomButton(R.id.btn_save, R.string.button_save);
		Button cancel = createBottomButton(R.id.btn_cancel,
				R.string.button_cancel);
		setBottomMenu(new Button[] { save, cancel });
	}

	final void updateAccountBookView(AccountBook book) {
		mAccountBookView.setText(book.getName());
		mAccountBookFieldView.setBackgroundColor(book.getRgbColor());
		setTitleViewColor(book.getRgbColor());
	}

	@OnClick(R.id.field_account_book)
	void onClickAccountBookView() {
		// 0 is passed when no book is selected yet.
		long currentAccountBookId = mCurrentAccountBook != null ? mCurrentAccountBook
				.getId() : 0;
		mSelectAccountBookView.toggleShow(currentAccountBookId);
	}

	@Override
	protected void onBottomButtonClick(int id) {
		switch (id) {
		case R.id.btn_save:
			transfer();
			break;

		case R.id.btn_cancel:
			finish();
			break;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.field_date:
			showDateDialog();
			break;
		case R.id.field_from_account:
			// The picker also receives the id of the account currently chosen on the other side.
			DialogUtils.showAccountDialog(this, new DialogUtils.OnSelectItemListener() {
				@Override
				public void onSelected(Object item) {
					mFromAccount = (Account) item;
					updateFromAndDistAccountView();
				}
			}, mDistAccount.getId());
			break;
		case R.id.field_to_account:
			// The picker also receives the id of the account currently chosen on the other side.
			DialogUtils.showAccountDialog(this, new DialogUtils.OnSelectItemListener() {
				@Override
				public void onSelected(Object item) {
					mDistAccount = (Account) item;
					updateFromAndDistAccountView();
				}
			}, mFromAccount.getId());
			break;
		}
	}

	final void updateFromAndDistAccountView() {
		final TextView fromAccount = (TextView) findViewById(R.id.from_account);
		final TextView toAccount = (TextView) findViewById(R.id.to_account);
		String fromAccountAlias = AccountDisplayUtils.getAccountAlias(this,
				mFromAccount);
		String toAccountAlias = AccountDisplayUtils.getAccountAlias(this,
				mDistAccount);
		fromAccount.setText(fromAccountAlias);
		toAccount.setText(toAccountAlias);
	}

	private void showDateDialog() {
		// Calendar months count from 0 while the dialog uses 1-based months: a Calendar MONTH of 2
		// is shown as 3, and the callback subtracts 1 again.
		CustomTimeDlg<DateCtrl> dlg = CustomTimeDlg.createDateDlg(this,
				mTransferDate.get(Calendar.YEAR), mTransferDate.get(Calendar.MONTH) + 1,
				mTransferDate.get(Calendar.DAY_OF_MONTH));
		dlg.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<DateCtrl>() {
			@Override
			public void onSelected(DateCtrl dateCtrl) {
				mTransferDate.set(Calendar.YEAR, dateCtrl.getYear());
				mTransferDate.set(Calendar.MONTH, dateCtrl.getMonth()-1);
				mTransferDate.set(Calendar.DAY_OF_MONTH, dateCtrl
						.getDayOfMonth());
				updateOccurDateView();
			}
		});
		dlg.show();
	}

	final void updateOccurDateView() {
		final TextView occurDate = (TextView) findViewById(R.id.transfer_date);
		occurDate.setText(DateFormat.format("yyyy.MM.dd", mTransferDate));
	}

	private void transfer() {
		final TextView moneyView = (TextView) findViewById(R.id.money);
		final String moneyStr = moneyView.getText().toString();
		float money = 0;
		// An empty field, unparseable text and an explicit zero all end as 0 and are rejected
		// below with one toast.
		if (moneyStr != null && !moneyStr.equals("")) {
			try {
				money = Float.valueOf(moneyStr);
			} catch (NumberFormatException e) {
				LogUtils.logException(e);
				money = 0;
			}
		}

		if (money == 0) {
			ToastUtils.show(this,
					R.string.account_transfer_invalid_money_value);
		} else {
			if (mCurrentAccountBook == null) {
				ToastUtils.show(this,
						R.string.toast_msg_select_account_book);
			} else {
				final String gain = ((TextView) findViewById(R.id.gain))
						.getText().toString();
				final Transfer transfer = new Transfer();
				transfer.setFromAccountId(mFromAccount.getId());
				transfer.setToAccountId(mDistAccount.getId());
				transfer.setAccountBookId(mCurrentAccountBook.getId());
				transfer.setMoney(money);
				transfer.setGain(gain);
				transfer.setOccurAt(mTransferDate.getTimeInMillis());
				// Only a true result closes the screen; on false the form stays filled so the user
				// can retry.
				boolean result = mAccountLogic.applyTransfer(transfer);
				if (result) {
					setResult(Activity.RESULT_OK);
					finish();
					// finish() does not end this method, so the success toast, with the amount
					// formatted by MoneyUtils, still shows after the screen closes.
					ToastUtils.show(this, this.getString(
							R.string.toast_msg_transfer_success,
							MoneyUtils.formatMoney(money)));
				} else {
					ToastUtils.show(this,
							R.string.toast_msg_account_transfer_failed);
				}
			}
		}
	}
}
