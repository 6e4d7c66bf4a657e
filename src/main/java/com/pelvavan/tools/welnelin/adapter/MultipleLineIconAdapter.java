/*
 * Generic adapter that fills two text lines and an icon from each item by calling the getters
 * named at construction through CommonUtils.invokeGetter. An Integer line value is shown as a
 * string resource id and anything else through toString(). The icon value is turned into an
 * integer drawable id and decoded into a bitmap. Views are cached in a Holder set as the tag, and
 * every row gets its rounded background by position.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.List;

public class MultipleLineIconAdapter<T> extends RoundViewAdapter<T> {

	private String mFirstLineField;
	private String mSecondLineField;
	private String mIconField;

	public MultipleLineIconAdapter(Context context, List<T> list, String iconField, String firstLineField,
			String secondLineField) {
		super(context, list);
		mIconField = iconField;
		mFirstLineField = firstLineField;
		mSecondLineField = secondLineField;
	}

	private static class Holder {
		TextView first;
		TextView second;
		ImageView icon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.multiple_line_icon_list_item, null);
			holder = new Holder();
			holder.first = (TextView) convertView.findViewById(R.id.first_text);
			holder.second = (TextView) convertView.findViewById(R.id.second_text);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		T model = getItem(position);
		// An Integer is passed to setText(int), so it is taken as a string resource id, not
		// printed as a number; other values use toString().
		Object value = CommonUtils.invokeGetter(model, mFirstLineField);
		if (value instanceof Integer) {
			holder.first.setText((Integer) value);
		} else {
			holder.first.setText(value.toString());
		}
		value = CommonUtils.invokeGetter(model, mSecondLineField);
		if (value instanceof Integer) {
			holder.second.setText((Integer) value);
		} else {
			holder.second.setText(value.toString());
		}
		value = CommonUtils.invokeGetter(model, mIconField);
		// The icon value goes through toString() and Integer.valueOf, so it must print as a
		// decimal integer naming a drawable resource.
		Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), Integer.valueOf(value.toString()));
		holder.icon.setImageBitmap(bmp);
		setBackground(position, convertView);
		return convertView;
	}

	/**
	 * Value object with first, second and icon properties; first and second are Objects so they
	 * can hold either an Integer string resource id or any value shown by toString().
	 */
	public static class MultipleLineIcon {
		private Object first;
		private Object second;
		private int icon;

		public MultipleLineIcon() {

		}

		public MultipleLineIcon(Object first, Object second, int icon) {
			this.setFirst(first);
			this.setSecond(second);
			this.setIcon(icon);
		}

		public Object getSecond() {
			return second;
		}

		public void setSecond(Object second) {
			this.second = second;
		}

		public Object getFirst() {
			return first;
		}

		public void setFirst(Object first) {
			this.first = first;
		}

		public int getIcon() {
			return icon;
		}

		public void setIcon(int icon) {
			this.icon = icon;
		}
	}
}
