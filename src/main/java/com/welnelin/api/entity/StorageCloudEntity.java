package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云存储中的一个文件：对象键和下载地址。
 */
public class StorageCloudEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = -7311532609658069101L;

	private String objectKey;
	private String url;

	public String getObjectKey() {
		return objectKey;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		objectKey = jsonObj.getString(JSONEntityProperty.OBJECT_KEY);
		url = jsonObj.getString(JSONEntityProperty.URL);
	}

}
