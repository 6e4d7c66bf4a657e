/*
 * Computes the next trigger time for a task that repeats on chosen weekdays, and the text
 * describing that schedule. getNextTime takes the date from the task's base time and the hour and
 * minute from its according time. It moves the date to the next listed day, then applies that hour
 * and minute. Loop values are Calendar DAY_OF_WEEK numbers (Sunday 1 to Saturday 7), with the
 * first entry read as earliest and the last as latest.
 */
package com.pelvavan.tools.cyclictask.looper;

import android.content.Context;

import com.pelvavan.tools.cyclictask.R;
import com.pelvavan.tools.cyclictask.loop.TimeUtils;
import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.cyclictask.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekLoopTimer extends BaseCyclicTimer {

	@Override
	public long getNextTime(CyclicTask ctask) throws InvalidLoopGapValueListException {
		if (ctask == null)
			return 0;
		
		List<Long> loopGapValueList = ctask.getLoopGapList();
		// 日期转换从一周中第一天周日开始
		verifyLoopGapValueList(loopGapValueList);

		Calendar timeTemplate = Calendar.getInstance();
		timeTemplate.setTimeInMillis(ctask.getAccordingTime());
		int timeTemplateHour = timeTemplate.get(Calendar.HOUR_OF_DAY);
		int timeTemplateMinute = timeTemplate.get(Calendar.MINUTE);

		Calendar accordingTime = Calendar.getInstance();
		accordingTime.setTimeInMillis(ctask.getBaseTimeMillis());
		int accordingTimeHour = accordingTime.get(Calendar.HOUR_OF_DAY);
		int accordingTimeMinute = accordingTime.get(Calendar.MINUTE);
		int accordingTimeDayOfWeek = accordingTime.get(Calendar.DAY_OF_WEEK);

		// The list is read by index, so it must hold at least one day.
		long maxWeekDay = loopGapValueList.get(loopGapValueList.size() - 1);
		int result = TimeUtils.compareTimeOfDay(accordingTimeHour, accordingTimeMinute, timeTemplateHour, timeTemplateMinute);
		/*
		 * 若当前日期在当前周最后的日期之后, 则直接设置为下一周的第一天, 否则继续获取下一个循环天
		 */
		if ((accordingTimeDayOfWeek > maxWeekDay) || (accordingTimeDayOfWeek == maxWeekDay && result <= 1)) {
			// 一天的毫秒数
			long offset = 86400000L * (7 - accordingTimeDayOfWeek + loopGapValueList.get(0));
			// Jumps to the first loop day of the next week: base Friday (6) with days [2, 4] gives
			// 7 - 6 + 2 = 3 days, landing on Monday; the shift is counted in fixed 24-hour blocks
			// of milliseconds.
			accordingTime.setTimeInMillis(accordingTime.getTimeInMillis() + offset);
		} else {
			// Entries before today are skipped, and today's entry keeps the date only when the
			// comparison returns 0. The first later entry moves the date there: base Tuesday (3)
			// with [2, 4, 6] moves one day, to Wednesday. If nothing moves it, the date stays on
			// the base day.
			for (Long loopTimeValue : loopGapValueList) {
				/*
				 * 今天也是循环天时, 按时间比较结果决定是否停留在今天
				 */
				if (loopTimeValue == accordingTimeDayOfWeek) {
					if (TimeUtils.compareTimeOfDay(timeTemplateHour, timeTemplateMinute, accordingTimeHour, accordingTimeMinute) == 0)
						break;
				} else if (loopTimeValue > accordingTimeDayOfWeek) {
					accordingTime.setTimeInMillis(accordingTime.getTimeInMillis() + (loopTimeValue - accordingTimeDayOfWeek) * 86400000L);
					break;
				}
			}
		}

		// The chosen date keeps its day, but seconds and milliseconds are cleared and the
		// template's hour and minute are set.
		accordingTime.clear(Calendar.MILLISECOND);
		accordingTime.clear(Calendar.SECOND);
		accordingTime.set(Calendar.HOUR_OF_DAY, timeTemplateHour);
		accordingTime.set(Calendar.MINUTE, timeTemplateMinute);
		return accordingTime.getTimeInMillis();
	}

	@Override
	public Long getDefaultGapValue(CyclicTask ctask) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(ctask.getAccordingTime());
		return (long)calendar.get(Calendar.DAY_OF_WEEK);
	}

	@Override
	public String getLoopGapString(Context context, CyclicTask ctask) {
		List<Long> loopListValue = ctask.getLoopGapList();
		// 优化显示
		if (loopListValue.size() == 5 && (loopListValue.get(0) == Calendar.MONDAY) && loopListValue.get(4) == Calendar.FRIDAY) {
			// Five entries from Monday (2) to Friday (6) get the short weekday label; seven
			// entries get the every-day label.
			return context.getString(R.string.str_from_mon_to_fri);
		} else if (loopListValue.size() == 7) {
			return context.getString(R.string.str_everyday);
		} else {
			StringBuilder sb = new StringBuilder();
			boolean isStarted = false;
			// The cast requires the gap list to be an ArrayList; with Sunday moved last, [1, 3, 5]
			// prints Tuesday, Thursday, Sunday.
			loopListValue = checkWeekStart(context, (ArrayList<Long>) loopListValue);
			for (Long value : loopListValue) {
				if (!isStarted) {
					isStarted = true;
				} else {
					sb.append(", ");
				}
				sb.append(Utils.getDayOfWeekStr(context, value.intValue()));
			}
			return context.getString(R.string.str_everyweek, sb.toString());
		}
	}

	/*
	 * 修正当前循环周的开始
	 */
	private List<Long> checkWeekStart(Context context, ArrayList<Long> valueList) {
		if (valueList == null)
			return null;
		
		// Works on a clone so the task's own list keeps its order.
		ArrayList<Long> values = (ArrayList<Long>) valueList.clone();
		long firstDay = values.get(0);
		if (firstDay == Calendar.SUNDAY) {
        	// firstDay is a long, so it boxes and is removed by value, not by index, before being
        	// appended.
        	values.remove(firstDay);
        	values.add(firstDay);
		}
		return values;
	}

	@Override
	public String getLoopTypeString(Context context) {
		return context.getString(R.string.loop_type_string_everyweek);
	}
}
