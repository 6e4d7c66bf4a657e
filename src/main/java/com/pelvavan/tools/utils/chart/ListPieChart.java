/*
 * Vertical layout with a green divider and an inflated ListView added at init. The first call to
 * setData2 builds a PieChart of radius 180 and the list adapter, then inserts the pie at the top;
 * later calls refresh both. The layout is the pie's draw listener: after each pie draw it notifies
 * the adapter, so the rows show the colour and percent that PieChart.drawContent writes into each
 * item. setData2 has to run before toggleVisibility or the first draw callback, because pieChart
 * and adapter stay null until it does.
 */
package com.pelvavan.tools.utils.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.utils.chart.activity.ResourceIds;

import java.util.List;

@SuppressLint("NewApi")
public class ListPieChart extends LinearLayout implements BaseChart.OnChartDrawnListener{
	
	private PieChart pieChart;
	private PieChartAdapter adapter;

	public ListPieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ListPieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public ListPieChart(Context context) {
		super(context);
		init();
	}

	private ListView createListView(){
		// Inflated without a parent, so the root's layout attributes are dropped and addView
		// applies default parameters.
		ListView listView = (ListView) LayoutInflater.from(getContext()).inflate(ResourceIds.Layout.pie_chart_listview, null);
		return  listView;
	}
	
	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		//创建列表
		ListView listView = createListView();
		//创建分隔线
		TextView delimiter = new TextView(getContext());
		delimiter.setBackgroundColor(Color.parseColor("#31aa1f"));
		// Converts 2 dp to pixels for the divider's height.
		int delimiterPx = (int) (2 * DensityUtils.getDensity(getContext()));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, delimiterPx);
		addView(delimiter,layoutParams);
		addView(listView);
	}
	
	public void setData2(List<PieChartItem> data){
		if (pieChart == null) {
			int radius = 180;
			pieChart = new PieChart(getContext(), radius, data, this);
			// Row height comes from getAreaHeight: the 360 px diameter plus the top padding twice.
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, pieChart.getAreaHeight());
			pieChart.setLayoutParams(layoutParams);
			
			adapter = new PieChartAdapter(getContext(), data);
			ListView listView = (ListView) findViewById(ResourceIds.Ids.list);
			listView.setAdapter(adapter);
			listView.setCacheColorHint(getResources().getColor(android.R.color.transparent));
			// Index 0 puts the pie above the divider and the list.
			addView(pieChart, 0);
		}else{
			// setData sorts and totals again; postInvalidate schedules a redraw, which assigns the
			// colours, and the draw callback then refreshes the list.
			pieChart.setData(data);
			pieChart.postInvalidate();
			adapter.refresh(data);
		}
	}
	
	/**
	 * 切换饼状图的显示或是隐藏
	 */
	public void toggleVisibility(){
		// isShown is false when any ancestor is hidden, so calling this while the parent is hidden
		// makes the pie visible.
		if(pieChart.isShown()){
			pieChart.setVisibility(View.GONE);
		}else
		{
			pieChart.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onChartDrawn(BaseChart chart) {
		// Row colours and percentages are valid only after a draw, so the list refreshes here.
		adapter.notifyDataSetChanged();
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		ListView listView = (ListView) findViewById(ResourceIds.Ids.list);
		listView.setOnItemClickListener(listener);
	}
	

}
