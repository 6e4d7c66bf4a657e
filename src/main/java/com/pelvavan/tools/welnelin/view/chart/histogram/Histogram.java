/*
 * Data holder for one chart row: an income amount, a payout amount and an integer slot index that
 * both places the row vertically and forms its label.
 */
package com.pelvavan.tools.welnelin.view.chart.histogram;

public class Histogram {

    private float income;
    private float payout;
    /**
     * Slot index, starting at 1 in every adapter shown; a larger value puts the row higher.
     */
    private int when;

    public Histogram() {

    }

    public Histogram(float income, float payout, int when) {
        super();
        this.income = income;
        this.payout = payout;
        this.when = when;
    }

    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public float getPayout() {
        return payout;
    }

    public void setPayout(float payout) {
        this.payout = payout;
    }

    public int getWhen() {
        return when;
    }

    public void setWhen(int when) {
        this.when = when;
    }

}
