package com.pelvavan.tools.welnelin.model;

/**
 * 某一天到期的周期账目合计：收入、支出和差额。
 */
public class IndetSummary {

	/**
	 * 日期（日序号）
	 */
	private int day;

	private double incomeValue;

	private double payoutValue;

	private double balance;

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public double getIncomeValue() {
		return incomeValue;
	}

	public void setIncomeValue(double incomeValue) {
		this.incomeValue = incomeValue;
	}

	public double getPayoutValue() {
		return payoutValue;
	}

	public void setPayoutValue(double payoutValue) {
		this.payoutValue = payoutValue;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}
}
