/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, libammsdk.jar; not served by any
 * registry): receives the requests and responses that the WeChat app sends back.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
