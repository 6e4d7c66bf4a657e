package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单：生成订单和支付完成接口返回它；支付完成后 payment 带上支付信息。
 */
public class OrderEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = 3958823370125431630L;

	private String orderNo;
	private String title;
	private double amount;
	private long createTime;
	private PaymentEntity payment;

	public String getOrderNo() {
		return orderNo;
	}

	public String getTitle() {
		return title;
	}

	public double getAmount() {
		return amount;
	}

	public long getCreateTime() {
		return createTime;
	}

	public PaymentEntity getPayment() {
		return payment;
	}

	/**
	 * payment 可缺省（未支付的订单）。
	 */
	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		orderNo = jsonObj.getString(JSONEntityProperty.ORDER_NO);
		title = jsonObj.getString(JSONEntityProperty.TITLE);
		amount = jsonObj.getDouble(JSONEntityProperty.AMOUNT);
		createTime = jsonObj.getLong(JSONEntityProperty.CREATE_TIME);
		payment = null;
		if (!jsonObj.isNull(JSONEntityProperty.PAYMENT)) {
			payment = new PaymentEntity();
			payment.serialize(jsonObj.getJSONObject(JSONEntityProperty.PAYMENT));
		}
	}

}
