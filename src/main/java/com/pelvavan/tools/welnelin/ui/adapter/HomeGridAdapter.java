package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.AppModel;
import com.pelvavan.tools.welnelin.ui.theme.ThemeManager;

import java.util.List;

/**
 * 首页一屏的模块网格：图标、名称、提示数（如未读账单数）和新模块标记，格子按当前主题填充。
 */
public class HomeGridAdapter extends CustomerBaseAdapter<AppModel, HomeGridAdapter.Holder> {

    static class Holder {
        ImageView icon;
        TextView name;
        TextView tip;
        View newTip;
    }

    public HomeGridAdapter(Context context, List<AppModel> models) {
        super(context, R.layout.home_grid_item, models);
    }

    @Override
    protected View inflate(int itemLayoutId) {
        return ThemeManager.getInstance(getContext()).inflateThemedView(itemLayoutId);
    }

    @Override
    protected Holder onPrepareHolder(View convertView) {
        Holder holder = new Holder();
        holder.icon = getImageView(convertView, R.id.icon);
        holder.name = getTextView(convertView, R.id.name);
        holder.tip = getTextView(convertView, R.id.tip);
        holder.newTip = convertView.findViewById(R.id.new_tip);
        return holder;
    }

    @Override
    protected void onRenderItem(View convertView, Holder holder, int position) {
        AppModel model = getItem(position);
        holder.icon.setImageResource(model.getIconRes());
        holder.name.setText(model.getTitle());
        int tipCount = model.getTipCount();
        // 有提示数时显示数字，否则新模块显示新标记
        if (tipCount > 0) {
            holder.tip.setText(String.valueOf(tipCount));
            holder.tip.setVisibility(View.VISIBLE);
            holder.newTip.setVisibility(View.GONE);
        } else {
            holder.tip.setVisibility(View.GONE);
            holder.newTip.setVisibility(model.isNew() ? View.VISIBLE : View.GONE);
        }
    }
}
