/*
 * Fills a grid with reference pairs for writing amounts. Each row is a two-string array: digits 0
 * to 9 paired with MoneyUtils.getDigitName, then five unit characters paired with the forms shown.
 * The adapter renders only the second string of each pair.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

public class ChineseNumberActivity extends FrameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chinese_number_layout);
        GridView gridView = (GridView) findViewById(R.id.grid);
        List<String[]> data = new ArrayList<String[]>();
        // Ten digit rows followed by five unit rows give fifteen cells in this order.
        for (int i = 0; i < 10; i++) {
            data.add(new String[] { String.valueOf(i), MoneyUtils.getDigitName(i) });
        }
        data.add(new String[] { "十", "拾" });
        data.add(new String[] { "百", "佰" });
        data.add(new String[] { "千", "仟" });
        // The last two units are paired with themselves, so the grid shows the same character.
        data.add(new String[] { "万", "万" });
        data.add(new String[] { "亿", "亿" });
        gridView.setAdapter(new NumberAdapter(this, data));
    }

    private class NumberAdapter extends CustomerBaseAdapter<String[], Holder> {

        public NumberAdapter(Context context, List<String[]> data) {
            super(context, R.layout.chinese_number_item, data);
        }

        @Override
        protected Holder onPrepareHolder(View view) {
            Holder holder = new Holder();
            holder.big = (TextView) view.findViewById(R.id.big);
            return holder;
        }

        @Override
        protected void onRenderItem(View view, Holder holder, int position) {
            String[] item = getItem(position);
            // Only element 1 is displayed, so each pair's second string decides what the cell
            // shows.
            holder.big.setText(item[1]);
        }

    }

    static class Holder {
        TextView big;
    }
}
