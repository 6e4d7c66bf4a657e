package com.pelvavan.tools.welnelin.bank;

import java.io.Serializable;

/**
 * 银行：编号（BankUtils.BK_*）、名称、图标，以及网银客户端包名和手机网址。
 * 编号相同即为同一家银行。
 */
public class Bank implements Serializable, Cloneable {

	private static final long serialVersionUID = 5573361318934417622L;

	private int id;

	private String name;

	private int icon;

	private String clientPakcageName;

	private String wapUrl;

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

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setClientPakcageName(String clientPakcageName) {
		this.clientPakcageName = clientPakcageName;
	}

	public void setWapUrl(String wapUrl) {
		this.wapUrl = wapUrl;
	}

	@Override
	public Bank clone() {
		try {
			return (Bank) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Bank && ((Bank) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
