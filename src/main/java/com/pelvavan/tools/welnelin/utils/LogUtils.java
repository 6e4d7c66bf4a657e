/*
 * Writes messages to the Android log under one fixed tag. log goes out at info level, and
 * logObject goes out at error level.
 */
package com.pelvavan.tools.welnelin.utils;

import android.util.Log;

public class LogUtils {

	public static void log(String msg) {
		logInfo(msg);
	}

	public static void debug(String msg) {
		Log.d("WelneLin", msg);
	}

	public static void logInfo(String msg) {
		Log.i("WelneLin", msg);
	}

	public static void logError(String msg) {
		Log.e("WelneLin", msg);
	}

	public static void logObject(Object o) {
		// A null object is skipped, so nothing is logged for it.
		if (o != null)
			logError(o.toString());
	}

	public static void logException(Throwable tr) {
		logException(tr.getMessage(), tr);
	}

	public static void logException(String msg, Throwable tr) {
		Log.e("WelneLin", msg, tr);
	}

}
