/*
 * Renders account records as rows, optionally grouped under a date header per day that shows
 * month, weekday, the lunar date in Chinese locales, the day's record count and a net sum per
 * currency. The base class drives row creation through onPrepareHolder and onRenderItem, and
 * inflation goes through ThemeManager so rows follow the current theme. Each render looks up the
 * record's account book and place through the logic classes. Headers rely on each day's records
 * sitting next to each other: setDateView compares a row with the previous one and getDaySummary
 * scans forward from the header row until the day changes. moveTo drops a row once the logic layer
 * accepts the move.
 */
package com.pelvavan.tools.welnelin.adapter;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.PlaceLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Place;
import com.pelvavan.tools.welnelin.ui.ColorUtils;
import com.pelvavan.tools.welnelin.utils.RecordTypeUtils;
import com.pelvavan.tools.welnelin.ui.theme.ThemeManager;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LunarCalendar;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountRecordAdapter extends CustomerBaseAdapter<AccountRecord, AccountRecordAdapter.Holder> {

    /**
     * When false, setDateView hides the date header on every row.
     */
    private boolean isShowHeader = false;
    private ChangeLocaleUtils mChangeLocaleUtils;
    private PlaceLogic mAddressLogic;
	private AccountBookLogic mAccountBookLogic;
	private IAccountRecordLogic mAccountRecordLogic;
	// 默认货币符号
	private String mDefaultCurrencySign;

    /**
     * 构造函数
     *
     * @param context
     * @param list
     * @param accountBookId
     * @param isShowHeader
     */
    public AccountRecordAdapter(Context context, List<AccountRecord> list, long accountBookId, boolean isShowHeader) {
        super(context, R.layout.account_record_list_item_layout, list);
        this.isShowHeader = isShowHeader;
        this.mChangeLocaleUtils = new ChangeLocaleUtils(context);
        this.mAddressLogic = LogicFactory.getPlaceLogic(context);
        mAccountBookLogic = LogicFactory.getAccountBookLogic(context);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(context);
        // Read once at construction: a record whose currency sign equals it is drawn gray, any
        // other in red.
        mDefaultCurrencySign = mAccountRecordLogic.getDefaultCurrency().getSign();
    }
    
    @Override
    protected View inflate(int itemLayoutId) {
        return ThemeManager.getInstance(getContext()).inflateThemedView(itemLayoutId);
    }

    @Override
    protected Holder onPrepareHolder(View convertView) {
        Holder viewHolder = new Holder();
        viewHolder.icon = getImageView(convertView, R.id.icon);
        viewHolder.money = getTextView(convertView, R.id.money);
        viewHolder.gainView = getTextView(convertView, R.id.gain);
        viewHolder.picView = convertView.findViewById(R.id.ico_pic);            
        viewHolder.color = convertView.findViewById(R.id.account_book_color);
        viewHolder.currency = getTextView(convertView, R.id.currency);
        viewHolder.createAt = getTextView(convertView, R.id.date_text);
        viewHolder.accountView = getTextView(convertView, R.id.account);
        viewHolder.totalView = getTextView(convertView, R.id.total_text);
        viewHolder.dayOfMonth = getTextView(convertView, R.id.day_of_month);
        viewHolder.categoryName = getTextView(convertView, R.id.category_name);
        viewHolder.dateLayoutView = convertView.findViewById(R.id.date_layout);
        viewHolder.accountBookView = getTextView(convertView, R.id.account_book);
        return viewHolder;
    }

    @Override
    protected void onRenderItem(View convertView, Holder viewHolder, int position) {
        AccountRecord accountRecord = getItem(position);
        // Type 11 hides amount and currency with INVISIBLE, keeping their space; every other type
        // shows them again, which a recycled row needs.
        if (accountRecord.getType() == 11) {
        	viewHolder.currency.setVisibility(View.INVISIBLE);
        	viewHolder.money.setVisibility(View.INVISIBLE);
        } else {
        	viewHolder.currency.setVisibility(View.VISIBLE);
        	viewHolder.money.setVisibility(View.VISIBLE);
        }
        viewHolder.categoryName.setText(accountRecord.getName());
        String money = MoneyUtils.formatMoney(accountRecord.getMoney());
        viewHolder.money.setText(money);
        String currencySign = accountRecord.getCurrencySign();
        viewHolder.currency.setText(currencySign);
        // A null currency sign falls through to red, the same as a non-default currency.
        if (currencySign != null && currencySign.equals(mDefaultCurrencySign)) {
        	viewHolder.currency.setTextColor(Color.GRAY);
        } else {
        	viewHolder.currency.setTextColor(Color.RED);
        }
        
        String accountName = "";
		String accountBookName = null;
        int type = accountRecord.getType();
		long accountBookId = accountRecord.getAccountBookId();
		// Gray stays as the strip color when the record's book ID does not resolve to a book.
		int color = Color.GRAY;
		AccountBook accountBook = mAccountBookLogic.getAccountBook(accountBookId);
		Account account = accountRecord.getAccount();
		if (account != null) {
			accountName = AccountDisplayUtils.getAccountAlias(getContext(),account);
		}
		if (accountBook != null) {
			color = accountBook.getRgbColor();
			accountBookName = accountBook.getName();
		}
		viewHolder.color.setBackgroundColor(color);
		viewHolder.accountView.setText(accountName);
        viewHolder.icon.setImageResource(RecordTypeUtils.getRecordTypeIcon(type));
        viewHolder.money.setTextColor(ColorUtils.getColorByAccountRecordType(type));
		// The subtitle is the book name and a space, then " | " and the place name; with both it
		// reads "Home  | Office" with two spaces before the bar, and with no book it starts with "
		// | ".
		StringBuilder builder = new StringBuilder();
		if (accountBookName != null) {
			builder.append(accountBookName);
			builder.append(" ");
		}
		Place address = accountRecord.getPlace();
		// The place is reloaded by ID and the fresh object is written back onto the record; if the
		// lookup finds nothing, the place part is left out.
		if (address != null) {
			address = mAddressLogic.getPlaceById(address.getId());
		}
		if (address != null) {
			builder.append(" ");
			builder.append("|");
			builder.append(" ");
			builder.append(address.getName());
			accountRecord.setPlace(address);
		}
		viewHolder.accountBookView.setText(builder);
        if (StringUtils.isNotEmpty((CharSequence) accountRecord.getGain())) {
       	 	viewHolder.gainView.setVisibility(View.VISIBLE);
        	viewHolder.gainView.setText(accountRecord.getGain());
        } else {
        	viewHolder.gainView.setVisibility(View.GONE);
        }
        
        setDateView(viewHolder,accountRecord,position);

        List<String> picList = accountRecord.getPicList();
        if (picList == null || picList.isEmpty()) {
            viewHolder.picView.setVisibility(View.GONE);
        } else {
            viewHolder.picView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置日期头部标题
     *
     * @param viewHolder
     * @param accountRecord
     * @param position
     */
    private void setDateView(Holder viewHolder, AccountRecord accountRecord, int position) {
    	boolean showHead = false;
        // A header goes above the first row and above any row whose day differs from the previous
        // row's; rows dated Mon, Mon, Tue get headers at positions 0 and 2.
        if (isShowHeader) {
            if (position == 0) {
            	showHead = true;
            } else {
                AccountRecord prev = getItem(position - 1);
                boolean isSameDay = CommonUtils.isSameDay(prev.getOccurAt(), accountRecord.getOccurAt());
                showHead = !isSameDay;
            }
        }
        viewHolder.dateLayoutView.setVisibility(showHead ? View.VISIBLE : View.GONE);
        if (showHead) {
        	viewHolder.createAt.setText(getTimeNickname(getContext(),accountRecord.getOccurAt()));
        	DaySummary daySummary = getDaySummary(position);
        	viewHolder.totalView.setText(getContext().getString(R.string.account_record_day_summary,daySummary.total,daySummary.sum));
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(accountRecord.getOccurAt());
			int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			// Pads single-digit days with a leading zero, so the 7th shows "07".
			String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
			viewHolder.dayOfMonth.setText(day);
        }
    }
    
    
    
    /**
     * 获取时间昵称
     * @param context
     * @param time
     * @return
     */
    private String getTimeNickname(Context context, long time) {
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(time);
    	// Calendar.MONTH is zero-based and DAY_OF_WEEK counts from Calendar.SUNDAY; both raw
    	// values are passed to DateUtils for names.
    	int month = calendar.get(Calendar.MONTH);
		int monthday = calendar.get(Calendar.DAY_OF_WEEK);
		String monthName = DateUtils.getMonthName(context,month);
		StringBuilder builder = new StringBuilder();
		builder.append(context.getString(R.string.month,monthName));
		builder.append(" ");
		builder.append(DateUtils.getWeekName(context,monthday));
		// Only Chinese locales get a second line with the lunar date from LunarCalendar.
		if (mChangeLocaleUtils.isChinese()) {
			LunarCalendar lunarCalendar = new LunarCalendar();
			lunarCalendar.setTimeInMillis(time);
			builder.append("\n");
			builder.append(lunarCalendar.getLunarDate());
		}
		
    	return builder.toString();
    }
    
    /**
     * Result of getDaySummary: total is the day's record count and sum the formatted net amounts
     * per currency.
     */
    class DaySummary {
    	int total;
    	String sum;
    }
    
    /**
     * Walks forward from start, the day's first record, and stops at the list end or at the first
     * record not on the same day as start. Type 1 adds money and type 0 subtracts it. Any other
     * type adds nothing but still counts toward total and still creates its currency's entry.
     * Example: same-day records type 1 of 10 in sign A, type 0 of 3 in A and type 0 of 5 in B give
     * A 7, B −5 and total 3.
     */
    private DaySummary getDaySummary(int start) {
    	Map<String,Double> summary = new HashMap<>();
    	DaySummary result = new DaySummary();
    	AccountRecord record = getItem(start);
    	double total = 0;
    	int type = record.getType();
        if (type == 1) {
        	total = record.getMoney();
        } else if (type == 0) {
        	total = -record.getMoney();
        }
    	summary.put(record.getCurrencySign(), total);
    	int size = getCount();
    	int i;
    	for (i = start + 1; i < size; i++) {
    		AccountRecord other = getItem(i);
    		if (!CommonUtils.isSameDay(record.getOccurAt(), other.getOccurAt())) {
    			break;
    		}
    		if (!summary.containsKey(other.getCurrencySign())) {
    			summary.put(other.getCurrencySign(), 0d);
    		}
    		total = summary.get(other.getCurrencySign());
        	type = other.getType();
            if (type == 1) {
            	total += other.getMoney();
            } else if (type == 0) {
            	total -= other.getMoney();
            }
        	summary.put(other.getCurrencySign(), total);
    	}
    	StringBuilder builder = null;
    	// Each entry is the currency sign followed by MoneyUtils.formatMoney of its net amount,
    	// joined by commas; the order follows HashMap key iteration and is not fixed.
    	Object[] currencys = summary.keySet().toArray();
    	for (Object cy : currencys) {
    		if (builder == null) {
    			builder = new StringBuilder();
    		} else {
    			builder.append(",");
    		}
    		builder.append(cy).append(MoneyUtils.formatMoney(summary.get(cy)));
    	}
    	result.sum = builder == null ? "" : builder.toString();
    	// i is the index where the scan stopped, so i − start counts the day's records; if the
    	// loop reached the end, i equals getCount().
    	result.total = i - start;
    	return result;
    }
    
    static class Holder {
    	 ImageView icon;
         TextView accountBookView;
         TextView money;
         TextView categoryName;
         TextView gainView;
         TextView currency;
         TextView createAt;
         TextView totalView;
         TextView accountView;
         View picView;
         View color;
         View dateLayoutView;
         TextView dayOfMonth;
    }

    public boolean moveTo(int position, long id) {
    	AccountRecord record = getItem(position);
    	boolean success = false;
    	// Nothing happens when the target ID equals the record's current book ID. Otherwise the
    	// row is removed only when isSameAccount returns true for the record ID and target ID, and
    	// that result is returned.
    	if (record.getAccountBookId() != id) {
    		success = mAccountRecordLogic.isSameAccount(record.getId(), id);
    		if (success) {
    			getList().remove(position);
    			notifyDataSetChanged();
    		}
    	}
    	return success;
    }

}
