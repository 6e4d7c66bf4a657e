/*
 * Shows bank-related text messages in three tabs (major messages, credit-card bills and other
 * messages) and turns a chosen message into an account record. onCreate adds the tabs in that
 * order, loading bills on a background task, then registers a receiver for a money-SMS broadcast
 * that reloads both message lists from BankManager; onDestroy unregisters it. The overflow menu
 * either scans the inbox behind a progress dialog or clears every stored message. The two
 * MoneySmsAdapter fields keep the message lists reachable, so refresh and clear can update the
 * tabs in place.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.model.BankBill;
import com.pelvavan.tools.welnelin.bank.model.BankCard;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.BankMessageLogic;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.adapter.MoneySmsAdapter;
import com.pelvavan.tools.welnelin.ui.base.TabFrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomProgressDialog;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.ProgressListener;

import java.util.Calendar;
import java.util.List;

public class SmsActivity extends TabFrameActivity implements DialogInterface.OnClickListener,
        MoneySmsAdapter.OnItemButtonListener {
    private FinancialMessage mFinancialMessage;
    private BankMessageLogic mSmsLogic;
    BankManager mBankManager;
    /**
     * Adapter behind the major-messages tab.
     */
    private MoneySmsAdapter mListAdapter1;
    /**
     * Adapter behind the other-messages tab.
     */
    private MoneySmsAdapter mListAdapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSmsLogic = LogicFactory.getBankMessageLogic(this);
        mBankManager = BankManager.getInstance(this);
        initMoreMenu();
        List<FinancialMessage> majorMessages = mBankManager.getMajorMessages();
        List<FinancialMessage> otherMessages = mBankManager.getOtherMessages();
        // Tabs appear in the order addTab is called, so calling loadSmsBill between the two
        // message tabs puts the bill tab in the middle; createTab runs only after all three are
        // added.
        mListAdapter1 = initTabListView(R.string.sms_tab_title_major,
                majorMessages);
        loadSmsBill();
        mListAdapter2 = initTabListView(R.string.sms_tab_title_other,
                otherMessages);
        createTab();
        // Registered last, once both adapters exist, because the receiver refreshes them.
        registerMoneySmsReceiver();
    }

    private void loadSmsBill() {
        View billLayout = inflateView(R.layout.bill_layout);
        final ListView listView = (ListView) billLayout.findViewById(R.id.list);
        addTab(getString(R.string.sms_tab_xinyongka), billLayout);
        // Bills are fetched off the main thread and the adapter is set in onPostExecute on the
        // main thread, so the bill list stays empty until the task finishes.
        new AsyncTask<Void, Void, List<BankBill>>() {

            @Override
            protected List<BankBill> doInBackground(Void... params) {
                return BankManager.getInstance(SmsActivity.this).getBankBills();
            }

            protected void onPostExecute(java.util.List<BankBill> result) {
                SmsBillAdapter billAdapter = new SmsBillAdapter(
                        SmsActivity.this, result);
                listView.setAdapter(billAdapter);
            };
        }.execute();
    }

    /**
     * Each call inflates a fresh sms_layout, adds it as a tab and returns the adapter bound to its
     * list.
     */
    private MoneySmsAdapter initTabListView(int labelResId,
            List<FinancialMessage> data) {
        View smsView = inflateView(R.layout.sms_layout);
        addTab(labelResId, smsView);
        ListView listView = (ListView) smsView.findViewById(R.id.list);
        return loadSmsList(listView, data);
    }

    private void initMoreMenu() {
        // Item order must match onMoreMenuItemClick: index 0 scans the inbox, index 1 clears
        // everything.
        setMoreMenu(new String[] { getString(R.string.menu_scan_inbox),
                getString(R.string.menu_ingore_all) });
    }

    @Override
    protected void onMoreMenuItemClick(int itemIndex) {
        switch (itemIndex) {
        case 0:
            scanAndSave();
            break;
        case 1:
            deleteAll();
            break;
        default:
            break;
        }
    }

    /**
     * Clears the stored messages first, then both adapters, so the lists match the now empty
     * store; the bill tab is not touched.
     */
    public void deleteAll() {
        mBankManager.clearAll();
        mListAdapter1.clear();
        mListAdapter2.clear();
    }

    /**
     * Reloads both message lists from BankManager; used by the broadcast receiver and after a scan
     * that found messages.
     */
    final void refreshTabViews() {
        mListAdapter1.refresh(mBankManager.getMajorMessages());
        mListAdapter2.refresh(mBankManager.getOtherMessages());
    }

    private BroadcastReceiver mMoneySmsReceiver;

    private void registerMoneySmsReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pelvavan.tools.welnelin.ACTION_MONEY_SMS");
        mMoneySmsReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                refreshTabViews();
            }
        };
        // Registered on this activity, so it must be unregistered in onDestroy.
        this.registerReceiver(mMoneySmsReceiver, filter);
    }

    private void unRegisterMoneySmsReceiver() {
        // The null check and the reset let this run more than once without unregistering twice.
        if (mMoneySmsReceiver != null) {
            this.unregisterReceiver(mMoneySmsReceiver);
            mMoneySmsReceiver = null;
        }
    }

    private MoneySmsAdapter loadSmsList(ListView listView,
            List<FinancialMessage> list) {
        Intent intent = getIntent();
        // Falls back to 0 when the launching intent carries no id; both message adapters get the
        // same value.
        long providerId = intent.getLongExtra("extra_key_id", 0L);
        MoneySmsAdapter adapter = new MoneySmsAdapter(this, list, providerId);
        adapter.setOnItemButtonListener(this);
        listView.setAdapter(adapter);
        // The empty view is looked up in the activity's hierarchy, not inside the tab's own
        // inflated view.
        listView.setEmptyView(findViewById(R.id.empty_text));
        return adapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterMoneySmsReceiver();
    }

    @Override
    public void onClicked(int buttonResId, FinancialMessage smsInfo) {
        // When a record already exists for this message's memo, its detail screen opens; otherwise
        // a new record of type 0 is built from the message and opened in the editor.
        AccountRecord record = LogicFactory.getAccountRecordLogic(this)
                .findByIdAndKey(2, smsInfo.getMemo());
        if (record != null) {
            Navigator.startAccountRecordDetailForResult(this, record);
        } else {
            record = mSmsLogic.createRecord(smsInfo);
            record.setType(0);
            Navigator.startAccountRecordEdit(this, record);
        }

    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        AccountRecord accountRecord;
        Intent intent = null;
        switch (item) {
        case 0:
            accountRecord = mSmsLogic.createRecord(mFinancialMessage);
            accountRecord.setType(0);
            intent = new Intent(this, AccountRecordEditActivity.class);
            intent.putExtra("user_account_record_key",
                    (Parcelable) accountRecord);
            break;
        case 1:
            accountRecord = mSmsLogic.createRecord(mFinancialMessage);
            accountRecord.setType(1);
            intent = new Intent(this, AccountRecordEditActivity.class);
            intent.putExtra("user_account_record_key",
                    (Parcelable) accountRecord);
            break;
        case 2:
            intent = new Intent(this, TransferActivity.class);
            intent.putExtra("money", mFinancialMessage.getBalance());
            intent.putExtra("gain", mFinancialMessage.getAddress());
            break;
        case 3:
            accountRecord = mSmsLogic.createRecord(mFinancialMessage);
            accountRecord.setType(4);
            intent = new Intent(this, AccountRecordEditActivity.class);
            intent.putExtra("user_account_record_key",
                    (Parcelable) accountRecord);
            break;
        case 4:
            accountRecord = mSmsLogic.createRecord(mFinancialMessage);
            accountRecord.setType(5);
            intent = new Intent(this, AccountRecordEditActivity.class);
            intent.putExtra("user_account_record_key",
                    (Parcelable) accountRecord);
            break;
        case 5:
            accountRecord = mSmsLogic.createRecord(mFinancialMessage);
            accountRecord.setType(3);
            intent = new Intent(this, AccountRecordEditActivity.class);
            intent.putExtra("user_account_record_key",
                    (Parcelable) accountRecord);
            break;
        case 7:
            deleteAll();
            break;
        default:
            break;
        }

        if (intent != null) {
            // Request code 0 is used for every record editor and transfer screen launched from
            // here.
            startActivityForResult(intent, 0);
        }
    }

    private void scanAndSave() {
        // The dialog cannot be cancelled and its button is disabled, so it closes only when onEnd
        // dismisses it.
        final CustomProgressDialog mProgressDialog = new CustomProgressDialog(
                this);
        mProgressDialog.setContent(getString(R.string.scanning_money_sms));
        mProgressDialog.setTitle(R.string.activity_title_sms_list);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setButton(R.string.button_cancel).setEnabled(false);
        mProgressDialog.show();
        BankMessageLogic reminderLogic = LogicFactory
                .getBankMessageLogic(SmsActivity.this);
        reminderLogic.scanSms(new ProgressListener() {

            @Override
            public void onStart(int max) {
                mProgressDialog.setMax(max);
            }

            @Override
            public void onProgress(int currentPosition, String message) {
                String sshow;
                // Long messages are cut for display; a 25-character message shows its first 10
                // characters plus "...", while one of 10 or fewer characters is shown whole.
                if (message.length() > 10) {
                    sshow = message.substring(0, 10) + "...";
                } else {
                    sshow = message;
                }
                mProgressDialog.setContent(sshow);
                mProgressDialog.setProgress(currentPosition);
            }

            @Override
            public void onEnd(int size) {
                mProgressDialog.dismiss();
                // The lists are refreshed only when something was found; the toast reports
                // BankManager's scanned count rather than size.
                if (size > 0) {
                    refreshTabViews();
                    ToastUtils.show(SmsActivity.this, getString(
                            R.string.scanning_inbox_success,
                            mBankManager.getScannedCount()));
                } else {
                    ToastUtils.show(SmsActivity.this,
                            R.string.scanning_inbox_none);
                }

            }
        });
    }

    /**
     * Holds the views of one bill row so that onRenderItem can fill them.
     */
    static class Holder {
        TextView date;
        TextView balance;
        TextView sms;
        ImageView bankIcon;
        TextView tailNumberView;
    }

    /**
     * Non-static, so it can use the activity's getString to format its labels.
     */
    class SmsBillAdapter extends CustomerBaseAdapter<BankBill, Holder> {

        public SmsBillAdapter(Context context, List<BankBill> data) {
            super(context, R.layout.sms_bill_item_layout, data);
        }

        @Override
        protected Holder onPrepareHolder(View convertView) {
            Holder holder = new Holder();
            holder.date = getTextView(convertView, R.id.date);
            holder.balance = getTextView(convertView, R.id.balance);
            holder.sms = (TextView) convertView.findViewById(R.id.sms);
            holder.bankIcon = getImageView(convertView, R.id.bank);
            holder.tailNumberView = getTextView(convertView, R.id.tail_number);
            return holder;
        }

        @Override
        protected void onRenderItem(View convertView, Holder holder, int pos) {
            BankBill bill = (BankBill) getItem(pos);
            // A bill without an end date gets blank date text and no background.
            Calendar endDate = bill.getEndDate();
            if (endDate != null) {
                holder.date.setText(getString(R.string.sms_expire_time,
                        DateFormat.format("yyyy/MM/dd", endDate)));
                long[] time = DateUtils.getTodayRange();
                // A due date later than time[0], the first value from DateUtils.getTodayRange(),
                // is drawn white on the highlight background; otherwise it is black with no
                // background. Each branch sets both colour and background, so no earlier styling
                // of this view carries over.
                if (endDate.getTimeInMillis() > time[0]) {
                    holder.date.setTextColor(Color.WHITE);
                    holder.date
                            .setBackgroundResource(R.drawable.invest_title_ad_bg);
                } else {
                    holder.date.setTextColor(Color.BLACK);
                    holder.date.setBackgroundResource(0);
                }

            } else {
                holder.date.setBackgroundResource(0);
                holder.date.setText("");
            }
            BankCard card = bill.getCard();
            // The row icon comes from the logo of the card's bank.
            int iconResId = card.getBank().getLogoResId();
            holder.bankIcon.setImageResource(iconResId);
            holder.balance.setText(MoneyUtils.formatMoney(bill.getMessage()
                    .getBalance()));
            holder.sms.setText(bill.getMessage().getAddress());
            if (card.getEndNumber() == null) {

            }
            // The card's end number is formatted into the tail-number string resource.
            String tailString = getString(R.string.sms_bill_tail_number,
                    card.getEndNumber());
            holder.tailNumberView.setText(tailString);
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

    }
}
