/*
 * Models one credit-card bill: the card it belongs to, its closing date and the message it came
 * from. isExpired compares the closing date with the current time. createNextBill rolls a bill
 * forward to the next closing date that lies in the future and copies the message with its balance
 * cleared. equals treats two bills as the same when the card, the message balance and the calendar
 * day of the closing date all match.
 */
package com.pelvavan.tools.welnelin.bank.model;

import android.content.Context;
import android.text.format.DateFormat;

import com.pelvavan.tools.framework.AppResources;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 信用卡账单
 */
public class BankBill implements Serializable {

    private static final long serialVersionUID = 1403024126393959224L;

    private BankCard card;
    private Calendar endDate;
    private FinancialMessage message;
    /**
     * Row id; it stays 0 until setId is called.
     */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    /**
     * Converts epoch milliseconds with Calendar.getInstance, so the default time zone decides
     * which calendar day the bill closes on.
     */
    public void setEndDateMillis(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        setEndDate(c);
    }

    public BankCard getCard() {
        return card;
    }

    public void setCard(BankCard card) {
        this.card = card;
    }

    /**
     * endDate must be set, or this throws NullPointerException. The full instant is compared, so a
     * closing time earlier today already counts as expired.
     */
    public boolean isExpired() {
        long millis = endDate.getTimeInMillis();
        long now = System.currentTimeMillis();
        return millis < now;
    }

    public BankBill createNextBill(Context context) {
        BankBill nextBill = new BankBill();
        nextBill.setCard(card);
        // The date is cloned so that stepping it forward leaves this bill's own endDate untouched.
        Calendar nextEndDate = (Calendar) getEndDate().clone();
        // The date steps one month at a time until it is strictly after now. At least one step
        // always happens, so a bill ending on Mar 15 with today at May 2 becomes May 15. The
        // day is kept within the target month, so a Jan 31 date becomes the last day of February.
        int endDay = nextEndDate.get(Calendar.DAY_OF_MONTH);
        do {
            // Moving to day 1 before changing the month stops the lenient Calendar from rolling
            // over. Without it, setting February on Jan 31 would give early March.
            nextEndDate.set(Calendar.DAY_OF_MONTH, 1);
            if (nextEndDate.get(Calendar.MONTH) == Calendar.DECEMBER) {
                nextEndDate.set(Calendar.YEAR, nextEndDate.get(Calendar.YEAR) + 1);
                nextEndDate.set(Calendar.MONTH, Calendar.JANUARY);
            } else {
                nextEndDate.set(Calendar.MONTH, nextEndDate.get(Calendar.MONTH) + 1);
            }
            nextEndDate.set(Calendar.DAY_OF_MONTH,
                    Math.min(endDay, nextEndDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } while (nextEndDate.getTimeInMillis() <= System.currentTimeMillis()); // 循环到结账日是在当前时间之后
        nextBill.setEndDate(nextEndDate);
        // Without a source message, the next bill has none either. The copy gets id 0 and
        // NO_BALANCE, so it carries no balance over from the old bill, and its address is replaced
        // by a localized string resource.
        if (message != null) {
            FinancialMessage lastMessage = message.copy();
            lastMessage.setId(0);
            lastMessage.setBalance(FinancialMessage.NO_BALANCE);
            lastMessage.setBody(getMessage().getBody());
            lastMessage.setAddress(context.getString(AppResources.StringRes.no_bank_bill_sms));
            nextBill.setMessage(lastMessage);
        }
        return nextBill;
    }

    public FinancialMessage getMessage() {
        return message;
    }

    public void setMessage(FinancialMessage message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEquals = false;
        if (o != null && o instanceof BankBill) {
            BankBill bill = (BankBill) o;
            Calendar endDate = bill.getEndDate();
            if (endDate != null && getEndDate() != null && card != null) {
                isEquals = card.equals(bill.getCard())
                        && bill.getMessage().getBalance() == getMessage().getBalance()
                        && endDate.get(Calendar.YEAR) == getEndDate().get(Calendar.YEAR)
                        && endDate.get(Calendar.MONTH) == getEndDate().get(Calendar.MONTH)
                        && endDate.get(Calendar.DAY_OF_MONTH) == getEndDate().get(Calendar.DAY_OF_MONTH);
            }
        }
        return isEquals;
    }

    @Override
    public String toString() {
        // A null endDate prints as null, but a null message throws NullPointerException here.
        String endDateString = null;
        if(endDate != null) {
            endDateString = DateFormat.format("yyyy/MM/dd", endDate).toString();
        }
        return "fromAddress=" + getMessage().getBody() + "\nendDate=" + endDateString + "\nbalance="
                + getMessage().getBalance() + "\nsms=" + getMessage().getAddress();
    }
}
