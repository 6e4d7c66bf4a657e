package com.pelvavan.tools.cyclictask.loop;

import android.content.Context;

import com.pelvavan.tools.cyclictask.AppResources.StringIds;
import com.pelvavan.tools.cyclictask.model.CyclicTask;

import java.util.Calendar;
import java.util.List;

/**
 * Loop type 1, every month (the names are swapped with MonthlyLoop, which is type 7, every year):
 * gaps are days of the month (1..31) in ascending order; the time of day comes from the according
 * time. A month without the chosen day is skipped, so the 31st after 31 March is 31 May.
 */
public class YearlyLoop extends AbstractLoopType {

    @Override
    public long getNextTimeMillis(CyclicTask cyclicTask) throws LoopException {
        if (cyclicTask == null) {
            return 0;
        }
        List<Long> loopGapList = cyclicTask.getLoopGapList();
        checkLoopGapList(loopGapList);
        Calendar accordingCalendar = Calendar.getInstance();
        accordingCalendar.setTimeInMillis(cyclicTask.getAccordingTime());
        int accordingHour = accordingCalendar.get(Calendar.HOUR_OF_DAY);
        int accordingMinute = accordingCalendar.get(Calendar.MINUTE);

        // 从基准时间所在月的1号开始逐月查找
        Calendar nextCalendar = Calendar.getInstance();
        nextCalendar.setTimeInMillis(cyclicTask.getBaseTimeMillis());
        nextCalendar.set(Calendar.DAY_OF_MONTH, 1);
        nextCalendar.set(Calendar.HOUR_OF_DAY, accordingHour);
        nextCalendar.set(Calendar.MINUTE, accordingMinute);
        nextCalendar.clear(Calendar.SECOND);
        nextCalendar.clear(Calendar.MILLISECOND);
        while (true) {
            int lastDayOfMonth = nextCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (Long dayOfMonth : loopGapList) {
                if (dayOfMonth <= lastDayOfMonth) {
                    nextCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth.intValue());
                    // the first chosen day strictly after the base time wins
                    if (nextCalendar.getTimeInMillis() > cyclicTask.getBaseTimeMillis()) {
                        return nextCalendar.getTimeInMillis();
                    }
                }
            }
            // no day left in this month: go on with the 1st of the next month
            nextCalendar.set(Calendar.DAY_OF_MONTH, 1);
            nextCalendar.add(Calendar.MONTH, 1);
        }
    }

    /**
     * Returns the day of month of the according time.
     */
    @Override
    public Long getCalendarField(CyclicTask cyclicTask) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(cyclicTask.getAccordingTime());
        return (long) c.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String getDescription(Context context, CyclicTask cyclicTask) {
        StringBuilder days = new StringBuilder();
        for (Long value : cyclicTask.getLoopGapList()) {
            if (days.length() > 0) {
                days.append(", ");
            }
            days.append(context.getString(StringIds.str_dayofmonth, value.intValue()));
        }
        return context.getString(StringIds.str_everymonth, days.toString());
    }

    @Override
    public String getLoopTypeName(Context context) {
        return context.getString(StringIds.loop_type_string_everymonth);
    }
}
