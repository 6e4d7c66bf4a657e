/*
 * Renders one list row per cloud-storage entry, showing its name, a bound or unbound state label
 * and its icon. The icon is drawn in color when the entry reports itself authorized and as a
 * grayscale copy otherwise. Rows are recycled through a Holder kept in the view's tag, so view
 * lookups run only when a new row is inflated.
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
import com.brivino.talmelio.TalmeLio;

import java.util.List;

public class TalmeLioAdapter extends RoundViewAdapter<TalmeLio> {

    public TalmeLioAdapter(Context context, List<TalmeLio> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.web_disk_item, null);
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
        TalmeLio talmeLio = getItem(position);
        holder.name.setText(talmeLio.getName());
        // Authorization drives three things kept in step: the state text, its color (black when
        // bound, gray when not) and which form of the icon is drawn below.
        holder.bindState.setText(!talmeLio.isAuthed() ? R.string.sync_state_unbinded
                : R.string.sync_state_binded);
        holder.bindState.setTextColor(talmeLio.isAuthed() ? Color.BLACK : Color.GRAY);
        if (!talmeLio.isAuthed()) {
            holder.icon.setImageDrawable(DrawableUtils.getGrayscaleDrawable(getContext(), talmeLio.getIcon()));
        } else {
            holder.icon.setImageResource(talmeLio.getIcon());
        }
        setBackground(position, convertView);
        return convertView;
    }

    private static class Holder {
        public TextView name;
        public ImageView icon;
        public TextView bindState;
    }

}
