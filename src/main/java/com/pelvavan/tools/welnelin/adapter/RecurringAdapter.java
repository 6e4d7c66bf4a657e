/*
 * Lists every Recurring entry from RecurringLogic.getAll(), loaded once in the constructor. Each
 * row shows when its alarm comes next, a loop description, account and book details, and an amount
 * prefixed with the currency name. Rows also carry a section header chosen by comparing each item
 * with the one before it. Enabled items get a date-and-weekday header whenever the day changes;
 * disabled items get a single disabled header at the start of their run. Deleting a row goes
 * through onDelete, which removes the entry by id through the same RecurringLogic.
 */
package com.pelvavan.tools.welnelin.adapter;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.cyclictask.CyclicTaskFactory;
import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.RecordTypeNames;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.CurrencyLogic;
import com.pelvavan.tools.welnelin.logic.RecurringLogic;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.Recurring;
import com.pelvavan.tools.welnelin.utils.PictureUtils;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.ColorUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.Calendar;

public class RecurringAdapter extends CustomerBaseAdapter<Recurring, Object> {
	/**
	 * Resolves an account's currency code into a Currency whose display name prefixes the amount.
	 */
	private CurrencyLogic mCurrencyLogic;
	/**
	 * Source of the list at construction and target of deletions in onDelete.
	 */
	private RecurringLogic mRecurringLogic;

	public RecurringAdapter(Context context) {
		super(context, null);
		mCurrencyLogic = LogicFactory.getCurrencyLogic(context);
		mRecurringLogic = LogicFactory.getRecurringLogic(context);
		setList(mRecurringLogic.getAll());
	}

	static class Holder {
		TextView days;
		TextView money;
		TextView date;
		ImageView iconView;
		TextView loopInfoView;
		TextView accountName;
		TextView bookName;
		TextView categoryName;
		
		View colorView;
	}

	/**
	 * Today and tomorrow get fixed words; any other alarm shows the remaining time, alarm minus
	 * now, formatted by DateUtils.formatDuration and wrapped in the "later" string.
	 */
	private void setDaysView(TextView daysView, Recurring item) {
		long now = System.currentTimeMillis();
		long alarm = item.getAlarmTime();

		String daysStr;
		if (DateUtils.isToday(alarm)) {
			daysStr = getString(R.string.today);
		} else if (DateUtils.isTomorrow(alarm)) {
			daysStr = getString(R.string.text_tomorrow);
		} else {
			daysStr = DateUtils.formatDuration(getContext(), alarm - now);
			daysStr = getContext().getString(R.string.cyclic_times_later, daysStr);
		}
		daysView.setText(daysStr);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		String date = null;
		Holder holder;
		Context context = getContext();
		Resources res = context.getResources();
		if (convertView == null) {
			convertView = inflate(R.layout.recurring_item_layout);
			holder = new Holder();
			holder.days = getTextView(convertView, R.id.days);
			holder.money = getTextView(convertView, R.id.money);
			// This TextView is the section header above the row; it is shown or hidden per row
			// further down.
			holder.date = (TextView) convertView.findViewById(R.id.sep);
			holder.iconView = getImageView(convertView, R.id.account_icon);
			holder.loopInfoView = getTextView(convertView, R.id.loop_info);
			holder.accountName = getTextView(convertView, R.id.account_name);
			holder.bookName = getTextView(convertView, R.id.account_book_name);
			holder.categoryName = getTextView(convertView, R.id.category_name);
			// Only its background colour is used, as the account book's colour bar.
			holder.colorView = getTextView(convertView, R.id.account_book_color);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// 日期显示
		Recurring item = getItem(position);
		setDaysView(holder.days, item);

		// The loop type selects a CyclicTaskFactory task, which builds the repetition text for
		// this item.
		String loopInfo = CyclicTaskFactory.create(item.getLoopType()).describe(context, item);
		holder.loopInfoView.setText(loopInfo);
		holder.categoryName.setText(item.getCategoryName());
		Account account = item.getAccount();
		AccountBook book = item.getAccountBook();
		String currencyPrefix = "";
		String accountDesc = "";
		String bookDesc = "";
		// Without an account there is no currency prefix, and the account line is empty.
		if (account != null) {
			// 币种
			String currencyCode = account.getCurrency();
			// An unknown code returns null and leaves the prefix empty, so the amount is shown
			// without a currency.
			Currency currency = mCurrencyLogic.findByCode(currencyCode);
			if (currency != null) {
				currencyPrefix = currency.getDisplayName(getContext());
			}

			// 流程类型
			accountDesc = AccountDisplayUtils.getAccountAlias(context, account) + RecordTypeNames.getName(context, item.getAccountRecordType());
		}
		holder.accountName.setText(accountDesc);
		// A result of 0 means no icon for this account, and the recurring icon is used instead.
		int resId = PictureUtils.getAccountIcon(account);
		if (resId == 0) {
			resId = R.drawable.model_ico_recurring;
		}
		holder.iconView.setImageResource(resId);
		// Without a book the colour bar turns gray and the no-book text is shown, so a reused row
		// never keeps an earlier book's colour.
		if (book != null) {
			holder.colorView.setBackgroundColor(book.getRgbColor());
			bookDesc = book.getName();
			holder.bookName.setText(bookDesc);
		} else {
			holder.bookName.setText(R.string.cyclic_none_account_book);
			holder.colorView.setBackgroundColor(Color.GRAY);
		}

		String money = MoneyUtils.formatMoney(item.getMoney());
		SpannableString spannableString = new SpannableString(money);
		int disabledColor = ColorUtils.getDisabledColor(getContext());
		int masterColor = res.getColor(R.color.list_item_master_color);
		int secondaryColor = res.getColor(R.color.list_item_secondary_color);
		// The previous item decides whether this row starts a new section; the first row has none
		// and so always gets a header.
		Recurring headItem = null;
		if (position > 0) {
			headItem = getItem(position - 1);
		}

		// A disabled row shows the disabled header only when the row before it is enabled or
		// missing, e.g. enabled, enabled, disabled, disabled puts the header on the third row
		// only.
		if (!item.isEnabled()) {
			if (headItem == null || headItem.isEnabled()) {
				date = getContext().getString(R.string.disabled_inde_item);
			}
			spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// INVISIBLE rather than GONE, so the hidden countdown still takes up its space in the
			// row.
			holder.days.setVisibility(View.INVISIBLE);
			holder.categoryName.setTextColor(disabledColor);
			holder.accountName.setTextColor(disabledColor);
			holder.bookName.setTextColor(disabledColor);
			holder.loopInfoView.setTextColor(disabledColor);
			holder.money.setTextColor(disabledColor);
		} else {
			// An enabled row shows its date and weekday when it is first or falls on another day
			// than the row before, e.g. three alarms on one day get a single header on the first.
			if (headItem == null) {
				date = getTimeString(item.getAlarmTime());
			} else if (!CommonUtils.isSameDay(headItem.getAlarmTime(), item.getAlarmTime())) {
				date = getTimeString(item.getAlarmTime()); // 按周显示日期
			}
			// Visibility and every colour are set again in both branches, because a reused row may
			// have been drawn in the other state.
			holder.days.setVisibility(View.VISIBLE);
			holder.days.setTextColor(masterColor);
			holder.categoryName.setTextColor(masterColor);
			holder.accountName.setTextColor(secondaryColor);
			holder.bookName.setTextColor(secondaryColor);
			holder.loopInfoView.setTextColor(secondaryColor);
			holder.money.setTextColor(masterColor);
		}

		// A null date means this row continues the section above, so the header view is removed
		// from the layout.
		if (date != null) {
			holder.date.setText(date);
			holder.date.setVisibility(View.VISIBLE);
		} else {
			holder.date.setVisibility(View.GONE);
		}
		holder.money.setText(currencyPrefix + MoneyUtils.formatMoney(item.getMoney()));
		return convertView;
	}

	/**
	 * Formats the day as year-month-day and appends the weekday name looked up from
	 * Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday.
	 */
	private String getTimeString(long millis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

		String dateAndWeek = DateFormat.format("yyyy-MM-dd", c) + " " + DateUtils.getWeekName(getContext(), dayOfWeek);
		return dateAndWeek;
	}

	/**
	 * Deletes the stored entry by id and returns the logic's result, so a failed delete reports
	 * false.
	 */
	@Override
	protected boolean onDelete(int position) {
		Recurring item = getItem(position);
		return mRecurringLogic.delete(item.getId());
	}
}
