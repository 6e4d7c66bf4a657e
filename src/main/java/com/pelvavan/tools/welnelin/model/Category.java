/*
 * Models a category node in a tree where a node can have several parents, carrying fields for
 * sync, search letters, budgets and XML backup. Parent links exist in two forms: CategoryRelation
 * objects in parentRelationList, which toXML writes, and plain uids in parentUidList, which
 * setPropertyFromXML fills while reading. A category read back from XML therefore has parent uids
 * only. currentParent and childrenList hold the in-memory tree shape and are not written to XML.
 */
package com.pelvavan.tools.welnelin.model;

import com.pelvavan.tools.welnelin.logic.backup.xml.XmlUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class Category implements SyncInfoEntity {

	private static final long serialVersionUID = 3049149735666940104L;

	// 当前节点的子节点
	private List<Category> childrenList;

	private String uid;

	// 当前节点的父节点
	private List<String> parentUidList;
	
	private Category currentParent;

	private long id;

	private String name;

	private int type;

	private int syncAction;

	private List<CategoryRelation> parentRelationList;

	private int childrenCount;

	private double budgetMoney;

	private String firstLetters;

	private String allLetters;

	private double balanceMoney;

	private long lastUseAt;

	public List<String> getParentUidList() {
		return parentUidList;
	}

	public void setParentUidList(List<String> parentUidList) {
		this.parentUidList = parentUidList;
	}

	public Category getCurrentParent() {
		return currentParent;
	}

	public void setCurrentParent(Category currentParent) {
		this.currentParent = currentParent;
	}

	public List<Category> getChildrenList() {
		return childrenList;
	}

	public void setChildrenList(List<Category> childrenList) {
		this.childrenList = childrenList;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public long getLastUseAt() {
		return lastUseAt;
	}

	public void setLastUseAt(long lastUseAt) {
		this.lastUseAt = lastUseAt;
	}
	
	public Category() {
	}
	
	public Category(long id) {
		this.id = id;
	}

	public Category(String name) {
		super();
		this.name = name;
	}

	public Category(String name, int type) {
		super();
		this.name = name;
		this.type = type;
	}

	public Category(String name, String uid) {
		super();
		this.setName(name);
		this.setUid(uid);
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getChildrenCount() {
		return childrenCount;
	}

	public void setChildrenCount(int delCount) {
		this.childrenCount = delCount;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String getProcessInfo() {
		return name;
	}

	public List<CategoryRelation> getParentRelationList() {
		return parentRelationList;
	}

	public void setParentRelationList(List<CategoryRelation> parentRelationList) {
		this.parentRelationList = parentRelationList;
	}

	public String getFirstLetters() {
		return firstLetters;
	}

	public void setFirstLetters(String firstLetters) {
		this.firstLetters = firstLetters;
	}

	@Override
	public int getSyncAction() {
		return syncAction;
	}

	@Override
	public void setSyncAction(int syncAction) {
		this.syncAction = syncAction;
	}

	public String getAllLetters() {
		return allLetters;
	}

	public void setAllLetters(String allLetters) {
		this.allLetters = allLetters;
	}

	public double getBudgetMoney() {
		return budgetMoney;
	}

	public void setBudgetMoney(double budgetMoney) {
		this.budgetMoney = budgetMoney;
	}

	public double getBalanceMoney() {
		return balanceMoney;
	}

	public void setBalanceMoney(double balanceMoney) {
		this.balanceMoney = balanceMoney;
	}

	@Override
	public void toXML(XmlSerializer serializer) throws IOException {

		serializer.startTag("", "Category");
		// The name and letter fields go through XmlUtils.writeTag, while the uid and numeric
		// fields use text() directly; each tag has a matching branch in setPropertyFromXML.
		XmlUtils.writeTag(serializer, "CategoryName", this.getName());
		serializer.startTag("", "CategoryGeneralId");
		serializer.text(this.getUid());
		serializer.endTag("", "CategoryGeneralId");
		serializer.startTag("", "CategoryType");
		serializer.text("" + this.getType());
		serializer.endTag("", "CategoryType");
		serializer.startTag("", "LastUseAt");
		serializer.text("" + this.getLastUseAt());
		serializer.endTag("", "LastUseAt");
		serializer.startTag("", "ChildCount");
		serializer.text("" + this.getChildrenCount());
		serializer.endTag("", "ChildCount");

		// The letter fields are optional: a null value writes no tag, and a category read back
		// from XML then leaves that field null.
		if (null != firstLetters) {
			XmlUtils.writeTag(serializer, "FirstLetters", this.firstLetters);
		}

		if (null != allLetters) {
			XmlUtils.writeTag(serializer, "AllLetters", this.allLetters);
		}
		serializer.startTag("", "BudgetMoney");
		// The double becomes text by string concatenation, so 12.5 is written as "12.5" and 0 as
		// "0.0", and Double.valueOf reads either back to the same value.
		serializer.text("" + this.getBudgetMoney());
		serializer.endTag("", "BudgetMoney");
		// Parents are written from the relation list, one ParentGeneralId per relation inside
		// ParentIdList. A null list writes no ParentIdList, while an empty list writes an empty
		// ParentIdList element.
		if (this.getParentRelationList() != null) {
			serializer.startTag("", "ParentIdList");
			for (CategoryRelation categoryRelation : this
					.getParentRelationList()) {
				serializer.startTag("", "ParentGeneralId");
				serializer.text("" + categoryRelation.getParentUid());
				serializer.endTag("", "ParentGeneralId");
			}
			serializer.endTag("", "ParentIdList");
		}
		serializer.endTag("", "Category");
	}

	@Override
	public String toString() {
		return name;
	}

	public void copyFrom(Category category) {
		// A null source is ignored. uid, syncAction, childrenList and currentParent are not copied
		// and keep this instance's values. Both parent lists are taken by reference, so later
		// changes to them show in both objects.
		if (category != null) {
			this.id = category.getId();
			this.name = category.getName();
			this.type = category.getType();
			this.lastUseAt = category.getLastUseAt();
			this.allLetters = category.getAllLetters();
			this.budgetMoney = category.getBudgetMoney();
			this.firstLetters = category.getFirstLetters();
			this.balanceMoney = category.getBalanceMoney();
			this.childrenCount = category.getChildrenCount();
			this.parentUidList = category.getParentUidList();
			this.parentRelationList = category.getParentRelationList();
		}
	}

	@Override
	public boolean setPropertyFromXML(String tag, String value) {
		boolean endTag;
		// Returns true only for the Category tag, telling the caller the element is done; every
		// other tag fills at most one field and returns false. Tag names are compared
		// case-insensitively.
		if (tag.equalsIgnoreCase("Category")) {
			endTag = true;
		} else {
			endTag = false;
			// Each ParentGeneralId adds one uid and creates the list on first use, so a category
			// with three parents ends up with three entries in read order. ParentIdList itself has
			// no branch and is ignored.
			if (tag.equalsIgnoreCase("ParentGeneralId")) {
				if (this.getParentUidList() == null) {
					this.setParentUidList(new ArrayList<String>());
				}
				this.getParentUidList().add(value);
			} else if (tag.equalsIgnoreCase("CategoryName")) {
				this.setName(value);
			} else if (tag.equalsIgnoreCase("CategoryGeneralId")) {
				this.setUid(value);
			} else if (tag.equalsIgnoreCase("ChildCount")) {
				// ChildCount, CategoryType and LastUseAt are parsed without a catch, so a
				// malformed value throws NumberFormatException to the caller; a bad BudgetMoney
				// value, by contrast, is logged and skipped.
				this.setChildrenCount(Integer.valueOf(value));
			} else if (tag.equalsIgnoreCase("CategoryType")) {
				this.setType(Integer.valueOf(value));
			} else if (tag.equalsIgnoreCase("LastUseAt")) {
				this.setLastUseAt(Long.valueOf(value));
			} else if (tag.equalsIgnoreCase("FirstLetters")) {
				this.setFirstLetters(value);
			} else if (tag.equalsIgnoreCase("AllLetters")) {
				this.setAllLetters(value);
			} else if (tag.equalsIgnoreCase("BudgetMoney")) {
				try {
					this.setBudgetMoney(Double.valueOf(value));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
		return endTag;
	}
}
