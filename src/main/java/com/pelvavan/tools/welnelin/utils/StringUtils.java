package com.pelvavan.tools.welnelin.utils;

/**
 * 字符串工具
 */
public class StringUtils {

	/**
	 * 非 null 且长度大于0
	 */
	public static boolean isNotEmpty(CharSequence text) {
		return text != null && text.length() > 0;
	}

	/**
	 * 把文字中的 \\uXXXX 转义还原成字符，其余原样保留；null 返回 null
	 */
	public static String decodeUnicode(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder builder = new StringBuilder(text.length());
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			if (c == '\\' && i + 6 <= text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2, i + 6)) {
				builder.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
				i += 6;
			} else {
				builder.append(c);
				i++;
			}
		}
		return builder.toString();
	}

	private static boolean isHex(String text, int start, int end) {
		for (int i = start; i < end; i++) {
			if (Character.digit(text.charAt(i), 16) < 0) {
				return false;
			}
		}
		return true;
	}
}
