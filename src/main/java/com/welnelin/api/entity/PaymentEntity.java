/*
 * Fills a payment record with a type code, trade number and paid time from a JSONObject. Every key
 * is optional, and a missing one leaves its field unchanged.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = 9068465346212580870L;

	public static final int PAY_TYPE_WEIXIN = 1;
	public static final int PAY_TYPE_ALIPAY = 2;

	private Integer type;
	private String tradeNo;
	private Long paidTime;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public Long getPaidTime() {
		return paidTime;
	}

	public void setPaidTime(Long paidTime) {
		this.paidTime = paidTime;
	}

	/**
	 * isNull is true both for an absent key and for an explicit JSON null, so either case skips
	 * the setter. A reused instance therefore keeps the previous value for any key that is left
	 * out.
	 */
	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		if (!jsonObj.isNull(JSONEntityProperty.PAID_TIME)) {
			setPaidTime(jsonObj.getLong(JSONEntityProperty.PAID_TIME));
		}
		if (!jsonObj.isNull(JSONEntityProperty.TRADE_NO)) {
			setTradeNo(jsonObj.getString(JSONEntityProperty.TRADE_NO));
		}
		if (!jsonObj.isNull(JSONEntityProperty.TYPE)) {
			setType(jsonObj.getInt(JSONEntityProperty.TYPE));
		}

	}

}
