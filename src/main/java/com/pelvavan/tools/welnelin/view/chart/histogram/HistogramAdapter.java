/*
 * Contract HistogramView reads its data through: row thickness, gap between rows, the rows
 * themselves and a label for each row.
 */
package com.pelvavan.tools.welnelin.view.chart.histogram;

import java.util.List;

public interface HistogramAdapter {

    int getLacuneSize();

    int getSize();

    List<Histogram> getList();

    String getName(Histogram h);

}
