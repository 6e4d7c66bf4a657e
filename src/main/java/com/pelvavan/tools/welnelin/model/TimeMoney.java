package com.pelvavan.tools.welnelin.model;

/**
 * 一个时间段（某周、某月、某季度、某年）的支出和收入合计，用于对比统计。
 */
public class TimeMoney {

	private int timeValue;

	/**
	 * 时间单位，与 timeValue 一起决定时间段的显示文字
	 */
	private int timeUnit;

	private double payout;

	private double income;

	public int getTimeValue() {
		return timeValue;
	}

	public void setTimeValue(int timeValue) {
		this.timeValue = timeValue;
	}

	public int getTimeUnit() {
		return timeUnit;
	}

	public void setTimeUnit(int timeUnit) {
		this.timeUnit = timeUnit;
	}

	public double getPayout() {
		return payout;
	}

	public void setPayout(double payout) {
		this.payout = payout;
	}

	public double getIncome() {
		return income;
	}

	public void setIncome(double income) {
		this.income = income;
	}
}
