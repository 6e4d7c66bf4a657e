package com.pelvavan.tools.welnelin.utils;

import java.text.SimpleDateFormat;

public class DateFormatter {
	private static SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
	
	public static SimpleDateFormat getFormatter(String format) {
		formatter.applyPattern(format);
		return formatter;
	}
}
