/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, libammsdk.jar; not served by any
 * registry): the base of a request sent to the WeChat app, with the members the app uses.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	/** 调用方给请求打的标记，回应里原样带回 */
	public String transaction;

	/** 请求的类型码 */
	public abstract int getType();
}
