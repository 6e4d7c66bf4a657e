/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, MiPush_SDK_Client jar; not served by
 * any registry). There is no Xiaomi push service here: registering is accepted and does nothing,
 * so no message ever arrives.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

	private MiPushClient() {
	}

	public static void registerPush(Context context, String appId, String appKey) {
	}
}
