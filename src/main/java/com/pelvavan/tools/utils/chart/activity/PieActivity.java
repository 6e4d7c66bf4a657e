/*
 * Screen that inflates the shared chart layout, adds a ListPieChart that fills the whole
 * container, and then hands it ten labelled values.
 */
package com.pelvavan.tools.utils.chart.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.pelvavan.tools.utils.chart.ListPieChart;
import com.pelvavan.tools.utils.chart.PieChartItem;

import java.util.Arrays;

public class PieActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout.chart);
		ListPieChart listPieChart = new ListPieChart(this);
		// The ten items are the same five label-value pairs given twice, so the labels repeat. The
		// values total 560 for each half and 1120 overall.
		PieChartItem[] datas = new PieChartItem[] {new PieChartItem("衣", 20),new PieChartItem("食", 50), new PieChartItem("住", 270),
				new PieChartItem("行", 40),new PieChartItem("学", 180), new PieChartItem("衣", 20),new PieChartItem("食", 50),
				new PieChartItem("住", 270),new PieChartItem("行", 40),new PieChartItem("学", 180)};
		LinearLayout linearLayout = (LinearLayout) findViewById(ResourceIds.Ids.layout);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		linearLayout.addView(listPieChart,layoutParams);
		// The data is passed only after the chart has been added to the layout. Arrays.asList
		// returns a fixed-size list backed by datas, so adding or removing through it throws
		// UnsupportedOperationException.
		listPieChart.setData2(Arrays.asList(datas));
	}

}
