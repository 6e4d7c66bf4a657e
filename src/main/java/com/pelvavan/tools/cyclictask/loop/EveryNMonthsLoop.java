package com.pelvavan.tools.cyclictask.loop;

import android.content.Context;

import com.pelvavan.tools.cyclictask.model.CyclicTask;

import java.util.Calendar;

/**
 * Loop type 5, within one day (IEngine.LT_ONE_DAY_INNER): the next time is the hour and minute of
 * the according time on the base day, or on the day after when that time is already reached. No
 * gap list is used, and the task does not repeat by itself.
 */
public class EveryNMonthsLoop extends AbstractLoopType {

    @Override
    public long getNextTimeMillis(CyclicTask cyclicTask) {
        if (cyclicTask == null) {
            return 0;
        }
        Calendar accordingCalendar = Calendar.getInstance();
        accordingCalendar.setTimeInMillis(cyclicTask.getAccordingTime());
        int accordingHour = accordingCalendar.get(Calendar.HOUR_OF_DAY);
        int accordingMinute = accordingCalendar.get(Calendar.MINUTE);

        Calendar nextCalendar = Calendar.getInstance();
        nextCalendar.setTimeInMillis(cyclicTask.getBaseTimeMillis());
        int compareTime = TimeUtils.compareTimeOfDay(nextCalendar.get(Calendar.HOUR_OF_DAY),
                nextCalendar.get(Calendar.MINUTE), accordingHour, accordingMinute);
        // the time of day is reached or past: take it tomorrow
        if (compareTime <= TimeUtils.RESULT_EQUAL) {
            nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        nextCalendar.set(Calendar.HOUR_OF_DAY, accordingHour);
        nextCalendar.set(Calendar.MINUTE, accordingMinute);
        nextCalendar.clear(Calendar.SECOND);
        nextCalendar.clear(Calendar.MILLISECOND);
        return nextCalendar.getTimeInMillis();
    }

    @Override
    public Long getCalendarField(CyclicTask cyclicTask) {
        return null;
    }

    @Override
    public String getDescription(Context context, CyclicTask cyclicTask) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
