package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.framework.theme.ThemePackage;
import com.pelvavan.tools.welnelin.R;

import java.util.List;

/**
 * 皮肤列表：皮肤名，未安装的皮肤提示安装
 */
public class SkinAdapter extends CustomerBaseAdapter<ThemePackage, SkinAdapter.Holder> {

	static class Holder {
		TextView name;
		TextView state;
	}

	public SkinAdapter(Context context, List<ThemePackage> list) {
		super(context, R.layout.skin_list_item, list);
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		Holder holder = new Holder();
		holder.name = getTextView(convertView, R.id.name);
		holder.state = getTextView(convertView, R.id.status);
		return holder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder holder, int position) {
		ThemePackage theme = getItem(position);
		holder.name.setText(theme.getName());
		if (theme.isInstalled()) {
			holder.state.setVisibility(View.GONE);
		} else {
			holder.state.setVisibility(View.VISIBLE);
			holder.state.setText(R.string.skin_install);
		}
	}
}
