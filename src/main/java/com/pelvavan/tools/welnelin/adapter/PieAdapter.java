/*
 * Fills each row of a pie chart legend list from one ChartData item, showing a color swatch, the
 * item's percentage and its name. Rows reuse recycled views through a Holder kept in the view tag,
 * so the id lookups happen only when a row is first inflated.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.ChartData;

import java.util.List;

public class PieAdapter extends CustomerBaseAdapter<ChartData, PieAdapter.Holder> {

	public PieAdapter(Context context, List<ChartData> dataList) {
		super(context, dataList);
	}

	/**
	 * Holds the three row TextViews so that a recycled row can skip findViewById.
	 */
	static class Holder {
		TextView color;
		TextView value;
		TextView name;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Holder myHolder;
		// A null view means there is no recycled row, so the layout is inflated and a new Holder
		// is attached as its tag; any non-null view came from this method and so already carries a
		// Holder.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.pie_chart_list_item, null);
			myHolder = new Holder();
			myHolder.color = (TextView) view.findViewById(R.id.color);
			myHolder.value = (TextView) view.findViewById(R.id.value);
			myHolder.name = (TextView) view.findViewById(R.id.name);
			view.setTag(myHolder);
		} else {
			myHolder = (Holder) view.getTag();
		}
		ChartData cd = getItem(position);
		myHolder.color.setBackgroundColor(cd.getColor());
		// A percent of 25 is shown as 25%.
		myHolder.value.setText(new StringBuilder().append(cd.getPercent()).append("%").toString());
		myHolder.name.setText(cd.getName());
		return view;
	}
}
