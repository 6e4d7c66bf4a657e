/*
 * Stand-in for Baidu mobile statistics (com.baidu.mobstat, Baidu_Mtj jar; not served by any
 * registry). There is no statistics server here: every call is accepted and does nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	private StatService() {
	}

	public static void setAppKey(String appKey) {
	}

	public static void setAppChannel(String channel) {
	}

	public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int timeInterval) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId, String label, int acc) {
	}
}
