/*
 * Lists indebtedness entries loaded from the logic layer, rendering each row with its repeat
 * interval, category and record type, time until its alarm, account, account book and money. Rows
 * carry header text: an enabled entry gets a date header when its alarm day differs from the
 * previous row's, and the first disabled entry after an enabled one gets a disabled header.
 * Disabled entries are greyed out with struck-through money. Deleting a row hands the entry's id
 * to the logic layer.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.cyclictask.LoopTimerFactory;
import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.ConvertString;
import com.pelvavan.tools.welnelin.logic.IIndebtednessLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Indebtedness;
import com.pelvavan.tools.welnelin.utils.ColorUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.List;

public class IndebtednessAdapter extends CustomerBaseAdapter<Indebtedness, Object> {
	private IIndebtednessLogic mIndebtednessLogic;
	
	public IndebtednessAdapter(Context context) {
		super(context, null);
		Application app = (Application) context.getApplicationContext();
		mIndebtednessLogic = LogicFactory.getIndebtednessLogic(app);
		
		// The list is queried inside the constructor, so the rows reflect storage as of
		// construction until setList is called again.
		List<Indebtedness> list = mIndebtednessLogic.getIndebtednessList();
		setList(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// New rows get a holder cached in the view tag; recycled rows reuse it, which is why every
		// branch below resets text, visibility and colour instead of relying on layout defaults.
		if(convertView == null) {
			convertView = getInflater().inflate(R.layout.indebtedness_item, null);
			holder = new Holder();
			holder.categoryName = (TextView) convertView.findViewById(R.id.category_name);
			holder.money = (TextView) convertView.findViewById(R.id.money);
			holder.accountBookName = (TextView) convertView.findViewById(R.id.account_book_name);
			holder.days = (TextView) convertView.findViewById(R.id.days);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.accountName = (TextView) convertView.findViewById(R.id.account_name);
			holder.bookColor = convertView.findViewById(R.id.book_color);
			holder.sep = (TextView) convertView.findViewById(R.id.sep);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Indebtedness thisItem = getItem(position);

		long time = thisItem.getAlarmTime();
		String info = "";
		
		// The text runs together with no separator: the cyclic timer's interval text for the
		// entry's loop type, then the category name, then the record type label.
		info += LoopTimerFactory.getCyclicTimer(thisItem.getLoopType()).getLoopGapString(getContext(), thisItem);
		
		// Remaining time is the alarm time minus now in milliseconds, formatted as a duration and
		// wrapped in the "later" string.
		String timeStr = DateUtils.formatDuration(getContext(), time - System.currentTimeMillis());
		timeStr = getContext().getString(R.string.cyclic_times_later, timeStr);
		holder.days.setText(timeStr);
		holder.time.setText(DateUtils.getTimeNickname(getContext(), time));
		
		info += thisItem.getCategoryName();
		info += ConvertString.getAccountRecordTypeStr(getContext(), thisItem.getAccountRecordType());
		
		holder.categoryName.setText(info);
		
		Account account = thisItem.getAccount();
		AccountBook accountBook = thisItem.getAccountBook();
		
		// The account line reads "[currency]name", e.g. "[USD]Cash"; without an account the text
		// is cleared so a recycled row does not keep an old value.
		if(account != null) {
			String currency = account.getCurrency();
			holder.accountName.setText("[" + currency + "]" +  account.getName());
		} else {
			holder.accountName.setText("");
		}
		
		if(accountBook != null) {
			holder.accountBookName.setText(accountBook.getName());
		} else {
			holder.accountBookName.setText(R.string.cyclic_none_account_book);
		}
		
		String moneyStr = MoneyUtils.getMoneyValueAsString(thisItem.getMoney());
		
		SpannableString span = new SpannableString(moneyStr);
		int disabledColor = ColorUtils.getDisabledColor(getContext());
		int normalColor = Color.parseColor("#666666");
		
		String sepText = null;
		Indebtedness lastItem = null;
		// Headers are decided by comparing with the previous row, so where they appear depends on
		// the order the logic layer returned.
		if(position > 0) {
            lastItem = getItem(position - 1);
        }
		
		if(!thisItem.isEnabled()) {
			// Only a disabled row at the top or right after an enabled row gets the disabled
			// header, so a run of disabled rows shares one header.
			if(lastItem == null || lastItem.isEnabled()) {
				sepText = getContext().getString(R.string.disabled_inde_item);
			}
			span.setSpan(new StrikethroughSpan(), 0, span.length(), 
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.days.setVisibility(View.INVISIBLE);
			holder.time.setVisibility(View.INVISIBLE);
			holder.money.setTextColor(disabledColor);
			holder.categoryName.setTextColor(disabledColor);
			holder.accountName.setTextColor(disabledColor);
			holder.accountBookName.setTextColor(disabledColor);
			holder.bookColor.setBackgroundColor(disabledColor);
		} else {
			// The top enabled row always gets a date header; later enabled rows get one only when
			// their alarm day string differs from the previous row's, so two alarms on the same
			// day share one header and the next day's first alarm starts a new one.
			if(lastItem == null) {
				sepText = getTimeString(thisItem.getAlarmTime());
			} else {
				String lastAlarmTime = getTimeString(lastItem.getAlarmTime());
				String thisAlarmTime = getTimeString(thisItem.getAlarmTime());
				if(!lastAlarmTime.equalsIgnoreCase(thisAlarmTime)) {
					sepText = thisAlarmTime;
				}
			}
			holder.days.setVisibility(View.VISIBLE);
			holder.time.setVisibility(View.VISIBLE);
			holder.categoryName.setTextColor(normalColor);
			holder.accountName.setTextColor(normalColor);
			holder.accountBookName.setTextColor(normalColor);
			// Money colour comes from the ui ColorUtils by record type, separate from the utils
			// ColorUtils that supplies the disabled grey.
			int moneyColor = com.pelvavan.tools.welnelin.ui.ColorUtils.getColorByAccountRecordType(thisItem.getAccountRecordType());
			holder.money.setTextColor(moneyColor);
			if(accountBook != null) {
				holder.bookColor.setBackgroundColor(accountBook.getRgbColor());
			} else {
				holder.bookColor.setBackgroundColor(Color.GRAY);
			}
		}
		
		if(sepText != null) {
			holder.sep.setText(sepText);
			holder.sep.setVisibility(View.VISIBLE);
		} else {
			holder.sep.setVisibility(View.GONE);
		}
		
		holder.money.setText(span);
		return convertView;
	}
	
	/**
	 * Day-level key for headers: year/month/day in the default time zone, ignoring time of day.
	 */
	private String getTimeString(long time) {
		
		return DateFormat.format("yyyy/MM/dd", time).toString();
	}

	@Override
	protected boolean onDelete(int position) {
		Indebtedness task = getItem(position);
		return mIndebtednessLogic.delete(task.getId());
	}




	static class Holder {
 		TextView categoryName;
		TextView money;
		TextView accountBookName;
		TextView accountName;
		TextView days;
		TextView time;
		TextView sep;
		View bookColor;
	}
	
	
}
