/*
 * Describes one third-party data source (type code, type name, auth URL and user flag) read from a
 * JSONObject. All four keys are required.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdDataEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = -678536325368062088L;

	private Integer dataType;
	private String authUrl;
	private String userFlag;
	private String dataTypeName;

	public Integer getDataType() {
		return dataType;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	public String getAuthUrl() {
		return authUrl;
	}

	public void setAuthUrl(String authUrl) {
		this.authUrl = authUrl;
	}

	public String getUserFlag() {
		return userFlag;
	}

	public void setUserFlag(String userFlag) {
		this.userFlag = userFlag;
	}

	public String getDataTypeName() {
		return dataTypeName;
	}

	public void setDataTypeName(String dataTypeName) {
		this.dataTypeName = dataTypeName;
	}

	/**
	 * Strict getters read the keys in the order authUrl, dataType, userFlag, dataTypeName. The
	 * first missing key throws JSONException, and any fields set before it keep their new values.
	 */
	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {

		setAuthUrl(jsonObj.getString(JSONEntityProperty.AUTH_URL));
		setDataType(jsonObj.getInt(JSONEntityProperty.DATA_TYPE));
		setUserFlag(jsonObj.getString(JSONEntityProperty.USER_FLAG));
		setDataTypeName(jsonObj.getString(JSONEntityProperty.DATA_TYPE_NAME));

	}

}
