package com.pelvavan.tools.welnelin.model;

/**
 * 已在本地删除、待同步到服务器的数据：uid 和数据类型。
 */
public class DeletedEntity {

	private long id;

	private String uid;

	private int type;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
