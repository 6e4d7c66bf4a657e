/*
 * Static helpers that turn task data into text and back: a weekday name from a Calendar day
 * constant, an hours:minutes label from milliseconds, and conversions between comma-separated
 * strings and lists of strings or longs. parseLoopGaps sorts what it reads, and joinLongs writes
 * the same comma form, so a sorted list of gaps survives a round trip.
 */
package com.pelvavan.tools.cyclictask.util;

import android.content.Context;

import com.pelvavan.tools.cyclictask.AppResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CyclicTaskUtils {
    
    public static boolean isNotEmpty(String str) {
        return str != null && !str.equals("");
    }
    
    /**
     * Only Calendar.SUNDAY through Calendar.SATURDAY map to a string; any other value leaves resId
     * at 0, getString is never called, and null is returned.
     */
    public static String getWeekdayName(Context ctx, int dayOfWeek) {
        int resId = 0;
        switch(dayOfWeek) {
        case Calendar.SUNDAY:
            resId = AppResources.StringIds.common_sun;
            break;
        case Calendar.MONDAY:
            resId = AppResources.StringIds.common_mon;
            break;
        case Calendar.TUESDAY:
            resId = AppResources.StringIds.common_tus;
            break;
        case Calendar.WEDNESDAY:
            resId = AppResources.StringIds.common_wed;
            break;
        case Calendar.THURSDAY:
            resId = AppResources.StringIds.common_thu;
            break;
        case Calendar.FRIDAY:
            resId = AppResources.StringIds.common_fri;
            break;
        case Calendar.SATURDAY:
            resId = AppResources.StringIds.common_sat;
            break;
        }
        return resId > 0 ? ctx.getString(resId) : null ;
    }
    
    /**
     * Each part is padded to two digits. Hours do not wrap at 24, so 90000000 ms (25 hours) gives
     * "25:00".
     */
    public static String formatDuration(long millis) {
        int[] hours_minutes = splitHoursMinutes(millis);
        int hours = hours_minutes[0];
        int minutes = hours_minutes[1];
        return (hours < 10 ? "0" + hours : hours) + ":"
                + (minutes < 10 ? "0" + minutes : minutes);
    }
    
    /**
     * Each step truncates. For example, 5430000 ms is 5430 s, which gives 1 hour and (5430 - 3600)
     * / 60 = 30 minutes; the leftover 30 seconds are dropped.
     */
    public static int[] splitHoursMinutes(long millis) {
        long seconds = millis / 1000;
        int hours = (int) (seconds / 3600);
        int minutes = (int) (seconds - hours * 3600) / 60;
        return new int[]{hours, minutes};
    }
    
    /**
     * Null or empty input returns null; otherwise the list is sorted ascending, so "300,60"
     * becomes [60, 300]. Any part that is not a decimal long, including an empty part from ",,",
     * throws NumberFormatException.
     */
    public static List<Long> parseLoopGaps(String gaps) {
        List<Long> times = null;
        if (gaps != null && !gaps.equals("")) {
            String[] gap = gaps.split(",");
            times = new ArrayList<Long>(gap.length);
            for (String g : gap) {
                times.add(Long.valueOf(g));
            }
            sortTimes(times);
        }
        return times;
    }
    
    public static void sortTimes(List<Long> times) {
        if (times != null) {
            Collections.sort(times);
        }
    }
    
    public static String joinStrings(List<String> strings) {
        if (strings == null) return null;
        StringBuilder sb = new StringBuilder();
        for (String str : strings) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(str);
        }
        return sb.toString();
    }
    
    /**
     * Null input returns null. The list comes from Arrays.asList, so it is fixed-size, and add or
     * remove throw UnsupportedOperationException.
     */
    public static List<String> splitToStrings(String str) {
        List<String> strings = null;
        if (str != null) {
            String[] arr = str.split(",");
            if (arr != null) {
                strings = Arrays.asList(arr);
            }
        }
        return strings;
    }
    
    /**
     * Unlike joinStrings, a null list gives an empty string, not null.
     */
    public static String joinLongs(List<Long> longs) {
        if (null == longs) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        boolean first = true;
        for (Long l : longs) {
            if (first) {
                first = false;
            } else {
                str.append(",");
            }
            str.append(l);
        }
        return str.toString();
    }

}
