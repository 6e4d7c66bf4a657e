package com.pelvavan.tools.welnelin.model;

/**
 * 饼图的一项：名称和数值；颜色和百分比在画图时算出。
 */
public class ChartData {

	private String name;

	private double value;

	private int color;

	/**
	 * 占总数的百分比，如 12.5 表示 12.5%
	 */
	private double percent;

	public ChartData(String name, double value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public double getValue() {
		return value;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public double getPercent() {
		return percent;
	}

	public void setPercent(double percent) {
		this.percent = percent;
	}
}
