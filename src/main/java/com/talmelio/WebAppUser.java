package com.talmelio;

/**
 * 在客户端登录网盘的用户：帐号、密码和附加信息（新浪微盘的 "1" 表示微博帐号）
 */
public class WebAppUser {
	private String mName;
	private String mPassword;
	private String mExtra;
	private boolean mAuthed;

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String password) {
		mPassword = password;
	}

	public String getExtra() {
		return mExtra;
	}

	public void setExtra(String extra) {
		mExtra = extra;
	}

	public void setAuthed(boolean authed) {
		mAuthed = authed;
	}
}
