package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云端类别父子关系，与 CategoryRelationPushTask 上传的字段相同。
 */
public class CategoryRelationCloudEntity extends SyncEntity {

	private static final long serialVersionUID = -6179254036874418297L;

	private String parentUid;
	private String categoryUid;

	public String getParentUid() {
		return parentUid;
	}

	public String getCategoryUid() {
		return categoryUid;
	}

	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		setUid(jsonObj.getString(JSONEntityProperty.UID));
		setSyncAction(jsonObj.getInt(JSONEntityProperty.SYNC_ACTION));
		parentUid = jsonObj.getString(JSONEntityProperty.PARENT_UID);
		categoryUid = jsonObj.getString(JSONEntityProperty.CATEGORY_UID);
	}

}
