/*
 * Represents a funds account pulled from the cloud and fills itself from JSON in serialize.
 * aliasName, tailNum, bankId, remark and warnBalance are optional and keep their previous values
 * when absent or null. The balance object, the two flags, syncAction, state, type and uid are
 * required. Balance and currency come from a nested balance object.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对应云端的资金账户
 *
 */
public class CapitalAccountCloudEntity extends SyncEntity{

	private static final long serialVersionUID = -7995812780699154121L;
	private String aliasName;// 名称
	private double balance;// 余额
	private String currency;// 币种
	private Integer type;// 类型
	private int state;// 正式/草稿
	private String remark;// 描述
	private boolean isBalanceWarnEnabled;// 余额预警
	/**
	 * Stays 0.0 on a fresh instance when warnBalance is absent or null.
	 */
	private double warnBalance;// 预警值
	private boolean isEnabled;// 是否显示
	/**
	 * Boxed so it stays null when the response omits bankId or sends null.
	 */
	private Integer bankId;// 银行ID
	private Integer orderNum;// 排序号
	private String tailNum;// 卡号
	
	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}
	
	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public boolean isBalanceWarnEnabled() {
		return isBalanceWarnEnabled;
	}

	public void setBalanceWarnEnabled(boolean isBalanceWarnEnabled) {
		this.isBalanceWarnEnabled = isBalanceWarnEnabled;
	}
	
	public Integer getBankId() {
		return bankId;
	}

	public void setBankId(Integer bankId) {
		this.bankId = bankId;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public String getTailNum() {
		return tailNum;
	}

	public void setTailNum(String tailNum) {
		this.tailNum = tailNum;
	}
	
	public double getWarnBalance() {
		return warnBalance;
	}

	public void setWarnBalance(double warnBalance) {
		this.warnBalance = warnBalance;
	}
	
	public boolean isEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	@Override
	public void serialize(JSONObject jsonObject) throws JSONException {
		// The optional keys come first, so they are already set if a required key later throws.
		if(!jsonObject.isNull("aliasName"))
			setAliasName(jsonObject.getString("aliasName"));
		if(!jsonObject.isNull("tailNum"))
			setTailNum(jsonObject.getString("tailNum"));
		if(!jsonObject.isNull("bankId"))
			setBankId(jsonObject.getInt("bankId"));
		if(!jsonObject.isNull("remark"))
			setRemark(jsonObject.getString("remark"));
		if(!jsonObject.isNull("warnBalance"))
			setWarnBalance(jsonObject.getDouble("warnBalance"));
        // balance is required and must hold currency and value, and value is read as a double, so
        // 100 becomes 100.0.
        JSONObject balanceObj = jsonObject.getJSONObject("balance");
        setCurrency(balanceObj.getString("currency"));
        setBalance(balanceObj.getDouble("value"));
        // The boolean keys are read with getBoolean, which throws JSONException when a key is
        // missing.
        setEnabled(jsonObject.getBoolean("isEnabled"));
        setBalanceWarnEnabled(jsonObject.getBoolean("isBalanceWarnEnabled"));
        setSyncAction(jsonObject.getInt("syncAction"));
        setState(jsonObject.getInt("state"));
        // type is read with getInt into an Integer field, so after serialize completes it is not
        // null.
        setType(jsonObject.getInt("type"));
        setUid(jsonObject.getString("uid"));
	}
	
}
