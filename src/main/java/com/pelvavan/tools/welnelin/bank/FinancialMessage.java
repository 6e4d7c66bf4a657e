/*
 * Serializable record of one money-related message: its text, amount, receive time, sender
 * address, bank, and whether it is payout, income or bill. money starts at INVALID_MONEY, so
 * isBalanceValid tells whether an amount was ever set. getSignedMoney prefixes currencySign to the
 * amount as MoneyUtils formats it.
 */
package com.pelvavan.tools.welnelin.bank;

import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.io.Serializable;

public class FinancialMessage implements Serializable {

	private static final long serialVersionUID = -967317121993209657L;
	
	public static final int MONEY_TYPE_PAYOUT = 0;//支出
	public static final int MONEY_TYPE_INCOME = 1;//收入
	public static final int MONEY_TYPE_BILL = 2;//账单
	/**
	 * Sentinel checked with an exact != comparison. Any other value, including 0 or other
	 * negatives, counts as valid.
	 */
	public static final double INVALID_MONEY = -1;
	
	private long id;
	private String message;
	private double money = INVALID_MONEY;//-1表示非法
	private long receiveAt;
	private Bank bank;
	private String fromAddress;//发信的地址
	private String currencySign = "￥";//货币标识
	/** 标识是金钱来源，收入，支出或账单**/
	private int moneyType;

	public String getFromAddress() {
		return fromAddress;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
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

	public int getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(int moneyType) {
		this.moneyType = moneyType;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public boolean isBalanceValid() {
		return money != INVALID_MONEY;
	}

	public Bank getBank() {
		return bank;
	}

	public void setBank(Bank bank) {
		this.bank = bank;
	}

	public String getCurrencySign() {
		return currencySign;
	}

	public void setCurrencySign(String currencySign) {
		this.currencySign = currencySign;
	}

	/**
	 * With the default ￥ and money 12.5, the result is ￥ followed by MoneyUtils.formatMoney(12.5).
	 * An unset amount formats -1.
	 */
	public String getSignedMoney() {
		return new StringBuilder().append(currencySign).append(MoneyUtils.formatMoney(money)).toString();
	}
	
	
	@Override
	public FinancialMessage clone(){
		FinancialMessage clone = new FinancialMessage();
		if(bank != null){
			clone.setBank(bank.clone());
		}
		clone.setFromAddress(fromAddress);
		clone.setId(id);
		clone.setMessage(message);
		clone.setMoney(money);
		clone.setMoneyType(moneyType);
		clone.setReceiveAt(receiveAt);
		return clone;
	}

}
