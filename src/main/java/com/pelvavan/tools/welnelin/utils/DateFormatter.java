package com.pelvavan.tools.welnelin.utils;

import java.text.SimpleDateFormat;

public class DateFormatter {
	/**
	 * Builds a new SimpleDateFormat for the given pattern on each call.
	 */
	public static SimpleDateFormat getFormatter(String format) {
		return new SimpleDateFormat(format);
	}
}
