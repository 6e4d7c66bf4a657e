package com.pelvavan.tools.welnelin.model;

/**
 * 某年某月的记录汇总：记录笔数和这个月的起止时间。
 */
public class MonthMoneySummary {

	private int year;

	/**
	 * 月份，从 0 开始（与 Calendar 相同）
	 */
	private int month;

	/**
	 * 记录笔数
	 */
	private int total;

	private long startTime;

	private long endTime;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
