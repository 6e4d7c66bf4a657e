package com.pelvavan.tools.welnelin.model;

/**
 * 服务器接口的返回结果，0 表示成功；由 XmlHandler 按名称填入。
 */
public class ServerApiResult {

	private int resultCode;

	public int getResultCode() {
		return resultCode;
	}
}
