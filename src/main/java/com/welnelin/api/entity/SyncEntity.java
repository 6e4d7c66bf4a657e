package com.welnelin.api.entity;

import org.json.JSONObject;

/**
 * 同步实体基类：每条云端记录都带 uid 和 syncAction（0 新增/修改，1 删除）。
 */
public abstract class SyncEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = 2360381497264081214L;

	private String uid;
	private int syncAction;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getSyncAction() {
		return syncAction;
	}

	public void setSyncAction(int syncAction) {
		this.syncAction = syncAction;
	}

}
