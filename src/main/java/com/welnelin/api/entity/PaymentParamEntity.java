package com.welnelin.api.entity;

/**
 * 支付参数：服务器返回的 data 是一个字符串（交给支付 SDK 的订单信息），原样保存。
 */
public class PaymentParamEntity implements JSONEntity<String> {

	private static final long serialVersionUID = -1255187325316650417L;

	private String value;

	public String getValue() {
		return value;
	}

	@Override
	public void serialize(String object) {
		value = object;
	}

}
