/*
 * Holds one bookkeeping category pulled from the cloud and fills itself from JSON in serialize.
 * accountRecordType, uid, name, pinyin, firstPinyin and syncAction are required, while
 * lastUseTime, balanceMoney and budgetMoney are optional.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryCloudEntity extends SyncEntity {
	private static final long serialVersionUID = 8517128974992701242L;

	private long lastUseTime; //最后使用时间
	private int accountRecordType; //记账类別
	private String name; //类别名称
	/**
	 * balanceMoney and budgetMoney are boxed, so null means the response gave no value, unlike
	 * lastUseTime, which stays 0 on a fresh instance.
	 */
	private Double balanceMoney; //余额
	private Double budgetMoney; //预算
	private String pinyin; // 拼音
	private String firstPinyin; // 首字母
	
	public int getAccountRecordType() {
		return accountRecordType;
	}
	public void setAccountRecordType(int accountRecordType) {
		this.accountRecordType = accountRecordType;
	}
	public long getLastUseTime() {
		return lastUseTime;
	}
	public void setLastUseTime(long lastUseTime) {
		this.lastUseTime = lastUseTime;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Double getBalanceMoney() {
		return balanceMoney;
	}
	public void setBalanceMoney(Double balanceMoney) {
		this.balanceMoney = balanceMoney;
	}
	public Double getBudgetMoney() {
		return budgetMoney;
	}
	public void setBudgetMoney(Double budgetMoney) {
		this.budgetMoney = budgetMoney;
	}
	public String getPinyin() {
		return pinyin;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
	public String getFirstPinyin() {
		return firstPinyin;
	}
	public void setFirstPinyin(String firstPinyin) {
		this.firstPinyin = firstPinyin;
	}
	@Override
	public void serialize(JSONObject jsonObject) throws JSONException {
		// Reading accountRecordType first makes a missing key fail before anything else is set,
		// and the second read at the end sets the same value again.
		setAccountRecordType(jsonObject.getInt("accountRecordType"));
		if(!jsonObject.isNull("lastUseTime"))
			setLastUseTime(jsonObject.getLong("lastUseTime"));
		// Optional values are skipped when the key is absent or JSON null, leaving the previous
		// value in place.
		if(!jsonObject.isNull("balanceMoney"))
			setBalanceMoney(jsonObject.getDouble("balanceMoney"));
		if(!jsonObject.isNull("budgetMoney"))
			setBudgetMoney(jsonObject.getDouble("budgetMoney"));
		setUid(jsonObject.getString("uid"));
		setName(jsonObject.getString("name"));
		setPinyin(jsonObject.getString("pinyin"));
		setSyncAction(jsonObject.getInt("syncAction"));
		setFirstPinyin(jsonObject.getString("firstPinyin"));
		setAccountRecordType(jsonObject.getInt("accountRecordType"));
	}
}
