/*
 * Binds each PieChartItem to a list row with two colour swatches, the name, the percent text, two
 * bottom texts and a bar whose width is proportional to the percent. CustomerBaseAdapter calls
 * onPrepareHolder to build a holder and onRenderItem to fill a row. Colour and percent are read
 * from the items, where PieChart sets them when it draws.
 */
package com.pelvavan.tools.utils.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.utils.chart.activity.ResourceIds;
import com.pelvavan.tools.welnelin.model.ChartData;

import java.util.List;

public class PieChartAdapter extends CustomerBaseAdapter {

	private int screenWidth;
	/**
	 * Computed once from the first item; it stays 0 until that item has a nonzero percent, and
	 * later binds try again.
	 */
	private int maxBarWidth;

	static class ViewHolder {
		TextView valueText;
		TextView nameText;
		TextView colorLabel;
		TextView leftBottomText;
		TextView rightBottomText;
		View colorView;
	}

	@Override
	protected Object onPrepareHolder(View view) {
		return createHolder(view);
	}

	@Override
	protected void onRenderItem(View view, Object holder, int position) {
		bindView(view, (ViewHolder) holder, position);
	}

	public PieChartAdapter(Context context, List<PieChartItem> data) {
		super(context, ResourceIds.Layout.pie_chart_list_item, data);
		this.screenWidth = DensityUtils.getScreenWidth(context);
	}

	protected ViewHolder createHolder(View view) {
		ViewHolder holder = new ViewHolder();
		holder.colorLabel = (TextView) view.findViewById(ResourceIds.Ids.color);
		holder.valueText = (TextView) view.findViewById(ResourceIds.Ids.value);
		holder.rightBottomText = (TextView) view.findViewById(ResourceIds.Ids.right_bottom_text);
		holder.nameText = (TextView) view.findViewById(ResourceIds.Ids.name);
		holder.colorView = view.findViewById(ResourceIds.Ids.chart_color);
		holder.leftBottomText = (TextView) view.findViewById(ResourceIds.Ids.left_bottom_text);
		return holder;
	}

	protected void bindView(View view, ViewHolder holder, int position) {
		PieChartItem data = (PieChartItem) getItem(position);
		holder.colorLabel.setBackgroundColor(data.getColor());
		holder.colorView.setBackgroundColor(data.getColor());
		// A screen 1080 px wide with a first item at 40% gives 2700, so that item's bar is exactly
		// 1080 px wide.
		if (maxBarWidth == 0) {
			ChartData chartItem = (ChartData) getItem(0);
			chartItem.getPercent();
			if(chartItem.getPercent() != 0){
				maxBarWidth = (int) (screenWidth / (chartItem.getPercent() / 100));
			}
		}
		holder.leftBottomText.setText(data.getLeftBottomText());
		holder.rightBottomText.setText(data.getRightBottomText());
		
		
		int barWidth;
		// With maxBarWidth 2700, an item at 20% gets a 540 px bar.
		barWidth = (int) (maxBarWidth * data.getPercent() / 100);
		
		holder.valueText.setText(data.getPercent()+"%");
		holder.colorLabel.setWidth(barWidth);
		holder.nameText.setText(data.getName());
	}

}
