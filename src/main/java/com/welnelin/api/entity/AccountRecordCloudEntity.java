/*
 * Holds one bookkeeping record pulled from the cloud, with sync state from SyncEntity, and fills
 * itself from a JSON object in serialize. Most keys are required and read with throwing getters,
 * while remark, refUid and workfundUid are optional. The money value and its currency come from a
 * nested amount object rather than from top-level keys.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRecordCloudEntity extends SyncEntity {

	private static final long serialVersionUID = -1503259167868499772L;

	private String name;
	private double money;
	private String currency;
	private long createTime;
	private long updateTime;
	private String accountBookUid;
	/**
	 * Filled from the JSON key capitalAccountUid, not bankAccountUid.
	 */
	private String bankAccountUid;//资金账户
	private String categoryUid;//记账类别
	private int type;// 记账的类型：记账 还款 借款 结算,报销
	private String refUid;// 还款记账的refUid是借款记账的uid
	private String workfundUid;// 记账所关联的工作基金UID
	private String remark;//备注
	/**
	 * occurTime, createTime and updateTime hold the raw longs from the response, with no unit
	 * conversion here.
	 */
	private long occurTime;//发生时间
	private String thirdDataId; // 第三方记账唯一ID
	private int thirdDataType; // 第三方记账类型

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

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public String getAccountBookUid() {
		return accountBookUid;
	}

	public void setAccountBookUid(String accountBookUid) {
		this.accountBookUid = accountBookUid;
	}

	public String getBankAccountUid() {
		return bankAccountUid;
	}

	public void setBankAccountUid(String beankAccountUid) {
		this.bankAccountUid = beankAccountUid;
	}

	public String getCategoryUid() {
		return categoryUid;
	}

	public void setCategoryUid(String categoryUid) {
		this.categoryUid = categoryUid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getRefUid() {
		return refUid;
	}

	public void setRefUid(String refUid) {
		this.refUid = refUid;
	}

	public String getWorkfundUid() {
		return workfundUid;
	}

	public void setWorkfundUid(String workfundUid) {
		this.workfundUid = workfundUid;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public long getOccurTime() {
		return occurTime;
	}

	public void setOccurTime(long occurTime) {
		this.occurTime = occurTime;
	}

	public String getThirdDataId() {
		return thirdDataId;
	}

	public void setThirdDataId(String thirdDataId) {
		this.thirdDataId = thirdDataId;
	}

	public int getThirdDataType() {
		return thirdDataType;
	}

	public void setThirdDataType(int thirdDataType) {
		this.thirdDataType = thirdDataType;
	}

	@Override
	public void serialize(JSONObject jsonObject) throws JSONException {
		// Required keys are read in this order, and the first missing or mistyped one throws
		// JSONException, leaving later fields at their previous values.
		setUid(jsonObject.getString("uid"));
		setName(jsonObject.getString("name"));
		setOccurTime(jsonObject.getLong("occurTime"));
		// syncAction is stored through the SyncEntity setter, as uid is above.
		setSyncAction(jsonObject.getInt("syncAction"));
		setUpdateTime(jsonObject.getLong("updateTime"));
		setCreateTime(jsonObject.getLong("createTime"));
		setCategoryUid(jsonObject.getString("categoryUid"));
		setAccountBookUid(jsonObject.getString("accountBookUid"));
		setBankAccountUid(jsonObject.getString("capitalAccountUid"));
		setType(jsonObject.getInt("type"));
		setThirdDataId(jsonObject.getString("thirdDataId"));
		setThirdDataType(jsonObject.getInt("thirdDataType"));
		// remark is skipped when absent or JSON null, whereas refUid and workfundUid below are
		// checked only with has(), so a present but null value still reaches getString.
		if (!jsonObject.isNull("remark"))
			setRemark(jsonObject.getString("remark"));

		if(jsonObject.has("refUid")){
			setRefUid(jsonObject.getString("refUid"));
		}
		if(jsonObject.has("workfundUid")){
			setWorkfundUid(jsonObject.getString("workfundUid"));
		}
		
		// amount must be an object holding currency and value, and value is read as a double, so
		// an integer amount such as 12 becomes 12.0.
		JSONObject amountObj = jsonObject.getJSONObject("amount");
		setCurrency(amountObj.getString("currency"));
		setMoney(amountObj.getDouble("value"));
	}

}
