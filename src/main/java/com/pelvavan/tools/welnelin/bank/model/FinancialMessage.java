/*
 * Carries one financial SMS record: type, address, amount, the balance stated in the text, bank,
 * card tail number, currency and bookkeeping fields. NO_BALANCE marks that no balance is known,
 * and hasBalance tests for it. copy makes deep copies of the bank and the account, and BankBill
 * uses it to derive the next bill's message.
 */
package com.pelvavan.tools.welnelin.bank.model;

import com.pelvavan.tools.welnelin.bank.AccountOwner;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.io.Serializable;

/**
 * 短信
 */
public class FinancialMessage implements Serializable {

    private static final long serialVersionUID = -967317121993209657L;

    /**
     * -1 is exactly representable as a double, so the != test in hasBalance matches values set
     * from this constant. A real balance of exactly -1 would also read as missing.
     */
    public static final double NO_BALANCE = -1;

    /**
     * Candidate values for type; setType accepts any int.
     */
    public static final int TYPE_EXPENSE = 0;
    public static final int TYPE_INCOME = 1;
    public static final int TYPE_TRANSFER = 2;
    public static final int TYPE_OTHER = 3;

    private long id;
    private int type;
    private String address;
    private double balance; // 短信中含有的额度
    private double money;
    private long receiveTime;
    private String body;
    private BankInfo bank;
    private int sourceType;
    private String tailNumber;
    /**
     * Defaults to the CNY code, which getFormattedBalance uses as the prefix.
     */
    private String currency = "CNY";
    private int statusCode;
    private String memo;
    private long createTime;
    private AccountOwner account;

    /**
     * Starts with no balance rather than 0, so a new message reports hasBalance() as false.
     */
    public FinancialMessage() {
        balance = NO_BALANCE;
    }

    /**
     * Delegates to copy instead of Object.clone, so bank and account are copied deeply and no
     * exception is actually raised.
     */
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public String getBody() {
        return body;
    }

    public AccountOwner getAccount() {
        return account;
    }

    public void setAccount(AccountOwner account) {
        this.account = account;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public boolean hasBalance() {
        return balance != NO_BALANCE;
    }

    public BankInfo getBank() {
        return bank;
    }

    public void setBank(BankInfo bank) {
        this.bank = bank;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFormattedBalance() {
        // The currency code is joined to the number with no separator. NO_BALANCE is formatted
        // like any other value, so a message without a balance still renders with the -1
        // formatted.
        return currency + MoneyUtils.formatWithCommas(balance);
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTailNumber() {
        return tailNumber;
    }

    public void setTailNumber(String tailNumber) {
        this.tailNumber = tailNumber;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * 返回当前短信的一份拷贝
     */
    public FinancialMessage copy() {
        FinancialMessage message = new FinancialMessage();
        // Bank and account are copied rather than shared, so changing them on the copy leaves this
        // message unchanged; a null stays null.
        if (bank != null) {
            BankInfo copy = bank.copy();
            message.setBank(copy);
        }
        // The id is copied too, so a copy meant to be saved as a new row needs its id reset, as
        // BankBill.createNextBill does.
        message.setId(this.id);
        message.setBalance(this.balance);
        message.setAddress(this.address);
        message.setType(this.type);
        message.setReceiveTime(this.receiveTime);
        message.setSourceType(this.sourceType);
        message.setTailNumber(this.tailNumber);
        message.setBody(this.body);
        message.setCurrency(this.currency);
        message.setStatusCode(this.statusCode);
        message.setMoney(this.money);
        message.setMemo(this.memo);
        message.setCreateTime(this.createTime);
        if (account != null) {
            message.setAccount(account.copy());
        }
        return message;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
