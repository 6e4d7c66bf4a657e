/*
 * Pairs the pie chart arcs with the list rows built from the same data; both getters return
 * whatever reference was set, or null if it never was.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import com.pelvavan.tools.welnelin.ui.ctrls.PieChartView;

import java.util.List;

public class FilterResult {
    private List<PieChartView.Arc> arcList;

    public List<ListChartItem> getPieChartList() {
        return pieChartList;
    }

    public void setPieChartList(List<ListChartItem> pieChartList) {
        this.pieChartList = pieChartList;
    }

    private List<ListChartItem> pieChartList;

    public List<PieChartView.Arc> getArcList() {
        return arcList;
    }

    public void setArcList(List<PieChartView.Arc> arcList) {
        this.arcList = arcList;
    }
}
