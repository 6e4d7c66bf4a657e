/*
 * Renders items as rows with two lines of text and an icon, getting each value by calling the
 * item's getter for the configured property names through CommonUtils.invokeGetter.
 * MultipleLineIcon is a plain holder whose first, second and icon properties can serve as those
 * properties. onPrepareHolder caches the three child views and onRenderItem fills them for each
 * position.
 */
package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.List;

/**
 * 创建带图标的列表适配器
 */
public class MultipleLineIconAdapter<T> extends CustomerBaseAdapter<T, MultipleLineIconAdapter.Holder> {

	/**
	 * 带两行文本和图标的集合元素<br>
	 */
	public static class MultipleLineIcon {

		private Object first;
		private Object second;
		/**
		 * A drawable resource id, which onRenderItem decodes when this is the property named as
		 * the icon field.
		 */
		private int icon;

		public MultipleLineIcon() {
			super();
		}

		public MultipleLineIcon(Object first, Object second, int icon) {
			super();
			setFirst(first);
			setSecond(second);
			setIcon(icon);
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

	/**
	 * Property names resolved through invokeGetter on every render.
	 */
	private String mIconField;
	private String mFirstLineField;
	private String mSecondLineField;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param list
	 *            集合
	 * @param iconField 图标属性名称
	 * @param firstLineField 第一行文本属性名称
	 * @param secondLineField 第二行文本属性名称
	 */
	public MultipleLineIconAdapter(Context context, List<T> list, String iconField, String firstLineField,
			String secondLineField) {
		super(context, R.layout.multiple_line_icon_list_item, list);
		this.mIconField = iconField;
		this.mFirstLineField = firstLineField;
		this.mSecondLineField = secondLineField;
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		Holder holder = new Holder();
		holder.first = (TextView) convertView.findViewById(R.id.first_text);
		holder.second = (TextView) convertView.findViewById(R.id.second_text);
		holder.icon = (ImageView) convertView.findViewById(R.id.icon);
		return holder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder holder, int position) {
		T item = getItem(position);
		// The getter must return a non-null value, because toString is called on it in both
		// branches.
		Object titleObj = CommonUtils.invokeGetter(item, mFirstLineField);
		// An Integer goes through setText(int), so it is read as a string resource id and not
		// printed as a number; any other value is shown through its toString.
		if (titleObj instanceof Integer) {
			holder.first.setText(Integer.valueOf(titleObj.toString()));
		} else {
			holder.first.setText(titleObj.toString());
		}
		Object description = CommonUtils.invokeGetter(item, mSecondLineField);
		if (description instanceof Integer) {
			holder.second.setText(Integer.valueOf(description.toString()));
		} else {
			holder.second.setText(description.toString());
		}
		Object iconObj = CommonUtils.invokeGetter(item, mIconField);
		// The icon value is turned into an Integer through its string form, so it must be non-null
		// and parse as an integer resource id; the decoded bitmap replaces the row's previous
		// icon.
		Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), Integer.valueOf(iconObj.toString()));
		holder.icon.setImageBitmap(bmp);
	}

	/**
	 * ViewHolder
	 */
	static class Holder {
		TextView first;
		TextView second;
		ImageView icon;
	}
}
