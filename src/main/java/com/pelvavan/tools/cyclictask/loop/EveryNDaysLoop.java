/*
 * Finds the next fire time for a task that repeats every loopSize days, counted in whole periods
 * from midnight of the according time. Each gap is a millisecond offset from the start of a
 * period, read as ascending with the last as the latest. A null task gives 0; a null or empty gap
 * list throws LoopException.
 */
package com.pelvavan.tools.cyclictask.loop;

import android.content.Context;

import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.cyclictask.AppResources.StringIds;

import java.util.Calendar;
import java.util.List;

public class EveryNDaysLoop extends AbstractLoopType {

    @Override
    public long getNextTimeMillis(CyclicTask cyclicTask) throws LoopException {
	if (cyclicTask == null) {
	    return 0;
	}
	long nextTime = 0;
	List<Long> loopGapList = cyclicTask.getLoopGapList();
	checkLoopGapList(loopGapList);
	Calendar calendar = Calendar.getInstance();
	calendar.setTimeInMillis(cyclicTask.getAccordingTime());
	calendar.set(Calendar.HOUR_OF_DAY, 0);
	calendar.set(Calendar.MINUTE, 0);
	calendar.set(Calendar.SECOND, 0);
	calendar.clear(Calendar.MILLISECOND);
	int index = 1;
	long millis = 0;
	// Periods have a fixed length in 24-hour days, not calendar days.
	long everyNDailyMs = cyclicTask.getLoopSize() * TimeUtils.MILLIS_PER_DAY;
	while (millis < cyclicTask.getBaseTimeMillis()) {
	    millis = calendar.getTimeInMillis() + index * everyNDailyMs;
	    index++;
	}
	// The loop stops at the first boundary at or after the base time, so stepping back gives the
	// start of the period holding it: with 2-day periods from midnight M and a base of M + 3 days
	// 1 hour, millis stops at M + 4 days and becomes M + 2 days, and a single 9-hour gap then
	// yields M + 4 days 9 hours.
	millis -= everyNDailyMs;
	// If the last gap in this period is still after the base time, the first gap strictly after it
	// wins; otherwise the first gap of the next period does.
	if (loopGapList.get(loopGapList.size() - 1) + millis > cyclicTask.getBaseTimeMillis()) {
	    for (Long forward : loopGapList) {
		long candidate = forward + millis;
		if (candidate > cyclicTask.getBaseTimeMillis()) {
		    nextTime = candidate;
		    break;
		}
	    }
	} else {
	    nextTime = millis + everyNDailyMs + loopGapList.get(0);
	}
	return nextTime;
    }

    @Override
    public Long getCalendarField(CyclicTask cyclicTask) {
	return null;
    }

    /**
     * description of every N days
     */
    @Override
    public String getDescription(Context context, CyclicTask cyclicTask) {
	int lsize = cyclicTask.getLoopSize();
	return lsize == 1 ? context.getString(StringIds.str_day_unit, "") : context.getString(StringIds.str_day_unit,
		lsize);
    }
}
