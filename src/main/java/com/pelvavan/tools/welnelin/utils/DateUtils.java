package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.pelvavan.tools.welnelin.R;

import java.util.Calendar;

/**
 * 日期工具：时间范围、相对日期、星期/月份名称和时长文字。
 * 时间范围都是 long[]{开始, 结束}，结束为最后一毫秒（23:59:59.999），查询用 >= 和 <=；一周从周一开始。
 */
public class DateUtils {

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	/** 工作日：周一到周五（Calendar.DAY_OF_WEEK 的值） */
	public static final Long[] WEEKDAYS = { (long) Calendar.MONDAY, (long) Calendar.TUESDAY,
			(long) Calendar.WEDNESDAY, (long) Calendar.THURSDAY, (long) Calendar.FRIDAY };

	private static final int[] WEEK_NAMES = { R.string.common_sun, R.string.common_mon,
			R.string.common_tus, R.string.common_wed, R.string.common_thu, R.string.common_fri,
			R.string.common_sat };

	private static final int[] QUARTER_NAMES = { R.string.str_q1, R.string.str_q2, R.string.str_q3,
			R.string.str_q4 };

	public static long now() {
		return System.currentTimeMillis();
	}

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

	public static boolean isToday(long time) {
		return daysUntil(time) == 0;
	}

	public static boolean isTomorrow(long time) {
		return daysUntil(time) == 1;
	}

	public static boolean isYesterday(long time) {
		return daysUntil(time) == -1;
	}

	/**
	 * 夜间（22点到次日7点），通知不响铃不振动
	 */
	public static boolean isNightTime() {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		return hour >= 22 || hour < 7;
	}

	/**
	 * 两个时间之间相隔的天数，按日历日计，end 在 start 之前时为负数
	 */
	public static int daysBetween(long start, long end) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(start);
		long startDay = toDayNumber(c);
		c.setTimeInMillis(end);
		return (int) (toDayNumber(c) - startDay);
	}

	/**
	 * 从今天到给定时间还有几天：今天为0，明天为1，昨天为-1
	 */
	public static int daysUntil(long time) {
		return daysBetween(now(), time);
	}

	// 日历日的序号，与时区和夏令时无关
	private static long toDayNumber(Calendar c) {
		long local = c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
		return (long) Math.floor((double) local / DAY_MILLIS);
	}

	// ---------------- 时间范围 ----------------

	public static long[] getTodayRange() {
		Calendar c = Calendar.getInstance();
		return dayRange(c, 1);
	}

	public static long[] getYesterdayRange() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -1);
		return dayRange(c, 1);
	}

	public static long[] getThisWeekRange() {
		return weekRange(0);
	}

	public static long[] getLastWeekRange() {
		return weekRange(-1);
	}

	public static long[] getCurrentMonthRange() {
		return getMonthRange(Calendar.getInstance());
	}

	public static long[] getLastMonthRange() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, -1);
		return getMonthRange(c);
	}

	/**
	 * 给定日历所在月份的范围
	 */
	public static long[] getMonthRange(Calendar calendar) {
		return getMonthRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
	}

	/**
	 * 某年某月的范围，month 从0开始
	 */
	public static long[] getMonthRange(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, 1);
		return dayRange(c, c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/**
	 * 今年1月1日到今天结束
	 */
	public static long[] getYearToDateRange() {
		long[] year = getYearRange(Calendar.getInstance().get(Calendar.YEAR));
		return new long[] { year[0], getTodayRange()[1] };
	}

	public static long[] getLastYearRange() {
		return getYearRange(Calendar.getInstance().get(Calendar.YEAR) - 1);
	}

	public static long[] getYearRange(int year) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, Calendar.JANUARY, 1);
		return dayRange(c, c.getActualMaximum(Calendar.DAY_OF_YEAR));
	}

	public static boolean isCurrentMonth(int year, int month) {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) == month;
	}

	/**
	 * 某年某月（month 从0开始）是否为上个月
	 */
	public static boolean isLastMonth(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, -1);
		return c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) == month;
	}

	// weeksAgo 为0表示本周，-1表示上周
	private static long[] weekRange(int weeksAgo) {
		Calendar c = Calendar.getInstance();
		int daysFromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		c.add(Calendar.DAY_OF_MONTH, -daysFromMonday + weeksAgo * 7);
		return dayRange(c, 7);
	}

	// 从 start 当天零点起 days 天的范围
	private static long[] dayRange(Calendar start, int days) {
		Calendar c = (Calendar) start.clone();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		long begin = c.getTimeInMillis();
		c.add(Calendar.DAY_OF_MONTH, days);
		return new long[] { begin, c.getTimeInMillis() - 1 };
	}

	// ---------------- 文字 ----------------

	/**
	 * 月份的显示文字（1到12），month 为 Calendar.MONTH 的值；单位由调用处的字符串（如 R.string.month）给出
	 */
	public static String getMonthName(Context context, int month) {
		return String.valueOf(month + 1);
	}

	/**
	 * 星期名称，dayOfWeek 为 Calendar.DAY_OF_WEEK 的值（1为周日）
	 */
	public static String getWeekName(Context context, int dayOfWeek) {
		return context.getString(WEEK_NAMES[dayOfWeek - 1]);
	}

	/**
	 * 今天/昨天/明天加时分，其他日子显示年月日和时分
	 */
	public static String getTimeNickname(Context context, long time) {
		int days = daysUntil(time);
		String hourMinute = DateFormat.format("kk:mm", time).toString();
		if (days == 0) {
			return context.getString(R.string.text_today) + " " + hourMinute;
		} else if (days == -1) {
			return context.getString(R.string.text_yestoday) + " " + hourMinute;
		} else if (days == 1) {
			return context.getString(R.string.text_tomorrow) + " " + hourMinute;
		}
		return DateFormat.format("yyyy/MM/dd kk:mm", time).toString();
	}

	/**
	 * 时长的文字，只取最大的单位，例如 3天、5小时；负数按绝对值算，不到一秒单独表示
	 */
	public static String formatDuration(Context context, long millis) {
		long seconds = Math.abs(millis) / 1000;
		if (seconds == 0) {
			return context.getString(R.string.time_long_less_seconds);
		}
		long minutes = seconds / 60;
		long hours = minutes / 60;
		long days = hours / 24;
		if (days >= 365) {
			return context.getString(R.string.time_long_years, days / 365);
		} else if (days >= 30) {
			return context.getString(R.string.time_long_months, days / 30);
		} else if (days > 0) {
			return context.getString(R.string.time_long_days, days);
		} else if (hours > 0) {
			return context.getString(R.string.time_long_hours, hours);
		} else if (minutes > 0) {
			return context.getString(R.string.time_long_minutes, minutes);
		}
		return context.getString(R.string.time_long_seconds, seconds);
	}

	/**
	 * 统计时段的名称。unit：1年，2月（value 为1到12），3季度（value 为1到4），4日（value 为几号）；
	 * 其他单位只显示数值
	 */
	public static String formatPeriodLabel(Context context, int value, int unit) {
		switch (unit) {
		case 1:
			return context.getString(R.string.common_some_year, value);
		case 2:
			return context.getString(R.string.common_some_month, value < 10 ? "0" + value : String.valueOf(value));
		case 3:
			return context.getString(QUARTER_NAMES[value - 1]);
		case 4:
			return context.getString(R.string.common_some_day_of_month, value);
		default:
			return String.valueOf(value);
		}
	}
}
