/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, MiPush_SDK_Client jar; not served by
 * any registry): the receiver an app extends to get pushed messages. The real one unpacks the
 * broadcasts of the Xiaomi push service; there is no such service here, so nothing is unpacked
 * and the callbacks are never called.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

	public void onReceiveMessage(Context context, MiPushMessage message) {
	}

	public void onCommandResult(Context context, MiPushCommandMessage message) {
	}
}
