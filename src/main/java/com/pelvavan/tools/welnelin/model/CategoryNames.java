/*
 * Holds an editable list of category names together with the id and position of one item, as a
 * Serializable value that can be serialized as a whole.
 */
package com.pelvavan.tools.welnelin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类中的名称编辑列表对象
 * 
 */
public class CategoryNames implements Serializable {

	private static final long serialVersionUID = -4284877505241858756L;

	/**
	 * Starts as an empty list, so getNames returns a usable list until setNames replaces it.
	 * setNames keeps the caller's list itself, so changes made through either reference are
	 * shared.
	 */
	private List<String> names = new ArrayList<String>(0);

	private long foregoneItemId;

	private int foregoneItemPosition;

	/**
	 * 获取列表
	 */
	public List<String> getNames() {
		return names;
	}

	/**
	 * 设置列表
	 */
	public void setNames(List<String> names) {
		this.names = names;
	}

	public long getForegoneItemId() {
		return foregoneItemId;
	}

	public void setForegoneItemId(long foregoneItemId) {
		this.foregoneItemId = foregoneItemId;
	}

	public int getForegoneItemPosition() {
		return foregoneItemPosition;
	}

	public void setForegoneItemPosition(int foregoneItemPosition) {
		this.foregoneItemPosition = foregoneItemPosition;
	}

}
