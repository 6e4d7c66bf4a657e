/*
 * ChartData with a label and a value, plus two texts that PieChartAdapter shows at the bottom of
 * each row; both stay null until set.
 */
package com.pelvavan.tools.utils.chart;

import com.pelvavan.tools.welnelin.model.ChartData;

public class PieChartItem extends ChartData{
	
	private String leftBottomText;
	private String rightBottomText;

	public PieChartItem(String label, double value) {
		super(label, value);
	}

	public String getLeftBottomText() {
		return leftBottomText;
	}

	public void setLeftBottomText(String leftBottomText) {
		this.leftBottomText = leftBottomText;
	}

	public String getRightBottomText() {
		return rightBottomText;
	}

	public void setRightBottomText(String rightBottomText) {
		this.rightBottomText = rightBottomText;
	}
	
	

}
