/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, libammsdk.jar; not served by any
 * registry): the app's handle to the WeChat app.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

	boolean sendReq(BaseReq req);
}
