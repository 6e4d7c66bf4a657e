package com.pelvavan.tools.welnelin.ui.stat.chart;

import com.pelvavan.tools.welnelin.ui.ctrls.PieChartView.Arc;

/**
 * 统计图列表的一行：饼图上对应的扇形、金额和所占比例（0 到 1）。
 */
public class ListChartItem {

	private Arc arc;

	private double money;

	private double percent;

	public Arc getArc() {
		return arc;
	}

	public void setArc(Arc arc) {
		this.arc = arc;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setPercent(double percent) {
		this.percent = percent;
	}
}
