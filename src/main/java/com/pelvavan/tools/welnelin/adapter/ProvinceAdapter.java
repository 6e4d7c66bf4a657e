/*
 * Shows province names as fixed-size white text cells with a gallery background, built by code
 * rather than inflated. The public constructor loads the province list from AddressUtils and reads
 * the background resource id from the activity's styled attributes.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.AttrIds;
import com.pelvavan.tools.welnelin.model.Province;
import com.pelvavan.tools.welnelin.ui.CityListActivity;
import com.pelvavan.tools.welnelin.utils.AddressUtils;

import java.util.List;

public class ProvinceAdapter extends CustomerBaseAdapter<Province, Object> {

	int mGalleryItemBackground;
	private CityListActivity mCityListActivity;
	
	/**
	 * Private, so the only way in is the constructor taking the activity, which supplies the list
	 * after super.
	 */
	private ProvinceAdapter(Context context, List<Province> list) {
		super(context, list);

	}

	public ProvinceAdapter(CityListActivity city) {
		this(city, null);
		setList(AddressUtils.getProvinceList());
		
		mCityListActivity = city;
		// Reads index 0 of the Gallery1 styleable, with 0 if absent, then recycles the TypedArray
		// as the platform requires.
		TypedArray a = mCityListActivity.obtainStyledAttributes(AttrIds.GalleryStyleable.Gallery1);
		mGalleryItemBackground = a.getResourceId(0, 0);
		a.recycle();
	}

	static class Holder {
		public TextView name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Province item = getItem(position);

		// A new TextView is built on every call, so convertView is never reused.
		TextView name = new TextView(getContext());
		// Gallery.LayoutParams takes pixels, so the cell is 100 by 100 px whatever the screen
		// density; setTextSize(20) is in scaled pixels.
		name.setLayoutParams(new Gallery.LayoutParams(100, 100));
		name.setTextColor(Color.WHITE);
		name.setGravity(Gravity.CENTER_HORIZONTAL);
		name.setText(item.getName());
		name.setBackgroundResource(mGalleryItemBackground);
		name.setTextSize(20);
		return name;
	}

}
