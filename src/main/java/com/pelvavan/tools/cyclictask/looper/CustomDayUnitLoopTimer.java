/*
 * Finds the next firing time for a task that repeats every N days, where N is the loop size and
 * each gap value is a millisecond offset from midnight within one cycle. The list is read as
 * ascending. Cycles are counted from midnight of the according time's day.
 */
package com.pelvavan.tools.cyclictask.looper;

import android.content.Context;

import com.pelvavan.tools.cyclictask.R;
import com.pelvavan.tools.cyclictask.model.CyclicTask;

import java.util.Calendar;
import java.util.List;

/**
 * 以日为单位，自定义时间循环类型
 */
public class CustomDayUnitLoopTimer extends BaseCyclicTimer {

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

		long cyclicGap = 24 * 3600 * 1000;
		long cyclicDayNumIndex = cyclicTask.getLoopSize();
		long cyclicLong = cyclicDayNumIndex * cyclicGap;

		long cycleTimeStart = 0;
		int index = 1;
		// Steps whole cycles forward until a cycle start is at or past the base time, then moves
		// back one cycle to the cycle holding the base time. Example: midnight 0, N=2 days, base
		// at day 3: the loop stops at day 4, and moving back gives day 2.
		while (cycleTimeStart < cyclicTask.getBaseTimeMillis()) {
			cycleTimeStart = calendar.getTimeInMillis() + index++ * cyclicLong;
		}

		long findFlagTime = -1;
		cycleTimeStart -= cyclicLong;
		Long lastValue = loopGapValueList.get(loopGapValueList.size() - 1);

		// 判断当前循环内是否有应该选择的时间，没有时取下一个循环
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
			findFlagTime = cycleTimeStart + cyclicLong;
			findFlagTime += loopGapValueList.get(0);
		}
		return findFlagTime;
	}

	@Override
	public Long getDefaultGapValue(CyclicTask cyclicTask) {
		return null;
	}

	@Override
	public String getLoopGapString(Context context, CyclicTask cyclicTask) {
		int loopSize = cyclicTask.getLoopSize();
		return (loopSize == 1) ? context.getString(R.string.str_day_unit, "")
				: context.getString(R.string.str_day_unit, loopSize);
	}
}
