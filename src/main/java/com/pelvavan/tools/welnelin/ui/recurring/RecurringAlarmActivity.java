package com.pelvavan.tools.welnelin.ui.recurring;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.RecurringLogic;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Recurring;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.base.BasicActivity;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecurringAlarmActivity extends FrameActivity implements BasicActivity.OnSelectItemListener {
	/**
	 * Delays in milliseconds, index-aligned with R.array.delay_items. They are 30 min, 1 h, 2 h, 3
	 * h, 1 day, 2 days and 7 days (e.g. 1800000 = 30 × 60 × 1000). The string array must not have
	 * more than 7 entries.
	 */
	static final long[] DELAY_VALUES = new long[] { 
		1800000L,
		3600000L, 
		7200000L, 
		10800000L,
		86400000L, 
		172800000L, 
		604800000L };

	private RecurringLogic mIndebtednessLogic;
	private List<Recurring> mList;
	private Recurring mCurrInde;
	private boolean isPreFinish = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIndebtednessLogic = LogicFactory.create(getApplication());
		setContentView(R.layout.recurring_alarm);
		isPreFinish = getIntent().getBooleanExtra("extra_key_pre_finish", false);
		// The serialized list takes precedence. The JSON string "datas" is only read when that
		// extra is absent.
		mList = (List<Recurring>) getIntent().getSerializableExtra(
				"extra_key_inde_list");
		if (mList == null) {
			String datas = getIntent().getStringExtra("datas");
			if (datas != null) {
				try {
					JSONArray jsondatas = new JSONArray(datas);
					mList = new ArrayList<Recurring>();
					for (int i = 0; i < jsondatas.length(); i++) {
						JSONObject jsondata = jsondatas.getJSONObject(i);
						Recurring indebtedness = new Recurring();
						mList.add(indebtedness.fromJSON(jsondata));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// With nothing to process, the screen closes at once.
		if (mList == null) {
			finish();
			return;
		}
		bindShowCaculateAction(R.id.money, R.id.money, 0.0);
		setTitleRightText(getString(R.string.account_record_unit, mList.size()));
		findViewById(R.id.field_select_account).setOnClickListener(new View.OnClickListener() {// 设置选择账户的点击事件
					@Override
					public void onClick(View v) {
						DialogUtils.showAccountDialog(RecurringAlarmActivity.this, RecurringAlarmActivity.this);
					}

				});
		initBottomMenus();
		next();
	}

	private void initBottomMenus() {
		Button btnDelay = createBottomButton(R.id.btn_delay,R.string.inde_delay_save);
		Button btnSave = createBottomButton(R.id.btn_save,R.string.inde_save_btn);
		Button btnSkip = createBottomButton(R.id.btn_skip,R.string.inde_skip);
		setBottomMenu(new Button[]{btnDelay,btnSave,btnSkip});
	}

	@Override
	protected void onBottomButtonClicked(int viewId) {
		switch (viewId) {
			case R.id.btn_save:
				save();
				break;
			case R.id.btn_delay:
				showDelayDialog();
				break;
			case R.id.btn_skip:
				skip();
				break;
		}
	}

	private void next() {
		if ((mList != null) && (!mList.isEmpty())) {
			// The head of mList is always the entry on screen. Save, delay and skip each remove
			// the head and then call next, which closes the screen once the list is empty.
			mCurrInde = mList.get(0);
			((TextView) findViewById(R.id.category_name)).setText(mCurrInde.getCategoryName());
			// save reads the amount back from the calculator, so the user's edits replace the
			// stored money.
			getCaculateDialog().setMoneyValue(mCurrInde.getMoney());
			updateAccountView(mCurrInde.getAccount());
			AccountBook accountBook = mCurrInde.getAccountBook();
			if (accountBook != null) {
				((TextView) findViewById(R.id.account_book)).setText(accountBook.getName());
			}
			
		} else {
			finish();
		}
	}

	private void updateAccountView(Account account) {
		if (account != null) {
			TextView  textView = (TextView) findViewById(R.id.account);
			textView.setText(AccountDisplayUtils.getAccountAlias(this, account));
		}
	}

	final void skip() {
		mList.remove(0);
		// mCurrInde still refers to the removed head here, since next has not run yet.
		if (isPreFinish) {
			mIndebtednessLogic.skip(mCurrInde);
		}
		next();
	}

	final void delay(String item, long time) {
		Recurring indebtedness = mList.get(0);
		mIndebtednessLogic.postpone(indebtedness.getId(), time);
		ToastUtils.show(this,getString(R.string.inde_delay_to, item));
		mList.remove(0);
		next();
	}
	
	final void showDelayDialog() {
		final String[] items = getResources().getStringArray(R.array.delay_items);
		new AlertDialog.Builder(RecurringAlarmActivity.this)
			.setTitle(R.string.inde_delay_time_title)
		   	.setItems(items,new DialogInterface.OnClickListener() {
		    	@Override
				public void onClick(DialogInterface dialog,int which) {
		    		delay(items[which], DELAY_VALUES[which]);
		    	}
		    }).show(); 
	}
	 

	final void save() {
		Recurring indebtedness = mList.get(0);
		Float value = Float.valueOf(getMoneyValueFromCaculate().toString());
		indebtedness.setMoney(value);
		// Pre-finish entries already exist, so they are updated. Entries arriving from an alarm
		// are inserted as new records.
		if (isPreFinish) {
			mIndebtednessLogic.update(indebtedness);
		} else {
			mIndebtednessLogic.insert(indebtedness);
		}
		mList.remove(0);
		ToastUtils.show(this, R.string.inde_save_success);
		next();
	}

	private void showConfirmDialog() {
		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					// Neutral saves, positive delays and negative skips, matching the button
					// labels set below.
					case DialogInterface.BUTTON_NEUTRAL:
						// 保存
						save();
						break;
					case DialogInterface.BUTTON_POSITIVE:
						// 延时
						showDelayDialog();
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						// 跳过
						skip();
						break;
				}
			}
		};
		new AlertDialog.Builder(RecurringAlarmActivity.this).setMessage(
				getString(R.string.inde_confirm_exit_msg, mCurrInde.getCategoryName()))
			.setTitle(R.string.dialog_title_text)
			.setNeutralButton(R.string.inde_save_btn, onClickListener)
			.setNegativeButton(R.string.inde_skip, onClickListener)
			.setPositiveButton(R.string.inde_delay_save, onClickListener).show();
	}

	/*
	 * 当逻辑还没执行完时要提示存储或者不存储
	 * (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean exit = false;
		// In pre-finish mode every key takes its default handling. Otherwise, back with an entry
		// on screen opens the confirm dialog, and super is not called, so the screen stays open.
		if (isPreFinish) {
			exit = true;
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {// 阻止后退键返回，要提示存储或者不存储
				if (mCurrInde != null) {
					showConfirmDialog();
				} else {
					exit = true;
				}
			} else {
				exit = true;
			}
		}

		if (exit) {
			return super.onKeyDown(keyCode, event);
		} else {
			return false;
		}
	}


	@Override
	public void onSelected(Object value) {
		Account account = (Account)value;
		// The chosen account is stored on the current entry and saved along with it.
		mCurrInde.setAccount(account);
		updateAccountView(account);
	}
	
	
}
