/*
 * Shows a pie chart for one category. The category id from the intent sets the title and selects
 * the ordered totals from the account-record logic. Each name/total pair becomes a PieChartItem,
 * and the list is passed to the layout's ListPieChart.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.utils.chart.ListPieChart;
import com.pelvavan.tools.utils.chart.PieChartItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PieActivity extends FrameActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart);

		String categoryUuid = getIntent().getStringExtra(
				"extra_key_category_id");

		Category category = LogicFactory.getCategoryLogic(getApplication())
				.getCategoryByUid(categoryUuid);
		// If no category matches the id, the title is left as it was.
		if (category != null) {
			setTitle(category.getName());
		}

		IAccountRecordLogic accountRecordLogic = LogicFactory
				.getAccountRecordLogic(getApplication());
		LinkedHashMap<String, Double> dataMap = accountRecordLogic
				.getOrderedTotals(categoryUuid);

		// A LinkedHashMap keeps insertion order, so the names array and the chart items follow the
		// order in which getOrderedTotals filled the map.
		String[] names = dataMap.keySet().toArray(new String[] {});

		List<PieChartItem> data = new ArrayList<PieChartItem>();
		for (String name : names) {
			PieChartItem chartData = new PieChartItem(name, dataMap.get(name));
			data.add(chartData);
		}
		ListPieChart lpc = (ListPieChart) findViewById(R.id.list_pie_chart);

		lpc.setData2(data);
	}

}
