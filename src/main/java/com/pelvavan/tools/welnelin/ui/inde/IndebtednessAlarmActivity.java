/*
 * Walks through a queue of debts passed in the launching intent, showing one at a time and letting
 * the user save, postpone or skip it. The list's first element is always the one on screen: every
 * action hands that element to the indebtedness logic, removes it, and calls next() to show the
 * following one, and the activity closes once the list is empty. The pre-finish flag read from the
 * intent decides whether saving calls preFinish or addAccountRecord, whether skipping is reported
 * to the logic, and whether the back key asks for confirmation first.
 */
package com.pelvavan.tools.welnelin.ui.inde;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.IIndebtednessLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Indebtedness;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.base.BasicActivity;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欠款提醒界面
 */
public class IndebtednessAlarmActivity extends FrameActivity implements BasicActivity.OnSelectItemListener {
    
	/**
	 * Delays in milliseconds, picked by the position the user taps in the delay_items string
	 * array, so that array must not hold more than these seven entries or the lookup goes out of
	 * bounds; for example position 4 gives 24*60*60*1000 = 86,400,000 ms.
	 */
	private static final long[] DELAY_VALUES = new long[] { 1 * 30 * 60 * 1000L, 1 * 60 * 60 * 1000L, 2 * 60 * 60 * 1000l, 3 * 60 * 60 * 1000l, // 30m,1h,2h,3h
                                                            1 * 24 * 60 * 60 * 1000l, 2 * 24 * 60 * 60 * 1000l, 7 * 24 * 60 * 60 * 1000l, }; // 1day,2day,7day
    
	private IIndebtednessLogic mIndebtednessLogic;
    private List<Indebtedness> mList;

    /**
     * Set by next() to the list's first element, and not cleared when the list empties; save(),
     * delay() and onSelected() therefore work on this same object.
     */
    private Indebtedness mCurrInde;
    private boolean isPreFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogicFactory.getNotifyBarLogic(getApplication()).clearIndetednessNotify();
        mIndebtednessLogic = LogicFactory.getIndebtednessLogic(getApplication());
        setContentView(R.layout.indebtedness_alarm);
        isPreFinish = getIntent().getBooleanExtra("extra_key_pre_finish", false);
        // The serialized list takes precedence; the JSON string is only read when this extra is
        // absent.
        mList = (List<Indebtedness>) getIntent().getSerializableExtra("extra_key_inde_list");
        if (mList == null) {
            // fall back to the JSON-encoded list
            String json = getIntent().getStringExtra("datas");
            if (json != null) {
                try {
                    JSONArray array = new JSONArray(json);
                    // The list is created before parsing, so a JSONException on a later element
                    // leaves the elements parsed so far in place, while a failure in the JSONArray
                    // constructor leaves mList null and the activity finishes.
                    mList = new ArrayList<Indebtedness>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        Indebtedness inde = new Indebtedness();
                        mList.add(inde.fromJSON(obj));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (mList == null) {
            finish();
        } else {
            bindShowCaculateAction(R.id.money, R.id.money,0d);
            // The title shows how many debts were received; it is not refreshed as items are
            // removed.
            setTitleRightText(getString(R.string.account_record_unit, mList.size()));
            findViewById(R.id.field_select_account).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showAccountDialog(IndebtednessAlarmActivity.this, IndebtednessAlarmActivity.this);
                }
            });
            initBottomMenus();
            // Fills the views with the first debt, or finishes at once if the list arrived empty.
            next();
        }
    }

    private void initBottomMenus() {
        Button delay = this.createBottomButton(R.id.btn_delay, R.string.inde_delay_save);
        Button save = this.createBottomButton(R.id.btn_save, R.string.inde_save_btn);
        Button cancel = this.createBottomButton(R.id.btn_skip, R.string.inde_skip);
        this.setBottomMenu(new Button[] { delay, save, cancel });
    }

    @Override
    protected void onBottomButtonClicked(int id) {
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
        }
    }

    private void next() {
        if (mList == null || mList.isEmpty()) {
            finish();
        } else {
            mCurrInde = mList.get(0);
            TextView tv = (TextView) findViewById(R.id.category_name);
            tv.setText(mCurrInde.getCategoryName());
            // Loads the debt's amount into the calculator dialog, which is where save() reads the
            // possibly edited amount back from.
            getCaculateDialog().setMoneyValue(mCurrInde.getMoney());
            // The account and account book views are only written when the debt has one, otherwise
            // they keep their current text.
            updateAccountView(mCurrInde.getAccount());
            AccountBook accountBook = mCurrInde.getAccountBook();
            if(accountBook != null){
	            TextView tv2 = (TextView) findViewById(R.id.account_book);
	            tv2.setText(accountBook.getName());
	            }
        }
    }

    private void updateAccountView(Account account) {
        if (account != null) {
        	TextView tv = (TextView) findViewById(R.id.account);
        	tv.setText(account.getName());
        }
    }

    private void skip() {
        // The current debt is removed first, but mCurrInde still refers to it, so the skip call
        // below reports the right item.
        mList.remove(0);
        if(isPreFinish){
        	mIndebtednessLogic.skipIndebtedness(mCurrInde);
        }
        next();
    }

    /**
     * timeStr is only used for the toast; time is the millisecond value from DELAY_VALUES passed
     * straight to the logic with the debt's id.
     */
    private void delay(String timeStr, long time) {
        Indebtedness inde = mList.get(0);
        mIndebtednessLogic.delay(inde.getId(), time);
        ToastUtils.show(this, getString(R.string.inde_delay_to,timeStr));
        mList.remove(0);
        next();
    }

    private void showDelayDialog() {
        final String[] items = getResources().getStringArray(R.array.delay_items);
        new AlertDialog.Builder(this).setTitle(R.string.inde_delay_time_title).setItems(items, new DialogInterface.OnClickListener() {
            final long[] timeValues = DELAY_VALUES;

            public void onClick(DialogInterface dialog, int which) {
                delay(items[which], timeValues[which]);
            }
        }).show();
    }

    private void save() {
        Indebtedness inde = mList.get(0);
        // The calculator value is turned into text and parsed as a float, so the saved amount is
        // whatever the user left in the calculator, not necessarily the original amount.
        inde.setMoney(Float.valueOf(getMoneyValueFromCaculate().toString()));
        if(isPreFinish){
        	mIndebtednessLogic.preFinish(inde);
        }else{
        	mIndebtednessLogic.addAccountRecord(inde);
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
                    case DialogInterface.BUTTON_NEUTRAL:
                        save();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        skip();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        showDelayDialog();
                        break;
                }
            }
        };
        // Offers the same three actions as the bottom bar, naming the current debt's category in
        // the message.
        new AlertDialog.Builder(this).setMessage(getString(R.string.inde_confirm_exit_msg, mCurrInde.getCategoryName())).setTitle(R.string.dialog_title_text).setNeutralButton(R.string.inde_save_btn, listener).setNegativeButton(R.string.inde_skip, listener).setPositiveButton(R.string.inde_delay_save, listener).show();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // if is not pre_finish, show confirm dialog before exit
        if (!isPreFinish && keyCode == KeyEvent.KEYCODE_BACK && mCurrInde != null) {
            showConfirmDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

	@Override
	public void onSelected(Object obj) {
		// Called from the account dialog opened in onCreate; the chosen account is stored on the
		// current debt so a later save() uses it.
		Account account = (Account)obj;
		mCurrInde.setAccount(account);
		updateAccountView(account);
	}
}
