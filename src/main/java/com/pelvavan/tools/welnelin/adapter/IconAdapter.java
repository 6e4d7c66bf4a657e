/*
 * Generic list adapter that reads a text field and an icon field from each item by the names given
 * at construction, through getFieldValue. The icon value may be a Bitmap, a Drawable or an Integer
 * resource id, and is shown by whichever setter fits. Rows cache their views in a Holder stored as
 * the tag, and get the position-based rounded background unless that was turned off.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

import java.util.List;

public class IconAdapter<T> extends RoundViewAdapter<T> {

	private String mIconField;
	private String mTextField;
	/**
	 * True unless the five-argument constructor passes false; when false, rows keep the layout's
	 * own background and padding.
	 */
	private boolean isRoundItem = true;

	public IconAdapter(Context context, List<T> list, String textField, String iconField) {
		super(context, list);
		mTextField = textField;
		mIconField = iconField;
	}

	public IconAdapter(Context context, List<T> list, String textField, String iconField, boolean isRoundItem) {
		this(context, list, textField, iconField);
		this.isRoundItem = isRoundItem;
	}

	private static class Holder {
		public ImageView icon;
		public TextView text;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			convertView = inflate(R.layout.common_icon_list_item);
			TextView text = (TextView) convertView.findViewById(R.id.text);
			ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
			holder = new Holder();
			holder.icon = icon;
			holder.text = text;
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		// The text field's value is cast to String, so the named field must yield a String or
		// null.
		String text = (String) getFieldValue(mTextField, position);
		holder.text.setText(text);
		
		Object icon = getFieldValue(mIconField, position);
		if (icon != null){
			if (icon instanceof Bitmap){
				holder.icon.setImageBitmap((Bitmap) icon);
			} else if (icon instanceof Drawable){
				holder.icon.setImageDrawable((Drawable) icon);
			} else {
				// Anything that is neither Bitmap nor Drawable is cast to Integer and used as a
				// drawable resource id; an id of zero or below sets no image.
				int resId = (Integer) icon;
				if (resId > 0) {
					Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
					holder.icon.setImageBitmap(bitmap);
				}
			}
		}
		if (isRoundItem) {
			setBackground(position, convertView);
		}
		return convertView;
	}
}
