/*
 * Maps one recurring-entry record from JSON onto its fields plus the inherited sync uid and
 * action. serialize reads all seventeen keys with strict getters in a fixed order, and no key is
 * optional.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class RecurrentCloudEntity extends SyncEntity {

	private static final long serialVersionUID = 2561993726696809690L;

	/**
	 * Boxed types start as null until serialize runs. After a successful call, every field holds a
	 * value from the JSON.
	 */
	private Double amount;
	private String name;
	private String capitalAccountUid;
	private String remark;
	private Long startTime;
	private String categoryUid;
	private String accountBookUid;

	private Long accordingTime;
	private Long baseTime;
	private Long alarmTime;
	private Integer accountRecordType;

	/**
	 * loopGapData is kept as a raw string and loopGapType as an int. Neither is interpreted in
	 * this class.
	 */
	private String loopGapData;
	private Integer loopGapType;
	/**
	 * A primitive, so it reads false until serialize sets it. It is filled from the IS_ENABLED key
	 * ("isEnabled").
	 */
	private boolean isEnable;
	private Integer type;


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategoryUid() {
		return categoryUid;
	}

	public void setCategoryUid(String categoryUid) {
		this.categoryUid = categoryUid;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public String getAccountBookUid() {
		return accountBookUid;
	}

	public void setAccountBookUid(String accountBookUid) {
		this.accountBookUid = accountBookUid;
	}

	public String getCapitalAccountUid() {
		return capitalAccountUid;
	}

	public void setCapitalAccountUid(String capitalAccountUid) {
		this.capitalAccountUid = capitalAccountUid;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Long getBaseTime() {
		return baseTime;
	}

	public void setBaseTime(Long baseTime) {
		this.baseTime = baseTime;
	}

	public Long getAccordingTime() {
		return accordingTime;
	}

	public void setAccordingTime(Long accordingTime) {
		this.accordingTime = accordingTime;
	}

	public Integer getLoopGapType() {
		return loopGapType;
	}

	public void setLoopGapType(Integer loopGapType) {
		this.loopGapType = loopGapType;
	}

	public String getLoopGapData() {
		return loopGapData;
	}

	public void setLoopGapData(String loopGapData) {
		this.loopGapData = loopGapData;
	}

	public Integer getAccountRecordType() {
		return accountRecordType;
	}

	public void setAccountRecordType(Integer accountRecordType) {
		this.accountRecordType = accountRecordType;
	}

	public Long getAlarmTime() {
		return alarmTime;
	}

	public void setAlarmTime(Long alarmTime) {
		this.alarmTime = alarmTime;
	}

	public boolean isEnable() {
		return isEnable;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setEnable(boolean isEnable) {
		this.isEnable = isEnable;
	}

	/**
	 * Keys are read top to bottom, and the first missing one throws JSONException, leaving earlier
	 * fields set. For example, JSON without "alarmTime" fills amount through baseTime, then throws
	 * at alarmTime. In that case accountRecordType, loopGapData, loopGapType, isEnable and type
	 * keep their old values. Unlike WorkingFundCloudEntity, remark is required here.
	 */
	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {

		setAmount(jsonObj.getDouble(JSONEntityProperty.AMOUNT));
		setName(jsonObj.getString(JSONEntityProperty.NAME));
		setCapitalAccountUid(jsonObj.getString(JSONEntityProperty.CAPITAL_ACCOUNT_UID));
		setRemark(jsonObj.getString(JSONEntityProperty.REMARK));
		setStartTime(jsonObj.getLong(JSONEntityProperty.START_TIME));
		setUid(jsonObj.getString(JSONEntityProperty.UID));
		setSyncAction(jsonObj.getInt(JSONEntityProperty.SYNC_ACTION));
		setCategoryUid(jsonObj.getString(JSONEntityProperty.CATEGORY_UID));
		setAccountBookUid(jsonObj.getString(JSONEntityProperty.ACCOUNT_BOOK_UID));
		setAccordingTime(jsonObj.getLong(JSONEntityProperty.ACCORDING_TIME));
		setBaseTime(jsonObj.getLong(JSONEntityProperty.BASE_TIME));
		setAlarmTime(jsonObj.getLong(JSONEntityProperty.ALARM_TIME));
		setAccountRecordType(jsonObj.getInt(JSONEntityProperty.ACCOUNT_RECORD_TYPE));
		setLoopGapData(jsonObj.getString(JSONEntityProperty.LOOP_GAP_DATA));
		setLoopGapType(jsonObj.getInt(JSONEntityProperty.LOOP_GAP_TYPE));
		setEnable(jsonObj.getBoolean(JSONEntityProperty.IS_ENABLED));
		setType(jsonObj.getInt(JSONEntityProperty.TYPE));

	}

}
