package com.pelvavan.tools.welnelin.model;

import java.io.Serializable;

/**
 * 交易地点（address 表），记录最近使用时间以便排序。
 */
public class Place implements Serializable {

	private static final long serialVersionUID = -5880153716300291574L;

	private long id;

	private String uid;

	private String name;

	/**
	 * 最近使用时间，0 表示未设置
	 */
	private long lastUseTime;

	private int syncAction;

	public Place() {
	}

	public Place(String name) {
		this.name = name;
	}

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getLastUseTime() {
		return lastUseTime;
	}

	public void setLastUseTime(long lastUseTime) {
		this.lastUseTime = lastUseTime;
	}

	public int getSyncAction() {
		return syncAction;
	}

	public void setSyncAction(int syncAction) {
		this.syncAction = syncAction;
	}
}
