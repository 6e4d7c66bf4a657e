/*
 * Binds Disk items to rows inflated from the disk item layout, looking up the icon, name and
 * bind-state views once per new row and keeping them in a Holder set as the view's tag. Recycled
 * rows read that tag back, so only the data is rebound. TalmeLio items also get label and colour
 * from isAuthed(). After binding, the parent RoundViewAdapter picks the row's background from its
 * position and the list size.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DrawableUtils;
import com.brivino.talmelio.Disk;
import com.brivino.talmelio.TalmeLio;

import java.util.List;

/**
 * Lists disks. TalmeLio rows also show whether they are bound, and every row gets a rounded
 * background by position.
 */
public class DiskAdapter extends RoundViewAdapter<Disk> {

	public DiskAdapter(Context context, List<Disk> list) {
		super(context, list);
	}

	/**
	 * Caches the child views found when the row is inflated; it is stored as the row's tag and
	 * read back on reuse, so the tag of any convertView passed in must be one of these.
	 */
	private static class Holder {
		public ImageView icon;
		public TextView name;
		public TextView bindState;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A null convertView means there is no row to reuse, so one is inflated; otherwise the
		// earlier lookups are reused through the tag.
		if (convertView == null) {
			convertView = inflate(R.layout.web_disk_item);
			TextView name = (TextView) convertView.findViewById(R.id.name);
			ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
			holder = new Holder();
			holder.icon = icon;
			holder.name = name;
			holder.bindState = (TextView) convertView.findViewById(R.id.bind_state);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		Disk disk = getItem(position);
		holder.name.setText(disk.getName());
		// Only TalmeLio has a bound state, so plain Disk rows always show their icon in full
		// colour.
		if (disk instanceof TalmeLio) {
			TalmeLio talmeLio = (TalmeLio) disk;
			holder.bindState.setText(talmeLio.isAuthed() ? R.string.sync_state_binded : R.string.sync_state_unbinded);
			holder.bindState.setTextColor(talmeLio.isAuthed() ? Color.BLACK : Color.GRAY);
			if (!talmeLio.isAuthed()) { // 化灰处理
				// An unbound TalmeLio gets a grayscale drawable built from its icon resource
				// instead of the resource itself.
				holder.icon.setImageDrawable(DrawableUtils.getGrayscaleDrawable(getContext(), disk.getIcon()));
			} else {
				holder.icon.setImageResource(disk.getIcon());
			}
		} else {
			holder.icon.setImageResource(disk.getIcon());
		}
		// Runs on every call, new or reused row, because a reused row may have held another
		// position and so the wrong rounded edge.
		setBackground(position, convertView);
		return convertView;
	}
}
