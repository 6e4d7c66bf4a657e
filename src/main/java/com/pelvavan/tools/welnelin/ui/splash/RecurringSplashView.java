/*
 * Shows the next recurring item on the splash. initView asks the recurrent logic for the next item
 * and fills in the days left, a description, the date and the amount, or a placeholder when there
 * is no item. display only starts the base timed display with 2000. Tapping the days text opens
 * RecurrentActivity and closes the splash.
 */
package com.pelvavan.tools.welnelin.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.cyclictask.LoopTimerFactory;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.CurrencyLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.ui.recurring.RecurrentActivity;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.RecordTypeUtils;

import java.util.Calendar;

public class RecurringSplashView extends BaseSplashView {

    public RecurringSplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecurringSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecurringSplashView(Context context) {
        super(context);
    }

    @Override
    public void display() {
        display(2000);
    }

    @Override
    protected void initView() {
        super.initView();
        final Context context = getContext();
        setBodyView(R.layout.splash_recurring_layout);
        // Read once at setup. display does not read it again, so later changes appear only when
        // the view is built again.
        final Recurrent recurring = LogicFactory.getRecurrentLogic(context).getNextRecurrent();
        TextView dayView = (TextView) findViewById(R.id.days);
        final View unitView = findViewById(R.id.days_unit);
        // The listener is attached before the null check, so tapping the days text opens
        // RecurrentActivity even when there is no recurring item.
        dayView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                context.startActivity(new Intent(context, RecurrentActivity.class));
                closeSplash();
            }
        });

        // With no item, the days field shows the none string and the unit is hidden. The name,
        // date and money fields keep their layout contents.
        if (recurring == null) {
            dayView.setText(R.string.splash_setting_inde_none);
            unitView.setVisibility(GONE);
        } else {
            TextView nameView = (TextView) findViewById(R.id.name);
            TextView dateView = (TextView) findViewById(R.id.date);
            TextView moneyView = (TextView) findViewById(R.id.money);
            String dayText;
            // Converts the alarm time to a day count. A count of 0 shows the today string with the
            // unit hidden; a count of 5 shows "5" with the unit visible.
            int daysLeft = DateUtils.daysUntil(recurring.getAlarmTime());
            if (daysLeft == 0) {
                dayText = context.getString(R.string.today);
                unitView.setVisibility(GONE);
            } else {
                dayText = String.valueOf(daysLeft);
                unitView.setVisibility(View.VISIBLE);
            }
            dayView.setText(dayText);
            // Three days or fewer, including today, turns the count red; otherwise it is white.
            // For example, 3 is red and 4 is white.
            if (daysLeft <= 3) {
                dayView.setTextColor(Color.parseColor("#ff3e3e"));
            } else {
                dayView.setTextColor(Color.WHITE);
            }
            int type = recurring.getAccountRecordType();
            // Joins three parts with no separators: the loop timer's description for this item's
            // loop type, the category name and the record-type label.
            nameView.setText(LoopTimerFactory.createTimer(recurring.getLoopType())
                    .getDescription(context, recurring)
                    + recurring.getCategoryName()
                    + RecordTypeUtils.getRecordTypeLabel(context, type));

            // The weekday comes from Calendar.DAY_OF_WEEK in the default time zone. It is turned
            // into a name by DateUtils.getWeekName and appended after the yyyy/MM/dd date.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(recurring.getAlarmTime());
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            dateView.setText(DateFormat.format("yyyy/MM/dd", calendar) + " "
                    + DateUtils.getWeekName(context, week));
            // The currency name is put directly in front of the amount, with no space between
            // them.
            moneyView.setText(getCurrencyName(recurring) + recurring.getMoney());
        }
    }

    /**
     * Prefix for the amount: the currency name of the recurring item's account, or of the default
     * account when the item has none.
     */
    private String getCurrencyName(Recurrent recurring) {
        Context context = getContext();
        CurrencyLogic currencyLogic = LogicFactory.getCurrencyLogic(context);
        Account account = recurring.getAccount();
        // Both branches look up the currency by the chosen account's currency sign through
        // CurrencyLogic and return its name.
        if (account != null) {
            return currencyLogic.getCurrencyBySign(account.getCurrency()).getName();
        } else {
            return currencyLogic.getCurrencyBySign(LogicFactory.getAccountLogic(context).getDefaultAccount().getCurrency()).getName();
        }
    }

}
