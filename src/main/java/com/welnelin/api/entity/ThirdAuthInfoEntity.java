/*
 * Holds third-party authorization data read from a JSONObject: cookie, password, a nested
 * ThirdDataEntity and the last sync type and time. serialize uses literal key strings rather than
 * JSONEntityProperty constants. Each key is optional.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdAuthInfoEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = 4253057890249862472L;

	private Long id;
	private String cookie;
	private String account;
	private String password;
	private ThirdDataEntity thirdData;
	private Integer lastSyncType;
	private Long lastSyncTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCookie() {
		return cookie;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public ThirdDataEntity getThirdData() {
		return thirdData;
	}

	public void setThirdData(ThirdDataEntity thirdData) {
		this.thirdData = thirdData;
	}

	public Integer getLastSyncType() {
		return lastSyncType;
	}

	public void setLastSyncType(Integer lastSyncType) {
		this.lastSyncType = lastSyncType;
	}

	public Long getLastSyncTime() {
		return lastSyncTime;
	}

	public void setLastSyncTime(Long lastSyncTime) {
		this.lastSyncTime = lastSyncTime;
	}

	/**
	 * A present "thirdData" object goes to ThirdDataEntity.serialize, which requires all four of
	 * its keys. If one is missing, this call throws after cookie and password are already set, and
	 * lastSyncType and lastSyncTime are left untouched.
	 */
	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {

		if (!jsonObj.isNull("cookie")) {
			setCookie(jsonObj.getString("cookie"));
		}
		if (!jsonObj.isNull("password")) {
			setPassword(jsonObj.getString("password"));
		}
		if (!jsonObj.isNull("thirdData")) {
			ThirdDataEntity thirdData = new ThirdDataEntity();
			thirdData.serialize(jsonObj.getJSONObject("thirdData"));
			setThirdData(thirdData);
		}
		if (!jsonObj.isNull("lastSyncType")) {
			setLastSyncType(jsonObj.getInt("lastSyncType"));
		}
		if (!jsonObj.isNull("lastSyncTime")) {
			setLastSyncTime(jsonObj.getLong("lastSyncTime"));
		}

	}

}
