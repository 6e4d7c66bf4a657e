/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, libammsdk.jar; not served by any
 * registry). The real SDK hands requests to the installed WeChat app; there is none here, so the
 * handle behaves as on a device without WeChat: registering and sending answer false, and no
 * response ever comes back.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new NoWeChatApi();
	}

	/** 没有安装微信时的接口：什么都发不出去 */
	private static class NoWeChatApi implements IWXAPI {

		@Override
		public boolean registerApp(String appId) {
			return false;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			// 没有微信，也就没有微信发回来的请求或回应
			return false;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			return false;
		}
	}
}
