/*
 * Records a deletion to be synchronized, where the type constant says which kind of record was
 * removed and uid identifies it. It keeps its own uid field and overrides getUid and setUid, so
 * these methods read and write this class's field rather than any uid held by SyncEntity.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对应于云端的已删除记录,辅助同步删除用
 *
 */
public class DeletedCloudEntity extends SyncEntity {
	
	private static final long serialVersionUID = 7085239059982126996L;
//记账 1 资金账户 2 记账本 3 类别 4 类别关系 5 工作基金 6 周期记账 7 场所 8
	public static final int TYPE_ACCOUNT_RECORD = 1;
	public static final int TYPE_CAPITAL_ACCOUNT = 2;
	public static final int TYPE_ACCOUNT_BOOK = 3;
	public static final int TYPE_CATEGORY = 4;
	public static final int TYPE_CATEGORY_RELATION = 5;
	public static final int TYPE_WORKING_FUND = 6;
	public static final int TYPE_RECURRENT = 7;
	public static final int TYPE_PLACE = 8;

	private String uid;
	private int type;

	public DeletedCloudEntity(){}
	
	/**
	 * Sets only uid and type, and syncAction is not touched.
	 */
	public DeletedCloudEntity(int type, String uid) {
		setUid(uid);
		setType(type);
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String getUid() {
		return uid;
	}

	@Override
	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public void serialize(JSONObject jsonObject) throws JSONException {
		setSyncAction(jsonObject.getInt("syncAction"));
		setUid(jsonObject.getString("uid"));
		setType(jsonObject.getInt("type"));
	}

}
