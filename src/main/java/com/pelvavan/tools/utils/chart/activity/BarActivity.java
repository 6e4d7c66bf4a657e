/*
 * Screen that inflates the shared chart layout and appends a bar chart, built from a fixed table
 * of six rows of three doubles, to the LinearLayout found under Ids.layout.
 */
package com.pelvavan.tools.utils.chart.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.pelvavan.tools.utils.chart.BarChart;

public class BarActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout.chart);
		double data[][] = { { 20, 30, 30 }, { 4, 5, 14 }, { 18, 100, 22.2 }, { 1, 2, 10 }, { 20, 20, 20 }, { 22, 18, 26.8 } };
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 400);
		BarChart barChart = new BarChart(this, 200, 100, data, null);
		// This lookup must follow setContentView, because before it there is no view tree,
		// findViewById returns null and addView would throw.
		LinearLayout linearLayout = (LinearLayout) findViewById(ResourceIds.Ids.layout);
		linearLayout.addView(barChart, layoutParams);
	}

}
