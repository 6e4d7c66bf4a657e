/*
 * Stand-in for the Xiaomi market self-update SDK (com.xiaomi.market.sdk; not served by any
 * registry). There is no Xiaomi market here to ask, so a check always answers "no update"; the
 * answer reaches the listener on the main thread after update() returns, as the real one does.
 */
package com.xiaomi.market.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XiaomiUpdateAgent {

	private static final int STATUS_NO_UPDATE = 1;

	private static XiaomiUpdateListener sListener;

	private XiaomiUpdateAgent() {
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		// 不会有更新，也就没有弹窗
	}

	public static void setUpdateListener(XiaomiUpdateListener listener) {
		sListener = listener;
	}

	public static void update(Context context) {
		final XiaomiUpdateListener listener = sListener;
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onUpdateReturned(STATUS_NO_UPDATE, null);
			}
		});
	}
}
