/*
 * Widget configuration screen that, behind a password check, lists the user's bank cards. Choosing
 * a card saves that card's bank name for the widget id, refreshes the widget and returns
 * RESULT_OK. Cards load on a background AsyncTask while the empty view reads as loading. The list
 * box becomes visible only once the password step reaches onSuccess. Each row shows the bank name
 * and logo, the bill's end date with its weekday, the days left and a balance.
 */
package com.pelvavan.tools.welnelin.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.model.BankBill;
import com.pelvavan.tools.welnelin.bank.model.BankCard;
import com.pelvavan.tools.welnelin.bank.model.BankInfo;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.ui.base.PasswordCheckActivity;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.util.Calendar;
import java.util.List;

public class SmsBillWidgetConfigActivity extends PasswordCheckActivity
        implements AdapterView.OnItemClickListener {
    /**
     * Obtained in onCreate and used by the background load; BankAdapter fetches its own reference.
     */
    BankManager mBankManager;
    private int mWidgetId;
    /**
     * Default for getIntExtra when the launching intent carries no widget id.
     */
    private static final int INVALID_APP_ID = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.password);
        setPasswordView(R.id.password_view);
        mPasswordView.addView(R.layout.widget_sms_bill_config);

        mBankManager = BankManager.getInstance(this);
        mWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                INVALID_APP_ID);
        // 在用户退出配置界面时，返回取消的结果集
        setResult(RESULT_CANCELED);

        if (mWidgetId == INVALID_APP_ID) {
            // finish() only schedules the close, so onCreate continues below and still starts the
            // card load.
            finish();
        }

        final ListView listView = (ListView) findViewById(R.id.list);

        final TextView emptyView = (TextView) findViewById(R.id.bill_empty_text);
        // Reads as loading until onPostExecute swaps in the no-bill text, so an empty card list
        // ends up showing that message.
        emptyView.setText(R.string.text_loading);
        listView.setEmptyView(emptyView);

        new AsyncTask<Void, Void, List<BankCard>>() {

            @Override
            protected List<BankCard> doInBackground(Void... params) {
                // Runs off the main thread; the result is handed to onPostExecute on the main
                // thread.
                return mBankManager.getBankAccounts();
            }

            @Override
            protected void onPostExecute(List<BankCard> result) {
                emptyView.setText(R.string.sms_empty_bill);
                // The adapter and click listener are attached only after loading, so no item can
                // be clicked before the cards arrive.
                listView.setAdapter(new BankAdapter(getApplication(), result));
                listView.setOnItemClickListener(SmsBillWidgetConfigActivity.this);
            }
        }.execute();
    }

    /**
     * A user who is already logged in, or who has no password set (onNonePassword), goes straight
     * to the card list.
     */
    @Override
    protected void onAlreadyLogin() {
        onSuccess();
    }

    /**
     * A wrong password does nothing here, so the card box stays hidden.
     */
    @Override
    protected void onPasswordError() {

    }

    @Override
    protected void onNonePassword() {
        onSuccess();
    }

    @Override
    protected void onSuccess() {
        // Hides the password panel and shows the card box that the list lives in.
        mPasswordView.hidePasswordPanel();
        findViewById(R.id.sms_bill_box_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Turns each BankCard into a row, looking up the card's current bill through a BankManager
     * obtained from the application.
     */
    class BankAdapter extends CustomerBaseAdapter<BankCard, Object> {

        private BankManager mBankManager;

        public BankAdapter(Application application, List<BankCard> list) {
            super(application, list);
            mBankManager = BankManager.getInstance(application);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Child views are inflated and looked up only for a new row; recycled rows reuse the
            // Holder kept in the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.widget_sms_bill, null);
                holder = new Holder();
                holder.bank = (TextView) convertView.findViewById(R.id.bank_name);
                holder.icon = (ImageView) convertView.findViewById(R.id.bank_logo);
                holder.days = (TextView) convertView.findViewById(R.id.days);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                holder.money = (TextView) convertView.findViewById(R.id.money);
                holder.mainBox = (View) convertView.findViewById(R.id.main_box);
                holder.msgBox = (View) convertView.findViewById(R.id.msg);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            BankCard account = (BankCard) getItem(position);
            BankBill bill = mBankManager.getBill(account);
            // Taken from the bill before any roll-forward, so the logo below comes from this
            // original message.
            FinancialMessage billMsg = bill.getMessage();
            if (bill.isExpired()) {
                // An expired bill is swapped for the next one, so the dates and the balance below
                // come from the replacement.
                bill = bill.createNextBill(getContext());
            }
            holder.bank.setText(account.getBank().getName());
            long date = bill.getEndDate().getTimeInMillis();
            String dateStr = DateFormat.format(getContext().getString(R.string.widget_sms_bill_date_format), date).toString();
            // Appends a space and the weekday name for the end date's DAY_OF_WEEK.
            dateStr+=' '+DateUtils.getWeekName(getContext(), bill.getEndDate().get(Calendar.DAY_OF_WEEK)) ;
            holder.date.setText(dateStr);
            // Count of days from now until the bill's end date.
            holder.days.setText(String.valueOf(DateUtils.daysUntil(date)));
            holder.mainBox.setVisibility(View.VISIBLE);
            // Reset on every bind so a recycled row shows the bill layout.
            holder.msgBox.setVisibility(View.GONE);
            BankInfo b = billMsg.getBank();
            holder.icon.setImageResource(b.getLogoResId());
            // Shows "-" when the current bill's message has an empty address. Otherwise the
            // balance string is parsed with Double.valueOf and formatted, so a non-numeric balance
            // throws NumberFormatException.
            holder.money.setText(!StringUtils.isNotEmpty((CharSequence) bill.getMessage().getAddress()) ? "-" : MoneyUtils.formatMoney(Double.valueOf(bill.getMessage().getBalance())));
            return convertView;
        }

        /**
         * Caches one row's child views to avoid repeated findViewById calls.
         */
        class Holder {
            TextView bank;
            TextView date;
            TextView days;
            ImageView icon;
            TextView money;
            View mainBox;
            View msgBox;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Saves the chosen card's bank name against this widget id, refreshes the widget, then
        // returns RESULT_OK with the id attached.
        BankCard account = (BankCard) parent.getItemAtPosition(position);
        AppConfigManager.getInstance(this).setWidgetBankName(mWidgetId, account.getBank().getName());
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mWidgetId);
        // Called after the bank name is saved, so a refresh that reads the saved name sees the new
        // choice.
        SmsBillWidget.updateView(this, mWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

}
