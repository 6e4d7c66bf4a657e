package com.pelvavan.tools.welnelin.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 公历日历，同时给出同一天的农历（1900年正月初一到2100年末，按农历年表换算）。
 */
public class LunarCalendar extends GregorianCalendar {

	private static final long serialVersionUID = -2403573617478390263L;

	/**
	 * 1900到2100年每年的农历数据：低4位为闰月（0表示无闰月），第5到16位依次为1到12月是否大月（30天），
	 * 第17位为闰月是否大月。
	 */
	private static final int[] LUNAR_INFO = {
			0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
			0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
			0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
			0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
			0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
			0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
			0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
			0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
			0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
			0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
			0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
			0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
			0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
			0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
			0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
			0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
			0x0a2e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
			0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
			0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
			0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
			0x0d520 }; // 2100

	private static final int FIRST_YEAR = 1900;

	/** 1900年正月初一（公历1900-01-31）的日序号 */
	private static final long FIRST_DAY = toDayNumber(1900, Calendar.JANUARY, 31);

	private static final String[] GAN = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };

	private static final String[] ZHI = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };

	private static final String[] MONTH_NAMES = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬",
			"腊" };

	private static final String[] DAY_DIGITS = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };

	/**
	 * 当前时间
	 */
	public LunarCalendar() {
		super();
	}

	/**
	 * 指定日期，month 从0开始。isLunar 为 true 时给的是农历日期（非闰月），换成对应的公历日期。
	 */
	public LunarCalendar(boolean isLunar, int year, int month, int dayOfMonth) {
		super(year, month, dayOfMonth);
		if (isLunar) {
			long day = FIRST_DAY;
			for (int y = FIRST_YEAR; y < year; y++) {
				day += yearDays(y);
			}
			int leap = leapMonth(year);
			for (int m = 1; m <= month; m++) {
				day += monthDays(year, m);
				if (m == leap) {
					day += leapDays(year);
				}
			}
			day += dayOfMonth - 1;
			Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
			utc.setTimeInMillis(day * 24L * 60 * 60 * 1000);
			clear();
			set(utc.get(YEAR), utc.get(MONTH), utc.get(DAY_OF_MONTH));
		}
	}

	/**
	 * 农历月日，例如“正月初五”“闰四月十二”
	 */
	public String getLunarDate() {
		int[] lunar = toLunar();
		return (lunar[3] == 1 ? "闰" : "") + MONTH_NAMES[lunar[1] - 1] + "月" + dayName(lunar[2]);
	}

	/**
	 * 农历日，例如“初五”“廿三”
	 */
	public String getLunarDay() {
		return dayName(toLunar()[2]);
	}

	/**
	 * 干支年加农历月日，例如“甲午年正月初五”
	 */
	public String getDisplayText() {
		int year = toLunar()[0];
		return GAN[(year - 4) % 10] + ZHI[(year - 4) % 12] + "年" + getLunarDate();
	}

	/**
	 * 换算成农历：{年, 月(1-12), 日(1-30), 是否闰月(1/0)}
	 */
	private int[] toLunar() {
		long offset = toDayNumber(get(YEAR), get(MONTH), get(DAY_OF_MONTH)) - FIRST_DAY;
		int year = FIRST_YEAR;
		while (offset >= 0 && year - FIRST_YEAR < LUNAR_INFO.length && offset >= yearDays(year)) {
			offset -= yearDays(year);
			year++;
		}
		if (offset < 0 || year - FIRST_YEAR >= LUNAR_INFO.length) {
			throw new IllegalStateException("no lunar data for " + get(YEAR));
		}
		int leap = leapMonth(year);
		int month = 1;
		boolean isLeap = false;
		while (true) {
			int days = isLeap ? leapDays(year) : monthDays(year, month);
			if (offset < days) {
				break;
			}
			offset -= days;
			if (!isLeap && month == leap) {
				isLeap = true;
			} else {
				isLeap = false;
				month++;
			}
		}
		return new int[] { year, month, (int) offset + 1, isLeap ? 1 : 0 };
	}

	private static String dayName(int day) {
		if (day == 10) {
			return "初十";
		} else if (day == 20) {
			return "二十";
		} else if (day == 30) {
			return "三十";
		}
		String[] tens = { "初", "十", "廿", "卅" };
		return tens[day / 10] + DAY_DIGITS[day % 10 - 1];
	}

	private static int yearDays(int year) {
		int days = 348;
		int info = LUNAR_INFO[year - FIRST_YEAR];
		for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
			if ((info & bit) != 0) {
				days++;
			}
		}
		return days + leapDays(year);
	}

	private static int leapMonth(int year) {
		return LUNAR_INFO[year - FIRST_YEAR] & 0xf;
	}

	private static int leapDays(int year) {
		if (leapMonth(year) == 0) {
			return 0;
		}
		return (LUNAR_INFO[year - FIRST_YEAR] & 0x10000) != 0 ? 30 : 29;
	}

	private static int monthDays(int year, int month) {
		return (LUNAR_INFO[year - FIRST_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
	}

	// 公历日期的日序号（自1970-01-01起的天数）
	private static long toDayNumber(int year, int month, int dayOfMonth) {
		Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		utc.clear();
		utc.set(year, month, dayOfMonth);
		return utc.getTimeInMillis() / (24L * 60 * 60 * 1000);
	}
}
