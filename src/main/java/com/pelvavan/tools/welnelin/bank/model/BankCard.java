/*
 * Holds one bank card: its bank, the last digits of the card number, a balance, a card type, an id
 * and an owner. Two cards are equal when they share an end number and a bank, and banks are
 * compared by id.
 */
package com.pelvavan.tools.welnelin.bank.model;

import com.pelvavan.tools.welnelin.bank.AccountOwner;

import java.io.Serializable;

public class BankCard implements Serializable {

    private static final long serialVersionUID = -65285416628561034L;

    /**
     * Values for the type field; setType accepts any int and nothing here checks it against these
     * values.
     */
    public static final int TYPE_CREDIT_CARD = 0;
    public static final int TYPE_DEBIT_CARD = 1;
    public static final int TYPE_OTHER = 2;

    private BankInfo bank;
    private String endNumber;
    private double balance;
    private int type;
    private long id;

    private AccountOwner account;

    public BankInfo getBank() {
        return bank;
    }

    public void setBank(BankInfo bank) {
        this.bank = bank;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEndNumber() {
        return endNumber;
    }

    public void setEndNumber(String endNumber) {
        this.endNumber = endNumber;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEquals = false;
        if (o != null && o instanceof BankCard) {
            BankCard card = (BankCard) o;
            if (card.getEndNumber() != null && card.getBank() != null && card.getEndNumber().equals(getEndNumber())
                    && card.getBank().equals(getBank())) {
                isEquals = true;
            }
        }
        return isEquals;
    }

    @Override
    public String toString() {
        return "bank" + "=" + getBank() + "\n" + "type=" + type + "," + "endNumber=" + endNumber;
    }

    public AccountOwner getAccount() {
        return account;
    }

    public void setAccount(AccountOwner account) {
        this.account = account;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
