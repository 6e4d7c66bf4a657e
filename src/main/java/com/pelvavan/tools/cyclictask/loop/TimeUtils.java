/*
 * Time constants and field-by-field comparisons shared by the loop types. The comparisons return
 * RESULT codes whose numeric order callers rely on. getLastDayOfMonth works on a clone, leaving
 * the caller's calendar as it was.
 */
package com.pelvavan.tools.cyclictask.loop;

import java.util.Calendar;

public class TimeUtils {
    public static final long MILLIS_PER_SECOND = 1000;
    public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    /**
     * A fixed 24-hour length; adding it to an instant moves the wall-clock hour when a
     * daylight-saving shift lies between.
     */
    public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    public static final long MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;

    /**
     * NONE, EQUAL and GREATER rise in that order, so callers test ranges such as <= RESULT_EQUAL
     * for the first time being at or after the second; renumbering them changes those tests.
     */
    public static final int RESULT_NONE = 0;
    public static final int RESULT_EQUAL = 1;
    public static final int RESULT_GREATER = 2;
    public static final int RESULT_LESS = 3;

    /**
     * Compare two times in one day: RESULT_NONE if the first is later,
     * RESULT_EQUAL if equal, RESULT_GREATER if the second is later
     */
    public static int compareTimeOfDay(int hour1, int minute1, int hour2, int minute2) {
        int result = 0;
        if (hour1 > hour2) {
            result = RESULT_NONE;
        } else if (hour1 == hour2) { // real compare
            if (minute1 > minute2) {
                result = RESULT_NONE;
            } else if (minute1 == minute2) {
                result = RESULT_EQUAL;
            } else {
                result = RESULT_GREATER;
            }
        } else {
            result = RESULT_GREATER;
        }
        return result;
    }

    /**
     * Compare two dates, with the same results as {@link #compareTimeOfDay}
     */
    public static int compareDateTime(int month1, int dayOfMonth1, int hourOfDay1, int minute1, int month2,
            int dayOfMonth2, int hourOfDay2, int minute2) {
        // Orders by month, then day, then hour and minute, with no year; month 3 day 1 against
        // month 2 day 28 gives RESULT_NONE.
        int result = 0;
        if (month1 > month2) {
            result = RESULT_NONE;
        } else if (month1 == month2) {
            if (dayOfMonth1 > dayOfMonth2) {
                result = RESULT_NONE;
            } else if (dayOfMonth1 == dayOfMonth2) {
                result = compareTimeOfDay(hourOfDay1, minute1, hourOfDay2, minute2);
            } else {
                result = RESULT_GREATER;
            }
        } else {
            result = RESULT_GREATER;
        }
        return result;
    }

    /**
     * Get last day of a month
     */
    public static int getLastDayOfMonth(Calendar calendar) {
        Calendar tmpCalendar = (Calendar) calendar.clone();
        int month = calendar.get(Calendar.MONTH);
        if (month == 11) {
            tmpCalendar.set(Calendar.YEAR, tmpCalendar.get(Calendar.YEAR) + 1);
            tmpCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        } else {
            tmpCalendar.set(Calendar.MONTH, month + 1);
        }
        tmpCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Stepping back a day from the first of the next month gives the last day, such as 29 for
        // February of a leap year.
        tmpCalendar.setTimeInMillis(tmpCalendar.getTimeInMillis() - MILLIS_PER_DAY);
        return tmpCalendar.get(Calendar.DAY_OF_MONTH);
    }
}
