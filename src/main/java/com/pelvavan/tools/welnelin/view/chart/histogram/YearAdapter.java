/*
 * Supplies HistogramView with twelve fixed monthly rows, 22 pixels thick with 6-pixel gaps, each
 * labelled with its month number plus a suffix. The constructor ignores its Context and year
 * arguments. Each getList call builds a fresh list, stores it in mList and returns it.
 */
package com.pelvavan.tools.welnelin.view.chart.histogram;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class YearAdapter implements HistogramAdapter {

	private List<Histogram> mList;
	public YearAdapter(Context context,int year) {
	}

	@Override
	public int getLacuneSize() {
		return 6;
	}

	@Override
	public List<Histogram> getList() {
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
        // Overwritten on every call, so mList always holds the most recently returned list.
        mList = list;
        return mList;
	}

	@Override
	public int getSize() {
		// Twelve rows use 12 × (22 + 6) = 336 pixels, and the twelfth row's top is 360 - 264 - 72
		// - 10 = 14.
		return 22;
	}

	@Override
	public String getName(Histogram h) {
		return h.getWhen() + "月";
	}

}
