package com.pelvavan.tools.welnelin.view.chart;

/**
 * 图表的类型
 * 
 * 
 */
public interface ChartType {

	/**按日统计*/
	public static final int	DAY		= 0;
	/**按周统计*/
	public static final int	WEEK	= 1;
	/**按月统计*/
	public static final int	MONTH	= 2;
	/**按季统计*/
	public static final int	QUARTER	= 3;
	/**按年统计*/
	public static final int	YEAR	= 4;

}
