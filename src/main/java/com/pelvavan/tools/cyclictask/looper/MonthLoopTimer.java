/*
 * Finds the next monthly firing time: gap values are days of the month, read as ascending, and the
 * hour and minute come from the according time. If the largest listed day has passed, it jumps to
 * the smallest day of the next month. Otherwise it stays in the base month and takes the first
 * listed day whose alarm lands after the base time. A day that a month lacks is pushed to a later
 * month that has it.
 */
package com.pelvavan.tools.cyclictask.looper;

import android.content.Context;

import com.pelvavan.tools.cyclictask.R;
import com.pelvavan.tools.cyclictask.loop.TimeUtils;
import com.pelvavan.tools.cyclictask.model.CyclicTask;

import java.util.Calendar;
import java.util.List;

/**
 * 每月循环时间类型
 */
public class MonthLoopTimer extends BaseCyclicTimer { 

	@Override
	public long getNextTime(CyclicTask cyclicTask)
			throws InvalidLoopGapValueListException {
		if (cyclicTask == null) {
			return 0;
		}
		List<Long> loopGapValueList = cyclicTask.getLoopGapList();
		verifyLoopGapValueList(loopGapValueList);

		Calendar after = Calendar.getInstance();
		after.setTimeInMillis(cyclicTask.getAccordingTime());
		int afterHourOfDay = after.get(Calendar.HOUR_OF_DAY);
		int afterMinute = after.get(Calendar.MINUTE);

		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(cyclicTask.getBaseTimeMillis());

		int nowMonth = now.get(Calendar.MONTH);
		int nowDayOfMonth = now.get(Calendar.DAY_OF_MONTH); // 现在在这个月是几号
		int nowMinute = now.get(Calendar.MINUTE);
		int nowHourOfDay = now.get(Calendar.HOUR_OF_DAY);
		int nowYear = now.get(Calendar.YEAR);

		int bigestDayOfMonth = loopGapValueList.get(loopGapValueList.size() - 1)
				.intValue();
		int smallestDayOfMonth = loopGapValueList.get(0).intValue();

		Calendar alarm = Calendar.getInstance();
		alarm.clear(Calendar.SECOND);
		alarm.clear(Calendar.MILLISECOND);
		alarm.set(Calendar.HOUR_OF_DAY, afterHourOfDay);
		alarm.set(Calendar.MINUTE, afterMinute);
		int timeCompareResult = TimeUtils.compareTimeOfDay(nowHourOfDay,
				nowMinute, afterHourOfDay, afterMinute);
		// 不是同一个月的
		if ((nowDayOfMonth > bigestDayOfMonth)
				|| (nowDayOfMonth == bigestDayOfMonth && timeCompareResult <= 1)) {
			// Calendar.MONTH is zero-based, so 11 is December and the next month is January of the
			// following year.
			if (nowMonth == 11) {
				alarm.set(Calendar.YEAR, nowYear + 1);
				alarm.set(Calendar.MONTH, 0);
			} else {
				alarm.set(Calendar.YEAR, nowYear);
				alarm.set(Calendar.MONTH, nowMonth + 1);
			}
			// 先设为1号，避免当前时钟的日（如31号）把月份顺延
			alarm.set(Calendar.DAY_OF_MONTH, 1);
			setDayOfMonthUtilValid(alarm, smallestDayOfMonth);
		} else {
			alarm.set(Calendar.YEAR, nowYear);
			alarm.set(Calendar.MONTH, nowMonth);
			alarm.set(Calendar.DAY_OF_MONTH, 1);
			// The alarm is reused across iterations, so a month moved forward for one day stays
			// moved for the later days. Example: base Feb 10 in a 28-day February, days 5 and 30:
			// Feb 5 is not after the base time, and 30 does not fit February, so the result is Mar
			// 30.
			for (Long dayOfMonth : loopGapValueList) {
				setDayOfMonthUtilValid(alarm, dayOfMonth.intValue());
				if (alarm.getTimeInMillis() > cyclicTask.getBaseTimeMillis()) {
					break;
				}
			}
		}
		return alarm.getTimeInMillis();
	}

	/**
	 * 设置为指定的日，当月天数不足时顺延到之后的月份
	 * 
	 * @param alarm
	 * @param dayOfMonth
	 */
	private void setDayOfMonthUtilValid(Calendar alarm, int dayOfMonth) {
		// Moves the month forward one at a time until its last day reaches the wanted day. The day
		// is set only afterwards, so the calendar cannot spill into another month. Example: 31
		// asked in April gives May 31.
		int lastMonth = alarm.get(Calendar.MONTH);
		int lastDayOfMonth = TimeUtils.getLastDayOfMonth(alarm);
		while (lastDayOfMonth < dayOfMonth) {
			if (lastMonth == 11) {
				alarm.set(Calendar.YEAR, alarm.get(Calendar.YEAR) + 1);
				alarm.set(Calendar.MONTH, 0);
			} else {
				alarm.set(Calendar.MONTH, alarm.get(Calendar.MONTH) + 1);
			}
			lastDayOfMonth = TimeUtils.getLastDayOfMonth(alarm);
		}
		alarm.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	}

	@Override
	public Long getDefaultGapValue(CyclicTask cyclicTask) {
		Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(cyclicTask.getAccordingTime());
    	return calendar.get(Calendar.DAY_OF_MONTH) + 0L;
	}

	@Override
	public String getLoopGapString(Context context, CyclicTask cyclicTask) {
		StringBuilder lineInfo = new StringBuilder();
		boolean flag = false;
		for (Long loopGapValue : cyclicTask.getLoopGapList()) {
			if (!flag) {
				flag = true;
			} else {
				lineInfo.append(", ");
			}
			lineInfo.append(context.getString(R.string.str_dayofmonth,
					loopGapValue.intValue()));
		}
		return context.getString(R.string.str_everymonth,
				lineInfo);
	}

	@Override
	public String getLoopTypeString(Context context) {
		return context.getString(R.string.loop_type_string_everymonth);
	}
}
