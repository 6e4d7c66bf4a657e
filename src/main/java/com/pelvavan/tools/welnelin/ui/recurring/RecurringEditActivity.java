/*
 * Edits one recurring entry. onCreate fills the form from a Recurring passed in the intent, or
 * from defaults when there is none: the record type and category name come from intent extras, and
 * the account and account book come from their logic defaults. The cycle spinner's position
 * decides the loop type kept in mType and which picker is visible. mAccordingTime holds the chosen
 * hour and minute, and the month/day dialog holds month and day. save() writes the widgets back
 * into the Recurring, packs the chosen cycle into its loop gap list, and hands it to
 * RecurringLogic.
 */
package com.pelvavan.tools.welnelin.ui.recurring;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.AutoCompleteAdapter;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.RecurringLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Recurring;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.base.BasicActivity.OnSelectItemListener;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner.OnItemSelectedListener;
import com.pelvavan.tools.welnelin.ui.ctrls.WeekSpinner;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog.OnGetNumberListener;
import com.pelvavan.tools.welnelin.ui.timedlg.CustomTimeDlg;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.time.HHMMCtrl;
import kankan.wheel.widget.time.MMDDCtrl;
import kankan.wheel.widget.time.TimeDlg.OnTimeSelectedListener;

@SuppressLint("NewApi")
public class RecurringEditActivity extends FrameActivity implements OnClickListener, OnItemSelectedListener,OnGetNumberListener {

	private RecurringLogic mIndebtednessLogic;
	private Recurring mIndebtedness;
	private Category mCategory;
	/**
	 * Loop type code set by onItemSelected: position 0 gives 7, and positions 1 to 3 give 1 to 3.
	 * It stays 0 for a new entry until that listener runs.
	 */
	private int mType;
	/**
	 * Created in updateView. Its hour and minute come from the time dialog, and for type 7 save
	 * also sets its month and day before storing its millis.
	 */
	Calendar mAccordingTime;
	private Account mAccount;
	/**
	 * Created in initMMDDView; refreshMonthDayView, the type-7 click handler and save all read it,
	 * so it must exist before any of them runs.
	 */
	CustomTimeDlg<MMDDCtrl> mMMDDDlg;
	private AccountBookLogic mAccountBookLogic;
	private AccountLogic mAccountLogic;
	private AccountBook mAccountBook;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.recurring_editor);

		mIndebtednessLogic = LogicFactory.getRecurringLogic(getApplication());
		mAccountBookLogic = LogicFactory.getAccountBookLogic(getApplication());
		mAccountLogic = LogicFactory.getAccountLogic(getApplication());

		CustomSpinner cycleSpinner = (CustomSpinner) findViewById(R.id.select_repeat_type);

		findViewById(R.id.select_category).setOnClickListener(this);
		findViewById(R.id.field_account).setOnClickListener(this);
		findViewById(R.id.field_time).setOnClickListener(this);
		findViewById(R.id.field_account_book).setOnClickListener(this);

		CustomSpinner methodSpinner = (CustomSpinner) findViewById(R.id.method);

		// Null when a new entry is being created, which selects the else branch below.
		mIndebtedness = (Recurring) this.getIntent().getSerializableExtra("extra_key_cyclic_task");

		double defaultMoney = 0;
		AccountBook defAccountBook = null;
		if (mIndebtedness != null) {
			defaultMoney = mIndebtedness.getMoney();
			methodSpinner.setSelection(mIndebtedness.getMethod());
			defAccountBook = mIndebtedness.getAccountBook();
			setAccount(mIndebtedness.getAccount());
			mType = mIndebtedness.getLoopType();
			mCategory = new Category();
			mCategory.setName(mIndebtedness.getCategoryName());
			mCategory.setUid(mIndebtedness.getCategoryUUID());
			setCategory(mCategory);
			setGain(mIndebtedness.getGain());
			setAccountRecordTypeView(mIndebtedness.getAccountRecordType());
			// Maps the stored loop type back to a spinner position: 1, 2 and 3 keep their number,
			// while 7 and any unknown type fall to position 0.
			switch (mIndebtedness.getLoopType()) {
			case 1:
				cycleSpinner.setSelection(1);
				break;
			case 2:
				cycleSpinner.setSelection(2);
				break;
			case 3:
				cycleSpinner.setSelection(3);
				break;
			case 7:
				cycleSpinner.setSelection(0);
				break;
			default:
				cycleSpinner.setSelection(0);
				break;
			}
			((CheckBox)findViewById(R.id.is_enabled)).setChecked(mIndebtedness.isEnabled());
		} else {
			// New entry: the record type comes from the "art_type" extra (0 if absent), the cycle
			// starts at position 0 and the method at position 2.
			setAccountRecordTypeView(getIntent().getIntExtra("art_type", 0));
			cycleSpinner.setSelection(0);
			methodSpinner.setSelection(2);
			setCategoryName(getIntent().getStringExtra("extra_key_category_name"));
			setAccount(mAccountLogic.getDefaultAccount());
		}
		bindShowCaculateAction(R.id.money, R.id.money, defaultMoney);
		refreshMoneyView(defaultMoney);

		// Attached only after the initial selections above have been made on the spinner.
		cycleSpinner.setOnItemSelectedListener(this);
		
		// Covers both a new entry and an existing one stored without an account book.
		if (defAccountBook == null) {
			defAccountBook = mAccountBookLogic.getDefaultAccountBook();
		}

		AutoCompleteTextView nameView = (AutoCompleteTextView) findViewById(R.id.category_name);
		nameView.setDropDownBackgroundResource(R.drawable.toast_bg);
		// Picking a suggestion sets mCategory, and with it the UUID save stores; typing a name
		// only changes the text, which save stores as the category name.
		nameView.setAdapter(new AutoCompleteAdapter(RecurringEditActivity.this, LogicFactory.getCategoryLogic(getApplication()).getCategories()));
		nameView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Category category = (Category) parent.getItemAtPosition(position);
				setCategory(category);
			}
		});

		// updateView must run before initMMDDView, because for type 7 initMMDDView reads the day
		// from mAccordingTime, which updateView creates.
		updateView();
		initMMDDView();
		initBottomMenus();
		refreshAccountBookView(defAccountBook);
	}

	private void initBottomMenus() {
		Button[] buttons = new Button[2];
		buttons[0] = createBottomButton(R.id.btn_save, R.string.button_save);
		buttons[1] = createBottomButton(R.id.btn_cancel, R.string.button_cancel);
		setBottomMenu(buttons);
	}

	@Override
	protected void onBottomButtonClicked(int which) {
		switch (which) {
		case R.id.btn_save:
			save();
			break;
		case R.id.btn_cancel:
			finish();
			break;
		default:
			break;
		}
	}

	private void initMMDDView() {
		int month;
		int day;
		// save stores the type-7 month zero-based, so one is added here; for example, a stored 2
		// opens the dialog on month 3. The day comes from mAccordingTime, where save put it.
		List<Long> list = mIndebtedness != null ? mIndebtedness.getLoopGapList() : null;
		if (mIndebtedness != null && mIndebtedness.getLoopType() == 7 && list != null && !list.isEmpty()) {
			month = (int) (list.get(0) + 1);
			day = mAccordingTime.get(Calendar.DAY_OF_MONTH);
		} else {
			// Without a stored type-7 month, the dialog starts on today's month and day.
			Calendar calendar = Calendar.getInstance();
			month = calendar.get(Calendar.MONTH) + 1;
			day = calendar.get(Calendar.DAY_OF_MONTH);
		}
		mMMDDDlg = CustomTimeDlg.createMMDDDlg(this, month, day);
		mMMDDDlg.setOnTimeSelectedListener(new OnTimeSelectedListener<MMDDCtrl>() {

			@Override
			public void onSelected(MMDDCtrl timeDlg) {
				refreshMonthDayView();
			}
		});
		refreshMonthDayView();
	}

	/**
	 * Runs once at init and after each dialog selection, so the label always matches the dialog's
	 * control.
	 */
	final void refreshMonthDayView() {
		TextView monthDayView = (TextView) findViewById(R.id.month_day);
		MMDDCtrl timeCtrl = mMMDDDlg.getTimeCtrl();
		monthDayView.setText(getString(R.string.wheel_month_day, timeCtrl.getMonth(), timeCtrl.getDayOfMonth()));
	}

	private void updateView() {
		// Defaults to the current time; an existing entry overrides it with its stored according
		// time.
		mAccordingTime = Calendar.getInstance();
		if (mIndebtedness != null) {
			mAccordingTime.setTimeInMillis(mIndebtedness.getAccordingTime());
		}
		updateTimeView();
	}

	final void updateTimeView() {
		// Shows only the hour and minute; the date part of mAccordingTime is not displayed here.
		CharSequence str = DateFormat.format("kk:mm", mAccordingTime.getTimeInMillis());
		((TextView) findViewById(R.id.time)).setText(str);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemSelected(CustomSpinner parent, Object item, int pos) {
		final CustomSpinner timeSpinner = (CustomSpinner) findViewById(R.id.select_time);
		WeekSpinner weekSpinner = (WeekSpinner) findViewById(R.id.select_week_days);
		View monthDayView = findViewById(R.id.month_day);
		// Hidden first, so only case 0 makes it visible again.
		monthDayView.setVisibility(View.GONE);
		View timeField = findViewById(R.id.field_select_time);

		// The stored gap list is used only to preselect pickers when editing; for a new entry it
		// stays null.
		List<Long> list = null;
		if (mIndebtedness != null) {
			list = mIndebtedness.getLoopGapList();
		}
		switch (pos) {
		case 0:
			// Position 0 makes the time field open the month/day dialog instead of a spinner.
			mType = 7;
			timeField.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mMMDDDlg.show();
				}
			});
			monthDayView.setVisibility(View.VISIBLE);
			timeSpinner.setVisibility(View.GONE);
			weekSpinner.setVisibility(View.GONE);
			break;
		case 1:
			final String[] count = getDaysOfMonthAdapter();
			mType = 1;
			weekSpinner.setVisibility(View.GONE);
			timeSpinner.setVisibility(View.VISIBLE);
			timeSpinner.setActionView(timeField);
			Long day = 0L;
			if (list != null && !list.isEmpty()) {
				Long val = list.get(0);
				// Turns a stored 1-based day into a zero-based list index, and values outside
				// 1..30 fall back to index 0. For example, 15 gives index 14 and 31 gives 0.
				day = (val < 1 || val > 30) ? 0 : val - 1;
			}
			timeSpinner.setList(count, day.intValue());
			// The tag is set only after the first selection, so the popup opens on a later change
			// of cycle, not during the initial setup.
			if (parent.getTag() != null) {
				timeSpinner.showPop();
			}
			break;
		case 2:
			mType = 2;
			timeSpinner.setVisibility(View.GONE);
			weekSpinner.setVisibility(View.VISIBLE);
			weekSpinner.setActionView(timeField);
			if (list != null && !list.isEmpty()) {
				long startDayLong = list.get(0);
				long endDayLong = list.get(list.size() - 1);
				// Only the first and last stored values are checked against 1..7; if either is out
				// of range, every DateUtils.WEEKDAYS entry is checked instead.
				if (startDayLong < 1 || endDayLong > 7) {
					weekSpinner.setCheckedDayOfWeeks(DateUtils.WEEKDAYS);
				} else {
					weekSpinner.setCheckedDayOfWeeks(list.toArray(new Long[0]));
				}
			}
			if (parent.getTag() != null) {
				weekSpinner.show();
			}
			break;
		case 3:
			final String[] hours = getDayAdapter();
			mType = 3;
			weekSpinner.setVisibility(View.GONE);
			timeSpinner.setVisibility(View.VISIBLE);
			timeSpinner.setActionView(timeField);
			break;
		default:
			break;
		}

		// Type 3 hides the selection field entirely; every other type shows it.
		if (mType == 3) {
			timeField.setVisibility(View.GONE);
		} else {
			timeField.setVisibility(View.VISIBLE);
		}
		// the tag marks that the initial selection has already happened
		if (parent.getTag() == null) {
			parent.setTag(true);
		}
	}

	private String[] getDaysOfMonthAdapter() {
		// Labels for days 1 to 30, stored at index day − 1, matching the index decoding in
		// onItemSelected and the pos + 1 encoding in save.
		int days = 30;
		final String[] count = new String[days];
		for (int i = 1; i <= count.length; i++) {
			count[i - 1] = getString(R.string.cyclic_text_day, i);
		}
		return count;
	}

	private String[] getDayAdapter() {
		// Labels for hours 0 to 23, where the index equals the hour.
		int hours = 24;
		final String[] count = new String[hours];
		for (int i = 0; i < count.length; i++) {
			count[i] = getString(R.string.cyclic_text_hour, i);
		}
		return count;
	}

	/**
	 * Keeps the name field in step with the chosen category.
	 */
	final void setCategory(Category category) {
		this.mCategory = category;
		setCategoryName(mCategory.getName());
	}

	private void setCategoryName(String name) {
		((EditText) findViewById(R.id.category_name)).setText(name);
	}

	final void refreshAccountBookView(AccountBook accountBook) {
		// A null book is ignored, so the previous selection and its label stay.
		if (accountBook != null) {
			this.mAccountBook = accountBook;
			((TextView) findViewById(R.id.account_book_name)).setText(accountBook.getName());
		}
	}

	final void setAccount(Account account) {
		this.mAccount = account;
		// A null account is still stored, but the label keeps its previous text.
		if (this.mAccount != null) {
			((TextView) findViewById(R.id.account_name)).setText(AccountDisplayUtils.getAccountAlias(this, mAccount));
		}
	}

	public void refreshMoneyView(double money) {
		TextView moneyView = (TextView) findViewById(R.id.money);
		// Uses string concatenation of a double, so 0 shows as "0.0" and 12.5 as "12.5".
		moneyView.setText("" + money);
	}

	public void setGain(String gain) {
		TextView gainView = (TextView)findViewById(R.id.gain);
		gainView.setText(gain);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.field_account_book:
			DialogUtils.showAccountBookSelectDialog(this, 0L, false, new OnSelectItemListener() {

				@Override
				public void onSelected(Object item) {
					AccountBook accountBook = (AccountBook) item;
					refreshAccountBookView(accountBook);
				}
			});
			break;
		case R.id.field_account:
			DialogUtils.showAccountDialog(this, new OnSelectItemListener() {

				@Override
				public void onSelected(Object item) {
					Account account = (Account) item;
					setAccount(account);
				}
			});
			break;
		case R.id.select_category:
			showCategoryDialog(new OnSelectItemListener() {

				@Override
				public void onSelected(Object item) {
					Category category = (Category) item;
					setCategory(category);
				}
			}, getAccountRecordType());
			break;
		case R.id.field_time:
			// The dialog opens on the current hour and minute; a selection changes only those two
			// fields of mAccordingTime.
			CustomTimeDlg<HHMMCtrl> dlg = CustomTimeDlg.createHHMMDlg(this, mAccordingTime.get(Calendar.HOUR_OF_DAY), mAccordingTime.get(Calendar.MINUTE));
			dlg.setOnTimeSelectedListener(new OnTimeSelectedListener<HHMMCtrl>() {

				@Override
				public void onSelected(HHMMCtrl timeDlg) {
					mAccordingTime.set(Calendar.HOUR_OF_DAY, timeDlg.getHour());
					mAccordingTime.set(Calendar.MINUTE, timeDlg.getMinute());
					updateTimeView();
				}
			});
			dlg.show();
			break;
		default:
			break;
		}
	}

	private void save() {
		if (mIndebtedness == null) {
			// Assigned to the field, so a retry after a failed save reuses the same object.
			mIndebtedness = new Recurring();
		}
		// The UUID changes only when a category was picked; a typed name keeps the previous UUID,
		// or none for a new entry.
		if (mCategory != null) {
			mIndebtedness.setCategoryUUID(mCategory.getUid());
		}
		AutoCompleteTextView nameView = (AutoCompleteTextView) findViewById(R.id.category_name);
		mIndebtedness.setCategoryName(nameView.getText().toString());
		if (mType == 7) {
			// For type 7 the month is set to 0 and the day is taken from the dialog, while the
			// real month goes into the gap list below. This runs before the name check, so
			// mAccordingTime changes even when saving stops.
			mAccordingTime.set(Calendar.MONTH, 0);
			mAccordingTime.set(Calendar.DAY_OF_MONTH, mMMDDDlg.getTimeCtrl().getDayOfMonth());
		}
		// An empty name only shows a toast; nothing is saved and the screen stays open.
		if (mIndebtedness.getCategoryName().equals("")) {
			ToastUtils.showToast(this, R.string.toast_msg_repeat_category_name);
		} else {
			CustomSpinner methodSpinner = (CustomSpinner) findViewById(R.id.method);
			mIndebtedness.setMethod(methodSpinner.getSelectedItemPosition());
			mIndebtedness.setAccordingTime(mAccordingTime.getTimeInMillis());
			mIndebtedness.setLoopType(mType);
			mIndebtedness.setAccount(mAccount);
			mIndebtedness.setAccountBook(mAccountBook);
			CustomSpinner timeSpinner = (CustomSpinner) findViewById(R.id.select_time);
			// The spinner position is used only by type 1.
			int pos = timeSpinner.getSelectedItemPosition();
			CheckBox enableView = (CheckBox)findViewById(R.id.is_enabled);
			mIndebtedness.setEnabled(enableView.isChecked());
			
			// Encoding examples: type 1 at position 4 gives [5]; type 3 at 08:30 gives [8×3600000
			// + 30×60000] = [30600000]; type 7 with month 3 gives [2].
			List<Long> list = new ArrayList<Long>();
			if (mType == 1) {
				// day of month, 1-based
				list.add(pos + 1L);
			} else if (mType == 3) {
				// time of day in milliseconds
				list.add((mAccordingTime.get(Calendar.HOUR_OF_DAY) * 3600000L) + (mAccordingTime.get(Calendar.MINUTE) * 60000L));
			} else if (mType == 2) {
				// Type 2 replaces the list with whatever the week spinner returns.
				list = ((WeekSpinner) findViewById(R.id.select_week_days)).getCheckedDaysOfWeek();
			} else if (mType == 7) {
				// month, 0-based
				list.add(mMMDDDlg.getTimeCtrl().getMonth() - 1L);
			}
			mIndebtedness.setLoopGapList(list);
			mIndebtedness.setMoney(getMoneyValueFromCaculate());
			EditText gainView = (EditText)findViewById(R.id.gain);
			mIndebtedness.setGain(gainView.getText().toString());
			mIndebtedness.setAccountRecordType(getAccountRecordType());
			// Success shows a toast and closes the screen, false keeps it open after a toast, and
			// a missing account book shows its own toast and logs the exception.
			try {
				boolean result = mIndebtednessLogic.saveRecurring(mIndebtedness);
				if (result) {
					ToastUtils.showToast(this, R.string.inde_save_success);
					finish();
				} else {
					ToastUtils.showToast(this, R.string.inde_save_failure);
				}
			} catch (AccountBookNotExistException e) {
				ToastUtils.showToast(this, R.string.toast_msg_account_book_not_exist);
				LogUtils.logException(e);
			}
		}
	}

	public void setAccountRecordTypeView(int type) {
		CustomSpinner accountRecordType =  (CustomSpinner)findViewById(R.id.account_record_type);
		// Only 0 and 1 move the spinner; any other type leaves its current selection.
		switch (type) {
		case 1:
			accountRecordType.setSelection(1);
			break;
		case 0:
			accountRecordType.setSelection(0);
			break;
		default:
			break;
		}
	}
	
	private int getAccountRecordType() {
		CustomSpinner accountRecordType =  (CustomSpinner)findViewById(R.id.account_record_type);
		// The reverse of setAccountRecordTypeView; any position other than 0 or 1 yields -1.
		switch (accountRecordType.getSelectedItemPosition()) {
		case 0:
			return 0;
		case 1:
			return 1;
		default:
			break;
		}
		return -1;
	}

	@Override
	public void setNumberFinish(CaculateDialog caculateDialog, double money) {
		refreshMoneyView(money);
	}
}
