/*
 * Computes the next fire time for a task that repeats on chosen months each year, on the day of
 * month, hour and minute of its according time, and builds matching text. The gap list holds
 * zero-based Calendar.MONTH values, read as ascending. The base time is first compared with the
 * latest listed month to learn whether a match is left in its year, then the result calendar is
 * built field by field.
 */
package com.pelvavan.tools.cyclictask.loop;

import android.content.Context;

import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.cyclictask.AppResources.StringIds;

import java.util.Calendar;
import java.util.List;

public class MonthlyLoop extends AbstractLoopType {

    @Override
    public long getNextTimeMillis(CyclicTask cyclicTask) {
        List<Long> loopGapList = cyclicTask.getLoopGapList();
        Calendar accordingCalendar = Calendar.getInstance();
        accordingCalendar.setTimeInMillis(cyclicTask.getAccordingTime());
        int accordingHourOfDay = accordingCalendar.get(Calendar.HOUR_OF_DAY);
        int accordingMinute = accordingCalendar.get(Calendar.MINUTE);

        Calendar baseCalendar = Calendar.getInstance();
        baseCalendar.setTimeInMillis(cyclicTask.getBaseTimeMillis());
        Long max = loopGapList.get(loopGapList.size() - 1);
        Long min = loopGapList.get(0);
        int baseMonth = baseCalendar.get(Calendar.MONTH);
        int baseDayOfMonth = baseCalendar.get(Calendar.DAY_OF_MONTH);
        int baseHourOfDay = baseCalendar.get(Calendar.HOUR_OF_DAY);
        int baseMinute = baseCalendar.get(Calendar.MINUTE);
        int baseYear = baseCalendar.get(Calendar.YEAR);
        int accordingDayOfMonth = accordingCalendar.get(Calendar.DAY_OF_MONTH);
        // In the base time's month a day past its end counts as its last day.
        int compareDayOfMonth = Math.min(accordingDayOfMonth, baseCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // A result above RESULT_EQUAL means the latest month's occurrence is strictly later than
        // the base time, so a match remains this year; the comparison ignores the year.
        int result = TimeUtils.compareDateTime(baseMonth, baseDayOfMonth, baseHourOfDay, baseMinute, max.intValue(),
                compareDayOfMonth, accordingHourOfDay, accordingMinute);
        int nextMonth = 0;
        if (result > TimeUtils.RESULT_EQUAL) {
            for (Long forValue : loopGapList) {
                int forValueInt = forValue.intValue();
                // Arguments are reversed here, so RESULT_NONE means this month's occurrence is
                // strictly after the base time. Example: according day 31 at 09:00, months [1, 3],
                // base in month 2 on day 10 at 12:00; month 1 is earlier, month 3 is later, so
                // nextMonth is 3.
                result = TimeUtils.compareDateTime(forValueInt, compareDayOfMonth, accordingHourOfDay,
                        accordingMinute, baseMonth, baseDayOfMonth, baseHourOfDay, baseMinute);
                if (result == TimeUtils.RESULT_NONE) {
                    nextMonth = forValueInt;
                    break;
                }
            }
        } else {
            // all months of this year are past: take the first one next year
            baseYear++;
            nextMonth = min.intValue();
        }
        Calendar nextCalendar = Calendar.getInstance();
        nextCalendar.set(Calendar.YEAR, baseYear);
        // Setting day 1 before the month keeps a current day such as the 31st from rolling a
        // shorter target month over into the next.
        nextCalendar.set(Calendar.DAY_OF_MONTH, 1);
        nextCalendar.set(Calendar.MONTH, nextMonth);
        // A day missing from the target month, such as the 31st in April, gives its last day.
        nextCalendar.set(Calendar.DAY_OF_MONTH, Math.min(accordingDayOfMonth, nextCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        nextCalendar.set(Calendar.HOUR_OF_DAY, accordingHourOfDay);
        nextCalendar.set(Calendar.MINUTE, accordingMinute);
        nextCalendar.clear(Calendar.MILLISECOND);
        nextCalendar.clear(Calendar.SECOND);
        // Continuing the example, month 3 has 30 days, so the result is day 30 at 09:00.
        return nextCalendar.getTimeInMillis();
    }

    @Override
    public Long getCalendarField(CyclicTask cyclicTask) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(cyclicTask.getAccordingTime());
        return (long) c.get(Calendar.MONTH);
    }

    @Override
    public String getDescription(Context context, CyclicTask cyclicTask) {
        List<Long> loopGapList = cyclicTask.getLoopGapList();
        StringBuilder month = new StringBuilder();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(cyclicTask.getAccordingTime());
        int day = c.get(Calendar.DAY_OF_MONTH);
        for (long lvalue : loopGapList) {
            if (month.length() > 0) {
                month.append("、");
            }
            // Each month is shown one-based, paired with the according day, and entries are joined
            // by the ideographic comma.
            month.append(context.getString(StringIds.cyclic_month_day, lvalue + 1, day));
        }
        return context.getString(StringIds.str_everyyear, month.toString());
    }

}
