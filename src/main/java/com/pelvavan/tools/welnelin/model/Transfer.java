/*
 * Serializable value holder for a move of money between two accounts within an account book, with
 * a note (gain) and an occurrence time.
 */
package com.pelvavan.tools.welnelin.model;

import java.io.Serializable;

public class Transfer implements Serializable {

    private static final long serialVersionUID = 8305274398371125638L;

    /**
     * The ids and money are boxed types, so each is null until set, and unboxing a null getter
     * result throws NullPointerException. occurAt is a primitive and defaults to 0.
     */
    private Long fromAccountId;

    private Long toAccountId;

    private Long accountBookId;

    private Float money;

    private String gain;

    private long occurAt;

    public Long getFromAccountId() {
        return fromAccountId;
    }

    public void setFromAccountId(Long fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public Long getToAccountId() {
        return toAccountId;
    }

    public void setToAccountId(Long toAccountId) {
        this.toAccountId = toAccountId;
    }

    public Long getAccountBookId() {
        return accountBookId;
    }

    public void setAccountBookId(Long accountBookId) {
        this.accountBookId = accountBookId;
    }

    public Float getMoney() {
        return money;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public String getGain() {
        return gain;
    }

    public void setGain(String gain) {
        this.gain = gain;
    }

    public long getOccurAt() {
        return occurAt;
    }

    public void setOccurAt(long occurAt) {
        this.occurAt = occurAt;
    }

}
