/*
 * Static helpers for the timers: weekday names from string resources, hour-and-minute text from a
 * millisecond count, and conversions between comma-separated strings and lists.
 * getLongListFromString and getStringFromLongList are inverses for numeric lists, and the parsed
 * list is always sorted ascending.
 */
package com.pelvavan.tools.cyclictask.util;

import android.content.Context;

import com.pelvavan.tools.cyclictask.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class Utils {

    public static boolean isNotEmptyStr(String str){
        return str != null && !str.equals("");
    }
    
    
    /**
     * Maps Calendar constants 1 (Sunday) to 7 (Saturday) to resource strings; any other value
     * returns null.
     */
    public static String getDayOfWeekStr(Context context, int day) {
        int resId = 0;
        switch(day) {
        case Calendar.SUNDAY:resId = R.string.common_sun;break;
        case Calendar.MONDAY:resId = R.string.common_mon;break;
        case Calendar.TUESDAY: resId = R.string.common_tus;break;
        case Calendar.WEDNESDAY: resId = R.string.common_wed;break;
        case Calendar.THURSDAY: resId = R.string.common_thu;break;
        case Calendar.FRIDAY: resId = R.string.common_fri;break;
        case Calendar.SATURDAY: resId = R.string.common_sat;break;
        }
        return resId > 0 ? context.getString(resId) : null;
    }
    
    /**
     * The count is read as time since midnight and not wrapped at 24: 3,723,000 ms gives 01:02,
     * and 90,000,000 ms gives 25:00.
     */
    public static String getTimeStringFromMillis(long millis) {
    	int[] infos = getTimeFromMillis(millis);
    	int hour = infos[0];
    	int minute = infos[1];
		String timeStr = (hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute);
		return timeStr;
	}

	public static int[] getTimeFromMillis(long millis) {
		// Leftover seconds are dropped; minutes come from what remains after whole hours.
		long step = millis / 1000L;
		int hour = (int) (step / 3600);
		int minute = (int) (step - (hour * 3600));
		minute /= 60;
		return new int[] {hour, minute};
	}
    
    
   
	public static List<Long> getLongListFromString(String string) {
		if (string == null || string.equals(""))
			return null;
		
		// Each piece goes through Long.valueOf, so a blank or spaced piece throws
		// NumberFormatException; "5,1,3" becomes [1, 3, 5].
		String[] valueStringAarry = string.split(",");
		List<Long> valueList = new ArrayList<Long>(valueStringAarry.length);
		for (String value : valueStringAarry) {
			valueList.add(Long.valueOf(value));
		}
		// 一定排序
		sortList(valueList);
		return valueList;
	}
	
	public static void sortList(List<Long> list) {
		if (list == null)
			return;
		
		Collections.sort(list);
	}
	
	public static String arrayToSring(List<String> arrays) {
		if (arrays == null)
			return null;
		
		StringBuilder sb = new StringBuilder();
		for (String value : arrays) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(value);
		}
		return sb.toString();
	}
	
	public static List<String> stringToArray(String string) {
		if (string == null)
			return null;
		
		String[] ret = string.split(",");
		// Arrays.asList gives a fixed-size list backed by the split array, so adding to it throws.
		if (ret != null)
			return Arrays.asList(ret);
		return null;
	}
	
	/**
	 * [1, 3, 5] becomes "1,3,5"; a null list becomes an empty string, not null.
	 */
	public static String getStringFromLongList(List<Long> valueList) {
		if (valueList != null) {
			StringBuilder sb = new StringBuilder();
			
			boolean isFirst = true;
			for (Long value : valueList) {
				if (isFirst) {
					isFirst = false;
				} else {
					sb.append(",");
				}
				sb.append(value);
			}
			return sb.toString();
		}
		return "";
	}
}
