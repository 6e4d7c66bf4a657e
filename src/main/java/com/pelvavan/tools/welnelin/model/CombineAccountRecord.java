package com.pelvavan.tools.welnelin.model;

/**
 * 按名称（分类）和类型合并的记录：合计金额和笔数。
 */
public class CombineAccountRecord {

	private String name;

	private int type;

	private double sum;

	private int count;

	private String currency;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getSum() {
		return sum;
	}

	public void setSum(double sum) {
		this.sum = sum;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
