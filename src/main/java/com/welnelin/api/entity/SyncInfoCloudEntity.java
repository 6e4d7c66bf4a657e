/*
 * Carries per-type record counts, one for each of seven synced data kinds, read from a JSONObject.
 * isNoData reports whether all seven are zero. All count keys are required, and the fields are
 * assigned directly rather than through the setters.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncInfoCloudEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = -4086139091100332524L;

	/**
	 * Primitive ints default to 0, so an instance that has not been serialized reports isNoData()
	 * as true.
	 */
	private int accountBookCount;
	private int accountRecordCount;
	private int capitalAccountCount;
	private int recurrentCount;
	private int categoryCount;
	private int workingFundCount;
	private int placeCount;

	public int getAccountBookCount() {
		return accountBookCount;
	}

	public void setAccountBookCount(int accountBookCount) {
		this.accountBookCount = accountBookCount;
	}

	public int getAccountRecordCount() {
		return accountRecordCount;
	}

	public void setAccountRecordCount(int accountRecordCount) {
		this.accountRecordCount = accountRecordCount;
	}

	public int getCapitalAccountCount() {
		return capitalAccountCount;
	}

	public void setCapitalAccountCount(int capitalAccountCount) {
		this.capitalAccountCount = capitalAccountCount;
	}

	public int getCategoryCount() {
		return categoryCount;
	}

	public void setCategoryCount(int categoryCount) {
		this.categoryCount = categoryCount;
	}

	public int getRecurrentCount() {
		return recurrentCount;
	}

	public void setRecurrentCount(int recurrentCount) {
		this.recurrentCount = recurrentCount;
	}

	public int getWorkingFundCount() {
		return workingFundCount;
	}

	public void setWorkingFundCount(int workingFundCount) {
		this.workingFundCount = workingFundCount;
	}

	public int getPlaceCount() {
		return placeCount;
	}

	public void setPlaceCount(int placeCount) {
		this.placeCount = placeCount;
	}

	/**
	 * True only when all seven counts are 0. For example, six zeros with placeCount 1 gives false.
	 */
	public boolean isNoData() {
		return accountBookCount == 0 && accountRecordCount == 0 && capitalAccountCount == 0 && categoryCount == 0 && recurrentCount == 0 && placeCount == 0 && workingFundCount == 0;
	}

	/**
	 * A missing count key throws JSONException. The counts assigned before that key keep their new
	 * values, and the rest keep their old ones.
	 */
	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		accountBookCount = jsonObj.getInt(JSONEntityProperty.ACCOUNT_BOOK_COUNT);
		accountRecordCount = jsonObj.getInt(JSONEntityProperty.ACCOUNT_RECORD_COUNT);
		capitalAccountCount = jsonObj.getInt(JSONEntityProperty.CAPITAL_ACCOUNT_COUNT);
		recurrentCount = jsonObj.getInt(JSONEntityProperty.RECURRENT_COUNT);
		categoryCount = jsonObj.getInt(JSONEntityProperty.CATEGORY_COUNT);
		workingFundCount = jsonObj.getInt(JSONEntityProperty.WORKING_FUND_COUNT);
		placeCount = jsonObj.getInt(JSONEntityProperty.PLACE_COUNT);
	}

}
