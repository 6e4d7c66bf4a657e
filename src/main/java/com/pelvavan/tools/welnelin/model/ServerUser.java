package com.pelvavan.tools.welnelin.model;

/**
 * 分享服务器上的用户；登录和资料接口的返回值由 XmlHandler 按名称填入，注册时由界面填写。
 */
public class ServerUser {

	/**
	 * 接口返回码，0 表示成功
	 */
	private int resultCode;

	private String sessionId;

	private String name;

	private String email;

	private String password;

	private String cityName;

	private String smallIcon;

	private String lastLoginAt;

	public int getResultCode() {
		return resultCode;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getSmallIcon() {
		return smallIcon;
	}

	public String getLastLoginAt() {
		return lastLoginAt;
	}
}
