/*
 * Lists the app models that can be customized, each with an icon and a toggle. Tapping the toggle
 * flips the model's visibility, stores it by id through AppModelManager, redraws the list and then
 * flags the change. Tapping elsewhere on a row opens the model's activity through the same
 * manager. The manager is fetched in onCreate before the adapter is created, because the adapter's
 * constructor uses it to load the list.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.AppModel;
import com.pelvavan.tools.welnelin.ui.AppModelManager;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;

public class ModelManagerActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener {

	private AppModelManager mModelManager;
	private ModelAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.model_manager_layout);
		mModelManager = AppModelManager.getInstance(this);
		ListView listView = (ListView) findViewById(R.id.list);
		// This must follow the assignment of mModelManager, which the ModelAdapter constructor
		// reads.
		mAdapter = new ModelAdapter(this);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	class ModelAdapter extends CustomerBaseAdapter<AppModel, Holder> {
		/**
		 * These are the toggle backgrounds: the first for a visible model, the second for a hidden
		 * one.
		 */
		private static final int STATUS_SHOWN_RES = R.drawable.splash_setting_current;
		private static final int STATUS_HIDDEN_RES = R.drawable.splash_setting_normal;

		public ModelAdapter(Context context) {
			super(context, R.layout.model_manager_item_layout, mModelManager.getCanCustomizedModels((Application) context
					.getApplicationContext()));
		}

		@Override
		protected Holder onPrepareHolder(View convertView) {
			Holder holder = new Holder();
			holder.nameView = getTextView(convertView, R.id.name);
			holder.ctrlView = getTextView(convertView, R.id.ctrl);
			holder.iconView = getImageView(convertView, R.id.icon);
			return holder;
		}

		@Override
		protected void onRenderItem(View convertView, Holder holder, int position) {
			final AppModel item = getItem(position);
			holder.nameView.setText(item.getTitle());
			final Context context = getContext();
			int res = item.getIconRes();
			holder.iconView.setImageResource(res);
			
			if (item.isVisible()) {
				holder.ctrlView.setBackgroundResource(STATUS_SHOWN_RES);
			} else {
				holder.ctrlView.setBackgroundResource(STATUS_HIDDEN_RES);
			}
			// The listener is replaced on each render because row views are reused for other
			// items.
			holder.ctrlView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppModelManager mm = AppModelManager.getInstance(context);
					// The in-memory item is flipped first so the redraw shows the new state, then
					// the same value is stored by id.
					item.setVisible(!item.isVisible());
					mm.setVisible(item.getId(), item.isVisible());
					notifyDataSetChanged();
					// This is called after the store and the redraw, so anything acting on the
					// flag sees the saved state.
					mm.setVisibleChanged();
				}
			});
		}
	}

	static class Holder {
		TextView nameView;
		TextView ctrlView;
		ImageView iconView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppModel model = (AppModel) parent.getItemAtPosition(position);
		mModelManager.startActivityByModel(this, model);
	}
}
