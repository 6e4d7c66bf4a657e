/*
 * Supplies HistogramView with four fixed quarterly rows, 50 pixels thick with 8-pixel gaps, each
 * labelled with its number plus a suffix. The third row's payout of 1040 exceeds the view's
 * 220-pixel bar limit, so the view scales every bar down.
 */
package com.pelvavan.tools.welnelin.view.chart.histogram;

import java.util.ArrayList;
import java.util.List;

public class QuarterAdapter implements HistogramAdapter {

    @Override
    public int getLacuneSize() {
        return 8;
    }

    @Override
    public List<Histogram> getList() {
        List<Histogram> list = new ArrayList<Histogram>();
        list.add(new Histogram(10f, 10f, 1));
        list.add(new Histogram(20f, 30f, 2));
        list.add(new Histogram(40f, 1040f, 3));
        list.add(new Histogram(40f, 90f, 4));
        return list;
    }

    @Override
    public int getSize() {
        return 50;
    }

    @Override
    public String getName(Histogram h) {
        // For example, when 3 gives "3" followed by the suffix.
        return h.getWhen() + "季度";
    }

}
