package com.pelvavan.tools.welnelin.ui.recurring;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.RecurrentLogic;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works through a queue of due recurring entries, always acting on the head at index 0, one entry
 * per save, delay or skip.
 */
public class RecurrentAlarmActivity extends FrameActivity implements DialogUtils.OnSelectItemListener {
	/**
	 * Delay durations in milliseconds, indexed the same as delay_items: for example 2 * 3600 *
	 * 1000 = 7,200,000 for two hours.
	 */
	final static long[] DELAY_VALUES = new long[] { 30 * 60 * 1000, 1 * 3600 * 1000, 2 * 3600 * 1000, 3 * 3600 * 1000, 24 * 3600 * 1000,
			2 * 24 * 3600 * 1000, 7 * 24 * 3600 * 1000 };
	private java.util.List<Recurrent> mList;
	private boolean isPreFinish = false;
	private Recurrent mCurrInde;
	private RecurrentLogic mIndebtednessLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIndebtednessLogic = LogicFactory.getRecurrentLogic(getApplication());
		setContentView(R.layout.recurring_alarm_layout);
		isPreFinish = getIntent().getBooleanExtra("extra_key_pre_finish", false);
		// The list comes either as a serialized extra or as a JSON string in datas.
		mList = (java.util.List<Recurrent>) getIntent().getSerializableExtra("extra_key_inde_list");
		if (mList == null) {
			String datas = getIntent().getStringExtra("datas");
			if (datas != null) {
				JSONArray array;
				try {
					array = new JSONArray(datas);
					mList = new ArrayList<Recurrent>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject = array.getJSONObject(i);
						Recurrent item = new Recurrent();
						mList.add(item.fromJSON(jsonObject));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
		// Without a list there is nothing to show, so the screen closes.
		if (mList == null) {
			finish();
		} else {
			// The amount field starts at 0.0 and is then set from each entry in next().
			bindShowCaculateAction(R.id.money, R.id.money, 0.0);
			// The title count is set once and is not updated as entries are handled.
			setTitleRightText(getString(R.string.account_record_unit, mList.size()));
			findViewById(R.id.field_select_account).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					DialogUtils.showAccountDialog(RecurrentAlarmActivity.this, RecurrentAlarmActivity.this);
				}
			});
			initBottomMenus();
			next();
		}
	}
	
	private void initBottomMenus() {
		Button delay = createBottomButton(R.id.btn_delay, R.string.inde_delay_save);
		Button save = createBottomButton(R.id.btn_save, R.string.inde_save_btn);
		Button skip = createBottomButton(R.id.btn_skip, R.string.inde_skip);
		setBottomMenu(new Button[]{delay, save, skip});
	}
	@Override
	protected void onBottomButtonClick(int id) {
		switch (id) {
		case R.id.btn_save:
			save();
			break;
		case R.id.btn_delay:
			showDelayDialog();
			break;
		case R.id.btn_skip:
			skip();
			break;
		default:
			break;
		}
	}
	private void next() {
		// An empty queue means every entry is done, so the screen closes.
		if (mList == null || mList.isEmpty()) {
			finish();
			return;
		}

		mCurrInde = mList.get(0);
		TextView category = (TextView) findViewById(R.id.category_name);
		category.setText(mCurrInde.getCategoryName());
		getCaculateDialog().setMoneyValue(mCurrInde.getMoney());
		Account account = mCurrInde.getAccount();
		updateAccountView(account);
		AccountBook book = mCurrInde.getAccountBook();
		// The book view keeps its previous text when an entry has no book.
		if (book != null) {
			TextView bookView = (TextView) findViewById(R.id.account_book);
			bookView.setText(book.getName());
		}
	}

	private void updateAccountView(Account account) {
		if (account != null) {
			TextView accountView = (TextView) findViewById(R.id.account);
			accountView.setText(AccountDisplayUtils.getAccountAlias(this, account));
		}
	}

	final void skip() {
		// The head is removed first; mCurrInde still holds it for skipAhead.
		mList.remove(0);
		if (isPreFinish) {
			// A skip is recorded only for early handling; an ordinary skip just drops the entry
			// from the queue.
			mIndebtednessLogic.skipAhead(mCurrInde);
		}
		next();
	}

	final void delay(String choice, long time) {
		Recurrent indeb = mList.get(0);
		mIndebtednessLogic.delay(indeb.getId(), time);
		ToastUtils.show(this, getString(R.string.inde_delay_to, choice));
		mList.remove(0);
		next();
	}

	final void showDelayDialog() {
		final String[] delayItems = getResources().getStringArray(R.array.delay_items);
		new AlertDialog.Builder(this).setTitle(R.string.inde_delay_time_title).setItems(delayItems, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The position chosen in the dialog indexes both arrays, so they must stay the
				// same length.
				delay(delayItems[which], DELAY_VALUES[which]);
			}
		}).show();
	}

	final void save() {
		Recurrent recurrent = mList.get(0);
		// The entered amount replaces the entry's amount before it is recorded.
		recurrent.setMoney(Float.valueOf(getMoneyValueFromCaculate().toString()));
		if (isPreFinish) {
			// Early handling uses recordAhead, and a due alarm uses record.
			mIndebtednessLogic.recordAhead(recurrent);
		} else {
			mIndebtednessLogic.record(recurrent);
		}
		mList.remove(0);
		ToastUtils.show(this, R.string.inde_save_success);
		next();
	}

	private void showConfirmDialog() {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case AlertDialog.BUTTON_POSITIVE:
					showDelayDialog();
					break;
				case AlertDialog.BUTTON_NEGATIVE:
					skip();
					break;
				case AlertDialog.BUTTON_NEUTRAL:
					save();
					break;
				default:
					break;
				}
			}
		};
		new AlertDialog.Builder(this)
				.setMessage(getString(R.string.inde_confirm_exit_msg, mCurrInde.getCategoryName()))
				.setTitle(R.string.dialog_title_text)
				.setNeutralButton(R.string.inde_save_btn, listener)
				.setNegativeButton(R.string.inde_skip, listener)
				.setPositiveButton(R.string.inde_delay_save, listener).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For a due alarm with an entry showing, back asks what to do instead of leaving; in early
		// mode back works normally.
		if (!isPreFinish && keyCode == KeyEvent.KEYCODE_BACK && mCurrInde != null) {
			showConfirmDialog();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSelected(Object obj) {
		Account account = (Account) obj;
		// The picked account is put on the current entry, which save then records.
		mCurrInde.setAccount(account);
		updateAccountView(account);
	}
}
