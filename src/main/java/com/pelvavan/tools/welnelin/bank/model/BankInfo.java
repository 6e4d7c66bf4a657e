/*
 * Describes a bank by numeric id, name, short name, code and type. Its identity is the id alone,
 * and copy produces a separate instance with the same field values.
 */
package com.pelvavan.tools.welnelin.bank.model;

import com.pelvavan.tools.welnelin.bank.BankUtils;

import java.io.Serializable;

public class BankInfo implements Serializable {

    private static final long serialVersionUID = -7307793038588453651L;
    private int id;
    private String name;
    private int type;
    private String code;
    private String shortName;

    /**
     * Builds the result through copy rather than Object.clone, so it never actually throws
     * CloneNotSupportedException.
     */
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public BankInfo() {
    }

    public BankInfo(int id) {
        setId(id);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * 银行图标，按编号取自 BankUtils（未知的编号得到默认图标）
     */
    public int getLogoResId() {
        return BankUtils.getBankLogoById(id);
    }

    @Override
    public boolean equals(Object o) {
        boolean isEquals = false;
        if (o != null && o instanceof BankInfo) {
            BankInfo bank = (BankInfo) o;
            if (getId() == bank.getId()) {
                isEquals = true;
            }
        }
        return isEquals;
    }

    /**
     * Every field is an int or an immutable String, so a field-by-field copy shares no mutable
     * state with the original.
     */
    public BankInfo copy() {
        BankInfo bank = new BankInfo();
        bank.setCode(getCode());
        bank.setType(type);
        bank.setId(id);
        bank.setName(name);
        bank.setShortName(shortName);
        return bank;
    }

}
