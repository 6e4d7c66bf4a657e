/*
 * Lists the models that can be customized and lets the user tap a row to show or hide that model.
 * ModelManager supplies the list to the adapter and receives each change through setVisible,
 * followed by setVisibleChanged. Rows use a reused holder. Visible models show their normal icon
 * and a shown badge, and hidden models show a grayscale icon and a hidden badge.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.AppModel;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.DrawableUtils;

public class SortActivity extends FrameActivity implements AdapterView.OnItemClickListener {
	private SortAdapter mAdapter;
	private ModelManager mHomeGridManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sort);
		// This must be assigned before the SortAdapter below is built, because the adapter's
		// constructor reads this field to fetch its list.
		mHomeGridManager = ModelManager.getInstance(this);
		ListView lv = (ListView) findViewById(R.id.list);
		mAdapter = new SortAdapter(this);
		lv.setAdapter(mAdapter);
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		AppModel item = (AppModel) adapterView.getItemAtPosition(position);
		ModelManager mm = ModelManager.getInstance(this);
		// The flip changes the adapter's own item object, so notifyDataSetChanged redraws the row
		// from the new value without reloading the list. The value is also stored through
		// ModelManager before setVisibleChanged is called.
		item.setVisible(!item.isVisible());
		mm.setVisible(item.getId(), item.isVisible());
		mAdapter.notifyDataSetChanged();
		mm.setVisibleChanged();
	}

	private class SortAdapter extends CustomerBaseAdapter<AppModel, SortAdapter.Holder> {

		public SortAdapter(Context context) {
			super(context, mHomeGridManager.getCanCustomizedModels((Application) context.getApplicationContext()));
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// A row is inflated only when no recycled view is given. Otherwise the holder kept in
			// the view's tag supplies the child views without new lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.sort_item, null);
				holder = new Holder();
				holder.modeNameTextView = (TextView) convertView.findViewById(R.id.mode_name);
				holder.showOrHideButton = (TextView) convertView.findViewById(R.id.is_show);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			AppModel mode = (AppModel) getItem(position);
			holder.modeNameTextView.setText(mode.getTitle());
			// Both branches set the icon and the badge, so a recycled row never keeps the look of
			// the model it showed before.
			if (mode.isVisible()) {
				holder.showOrHideButton.setBackgroundResource(R.drawable.status_shown);
				holder.icon.setImageResource(mode.getIconRes());
			} else {
				holder.icon.setImageDrawable(DrawableUtils.getGrayscaleDrawable(getContext(), mode.getIconRes()));
				holder.showOrHideButton.setBackgroundResource(R.drawable.status_hidden);
			}
			return convertView;
		}

		class Holder {
			ImageView icon;
			TextView modeNameTextView;
			TextView showOrHideButton;
		}
	}
}
