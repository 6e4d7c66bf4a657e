package com.pelvavan.tools.welnelin.model;

/**
 * 一个时间段内按天（或月）排列的收入、支出金额，供折线图使用。
 */
public class TimeAccountRecord {

	/**
	 * 给出第 pos 个刻度的文字（如“周一”）
	 */
	public interface Description {
		String getByPos(int pos);
	}

	private String title;

	private double[] incomeList;

	private double[] payoutList;

	/**
	 * 最大金额，决定纵轴的比例
	 */
	private double max;

	private Description description;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double[] getIncomeList() {
		return incomeList;
	}

	public void setIncomeList(double[] incomeList) {
		this.incomeList = incomeList;
	}

	public double[] getPayoutList() {
		return payoutList;
	}

	public void setPayoutList(double[] payoutList) {
		this.payoutList = payoutList;
	}

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public Description getDescription() {
		return description;
	}

	public void setDescription(Description description) {
		this.description = description;
	}
}
