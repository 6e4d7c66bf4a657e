/*
 * Pairs a name string resource id with a list of CombineDate children, forming one group of dates;
 * the constructor goes through the setters and keeps the list reference as given.
 */
package com.pelvavan.tools.welnelin.adapter;

import java.util.List;

class CombineGroup {
	private int nameResId;
	private List<CombineDate> childrenList;
	
	public CombineGroup(int nameResId, List<CombineDate> childrenList) {
		setNameResId(nameResId);
		setChildrenList(childrenList);
	}

	public int getNameResId() {
		return nameResId;
	}

	public void setNameResId(int nameResId) {
		this.nameResId = nameResId;
	}

	public List<CombineDate> getChildrenList() {
		return childrenList;
	}

	public void setChildrenList(List<CombineDate> childrenList) {
		this.childrenList = childrenList;
	}
	
	
}
