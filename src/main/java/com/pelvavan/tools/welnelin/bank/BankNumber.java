package com.pelvavan.tools.welnelin.bank;

/**
 * 银行的短信号码（bank_number 表）：号码、显示名、类型和所属银行编号。
 */
public class BankNumber {

	private long id;

	private String displayName;

	/**
	 * 短信发送号码
	 */
	private String number;

	private int type;

	private int bankId;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getBankId() {
		return bankId;
	}

	public void setBankId(int bankId) {
		this.bankId = bankId;
	}
}
