package com.pelvavan.tools.welnelin.model;

import java.io.Serializable;

/**
 * 分类的父子关系（category_relation 表）：子分类 uid 指向父分类 uid。
 */
public class CategoryRelation implements Serializable {

	private static final long serialVersionUID = -6394250683920165723L;

	private long id;

	private String uid;

	/**
	 * 子分类的 uid
	 */
	private String categoryUid;

	/**
	 * 父分类的 uid
	 */
	private String parentUid;

	private int syncAction;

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

	public String getCategoryUid() {
		return categoryUid;
	}

	public void setCategoryUid(String categoryUid) {
		this.categoryUid = categoryUid;
	}

	public String getParentUid() {
		return parentUid;
	}

	public void setParentUid(String parentUid) {
		this.parentUid = parentUid;
	}

	public int getSyncAction() {
		return syncAction;
	}

	public void setSyncAction(int syncAction) {
		this.syncAction = syncAction;
	}
}
