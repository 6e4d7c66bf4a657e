/*
 * Thin wrappers over Android Log that tag every message "WelneLin"; time logs a millisecond
 * timestamp formatted as year-month-day with a 1–24 hour and minutes.
 */
package com.pelvavan.tools.welnelin;

import android.text.format.DateFormat;
import android.util.Log;

public class Logger {
	public static void i(String msg) {
		Log.i("WelneLin", msg);
	}
	
	public static void e(String msg) {
		Log.e("WelneLin", msg);
	}
	
	/**
	 * Null objects are dropped without logging anything.
	 */
	public static void e(Object msg) {
		if(msg != null) {
			e(msg.toString());
		}
	}
	
	public static void e(String msg, Throwable t) {
		Log.e("WelneLin", msg ,t);
	}
	
	public static void time(String msg, long time) {
		i(msg+":" + DateFormat.format("yyyy-MM-dd kk:mm", time).toString());
	}
}
