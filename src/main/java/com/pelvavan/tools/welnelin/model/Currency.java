package com.pelvavan.tools.welnelin.model;

import java.io.Serializable;

/**
 * 币种：名称和符号；state 为 1 的是默认币种（currency 表）。
 */
public class Currency implements Serializable {

	private static final long serialVersionUID = 4512071930246211208L;

	private long id;

	private String name;

	private String sign;

	private int state;

	public Currency() {
	}

	public Currency(String name, String sign) {
		this.name = name;
		this.sign = sign;
	}

	public Currency(String name, String sign, int state) {
		this(name, sign);
		this.state = state;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * 币种以符号区分，如 CurrencyActivity 比较所选币种和默认币种
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Currency)) {
			return false;
		}
		return sign == null ? ((Currency) o).sign == null : sign.equals(((Currency) o).sign);
	}

	@Override
	public int hashCode() {
		return sign == null ? 0 : sign.hashCode();
	}

	/**
	 * 显示币种名称
	 */
	@Override
	public String toString() {
		return name;
	}
}
