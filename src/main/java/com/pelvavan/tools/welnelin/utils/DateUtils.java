package com.pelvavan.tools.welnelin.utils;

import java.util.Calendar;

/**
 * 日期工具
 */
public class DateUtils {

	/**
	 * 时间是否已过期：早于今天零点即算过期，0表示从未记录
	 */
	public static boolean isOutdated(long time) {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		return time < today.getTimeInMillis();
	}
}
