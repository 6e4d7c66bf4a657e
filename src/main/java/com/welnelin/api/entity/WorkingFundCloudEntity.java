/*
 * Maps one working-fund record from JSON onto account, time range, money, currency, remark, state
 * and the inherited sync uid and action. The amount arrives as a nested object that is split into
 * currencySign and money. Only remark is optional.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkingFundCloudEntity extends SyncEntity {

	private static final long serialVersionUID = -395290243495067725L;

	/**
	 * Numeric fields are primitives, so they read 0 until serialize sets them.
	 */
	private String capitalAccountUid;
	private long startTime;
	private long endTime;
	private double money;
	private String currencySign;
	private String remark;
	private int state;
	private int accountRecordType;

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public int getAccountRecordType() {
		return accountRecordType;
	}

	public void setAccountRecordType(int accountRecordType) {
		this.accountRecordType = accountRecordType;
	}

	public String getCurrencySign() {
		return currencySign;
	}

	public void setCurrencySign(String currencySign) {
		this.currencySign = currencySign;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getCapitalAccountUid() {
		return capitalAccountUid;
	}

	public void setCapitalAccountUid(String capitalAccountUid) {
		this.capitalAccountUid = capitalAccountUid;
	}

	/**
	 * "amount" must be an object such as {"currency":"USD","value":12.5}, which yields
	 * currencySign "USD" and money 12.5. A plain number there makes getJSONObject throw. Keys are
	 * read in order, so a failure at amount leaves the earlier type, account and times set while
	 * state, syncAction and uid are untouched.
	 */
	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		setAccountRecordType(jsonObj.getInt(JSONEntityProperty.ACCOUNT_RECORD_TYPE));
		setCapitalAccountUid(jsonObj.getString(JSONEntityProperty.CAPITAL_ACCOUNT_UID));
		setStartTime(jsonObj.getLong(JSONEntityProperty.START_TIME));
		setEndTime(jsonObj.getLong(JSONEntityProperty.END_TIME));
		JSONObject amountObj = jsonObj.getJSONObject(JSONEntityProperty.AMOUNT);
		setCurrencySign(amountObj.getString(JSONEntityProperty.CURRENCY));
		setMoney(amountObj.getDouble(JSONEntityProperty.VALUE));
		// Remark is the one optional key. When it is absent or null, the previous remark is kept.
		if (!jsonObj.isNull(JSONEntityProperty.REMARK)) {
			setRemark(jsonObj.getString(JSONEntityProperty.REMARK));
		}
		setState(jsonObj.getInt(JSONEntityProperty.STATE));
		setSyncAction(jsonObj.getInt(JSONEntityProperty.SYNC_ACTION));
		setUid(jsonObj.getString(JSONEntityProperty.UID));

	}

}
