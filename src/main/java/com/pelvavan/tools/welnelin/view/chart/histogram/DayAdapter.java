/*
 * Supplies HistogramView with 24 fixed hourly rows, 11 pixels thick with 3-pixel gaps. Each row is
 * labelled with its hour number followed by a suffix character. The 24 rows take 24 × (11 + 3) =
 * 336 of the view's 360 vertical pixels.
 */
package com.pelvavan.tools.welnelin.view.chart.histogram;

import java.util.ArrayList;
import java.util.List;

public class DayAdapter implements HistogramAdapter {

    @Override
    public int getLacuneSize() {
        // Gap between rows; HistogramView adds it to getSize() for each step of getWhen() when
        // placing a row.
        return 3;
    }

    @Override
    public List<Histogram> getList() {
        // A new list is built on every call, and HistogramView calls this once per draw plus once
        // per row through getMax, so 25 times per frame here.
        List<Histogram> list = new ArrayList<Histogram>();
        list.add(new Histogram(10f, 10f, 1));
        list.add(new Histogram(20f, 30f, 2));
        list.add(new Histogram(40f, 40f, 3));
        list.add(new Histogram(80f, 50f, 4));
        list.add(new Histogram(55f, 10f, 5));
        list.add(new Histogram(30f, 20f, 6));
        list.add(new Histogram(10f, 4f, 7));
        list.add(new Histogram(120f, 11f, 8));
        list.add(new Histogram(80f, 12f, 9));
        list.add(new Histogram(200f, 15f, 10));
        list.add(new Histogram(150f, 16f, 11));
        list.add(new Histogram(180f, 11f, 12));
        list.add(new Histogram(10f, 10f, 13));
        list.add(new Histogram(20f, 30f, 14));
        list.add(new Histogram(40f, 40f, 15));
        list.add(new Histogram(80f, 50f, 16));
        list.add(new Histogram(55f, 10f, 17));
        list.add(new Histogram(30f, 20f, 18));
        list.add(new Histogram(10f, 4f, 19));
        list.add(new Histogram(120f, 11f, 20));
        list.add(new Histogram(80f, 12f, 21));
        list.add(new Histogram(200f, 15f, 22));
        list.add(new Histogram(150f, 16f, 23));
        list.add(new Histogram(180f, 11f, 24));
        return list;
    }

    @Override
    public int getSize() {
        // Row thickness; for the last row (when 24) the view computes top = 360 - 24*11 - 24*3 -
        // 10 = 14 and bottom = 25.
        return 11;
    }

    @Override
    public String getName(Histogram h) {
        // Label drawn left of the Y axis, e.g. when 7 gives "7" plus the suffix.
        return h.getWhen() + "时";
    }
}
