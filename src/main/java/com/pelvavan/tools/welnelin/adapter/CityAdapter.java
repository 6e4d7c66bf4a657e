package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.model.City;
import com.pelvavan.tools.welnelin.utils.AddressUtils;

/**
 * 某个省份下的城市列表
 */
public class CityAdapter extends CustomerBaseAdapter<City, TextView> {

	public CityAdapter(Context context, int provinceId) {
		super(context, android.R.layout.simple_list_item_1, AddressUtils.getProvinceCityList(provinceId));
	}

	@Override
	protected TextView onPrepareHolder(View convertView) {
		return getTextView(convertView, android.R.id.text1);
	}

	@Override
	protected void onRenderItem(View convertView, TextView holder, int position) {
		holder.setText(getItem(position).getName());
	}
}
