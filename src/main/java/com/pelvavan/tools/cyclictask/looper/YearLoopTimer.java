/*
 * Computes the next trigger time for a task that repeats yearly in chosen months, and describes
 * that schedule. Loop values are Calendar MONTH numbers, with January as 0, read with the first
 * entry as earliest and the last as latest. The base time is compared with the template's day and
 * time in the last loop month. On a result above 1, this year's months are searched; otherwise the
 * first month of next year is taken. The result uses the template's day, clamped to the target
 * month's length, and its hour and minute.
 */
package com.pelvavan.tools.cyclictask.looper;

import android.content.Context;

import com.pelvavan.tools.cyclictask.R;
import com.pelvavan.tools.cyclictask.loop.TimeUtils;
import com.pelvavan.tools.cyclictask.model.CyclicTask;

import java.util.Calendar;
import java.util.List;

public class YearLoopTimer extends BaseCyclicTimer {

	@Override
	public long getNextTime(CyclicTask ctask) {
		int fromYear = 0;
		int fromMonth = 0;
		List<Long> loopGapValueList = ctask.getLoopGapList();
		
		Calendar timeTemplate = Calendar.getInstance();
		timeTemplate.setTimeInMillis(ctask.getAccordingTime());
		int timeTemplateHour = timeTemplate.get(Calendar.HOUR_OF_DAY);
		int timeTemplateMinute = timeTemplate.get(Calendar.MINUTE);
		
		Calendar accordingTime = Calendar.getInstance();
		accordingTime.setTimeInMillis(ctask.getBaseTimeMillis());

		// Both ends are read by index, so the list must hold at least one month.
		Long maxAlarmMonth = loopGapValueList.get(loopGapValueList.size() - 1);// 最后一个循环月
		Long minAlarmMonth = loopGapValueList.get(0);// 第一个循环月
		int accordingTimeMonth = accordingTime.get(Calendar.MONTH);
		int accordingTimeDayOfMonth = accordingTime.get(Calendar.DAY_OF_MONTH);
		int accordingTimeHour = accordingTime.get(Calendar.HOUR_OF_DAY);
		int accordingTimeMinute = accordingTime.get(Calendar.MINUTE);
		int accordingTimeYear = accordingTime.get(Calendar.YEAR);
		int timeTemplateDayOfMonth = timeTemplate.get(Calendar.DAY_OF_MONTH);
		// In the base time's month a day past its end counts as its last day.
		int compareDayOfMonth = Math.min(timeTemplateDayOfMonth, accordingTime.getActualMaximum(Calendar.DAY_OF_MONTH));
		int result = TimeUtils.compareDateTime(accordingTimeMonth, accordingTimeDayOfMonth
				, accordingTimeHour, accordingTimeMinute, maxAlarmMonth.intValue(), compareDayOfMonth, timeTemplateHour, timeTemplateMinute);
		if (result > 1) {// 遍历找到符合的循环月, 若没有找到则月份保持为0
			fromYear = accordingTimeYear;
			for (Long loopTimeValue : loopGapValueList) {
				// Here the arguments run month-first and base-second; the first month returning 0
				// is chosen.
				result = TimeUtils.compareDateTime(loopTimeValue.intValue(), compareDayOfMonth, timeTemplateHour, timeTemplateMinute, accordingTimeMonth, accordingTimeDayOfMonth, accordingTimeHour, accordingTimeMinute);
				if (result == 0) {
					fromMonth = loopTimeValue.intValue();
					break;
				}
			}
		} else {// 设为第一个循环月并且年份加1
			fromYear = accordingTimeYear + 1;
			fromMonth = minAlarmMonth.intValue();
		}

		// Starts from the current time, then overwrites year, month, day, hour and minute.
		Calendar fromCal = Calendar.getInstance();
		fromCal.set(Calendar.YEAR, fromYear);
		// The day of month is taken from the template. If that day is past the end of the target
		// month, the last day of that month is used.
		fromCal.set(Calendar.DAY_OF_MONTH, 1);
		// The day is 1 while the month changes so a lenient calendar cannot roll over: with
		// today's day at 31 and target April, the date would carry into May before
		// getActualMaximum reads the length.
		fromCal.set(Calendar.MONTH, fromMonth);
		// Example: template day 31 with target February of a non-leap year gives 28.
		fromCal.set(Calendar.DAY_OF_MONTH, Math.min(timeTemplateDayOfMonth, fromCal.getActualMaximum(Calendar.DAY_OF_MONTH)));
		fromCal.set(Calendar.HOUR_OF_DAY, timeTemplateHour);
		fromCal.set(Calendar.MINUTE, timeTemplateMinute);
		fromCal.clear(Calendar.MILLISECOND);
		fromCal.clear(Calendar.SECOND);
		return fromCal.getTimeInMillis();
	}

	@Override
	public Long getDefaultGapValue(CyclicTask ctask) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(ctask.getAccordingTime());
		// MONTH is zero-based, so a template in March gives 2.
		return (long) calendar.get(Calendar.MONTH);
	}

	@Override
	public String getLoopGapString(Context context, CyclicTask ctask) {
		List<Long> gaps = ctask.getLoopGapList();

		StringBuilder sb = new StringBuilder();
		Calendar according = Calendar.getInstance();
		according.setTimeInMillis(ctask.getAccordingTime());
		int dateEachMonth = according.get(Calendar.DAY_OF_MONTH);
		for (Long gap : gaps) {
			if (sb.length() > 0) {
				sb.append("、");
			}
			// gap + 1 turns the zero-based month into 1 to 12; the day shown is the template's
			// day, unclamped.
			sb.append(context.getString(R.string.cyclic_month_day, gap + 1, dateEachMonth));
		}
		return context.getString(R.string.str_everyyear, sb.toString());
	}
}
