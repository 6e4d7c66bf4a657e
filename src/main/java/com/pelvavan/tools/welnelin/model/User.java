package com.pelvavan.tools.welnelin.model;

/**
 * 注册、登录接口中的用户：账号、密码和性别。
 */
public class User {

	private String accountId;

	private String password;

	private int sex;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getPassword() {
		return password;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}
}
