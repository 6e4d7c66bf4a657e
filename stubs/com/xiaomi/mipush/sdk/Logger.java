/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, MiPush_SDK_Client jar; not served by
 * any registry): sets the logger that the SDK writes its own log to.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

	private Logger() {
	}

	public static void setLogger(Context context, LoggerInterface logger) {
		com.xiaomi.channel.commonutils.logger.Logger.setLogger(logger);
	}
}
