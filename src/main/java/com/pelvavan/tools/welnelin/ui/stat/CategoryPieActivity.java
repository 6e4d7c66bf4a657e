/*
 * Shows a pie chart of totals for one category whose uid arrives in the intent. The category name
 * becomes the title when the category is found. The ordered totals map is turned into pie items in
 * the map's own order.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.utils.chart.ListPieChart;
import com.pelvavan.tools.utils.chart.PieChartItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class CategoryPieActivity extends FrameActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart);
		String categoryId = this.getIntent().getStringExtra("extra_key_category_id");
		Category category = LogicFactory.getCategoryLogic(getApplication()).getCategoryByUid(categoryId);
		if(category != null){
			setTitle(category.getName());
		}
		// LinkedHashMap keeps the order that the logic returned, and the loop below walks the keys
		// in that same order.
		LinkedHashMap<String, Double> data = LogicFactory.getAccountRecordLogic(getApplication()).getOrderedTotals(categoryId);
		Set<String> keySet = data.keySet();
		Iterator<String> it = keySet.iterator();
		List<PieChartItem> items = new ArrayList<PieChartItem>();
		while (it.hasNext()) {
			String name = it.next();
			// Each key becomes a slice label, and its mapped total sets the slice size.
			items.add(new PieChartItem(name, data.get(name)));
		}
		ListPieChart pieChart = (ListPieChart) findViewById(R.id.list_pie_chart);
		pieChart.setData2(items);
	}
	

}
