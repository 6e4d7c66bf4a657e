/*
 * Lists places by name on the rounded-row base adapter and can turn the first row into an add
 * button.
 */
package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Place;

import java.util.List;

public class PlaceAdapter extends RoundViewAdapter<Place, PlaceAdapter.Holder> {
    static class Holder {
        TextView name;
        View add;
    }

    /**
     * When true, position 0 is drawn as the add-button row.
     */
    private boolean isShowAddButton = false;

    public PlaceAdapter(Context context, boolean isShowAddButton, List<Place> list) {
        super(context, R.layout.shop_name_item_layout, list);
        this.isShowAddButton = isShowAddButton;
    }

    public PlaceAdapter(Context context, List<Place> list) {
        this(context, false, list);
    }

    @Override
    protected Holder onPrepareHolder(View convertView) {
        Holder holder = new Holder();
        holder.name = (TextView) convertView.findViewById(R.id.name);
        holder.add = convertView.findViewById(R.id.add);
        return holder;
    }

    @Override
    protected void onRenderItem(View convertView, Holder holder, int position) {
        // The add row hides the name with INVISIBLE, which keeps its space, and never reads the
        // Place at index 0. Every other row shows the name of the Place at the same index and
        // removes the add view with GONE. Both branches set both views because rows are recycled.
        if(isShowAddButton && position == 0) {
            holder.add.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.INVISIBLE);
        } else {
            Place data = getItem(position);
            holder.add.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(data.getName());
        }
    }
}
