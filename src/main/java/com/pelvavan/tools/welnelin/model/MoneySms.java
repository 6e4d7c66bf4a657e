/*
 * Holds one SMS that carries a money amount (sender, category, text, amount, receive time) and
 * turns it into an AccountRecord through the IAccountRecordSource contract, so SMS-derived entries
 * can be handled like any other source of account records.
 */
package com.pelvavan.tools.welnelin.model;

import android.content.Context;

public class MoneySms implements IAccountRecordSource {

    private static final long serialVersionUID = -967317121993209657L;

    private String fromNumber;

    private long id;

    private String categoryName;

    private String smsContent;

    private double money;

    private long receiveAt;

    public String getFromNumber() {
        return fromNumber;
    }

    public void setFromNumber(String fromNumber) {
        this.fromNumber = fromNumber;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getReceiveAt() {
        return receiveAt;
    }

    public void setReceiveAt(long receiveAt) {
        this.receiveAt = receiveAt;
    }

    @Override
    public AccountRecord getAccountRecord(Context context) {
        AccountRecord accountRecord = new AccountRecord();
        accountRecord.setName(getCategoryName());
        accountRecord.setGain(getSmsContent());
        accountRecord.setMoney(getMoney());
        accountRecord.setOccurAt(getReceiveAt());
        return accountRecord;
    }
}
