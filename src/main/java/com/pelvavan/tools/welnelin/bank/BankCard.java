/*
 * Describes one bank card by its bank, tail number, type, owner and the SMS number it came from,
 * and collects the bills parsed for it. Two cards are equal when their bank and tail number match,
 * which is what the scanners use to deduplicate and group cards. toString prints the card and then
 * each bill.
 */
package com.pelvavan.tools.welnelin.bank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankCard implements Serializable {
    private static final long serialVersionUID = -65285416628561034L;

    private long id;
    private Bank bank;
    private String endNumber;
    private int type;
    private Owner owner;
    private String smsNumber;

    /**
     * The list starts empty, but setBankBillList can set it to null, and the add methods then
     * create a new list.
     */
    private List<BankBill> bankBillList = new ArrayList<BankBill>();

    public Bank getBank() {
        return bank;
    }

    public void setBank(Bank bank) {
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

    public List<BankBill> getBankBillList() {
        return bankBillList;
    }

    public void setBankBillList(List<BankBill> bankBillList) {
        this.bankBillList = bankBillList;
    }

    public void addBankBill(BankBill bb) {
        if (bankBillList == null) {
            bankBillList = new ArrayList<BankBill>();
        }
        bankBillList.add(bb);
    }

    /**
     * A null argument is ignored. Entries are appended as given, so duplicates stay in the list.
     */
    public void addBankBills(List<BankBill> list) {
        if (list != null) {
            if (bankBillList == null) {
                bankBillList = new ArrayList<BankBill>();
            }
            bankBillList.addAll(list);
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj != null && obj instanceof BankCard) {
            BankCard bc = (BankCard) obj;
            // Nulls are checked only on the argument. A card whose tail number or bank is null
            // never equals another card.
            if (bc.getEndNumber() != null && bc.getBank() != null && bc.getEndNumber().equals(getEndNumber())
                    && bc.getBank().equals(getBank())) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public String toString() {
        // Each bill goes on its own line, and BankBill.toString needs that bill's FinancialMessage
        // to be set.
        String str = "bank=" + getBank() + "\ntype=" + type + ",endNumber=" + endNumber;
        if (bankBillList != null) {
            for (BankBill bb : bankBillList) {
                str += "\n" + bb.toString();
            }
        }
        return str;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

}
