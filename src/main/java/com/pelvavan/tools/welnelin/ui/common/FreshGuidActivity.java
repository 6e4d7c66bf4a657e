/*
 * Builds a three-page first-run guide on top of GuidActivity: a default currency picker, a sample
 * recurring salary record, and a page of setting checkboxes with a start button. The pages appear
 * in the order the init methods call addStepView. render must come last, so that the pager and the
 * indicator dots cover the full list. Checkbox changes are written straight to ConfigManager. The
 * salary record lives in mSalary and is saved only in onStop, and only if its checkbox is ticked.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.cyclictask.LoopTimerFactory;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.Indebtedness;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 将进入软件的导航流程在此处进行说明
 */
public class FreshGuidActivity extends GuidActivity implements CompoundButton.OnCheckedChangeListener{
	/**
	 * Recurring record edited on page three. It starts at 6000.00 with a one-element gap list
	 * holding 5, and it is persisted only from onStop.
	 */
	private Indebtedness mSalary;
	private IAccountRecordLogic mAccountRecordLogic;
	private ConfigManager mConfigManager;
	/**
	 * Assigned in initStepPage3 and read by onStop, so onStop relies on onCreate having built that
	 * page.
	 */
	private CheckBox mIsAddIndt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAccountRecordLogic = LogicFactory
		.getAccountRecordLogic(getApplication());
		mConfigManager = ConfigManager.getInstance(this);
		initStepPage1();
		initStepPage3();
		initStepPage4();
		// Called after every addStepView so the pager adapter and the nav dots cover all three
		// pages.
		render();
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// One listener serves all four checkboxes on page four. The view id picks which setting to
		// write, and any other id is ignored.
		switch(buttonView.getId()){
		case R.id.is_auto_create_week_bill:
			mConfigManager.setAutoCreateLastWeekBill(isChecked);
			break;
		case R.id.is_auto_create_month_bill:
			mConfigManager.setAutoCreateLastMonthBill(isChecked);
			break;
		case R.id.is_auto_backup:
			mConfigManager.setAutoBackup(isChecked);
			break;
		case R.id.is_enabled_money_sms:
			mConfigManager.setReceiveMoneySms(isChecked);
			break;
		}
	}
	
	private void initStepPage4(){
		View v = addStepView(R.layout.fresh_guid4);
		CheckBox cb = (CheckBox)v.findViewById(R.id.is_auto_create_month_bill);
		cb.setChecked(mConfigManager.isAutoCreateLastMonthBill());
		cb.setOnCheckedChangeListener(this);
		
		cb = (CheckBox)v.findViewById(R.id.is_auto_create_week_bill);
		cb.setChecked(mConfigManager.isAutoCreateLastWeekBill());
		cb.setOnCheckedChangeListener(this);
		
		cb = (CheckBox)v.findViewById(R.id.is_auto_backup);
		cb.setChecked(mConfigManager.isAutoBackup());
		cb.setOnCheckedChangeListener(this);
		
		cb = (CheckBox)v.findViewById(R.id.is_enabled_money_sms);
		cb.setChecked(mConfigManager.isAddFromSms());
		cb.setOnCheckedChangeListener(this);
		
		v.findViewById(R.id.start_app).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void initStepPage5(){
		addStepView(R.layout.fresh_guid5).findViewById(R.id.start_app).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	private void initStepPage1() {
		View v = addStepView(R.layout.fresh_guid1);
		Currency currency = mAccountRecordLogic.getDefaultCurrency();
		// Without a default currency the spinner is left unbound and gets no selection listener.
		if (currency != null) {
			CustomSpinner cs = (CustomSpinner) v.findViewById(R.id.currency);
			bindCurrencyAdapter(cs, currency.getSign());
			cs.setOnItemSelectedListener(new CustomSpinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(CustomSpinner cs, Object item,
						int checkedPosition) {
					// Each pick is stored as the default currency at once, not at the end of the
					// guide.
					mAccountRecordLogic.setDefaultCurrency((Currency) item, true);
				}
			});
		}
	}

	private void initStepPage3() {
		View v = addStepView(R.layout.fresh_guid3);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.cyclic_list);
		Calendar calendar = Calendar.getInstance();
		// clear() unsets every field, so with only hour and minute set the time resolves to 11:30
		// on 1 January 1970 in the default time zone. Only the time of day carries meaning.
		calendar.clear();
		calendar.set(Calendar.HOUR_OF_DAY, 11);
		calendar.set(Calendar.MINUTE, 30);
		List<Long> gapList = new ArrayList<Long>();
		gapList.add(5L);
		mSalary = new Indebtedness(getString(R.string.fresh_solar), 1,
				6000.00D, gapList);
		mSalary.setAccordingTime(calendar.getTimeInMillis());
		View itemView = LayoutInflater.from(this).inflate(R.layout.fresh_guid_cyclic_item, null);
		mIsAddIndt = (CheckBox)itemView.findViewById(R.id.is_add_inde);
		final TextView tv = (TextView) itemView.findViewById(R.id.money);
		// Stores the entered amount on mSalary and shows it underlined, so entering 7500 shows
		// 7500.0.
		CaculateDialog.OnGetNumberListener listener = new CaculateDialog.OnGetNumberListener() {
			@Override
			public void setNumberFinish(CaculateDialog cd, double value) {
				mSalary.setMoney(value);
				cd.getShowTextView().setText(Html.fromHtml("<u>" + value + "</u>"));
			}
		};
		CaculateDialog cal = new CaculateDialog(this, listener);
		cal.setMoneyValue(mSalary.getMoney());
		cal.setBindedView(tv, tv);
		tv.setText(Html.fromHtml("<u>" + mSalary.getMoney() + "</u>"));
		TextView tv1 = (TextView) itemView.findViewById(R.id.cyclic_value);
		tv1.setText(mSalary.getCategoryName());
		layout.addView(itemView);

		CustomSpinner cs = (CustomSpinner) itemView
				.findViewById(R.id.cyclic_type);
		cs.setOnItemSelectedListener(new CustomSpinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(CustomSpinner cs, Object item,
					int checkedPosition) {
				// Position p stores gap p + 1, so position 4, the day-5 label, gives back the
				// initial gap of 5. The label is then rebuilt from the cyclic timer for the
				// record's loop type.
				mSalary.getLoopGapList().set(0, checkedPosition + 1L);
				cs.setText(Html.fromHtml("<u>"
						+ LoopTimerFactory.getCyclicTimer(mSalary.getLoopType())
								.getLoopGapString(FreshGuidActivity.this, mSalary) + "</u>"));
			}
		});
		// Index i holds the label for day i + 1, so index 4, passed to setList, is the day-5 label
		// that matches the initial gap.
		String[] months = new String[30];
		for (int i = 0; i < months.length; i++) {
			months[i] = getString(R.string.cyclic_text_day, i + 1);
		}
		cs.setList(months, 4);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// onStop runs whenever the activity leaves the screen, not only after the start button, so
		// this block can run more than once.
		try {
			// make sure these cyclic records'
			// accountbook is as same as save records is default accountbook
			if(mIsAddIndt.isChecked()){
				// If AccountBookNotExistException is thrown, the remaining steps, including the
				// save, are skipped and the error is only printed.
				mSalary.setAccountBook(LogicFactory.getAccountBookLogic(getApplication()).getDefaultAccountBook());
				mSalary.setAccount(LogicFactory.getAccountLogic(this.getApplication()).getDefaultAccount());
				LogicFactory.getIndebtednessLogic(getApplication()).toggleSaveIndebtedness(mSalary);
			}
		} catch (AccountBookNotExistException e) {
			e.printStackTrace();
		}
	}
}
