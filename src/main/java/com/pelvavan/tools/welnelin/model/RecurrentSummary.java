/*
 * Plain holder for one day's recurring totals, with payout, income and balance plus the day
 * number, and a toString for logging.
 */
package com.pelvavan.tools.welnelin.model;

public class RecurrentSummary {

    public double payoutValue;
    public int day;
    public double incomeValue;
    public double balance;


    public double getPayoutValue() {
        return payoutValue;
    }
    public void setPayoutValue(double payoutValue) {
        this.payoutValue = payoutValue;
    }
    public int getDay() {
        return day;
    }
    public void setDay(int day) {
        this.day = day;
    }
    public double getIncomeValue() {
        return incomeValue;
    }
    public void setIncomeValue(double incomeValue) {
        this.incomeValue = incomeValue;
    }
    public double getBalance() {
        return balance;
    }
    public void setBalance(double balance) {
        this.balance = balance;
    }
    @Override
    public String toString() {
        // Joins the fields in this order, so day 3 with payout 20 gives a string that starts
        // day=3,payoutValue=20.0. The fields are public, so callers may skip the setters.
        return "day=" + day + ",payoutValue=" + payoutValue + ",incomeValue="
                + incomeValue + ",balance=" + balance;
    }

}
