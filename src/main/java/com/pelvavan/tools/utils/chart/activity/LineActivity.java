/*
 * Screen that inflates the shared chart layout and adds a 400-pixel-high line chart that draws two
 * float series, one color given for each.
 */
package com.pelvavan.tools.utils.chart.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.pelvavan.tools.utils.chart.LineChart;

public class LineActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout.chart);
		// The two rows have different lengths, 42 values in the first and 8 in the second, and the
		// values range from 10 up to 20000.
		float[][] array = { { 10, 11, 12, 10, 20, 22, 12, 12, 15, 15.2F, 15.3F, 15.5F, 16.1F, 15.6F, 20, 10, 20,
				19.8F, 19.2F, 12, 12.5F, 15.5F, 16.1F, 15.6F, 20000, 10, 20, 19.8F, 19.2F, 12, 12.5F, 10, 50, 30,
				20, 10, 22, 22, 11, 22, 100, 33 }, { 10, 11, 12, 11, 12, 14, 13, 12 } };
		LinearLayout linearLayout = (LinearLayout) findViewById(ResourceIds.Ids.layout);
		// The colors are listed in the same order as the rows of array, so there are two entries
		// for the two rows.
		int[] colors = { Color.BLUE, Color.RED };
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 400);
		LineChart lineChart = new LineChart(this, array, colors, 2);
		linearLayout.addView(lineChart, layoutParams);
	}

}
