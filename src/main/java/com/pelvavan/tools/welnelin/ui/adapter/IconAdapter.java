/*
 * Binds a list of arbitrary objects to rows of an icon-and-text layout, reading each row's text
 * and icon from the item through the field names given at construction. The base adapter calls
 * onPrepareHolder for a new row view to cache its two child views, then onRenderItem for each
 * position to fill them.
 */
package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;

import java.util.List;

/**
 * 图标列表的适配器类
 */
public class IconAdapter<T> extends CustomerBaseAdapter<T, IconAdapter.Holder> {
	/**
	 * Names of the item properties that hold the row text and the icon; both are passed to
	 * getFieldValue on every render.
	 */
	private String mTextField;
	private String mIconField;
	private boolean isRoundItem = true;

	public IconAdapter(Context context, List<T> list, String textField, String iconField) {
		super(context, R.layout.common_icon_list_item, list);
		this.mTextField = textField;
		this.mIconField = iconField;
	}

	public IconAdapter(Context context, List<T> list, String textField, String iconField, boolean isRoundItem) {
		this(context, list, textField, iconField);
		this.isRoundItem = isRoundItem;
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		TextView txtView = (TextView) convertView.findViewById(R.id.text);
		ImageView iconView = (ImageView) convertView.findViewById(R.id.icon);
		Holder holder = new Holder();
		holder.icon = iconView;
		holder.text = txtView;
		return holder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder holder, int position) {
		// The text field's value is cast to String, so that property must hold a String or null.
		String text = (String) getFieldValue(mTextField, position);
		holder.text.setText(text);
		Object iconObj = getFieldValue(mIconField, position);
		// With no icon value the ImageView is left as it was, including any image a recycled row
		// already shows.
		if (iconObj == null) {
			return;
		}
		if (iconObj instanceof Bitmap) {
			holder.icon.setImageBitmap(((Bitmap) iconObj));
		} else if (iconObj instanceof Drawable) {
			holder.icon.setImageDrawable((Drawable) iconObj);
		} else {
			// A value that is neither a Bitmap nor a Drawable must be an Integer and is taken as a
			// drawable resource id; an id of 0 or below leaves the icon unchanged.
			int resId = (Integer) iconObj;
			if (resId > 0) {
				Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), resId);
				holder.icon.setImageBitmap(bmp);
			}
		}

	}

	static class Holder {
		public ImageView icon;
		public TextView text;
	}
}
