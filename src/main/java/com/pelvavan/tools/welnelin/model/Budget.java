/*
 * Models a total budget for one year and month, holding the budgeted money along with balance,
 * income and payout amounts, and takes part in sync and XML backup through SyncInfoEntity. toXML
 * writes a TotalBudget element, and setPropertyFromXML is fed one tag and value at a time to
 * rebuild it, returning true once the TotalBudget tag arrives. Balance, income and payout are
 * neither written nor read by the XML code.
 */
package com.pelvavan.tools.welnelin.model;

import com.pelvavan.tools.cyclictask.util.CyclicTaskUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * 总预算
 * 
 */
public class Budget implements SyncInfoEntity {

	private static final long serialVersionUID = -762265052952618561L;

	private long id;

	private String name;

	private String uid;
	
	private double money;

	private int year;

	private int month;

	private double balance;

	private double income;

	private double payout;

	private int syncAction;

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getPayout() {
		return payout;
	}

	public void setPayout(double payout) {
		this.payout = payout;
	}

	public double getIncome() {
		return income;
	}

	public void setIncome(double income) {
		this.income = income;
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

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	@Override
	public int getSyncAction() {
		return syncAction;
	}

	@Override
	public void setSyncAction(int syncAction) {
		this.syncAction = syncAction;
	}
	
	@Override
	public Budget clone(){
		Budget clone = new Budget();
		clone.setId(id);
		clone.setBalance(balance);
		clone.setMoney(money);
		clone.setMonth(month);
		clone.setName(name);
		clone.setUid(uid);
		clone.setYear(year);
		clone.setPayout(payout);
		clone.setIncome(income);
		clone.setSyncAction(syncAction);
		return clone;
	}
	
	@Override
	public String getProcessInfo() {
		return name;
	}

	@Override
	public boolean setPropertyFromXML(String tag, String value) {
		// Tags are matched case-sensitively. A value that fails to parse, such as "12a" for
		// TotalBudgetYear, is logged and leaves the field unchanged, and unknown tags are ignored.
		// Only the TotalBudget tag returns true, telling the caller the element is complete.
		try {
			if (tag.equals("TotalBudgetMoney")) {
				this.setMoney(Double.valueOf(value));
			} else if (tag.equals("TotalBudgetMonth")) {
				this.setMonth(Integer.valueOf(value));
			} else if (tag.equals("TotalBudgetName")) {
				this.setName(value);
			} else if (tag.equals("TotalBudgetUid")) {
				this.setUid(value);
			} else if (tag.equals("TotalBudgetYear")) {
				this.setYear(Integer.valueOf(value));
			} else if (tag.equals("TotalBudget")) {
				return true;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Writes money, year and month always, but name only when it is non-empty. Uid is likewise
	 * written only when it is non-empty.
	 */
	@Override
	public void toXML(XmlSerializer serializer) throws IOException {
		// Every value goes into a CDATA section, so the name needs no escaping; each child tag
		// written here has a matching branch in setPropertyFromXML.
		serializer.startTag("", "TotalBudget");
		serializer.startTag("", "TotalBudgetMoney");
		serializer.cdsect(String.valueOf(money));
		serializer.endTag("", "TotalBudgetMoney");
		
		if (CyclicTaskUtils.isNotEmpty(name)) {
			serializer.startTag("", "TotalBudgetName");
			serializer.cdsect(name);
			serializer.endTag("", "TotalBudgetName");
		}
		if (CyclicTaskUtils.isNotEmpty(uid)) {
			serializer.startTag("", "TotalBudgetUid");
			serializer.cdsect(uid);
			serializer.endTag("", "TotalBudgetUid");
		}
		serializer.startTag("", "TotalBudgetYear");
		serializer.cdsect(String.valueOf(year));
		serializer.endTag("", "TotalBudgetYear");
		serializer.startTag("", "TotalBudgetMonth");
		serializer.cdsect(String.valueOf(month));
		serializer.endTag("", "TotalBudgetMonth");
		serializer.endTag("", "TotalBudget");
	}
}
