/*
 * Computes the next fire time for a task that repeats on chosen weekdays at the hour and minute of
 * its according time, and describes those days. The gap list holds Calendar.DAY_OF_WEEK values
 * read as ascending, so Sunday comes first. The base date is moved forward to the chosen day, then
 * its hour and minute are replaced with the according ones. A null task gives 0; a null or empty
 * list throws LoopException.
 */
package com.pelvavan.tools.cyclictask.loop;

import android.content.Context;

import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.cyclictask.AppResources.StringIds;
import com.pelvavan.tools.cyclictask.util.CyclicTaskUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeeklyLoop extends AbstractLoopType {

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

        Calendar baseCalendar = Calendar.getInstance();
        baseCalendar.setTimeInMillis(cyclicTask.getBaseTimeMillis());
        int baseHourOfDay = baseCalendar.get(Calendar.HOUR_OF_DAY);
        int baseMinute = baseCalendar.get(Calendar.MINUTE);
        int baseDayOfWeek = baseCalendar.get(Calendar.DAY_OF_WEEK);
        long lastCheck = loopGapList.get(loopGapList.size() - 1);
        // RESULT_EQUAL or less means the base time of day is at or after the fire time, so a fire
        // on the base weekday itself is not strictly later.
        int compareTime = TimeUtils.compareTimeOfDay(baseHourOfDay, baseMinute, accordingHour, accordingMinute);
        if (baseDayOfWeek > lastCheck || (baseDayOfWeek == lastCheck && compareTime <= TimeUtils.RESULT_EQUAL)) {
            // no day left in this week: jump to the first day of the next week
            long millis = baseCalendar.getTimeInMillis();
            // SATURDAY minus the base weekday finishes this week and the first listed day reaches
            // into the next; days [MONDAY, FRIDAY] with a base on Friday after the fire time give
            // 2 + 7 - 6 = 3 days, landing on Monday.
            long newAddDay = loopGapList.get(0) + (Calendar.SATURDAY - baseDayOfWeek);
            baseCalendar.setTimeInMillis(millis + newAddDay * TimeUtils.MILLIS_PER_DAY);
        } else {
            for (Long checked : loopGapList) {
                if (checked == baseDayOfWeek) {
                    // Arguments are reversed: RESULT_NONE means the fire time is strictly later
                    // than the base, so today stays; otherwise later listed days are tried.
                    compareTime = TimeUtils.compareTimeOfDay(accordingHour, accordingMinute, baseHourOfDay, baseMinute);
                    if (compareTime == TimeUtils.RESULT_NONE) {
                        break;
                    }
                } else if (checked > baseDayOfWeek) {
                    long newAddDay = checked - baseDayOfWeek;
                    long millis = baseCalendar.getTimeInMillis();
                    baseCalendar.setTimeInMillis(millis + newAddDay * TimeUtils.MILLIS_PER_DAY);
                    break;
                }
            }
        }
        // Days were added as 24-hour steps, so only the date is kept from them; hour and minute
        // come from the according time.
        baseCalendar.clear(Calendar.MILLISECOND);
        baseCalendar.clear(Calendar.SECOND);
        baseCalendar.set(Calendar.HOUR_OF_DAY, accordingHour);
        baseCalendar.set(Calendar.MINUTE, accordingMinute);
        long nextTimeInWeek = baseCalendar.getTimeInMillis();
        return nextTimeInWeek;
    }

    @Override
    public Long getCalendarField(CyclicTask cyclicTask) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(cyclicTask.getAccordingTime());
        return (long) c.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public String getDescription(Context context, CyclicTask cyclicTask) {
        String description = null;
        List<Long> dows = cyclicTask.getLoopGapList();
        // Five ascending days opening on Monday and ending on Friday are exactly Monday to Friday.
        if (dows.size() == 5 && dows.get(0) == Calendar.MONDAY && dows.get(4) == Calendar.FRIDAY) {
            description = context.getString(StringIds.str_from_mon_to_fri);
        } else if (dows.size() == 7) {
            description = context.getString(StringIds.str_everyday);
        } else {
            StringBuilder days = new StringBuilder();
            boolean isFirst = true;
            for (long value : moveSundayToEnd(context, (ArrayList<Long>) dows)) {
                long dayOfWeek = value;
                if (isFirst) {
                    isFirst = false;
                } else {
                    days.append(", ");
                }
                days.append(CyclicTaskUtils.getWeekdayName(context, (int) dayOfWeek));
            }
            description = context.getString(StringIds.str_everyweek, days.toString());
        }
        return description;
    }

    /**
     * Move 'Sunday' to the end
     */
    private List<Long> moveSundayToEnd(Context context, ArrayList<Long> days) {
        if (days == null) {
            return null;
        }
        // The clone leaves the caller's order untouched; only the first entry is checked, since an
        // ascending list puts Sunday there, so [SUNDAY, WEDNESDAY] becomes [WEDNESDAY, SUNDAY].
        ArrayList<Long> newdays = (ArrayList<Long>) days.clone();
        long first = newdays.get(0);
        if (first == Calendar.SUNDAY) {
            newdays.remove(Long.valueOf(first));
            newdays.add(first);
        }
        return newdays;
    }

    @Override
    public String getLoopTypeName(Context context) {
        return context.getString(StringIds.loop_type_string_everyweek);
    }
}
