package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DrawableUtils;
import com.talmelio.Disk;
import com.talmelio.TalmeLio;

import java.util.List;

/**
 * 网盘列表：每行显示网盘名称和图标，网盘还显示是否已绑定（未绑定的图标化灰）；
 * 各行按位置取圆角背景（只有一行、首行、末行、中间行）。
 */
public class DiskAdapter extends RoundViewAdapter<Disk, DiskAdapter.Holder> {
	private static final int PADDING_DP = 8;

	static class Holder {
		ImageView icon;
		TextView name;
		TextView bindState;
	}

	public DiskAdapter(Context context, List<Disk> list) {
		super(context, R.layout.web_disk_item, list);
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		Holder holder = new Holder();
		holder.icon = getImageView(convertView, R.id.icon);
		holder.name = getTextView(convertView, R.id.name);
		holder.bindState = getTextView(convertView, R.id.bind_state);
		return holder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder holder, int position) {
		Disk disk = getItem(position);
		holder.name.setText(disk.getName());
		if (disk instanceof TalmeLio) {
			boolean authed = ((TalmeLio) disk).isAuthed();
			holder.bindState.setText(authed ? R.string.sync_state_binded : R.string.sync_state_unbinded);
			holder.bindState.setTextColor(authed ? Color.BLACK : Color.GRAY);
			if (authed) {
				holder.icon.setImageResource(disk.getIcon());
			} else { // 化灰处理
				holder.icon.setImageDrawable(DrawableUtils.getGrayscaleDrawable(getContext(), disk.getIcon()));
			}
		} else {
			holder.icon.setImageResource(disk.getIcon());
		}
		int background;
		if (getCount() == 1) {
			background = R.drawable.field_round;
		} else if (position == 0) {
			background = R.drawable.field_top;
		} else if (position == getCount() - 1) {
			background = R.drawable.field_bottom;
		} else {
			background = R.drawable.field_middle;
		}
		setBackground(convertView, background, PADDING_DP);
	}
}
