/*
 * Lists recurring entries loaded at construction from the recurrent logic, one row per entry with
 * account, category, loop description, amount, time until the next alarm and an optional date
 * header. Each row's header depends on the item before it, so the list order decides where headers
 * appear. Enabled entries get a date header when they start a new day. A disabled entry gets a
 * disabled header only when the entry before it is enabled or absent. Disabled entries are greyed
 * and their countdown is hidden, and enabled entries that alarm today show a flag.
 */
package com.pelvavan.tools.welnelin.ui.adapter;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.cyclictask.LoopTimerFactory;
import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.LabelHelper;
import com.pelvavan.tools.welnelin.logic.RecurrentLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.ColorUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.PictureUtils;

import java.util.Calendar;
import java.util.List;

public class RecurringAdapter extends CustomerBaseAdapter<Recurrent, RecurringAdapter.Holder> {

    /**
     * Used only in the constructor to load the list; nothing here reloads it later.
     */
    private RecurrentLogic mRecurringLogic;

    static class Holder {
        TextView bookName;
        TextView accountName;
        TextView categoryName;
        TextView loopInfoView;
        ImageView iconView;
        TextView money;
        TextView days;
        TextView date;
        View flag;
    }

    public RecurringAdapter(Context context) {
        // The base is built with a null list, and the real list is set once the logic has been
        // obtained.
        super(context, R.layout.recurring_item_layout, null);
        mRecurringLogic = LogicFactory.getRecurrentLogic(context);
        List<Recurrent> list = mRecurringLogic.listRecurrents();
        setList(list);
    }

    /**
     * Today and tomorrow get fixed labels. Any other alarm shows the span alarmTime minus now,
     * formatted by DateUtils.formatDuration and put into the cyclic_times_later string, so a past
     * alarm that is not today passes a negative span.
     */
    private void setDaysView(final TextView daysView, Recurrent data) {
        long current = System.currentTimeMillis();
        long alarmTime = data.getAlarmTime();
        String text;
        if (DateUtils.isToday(alarmTime)) {
            text = getString(R.string.today);
        } else if (DateUtils.isTomorrow(alarmTime)) {
            text = getString(R.string.text_tomorrow);
        } else {
            String duration = DateUtils.formatDuration(getContext(), alarmTime - current);
            text = getContext().getString(R.string.cyclic_times_later, duration);
        }
        daysView.setText(text);
    }

    @Override
    protected Holder onPrepareHolder(View convertView) {
        Holder holder = new Holder();
        holder.days = getTextView(convertView, R.id.days);
        holder.money = getTextView(convertView, R.id.money);
        // The date header view has the id sep and is shown only when onRenderItem builds a header
        // string.
        holder.date = (TextView) convertView.findViewById(R.id.sep);
        holder.iconView = getImageView(convertView, R.id.account_icon);
        holder.loopInfoView = getTextView(convertView, R.id.loop_info);
        holder.accountName = getTextView(convertView, R.id.account_name);
        holder.bookName = getTextView(convertView, R.id.account_book_name);
        holder.categoryName = getTextView(convertView, R.id.category_name);
        holder.flag = convertView.findViewById(R.id.flag);
        return holder;
    }

    @Override
    protected void onRenderItem(View convertView, Holder holder, final int position) {
        Context context = getContext();
        Resources resources = context.getResources();
        final Recurrent data = getItem(position);
        setDaysView(holder.days, data);
        // The loop description comes from a timer chosen by the entry's loop type.
        String loopInfo = LoopTimerFactory.createTimer(data.getLoopType()).getDescription(context, data);
        holder.loopInfoView.setText(loopInfo);
        holder.categoryName.setText(data.getCategoryName());
        String currency = "";
        String accountName = "";
        Account account = data.getAccount();
        // Without an account, the account name stays empty and no currency is put before the
        // amount.
        if (account != null) {
            currency = account.getCurrency();
            accountName = AccountDisplayUtils.getAccountAlias(context, account)
                    + LabelHelper.getTypeLabel(context, data.getAccountRecordType());
        }
        holder.accountName.setText(accountName);
        int iconId = PictureUtils.getAccountIcon(account);
        // An icon id of 0 falls back to the generic recurring icon.
        if (iconId == 0) {
            iconId = R.drawable.model_ico_recurring;
        }
        String text = MoneyUtils.formatMoney(data.getMoney());
        SpannableString spanString = new SpannableString(text);
        int disabledColor = ColorUtils.getDisabledColor(getContext());
        int masterColor = resources.getColor(R.color.list_item_master_color);
        int secondColor = resources.getColor(R.color.list_item_secondary_color);
        String date = null;
        Recurrent before = null;
        // The previous item decides whether this row needs a header; position 0 has no previous
        // item and always gets one.
        if (position > 0) {
            before = getItem(position - 1);
        }
        if (!data.isEnabled()) {
            // Example: with the items enabled, disabled, disabled, only the second row gets the
            // disabled header, so a run of disabled entries shares one heading.
            if (before != null && !before.isEnabled()) {
                date = null;
            } else {
                date = getContext().getString(R.string.disabled_inde_item);
            }
            spanString.setSpan(new StrikethroughSpan(), 0, spanString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.days.setVisibility(View.INVISIBLE);
            holder.categoryName.setTextColor(disabledColor);
            holder.accountName.setTextColor(disabledColor);
            holder.bookName.setTextColor(disabledColor);
            holder.loopInfoView.setTextColor(disabledColor);
            holder.money.setTextColor(disabledColor);
            holder.iconView.setImageDrawable(AccountDisplayUtils.getDrawable(context, iconId));
        } else {
            if (before == null) {
                date = getTimeString(data.getAlarmTime());
            } else {
                // Example: two enabled entries that alarm on the same day show one date header, on
                // the first of them; an entry on the next day starts a new header.
                if (!CommonUtils.isSameDay(before.getAlarmTime(), data.getAlarmTime())) {
                    date = getTimeString(data.getAlarmTime());
                }
            }
            // Both branches set every color, visibility and icon, because a row may be reused for
            // an entry of the other state.
            holder.days.setVisibility(View.VISIBLE);
            holder.bookName.setTextColor(secondColor);
            holder.accountName.setTextColor(secondColor);
            holder.loopInfoView.setTextColor(secondColor);
            holder.categoryName.setTextColor(secondColor);
            holder.money.setTextColor(masterColor);
            holder.iconView.setImageResource(iconId);
        }
        if (date != null) {
            holder.date.setText(date);
            holder.date.setVisibility(View.VISIBLE);
        } else {
            holder.date.setVisibility(View.GONE);
        }
        // The flag marks only enabled entries whose alarm falls today.
        if (data.isEnabled() && DateUtils.isToday(data.getAlarmTime())) {
            holder.flag.setVisibility(View.VISIBLE);
        } else {
            holder.flag.setVisibility(View.GONE);
        }
        // The amount is prefixed with the account currency, which is empty when there is no
        // account.
        holder.money.setText(currency + MoneyUtils.formatMoney(data.getMoney()));
    }

    /**
     * Builds the header as yyyy-MM-dd followed by the week name for Calendar.DAY_OF_WEEK, where 1
     * is Sunday and 7 is Saturday, in the default time zone.
     */
    private String getTimeString(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        String wday = DateUtils.getWeekName(getContext(), weekDay);
        return DateFormat.format("yyyy-MM-dd", calendar) + " " + wday;
    }

}
