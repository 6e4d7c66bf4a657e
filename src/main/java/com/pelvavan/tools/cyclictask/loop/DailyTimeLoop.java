package com.pelvavan.tools.cyclictask.loop;

import android.content.Context;

import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.cyclictask.AppResources.StringIds;
import com.pelvavan.tools.cyclictask.util.CyclicTaskUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Same scheme as EveryNDaysLoop with a fixed one-day period: gaps are millisecond offsets from
 * midnight in ascending order.
 */
public class DailyTimeLoop extends AbstractLoopType {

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
        long millis = 0;
        // Ends at the first midnight after the base time; stepping back one day then gives the
        // midnight of the day that holds it. Days are stepped on the calendar, so a daylight-saving
        // change does not shift the day start.
        while (millis < cyclicTask.getBaseTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            millis = calendar.getTimeInMillis();
        }
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        millis = calendar.getTimeInMillis();
        // A gap equal to the base time does not count, since the candidate must be strictly
        // greater; when the last gap is not after it, tomorrow's first gap is taken.
        if (loopGapList.get(loopGapList.size() - 1) + millis > cyclicTask.getBaseTimeMillis()) {
            for (Long forward : loopGapList) {
                long candidate = forward + millis;
                if (candidate > cyclicTask.getBaseTimeMillis()) {
                    nextTime = candidate;
                    break;
                }
            }
        } else {
            // Every gap today is already past, so take the first gap of tomorrow.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            nextTime = calendar.getTimeInMillis() + loopGapList.get(0);
        }
        return nextTime;

    }

    /**
     * Returns the hour of the according time, not a gap value.
     */
    @Override
    public Long getCalendarField(CyclicTask cyclicTask) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(cyclicTask.getAccordingTime());
        return (long) c.get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public String getDescription(Context context, CyclicTask cyclicTask) {
        StringBuilder time = new StringBuilder();
        boolean first = true;
        for (Long value : cyclicTask.getLoopGapList()) {
            long lvalue = value;
            if (first) {
                first = false;
            } else {
                time.append(", ");
            }
            // Each gap is shown as a duration from midnight, joined with ", ".
            time.append(CyclicTaskUtils.formatDuration(lvalue));
        }
        return context.getString(StringIds.str_hour_of_everyday, time);
    }

    @Override
    public String getLoopTypeName(Context context) {
        return context.getString(StringIds.loop_type_string_everyday);
    }
}
