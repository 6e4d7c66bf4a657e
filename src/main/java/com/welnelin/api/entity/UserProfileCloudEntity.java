package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户资料：昵称、头像地址和性别（0 未知，1 男，2 女）；三项都可缺省。
 */
public class UserProfileCloudEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = -4497326105212296413L;

	private String name;
	private String avatar;
	private Integer gender;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		if (!jsonObj.isNull(JSONEntityProperty.NAME)) {
			setName(jsonObj.getString(JSONEntityProperty.NAME));
		}
		if (!jsonObj.isNull("avatar")) {
			setAvatar(jsonObj.getString("avatar"));
		}
		if (!jsonObj.isNull("gender")) {
			setGender(jsonObj.getInt("gender"));
		}
	}

}
