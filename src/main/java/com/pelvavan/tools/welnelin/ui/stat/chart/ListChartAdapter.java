/*
 * Renders each ListChartItem as a row with its arc's color, name, formatted money and percentage,
 * plus a color bar whose width grows with the arc's share. The row layout goes to the base
 * adapter; onPrepareHolder looks up a row's views into a Holder, and onRenderItem fills them for
 * one position.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ctrls.PieChartView;
import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.List;

public class ListChartAdapter extends CustomerBaseAdapter<ListChartItem,ListChartAdapter.Holder> {

    private int mValueMaxWidth;

    public ListChartAdapter(Context context, List<ListChartItem> list) {
        super(context,R.layout.pie_chart_list_item2,list);
        // Half the screen width is the bar length for a 100% share; it is read once here, so later
        // size changes are not picked up.
        mValueMaxWidth = DensityUtils.getScreenWidth(context)/2;
    }

    @Override
    protected Holder onPrepareHolder(View v) {
        Holder holder = new Holder();
        holder.color = (TextView) v.findViewById(R.id.color);
        holder.percent = (TextView) v.findViewById(R.id.value);
        holder.rightBottomText = (TextView) v.findViewById(R.id.right_bottom_text);
        holder.name = (TextView) v.findViewById(R.id.name);
        holder.leftBottomText = (TextView) v.findViewById(R.id.left_bottom_text);
        holder.sumView =(TextView) getTextView(v, R.id.sum);
        holder.chartColor = (TextView) getTextView(v,R.id.chart_color);
        return holder;
    }

    @Override
    protected void onRenderItem(View v, Holder holder, int index) {
        ListChartItem listChartItem = getItem(index);
        PieChartView.Arc item = listChartItem.getArc();
        holder.chartColor.setBackgroundColor(item.color);
        holder.color.setBackgroundColor(item.color);
        // The percent is treated as a fraction: it is multiplied by 100 for the text and scales
        // mValueMaxWidth for the bar.
        double percent = item.getPercent();
        String percentText = MoneyUtils.formatMoney(100 * percent)+"%";
        // Example: a 1080-px-wide screen gives mValueMaxWidth 540; a share of 0.25 gives a 135-px
        // bar and the text formatMoney(25.0) followed by "%". The int cast truncates toward zero.
        int valueWidth = ((int) (percent * mValueMaxWidth));
        holder.sumView.setText(MoneyUtils.formatMoney(listChartItem.getMoney()));
        holder.percent.setText(percentText);
        holder.percent.setBackgroundColor(item.color);
        holder.color.setWidth(valueWidth);
        holder.name.setText(item.getName());
    }

    static class Holder {
        TextView color;
        TextView percent;
        TextView rightBottomText;
        TextView name;
        TextView leftBottomText;
        TextView sumView;
        TextView chartColor;
    }
}
