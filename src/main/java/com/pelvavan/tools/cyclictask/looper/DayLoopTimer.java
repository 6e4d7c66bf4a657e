/*
 * Finds the next daily firing time, where each gap value is a millisecond offset from local
 * midnight. The list is read as ascending, and its last entry is taken as the day's latest slot.
 * The default gap is the hour of the according time. The label joins the slots with commas.
 */
package com.pelvavan.tools.cyclictask.looper;

import android.content.Context;

import com.pelvavan.tools.cyclictask.R;
import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.cyclictask.util.Utils;

import java.util.Calendar;
import java.util.List;

/**
 * 每日循环时间类型
 */
public class DayLoopTimer extends BaseCyclicTimer {

	@Override
	public long getNextTime(CyclicTask cyclicTask)
			throws InvalidLoopGapValueListException {
		if (cyclicTask == null) {
			return 0;
		}
		List<Long> loopGapValueList = cyclicTask.getLoopGapList();
		verifyLoopGapValueList(loopGapValueList);

		// 循环的起点为依据时间当天的0:00:00
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(cyclicTask.getAccordingTime());
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.clear(Calendar.MILLISECOND);

		// Days are stepped on the calendar, so a daylight-saving change does not shift the day
		// start.
		long cycleTimeStart = 0;
		while (cycleTimeStart < cyclicTask.getBaseTimeMillis()) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			cycleTimeStart = calendar.getTimeInMillis();
		}

		long findFlagTime = -1;
		// The walk stops at the first midnight at or after the base time, so one day back is the
		// start of the day holding the base time. If the base time is itself a midnight, this is
		// the day before it.
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		cycleTimeStart = calendar.getTimeInMillis();
		Long lastValue = loopGapValueList.get(loopGapValueList.size() - 1);

		// 判断当前循环内是否有应该选择的时间，没有时取下一天
		if (lastValue + cycleTimeStart > cyclicTask.getBaseTimeMillis()) {
			findFlagTime = 0;
			for (Long loopGapValue : loopGapValueList) {
				long temp = cycleTimeStart + loopGapValue;
				if (temp > cyclicTask.getBaseTimeMillis()) {
					findFlagTime = temp;
					break;
				}
			}
		}

		if (findFlagTime == -1) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			findFlagTime = calendar.getTimeInMillis();
			findFlagTime += loopGapValueList.get(0);
		}
		return findFlagTime;
	}

	@Override
	public Long getDefaultGapValue(CyclicTask cyclicTask) {
		Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(cyclicTask.getAccordingTime());
    	return calendar.get(Calendar.HOUR_OF_DAY) + 0L;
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
			lineInfo.append(
					Utils.getTimeStringFromMillis(loopGapValue.longValue()));
		}
		return context.getString(R.string.str_hour_of_everyday, lineInfo);
	}

	@Override
	public String getLoopTypeString(Context context) {
		return context.getString(R.string.loop_type_string_everyday);
	}
}
