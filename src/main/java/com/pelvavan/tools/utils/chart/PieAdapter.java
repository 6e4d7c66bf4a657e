/*
 * Binds each ChartData entry to a list row that shows a color swatch, the entry's percentage and
 * its name. getView either inflates a new row or reuses a recycled one, then fills that row's
 * three TextViews from the item at the given position.
 */
package com.pelvavan.tools.utils.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.utils.chart.activity.R;
import com.pelvavan.tools.welnelin.model.ChartData;

import java.util.List;

public class PieAdapter extends CustomerBaseAdapter<ChartData, PieAdapter.Holder> {

	public PieAdapter(Context context, List<ChartData> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder myHolder;
		// A null convertView means there is no row to recycle. The layout is inflated, its three
		// TextViews are looked up once and stored as the row's tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.pie_chart_list_item, null);
			myHolder = new Holder();
			myHolder.color = (TextView) convertView.findViewById(R.id.color);
			myHolder.value = (TextView) convertView.findViewById(R.id.value);
			myHolder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(myHolder);
		} else {
			myHolder = (Holder) convertView.getTag();
		}

		ChartData cd = getItem(position);
		myHolder.color.setBackgroundColor(cd.getColor());
		// The percent value is concatenated with a "%" suffix, so its exact text depends on
		// getPercent's type.
		myHolder.value.setText(cd.getPercent() + "%");
		myHolder.name.setText(cd.getName());
		return convertView;
	}

	/**
	 * Caches one row's views; it is kept as the row's tag for as long as the row is recycled.
	 */
	static class Holder {
		TextView color;
		TextView value;
		TextView name;
	}

}
