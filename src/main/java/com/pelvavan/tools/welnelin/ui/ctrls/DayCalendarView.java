/*
 * A view that shows today's date in several forms, lists today's account records and shows a line
 * of totals. Construction inflates the layout, fills the date fields from a LunarCalendar, and
 * picks a weekend or weekday color for text, backgrounds and list dividers. It then loads the
 * records and the totals through the account record logic obtained from LogicFactory. The public
 * loadTodayList can refresh the list later, while the date fields and totals are set only during
 * construction.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.adapter.AccountRecordAdapter;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LunarCalendar;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * A calendar-like view showing today's date, today's account records and
 * today's totals.
 */
public class DayCalendarView extends LinearLayout {

	public DayCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public DayCalendarView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.day_calendar_view_layout,this);
		
		TextView tvDate = (TextView) findViewById(R.id.date);
		TextView tvYear = (TextView) findViewById(R.id.year);
		TextView tvLunar = (TextView) findViewById(R.id.lunar);
		TextView tvEngMonth = (TextView) findViewById(R.id.english_month);
		TextView tvDofW = (TextView) findViewById(R.id.day_of_week);
		View header = findViewById(R.id.calendar_header);
		View table = findViewById(R.id.table);
		View summary = findViewById(R.id.banner);
		
		// Used wherever a Calendar is expected, and also for getLunarDate; all date fields below
		// are read from this one instance.
		LunarCalendar c = new LunarCalendar();
		tvDate.setText(c.get(Calendar.DAY_OF_MONTH)+"");
		// The pattern comes from a string resource, and DateFormat.format applies it to this
		// calendar.
		tvYear.setText(DateFormat.format(getContext().getString(R.string.date_patten_yyyy_mm), c));
		tvEngMonth.setText(getEnglishMonthOfYear(c.get(Calendar.MONTH)));
		tvLunar.setText(getContext().getString(R.string.lunar_date, c.getLunarDate()));
		int dow = c.get(Calendar.DAY_OF_WEEK);
		tvDofW.setText(DateUtils.getWeekName(getContext(), dow));
		// Saturday and Sunday get the rest-day color, other days the workday color, applied to the
		// same views in both branches.
		boolean isWorkday = isWorkday(c);
		if (!isWorkday){
			//rest day
			tvLunar.setTextColor(getContext().getResources().getColor(R.color.calendar_restday_color));
			summary.setBackgroundColor(getContext().getResources().getColor(R.color.calendar_restday_color));
			
			tvYear.setTextColor(getContext().getResources().getColor(R.color.calendar_restday_color));
			tvDate.setTextColor(getContext().getResources().getColor(R.color.calendar_restday_color));
			tvEngMonth.setTextColor(getContext().getResources().getColor(R.color.calendar_restday_color));
			
			table.setBackgroundColor(getContext().getResources().getColor(R.color.calendar_restday_color));
			tvDofW.setTextColor(getContext().getResources().getColor(R.color.calendar_restday_color));
			header.setBackgroundColor(getContext().getResources().getColor(R.color.calendar_restday_color));
		}else{
			tvLunar.setTextColor(getContext().getResources().getColor(R.color.calendar_workday_color));
			tvYear.setTextColor(getContext().getResources().getColor(R.color.calendar_workday_color));
			tvDate.setTextColor(getContext().getResources().getColor(R.color.calendar_workday_color));
			
			summary.setBackgroundColor(getContext().getResources().getColor(R.color.calendar_workday_color));
			
			tvEngMonth.setTextColor(getContext().getResources().getColor(R.color.calendar_workday_color));
			
			table.setBackgroundColor(getContext().getResources().getColor(R.color.calendar_workday_color));
			tvDofW.setTextColor(getContext().getResources().getColor(R.color.calendar_workday_color));
			header.setBackgroundColor(getContext().getResources().getColor(R.color.calendar_workday_color));
			
		}
		
		// The list's dividers take the same rest-day or workday color as the rest of the view.
		loadTodayList(isWorkday);
		loadTodayInfo();
	}
	
	private boolean isWorkday(Calendar c){
		int dow = c.get(Calendar.DAY_OF_WEEK);
		return !(dow == Calendar.SUNDAY || dow == Calendar.SATURDAY);
	}
	
	public void loadTodayList(){
		// Recomputes the weekend check from the current time, so a refresh on a different day can
		// change the divider color.
		loadTodayList(isWorkday(Calendar.getInstance()));
	}
	
	private void loadTodayList(boolean color) {
		// The time of day is cleared to local midnight; e.g. 15:42:10.500 becomes 00:00:00.000 of
		// the same day.
		Calendar c = Calendar.getInstance();
		//不考虑时间
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.clear(Calendar.MILLISECOND);
		
		long from = c.getTimeInMillis();
		// The window spans 86,400,000 ms from that midnight and is passed to listRecordsBetween
		// with 0 as its first argument.
		long to = from + 24*60*60*1000;	
		IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic((Application) getContext().getApplicationContext());
		List<AccountRecord> records = logic.listRecordsBetween(0, from, to);
		AccountRecordAdapter adapter = new AccountRecordAdapter(getContext(), records, 0, false);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		// Dividers are drawn 1 pixel tall in the chosen color.
		list.setDivider(new ColorDrawable(getContext().getResources().getColor(color ? R.color.calendar_workday_color : R.color.calendar_restday_color)));
		list.setDividerHeight(1);
	}
	
	private void loadTodayInfo() {
		IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic((Application) getContext().getApplicationContext());
		// A null book is passed, and the result is used as an array of per-currency maps; reading
		// it as a generic array is why the unchecked warning is suppressed.
		@SuppressWarnings("unchecked")
		Map<String, Double>[] totals = logic.getBookTotalsByCurrency((AccountBook) null);
		String builtinExp = logic.formatTotals(totals[1]);
		String builtinInc = logic.formatTotals(totals[0]);
		// Index 1 fills the first placeholder of the banner string and index 0 the second; this
		// banner view also got its background color during construction.
		TextView tv_banner = (TextView) findViewById(R.id.banner);
		tv_banner.setText(getContext().getString(R.string.calendar_today_info, builtinExp, builtinInc));		
	}

	private String getEnglishMonthOfYear(int month){		
		String[] months = new String[]{
				"January",
				"February",
				"March",
				"April",
				"May",
				"June",
				"July",
				"August",
				"September",
				"October",
				"November",
				"December"
		};
		
		// Calendar.MONTH is zero-based, so 0 gives January and 11 gives December; any value
		// outside 0 to 11 gives null.
		if (month < 0 || month >= months.length) {
			return null;
		}
		return months[month];
	}
}
