package com.pelvavan.tools.welnelin.model;

import java.io.Serializable;

/**
 * 记账模板：账本、账户、分类和收支类型，记账时再填金额。
 */
public class Template implements Serializable {

	private static final long serialVersionUID = 3350962727154811367L;

	private long id;

	/**
	 * 0 支出、1 收入
	 */
	private int type;

	private AccountBook accountBook;

	private Account account;

	private Category category;

	/**
	 * 按模板记账时输入的金额
	 */
	private double defaultMoney;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public AccountBook getAccountBook() {
		return accountBook;
	}

	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public double getDefaultMoney() {
		return defaultMoney;
	}

	public void setDefaultMoney(double defaultMoney) {
		this.defaultMoney = defaultMoney;
	}
}
