/*
 * Edits one Indebtedness record, either one passed in through the intent or a new one, and saves
 * it through the indebtedness logic. onCreate fills the form from the record or from intent
 * defaults, then runs updateView, initMMDDView and the bottom-menu setup in that order. The
 * repeat-type spinner drives onItemSelected. That method maps the spinner position to a loop-type
 * code in mType and shows the matching day, week-day or month-day picker. save reads the widgets
 * back, encodes the chosen schedule into a gap list according to mType, and hands the record to
 * toggleSaveIndebtedness.
 */
package com.pelvavan.tools.welnelin.ui.inde;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.AutoCompleteAdapter;
import com.pelvavan.tools.welnelin.logic.IAccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountLogic;
import com.pelvavan.tools.welnelin.logic.IIndebtednessLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Indebtedness;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.base.BasicActivity;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;
import com.pelvavan.tools.welnelin.ui.ctrls.WeekSpinner;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;
import com.pelvavan.tools.welnelin.ui.timedlg.CustomTimeDlg;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.time.HHMMCtrl;
import kankan.wheel.widget.time.MMDDCtrl;
import kankan.wheel.widget.time.TimeDlg;

@SuppressLint("NewApi")
public class IndebtednessEditActivity extends FrameActivity implements
		CustomSpinner.OnItemSelectedListener, View.OnClickListener, CaculateDialog.OnGetNumberListener {
	/**
	 * Record being edited; null means a new entry, and save creates the object when it is first
	 * needed.
	 */
	private Indebtedness mIndebtedness;
	private IIndebtednessLogic mIndebtednessLogic;
	private IAccountLogic mAccountLogic;
	private IAccountBookLogic mAccountBookLogic;
	private Calendar mAccordingTime;
	/**
	 * Current selections, written by the setters and selection dialogs and copied into the record
	 * by save.
	 */
	private Account mAccount;
	private Category mCategory;
	private AccountBook mAccountBook;
	/**
	 * Loop-type code, set from the repeat spinner position in onItemSelected: 7 yearly, 1 monthly,
	 * 2 weekly, 3 daily. save uses it to choose how the gap list is encoded.
	 */
	private int mType;
	/**
	 * Month/day picker for yearly entries, created in initMMDDView and read by refreshMonthDayView
	 * and save.
	 */
	private CustomTimeDlg<MMDDCtrl> mMMDDDlg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.indebtedness_editor);
		mIndebtednessLogic = LogicFactory.getIndebtednessLogic(getApplication());
		mAccountBookLogic = LogicFactory.getAccountBookLogic(getApplication());
		mAccountLogic = LogicFactory.getAccountLogic(getApplication());
		
		CustomSpinner repeatTypeSpinner = (CustomSpinner) findViewById(R.id.select_repeat_type);
		findViewById(R.id.select_category).setOnClickListener(this);
		findViewById(R.id.field_account).setOnClickListener(this);
		findViewById(R.id.field_time).setOnClickListener(this);
		findViewById(R.id.field_account_book).setOnClickListener(this);

		CustomSpinner methodSpinner = (CustomSpinner) findViewById(R.id.method);
		// 检查是更新还是修改
		mIndebtedness = (Indebtedness) getIntent().getSerializableExtra(
				"extra_key_cyclic_task");

		AccountBook accountBook = null;
		double money = 0;
		// An existing record fills the form; otherwise the intent extras and the default account
		// seed a new one.
		if (mIndebtedness != null) {
			money = mIndebtedness.getMoney();
			methodSpinner.setSelection(mIndebtedness.getMethod());
			accountBook = mIndebtedness.getAccountBook();
			setAccount(mIndebtedness.getAccount());
			mType = mIndebtedness.getLoopType();
			mCategory = new Category();
			mCategory.setName(mIndebtedness.getCategoryName());
			mCategory.setUUID(mIndebtedness.getCategoryUUID());
			setCategory(mCategory);
			setGain(mIndebtedness.getGain());
			setAccountRecordTypeView(mIndebtedness.getAccountRecordType());

			// Yearly entries and any unknown loop code both land on spinner position 0.
			switch (mIndebtedness.getLoopType()) {
			// 每月重复
			case 1:
				repeatTypeSpinner.setSelection(1);
				break;
			// 每周重复
			case 2:
				repeatTypeSpinner.setSelection(2);
				break;
			// 每天
			case 3:
				repeatTypeSpinner.setSelection(3);
				break;
			// 每年
			case 7:
				repeatTypeSpinner.setSelection(0);
				break;
			default:
				repeatTypeSpinner.setSelection(0);
			}
			CheckBox cb = (CheckBox) findViewById(R.id.is_enabled);
			cb.setChecked(mIndebtedness.isEnabled());
		} else {
			// New entries take their record type from the "art_type" extra, defaulting to 0.
			setAccountRecordTypeView(getIntent().getIntExtra(
					"art_type",
					0));
			repeatTypeSpinner.setSelection(0);
			setCategoryName(getIntent().getStringExtra(
					"extra_key_category_name"));
			setAccount(mAccountLogic.getDefaultAccount());
		}
		// Tapping the money field opens the calculator; its result comes back through
		// setNumberFinish.
		bindShowCaculateAction(R.id.money, R.id.money, money);
		refreshMoneyView(money);

		repeatTypeSpinner.setOnItemSelectedListener(this);
		// A new entry, or one without an account book, falls back to the default book; if that is
		// also null, refreshAccountBookView leaves mAccountBook null.
		if (null == accountBook) {
			accountBook = mAccountBookLogic.getDefaultAccountBook();
		}
		AutoCompleteTextView act = (AutoCompleteTextView) findViewById(R.id.category_name);
		act.setDropDownBackgroundResource(R.drawable.toast_bg); // 修改弹出下拉列表的矩形框
		act.setAdapter(new AutoCompleteAdapter(this, LogicFactory.getCategoryLogic(this.getApplication()).getAllCategoryList()));

		act.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// Picking a suggestion replaces mCategory, so its UUID is saved together with the
				// typed name.
				setCategory((Category) adapterView.getItemAtPosition(position));
			}
		});

		// updateView must run before initMMDDView, because initMMDDView reads mAccordingTime for
		// the day of a yearly entry.
		updateView();
		initMMDDView();
		initBottomMenus();
		refreshAccountBookView(accountBook);
	}

	private void initBottomMenus() {
		Button save = createBottomButton(R.id.btn_save, R.string.button_save);
		Button cancel = createBottomButton(R.id.btn_cancel,
				R.string.button_cancel);
		setBottomMenu(new Button[] { save, cancel });
	}
	

	@Override
	protected void onBottomButtonClicked(int id) {
		switch (id) {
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
		int monthOfYear;
		int dayOfMonth;

		if (mIndebtedness != null && mIndebtedness.getLoopType() == 7
				&& !mIndebtedness.getLoopGapList().isEmpty()) {
			// For a yearly entry the first gap value is taken as a zero-based month. A stored 0
			// therefore shows as month 1.
			monthOfYear = (int) ((Long) mIndebtedness.getLoopGapList().get(0) + 1);
			// The day comes from the stored according time, where save puts the picked day for
			// yearly entries.
			dayOfMonth = mAccordingTime.get(Calendar.DAY_OF_MONTH);
		} else {
			Calendar now = Calendar.getInstance();
			monthOfYear = now.get(Calendar.MONTH) + 1;
			dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
		}
		mMMDDDlg = CustomTimeDlg.createMMDDDlg(this, monthOfYear, dayOfMonth);
		mMMDDDlg.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<MMDDCtrl>() {
			@Override
			public void onSelected(MMDDCtrl t) {
				refreshMonthDayView();
			}
		});

		refreshMonthDayView();
	}

	/**
	 * Shows the picker's month and day, once at setup and again after each selection in the
	 * dialog.
	 */
	private void refreshMonthDayView() {
		TextView tv = (TextView) findViewById(R.id.month_day);
		MMDDCtrl timeCtrl = mMMDDDlg.getTimeCtrl();
		String time = getString(R.string.wheel_month_day,
				timeCtrl.getMonth(), timeCtrl.getDayOfMonth());
		tv.setText(time);
	}

	private void updateView() {
		// Starts from the current time so a new entry defaults to now; an existing record
		// overrides it with its stored according time.
		mAccordingTime = Calendar.getInstance();

		// 时间
		if (mIndebtedness != null) {
			mAccordingTime.setTimeInMillis(mIndebtedness.getAccordingTime());
		}
		updateTimeView();
	}

	private void updateTimeView() {
		TextView tv = (TextView) findViewById(R.id.time);
		tv.setText(DateFormat.format("kk:mm", mAccordingTime.getTimeInMillis()));
	}

	/**
	 * Only the picker that belongs to the chosen repeat type stays visible, and for an existing
	 * record its stored gaps are preselected. The month-day text is hidden first and is shown
	 * again only in the yearly case.
	 */
	@Override
	public void onItemSelected(CustomSpinner cs, Object item,
			int checkedPosition) {
		CustomSpinner otherSpinner = (CustomSpinner) findViewById(R.id.select_time);
		WeekSpinner weeksSpinner = (WeekSpinner) findViewById(R.id.select_week_days);
		View monthDayView = findViewById(R.id.month_day);
		monthDayView.setVisibility(View.GONE);
		View field = findViewById(R.id.field_select_time);
		// For a new record gapList stays null, so no stored values are preselected.
		List<Long> gapList = null;
		if (mIndebtedness != null) {
			gapList = mIndebtedness.getLoopGapList();
		}
		switch (checkedPosition) {
		case 0:
			mType = 7;
			field.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mMMDDDlg.show();
				}
			});
			monthDayView.setVisibility(View.VISIBLE);

			otherSpinner.setVisibility(View.GONE);
			weeksSpinner.setVisibility(View.GONE);
			break;
		case 1:
			String[] list = getDaysOfMonthAdapter();
			mType = 1;
			weeksSpinner.setVisibility(View.GONE);
			otherSpinner.setVisibility(View.VISIBLE);
			otherSpinner.setActionView(field);
			// Stored monthly gaps are day numbers 1 to 30 and map to index day-1, so 15 selects
			// index 14; any other value falls back to index 0.
			Long first = 0L;
			if (gapList != null && !gapList.isEmpty()) {
				first = gapList.get(0);
				if (first >= 1 && first <= 30) {
					first -= 1;
				} else {
					first = 0L;
				}
			}
			otherSpinner.setList(list, first.intValue());
			// The tag is set at the end of the first call, so that call only prepares the views;
			// later selections also open the picker.
			if (cs.getTag() != null) {
				otherSpinner.showPop();
			}
			break;
		case 2:
			mType = 2;
			otherSpinner.setVisibility(View.GONE);
			weeksSpinner.setVisibility(View.VISIBLE);
			weeksSpinner.setActionView(field);
			// Only the first and last stored days are checked against 1 to 7; if either is
			// outside, all days in DateUtils.WEEKDAYS are checked instead. An empty or missing
			// list leaves the spinner unchanged.
			if (gapList != null && !gapList.isEmpty()) {
				long min = gapList.get(0);
				long max = gapList.get(gapList.size() - 1);
				if (min >= 1 && max <= 7) {
					weeksSpinner.setCheckedDayOfWeeks(gapList
							.toArray(new Long[0]));
				} else {
					weeksSpinner.setCheckedDayOfWeeks(DateUtils.WEEKDAYS);
				}
			}
			if (cs.getTag() != null) {
				weeksSpinner.show();
			}
			break;
		case 3:
			getDayAdapter();
			mType = 3;
			weeksSpinner.setVisibility(View.GONE);
			otherSpinner.setVisibility(View.VISIBLE);
			otherSpinner.setActionView(field);
			break;
		}
		// Daily entries need no day choice, so the field is hidden and only the time of day
		// matters.
		if (mType == 3) {
			field.setVisibility(View.GONE);
		} else {
			field.setVisibility(View.VISIBLE);
		}
		if (cs.getTag() == null) {
			cs.setTag(true);
		}
	}

	/**
	 * Labels for days 1 to 30; position i holds day i+1, which save stores as the monthly gap.
	 */
	private String[] getDaysOfMonthAdapter() {
		String[] list = new String[30];
		for (int i = 1; i <= list.length; i++) {
			list[i - 1] = getString(R.string.cyclic_text_day, i);
		}
		return list;
	}

	private String[] getDayAdapter() {
		String[] list = new String[24];
		for (int i = 0; i < list.length; i++) {
			list[i] = getString(R.string.cyclic_text_hour, i);
		}
		return list;
	}

	/**
	 * Typing in the name field later changes only the saved name, not mCategory or its UUID.
	 */
	private void setCategory(Category category) {
		mCategory = category;
		setCategoryName(mCategory.getName());
	}

	private void setCategoryName(String categoryName) {
		EditText editText = (EditText) findViewById(R.id.category_name);
		editText.setText(categoryName);
	}

	private void refreshAccountBookView(AccountBook accountBook) {
		if (accountBook != null) {
			mAccountBook = accountBook;
			TextView nameView = (TextView) findViewById(R.id.account_book_name);
			nameView.setText(accountBook.getName());
		}
	}

	private void setAccount(Account account) {
		this.mAccount = account;
		if (mAccount != null) {
			TextView tv = (TextView) findViewById(R.id.account_name);
			tv.setText(mAccount.getName());
		}
	}

	/**
	 * Concatenation prints the double as is, so 0 shows as "0.0" and 12.5 as "12.5".
	 */
	public void refreshMoneyView(double money) {
		TextView tv = (TextView) findViewById(R.id.money);
		tv.setText(money + "");
	}

	public void setGain(String gain) {
		TextView tv = (TextView) findViewById(R.id.gain);
		tv.setText(gain);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The chosen book replaces mAccountBook and its shown name.
		case R.id.field_account_book:
			DialogUtils.showAccountBookSelectDialog(IndebtednessEditActivity.this, 0L,
					false, new BasicActivity.OnSelectItemListener() {
						@Override
						public void onSelected(Object obj) {
							refreshAccountBookView((AccountBook) obj);
						}

					});
			break;
		case R.id.field_account:
			DialogUtils.showAccountDialog(this,
					new BasicActivity.OnSelectItemListener() {
						@Override
						public void onSelected(Object obj) {
							setAccount((Account) obj);
						}

					});
			break;
		case R.id.select_category:
			// The category dialog receives the record type currently selected in the spinner.
			showCategoryDialog(new BasicActivity.OnSelectItemListener() {
				@Override
				public void onSelected(Object obj) {
					setCategory((Category) obj);
				}

			}, getAccountRecordType());
			break;
		case R.id.field_time:
			// The picker starts at the stored hour and minute and writes its result back into
			// mAccordingTime, leaving the date part untouched.
			int hourOfDay = mAccordingTime.get(Calendar.HOUR_OF_DAY);
			int minute = mAccordingTime.get(Calendar.MINUTE);
			CustomTimeDlg<HHMMCtrl> dlg = CustomTimeDlg.createHHMMDlg(this,
					hourOfDay, minute);
			dlg.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<HHMMCtrl>() {
				@Override
				public void onSelected(HHMMCtrl t) {
					mAccordingTime.set(Calendar.HOUR_OF_DAY, t.getHour());
					mAccordingTime.set(Calendar.MINUTE, t.getMinute());
					updateTimeView();
				}
			});
			dlg.show();
			break;

		default:
			break;
		}
	}

	
	/**
	 * A blank category name shows a toast and stops before saving. By then the record object
	 * already exists and, for yearly entries, mAccordingTime has already been changed.
	 */
	private void save() {
		if (mIndebtedness == null) {
			mIndebtedness = new Indebtedness();
		}
		if (mCategory != null) {
			mIndebtedness.setCategoryUUID(mCategory.getUUID());
		}
		AutoCompleteTextView editText = (AutoCompleteTextView) findViewById(R.id.category_name);
		mIndebtedness.setCategoryName(editText.getText().toString());
		// For yearly entries the date part holds January plus the picked day; the month itself
		// goes into the gap list below.
		if (mType == 7) {
			mAccordingTime.set(Calendar.MONTH, 0);
			mAccordingTime.set(Calendar.DAY_OF_MONTH, mMMDDDlg.getTimeCtrl().getDayOfMonth());
		}
		if (mIndebtedness.getCategoryName().equals("")) {
			ToastUtils.show(this, R.string.toast_msg_repeat_category_name);
		} else {
			CustomSpinner methodSpinner = (CustomSpinner) findViewById(R.id.method);
			mIndebtedness.setMethod(methodSpinner.getSelectedItemPosition());
			mIndebtedness.setAccordingTime(mAccordingTime.getTimeInMillis());
			mIndebtedness.setLoopType(mType);
			mIndebtedness.setAccount(mAccount);
			mIndebtedness.setAccountBook(mAccountBook);
			CustomSpinner spinner = (CustomSpinner) findViewById(R.id.select_time);
			int pos = spinner.getSelectedItemPosition();
			CheckBox isEnabled = (CheckBox) findViewById(R.id.is_enabled);
			mIndebtedness.setEnabled(isEnabled.isChecked());
			List<Long> gapList = new ArrayList<Long>();
			// Monthly stores the day number, so spinner index 0 becomes 1. Daily stores
			// milliseconds since midnight: 08:30 gives 8*3600000+30*60000 = 30600000. Weekly
			// stores the checked days, and yearly stores the zero-based month, so March gives 2.
			if (mType == 1) {
				pos += 1;
				gapList.add((long) pos);
			} else if (mType == 3) {
				int h = mAccordingTime.get(Calendar.HOUR_OF_DAY);
				int m = mAccordingTime.get(Calendar.MINUTE);
				gapList.add(h * 3600000l + m * 60000l);
			} else if (mType == 2) {
				WeekSpinner ws = (WeekSpinner) findViewById(R.id.select_week_days);
				gapList = ws.getCheckedDaysOfWeek();
			} else if (mType == 7) {
				gapList.add((long)mMMDDDlg.getTimeCtrl().getMonth() - 1);
			}
			mIndebtedness.setLoopGapList(gapList);
			mIndebtedness.setMoney(getMoneyValueFromCaculate());
			EditText gainEt = (EditText) findViewById(R.id.gain);
			mIndebtedness.setGain(gainEt.getText().toString());
			mIndebtedness.setAccountRecordType(getAccountRecordType());
			
			boolean result;
			// A false result keeps the screen open with a failure toast; a missing account book
			// throws, and the error is shown and logged.
			try {
				result = mIndebtednessLogic.toggleSaveIndebtedness(mIndebtedness);
				if (result) {
					ToastUtils.show(this, R.string.inde_save_success);
					finish();
				} else {
					ToastUtils.show(this, R.string.inde_save_failure);
				}
			} catch (AccountBookNotExistException e) {
				ToastUtils.show(this, R.string.toast_msg_account_book_not_exist);
				Logger.e(e);
			}
		}
	}

	/**
	 * Only 0 and 1 change the spinner; any other value leaves its current selection.
	 */
	public void setAccountRecordTypeView(int accountRecordType) {
		CustomSpinner spinner = (CustomSpinner) findViewById(R.id.account_record_type);
		switch (accountRecordType) {
		case 0:
			spinner.setSelection(0);
			break;
		case 1:
			spinner.setSelection(1);
			break;
		default:
			break;
		}
	}

	/**
	 * Positions 0 and 1 map to the same type codes; any other position yields -1.
	 */
	private int getAccountRecordType() {
		CustomSpinner spinner = (CustomSpinner) findViewById(R.id.account_record_type);
		int index = spinner.getSelectedItemPosition();
		int type = -1;
		switch (index) {
		case 0:
			type = 0;
			break;
		case 1:
			type = 1;
			break;
		default:
			break;
		}
		return type;
	}

	/**
	 * The calculator result only updates the money text; save reads it back through
	 * getMoneyValueFromCaculate.
	 */
	@Override
	public void setNumberFinish(CaculateDialog dialog, double value) {
		refreshMoneyView(value);
	}
}
