package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云端账本，与 AccountBookPushTask 上传的字段相同。
 */
public class AccountBookCloudEntity extends SyncEntity {

	private static final long serialVersionUID = 5427015893722806402L;

	private String name;
	private String color;
	private boolean isDefault;
	private long createTime;
	private int dataType;

	public String getName() {
		return name;
	}

	public String getColor() {
		return color;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getDataType() {
		return dataType;
	}

	/**
	 * dataType 可缺省，缺省为 0。
	 */
	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		setUid(jsonObj.getString(JSONEntityProperty.UID));
		setSyncAction(jsonObj.getInt(JSONEntityProperty.SYNC_ACTION));
		name = jsonObj.getString(JSONEntityProperty.NAME);
		color = jsonObj.getString(JSONEntityProperty.COLOR);
		isDefault = jsonObj.getBoolean(JSONEntityProperty.IS_DEFAULT);
		createTime = jsonObj.getLong(JSONEntityProperty.CREATE_TIME);
		if (!jsonObj.isNull("dataType")) {
			dataType = jsonObj.getInt("dataType");
		}
	}

}
