/*
 * Stand-in for the Xiaomi push SDK's common utilities (MiPush_SDK_Client jar; not served by any
 * registry): the SDK's own log, written to the logger the app set through
 * com.xiaomi.mipush.sdk.Logger, and dropped when none is set.
 */
package com.xiaomi.channel.commonutils.logger;

public class Logger {

	private static volatile LoggerInterface sLogger;

	private Logger() {
	}

	public static void setLogger(LoggerInterface logger) {
		sLogger = logger;
	}

	public static void logException(Throwable t) {
		LoggerInterface logger = sLogger;
		if (logger != null) {
			logger.log(String.valueOf(t), t);
		}
	}
}
