/*
 * Stand-in for Xiaomi statistics (com.xiaomi.mistatistic.sdk, MiStat SDK jar; not served by any
 * registry). There is no statistics server here: every call is accepted and does nothing.
 */
package com.xiaomi.mistatistic.sdk;

import android.content.Context;

public class MiStatInterface {

	private MiStatInterface() {
	}

	public static void initialize(Context context, String appId, String appKey, String channel) {
	}

	public static void setUploadPolicy(int policy, long interval) {
	}

	public static void recordPageStart(Context context, String pageName) {
	}

	public static void recordPageEnd() {
	}

	public static void recordCountEvent(String category, String key) {
	}

	public static void recordCalculateEvent(String category, String key, long value) {
	}

	public static void recordStringPropertyEvent(String category, String key, String value) {
	}

	public static void recordNumericPropertyEvent(String category, String key, long value) {
	}
}
