/*
 * Cycles through a fixed palette of twelve color resources and keeps the current position as an
 * int in ConfigManager's shared preferences under one key. getRemindRgbColor reads the stored
 * index and resolves it to a color, updateRemindRgbColor advances it, and resetRgbColorIndex sets
 * it back to zero.
 */
package com.pelvavan.tools.welnelin.global;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;

public class AccountBookColorUtils {
	private static final String PREF_KEY_LAST_COLOR_INDEX = "last_color";

	public static final int[] ALL = {
			R.color.account_book_color_01, R.color.account_book_color_02,
			R.color.account_book_color_03, R.color.account_book_color_04,
			R.color.account_book_color_05, R.color.account_book_color_06,
			R.color.account_book_color_07, R.color.account_book_color_08,
			R.color.account_book_color_09, R.color.account_book_color_10,
			R.color.account_book_color_11, R.color.account_book_color_12 };

	public static void resetRgbColorIndex(Context context) {
		ConfigManager.getInstance(context).setValue(PREF_KEY_LAST_COLOR_INDEX,
				0);
	}

	public static int getRemindRgbColor(Context context) {
		int index = ConfigManager.getInstance(context).getValue(
				PREF_KEY_LAST_COLOR_INDEX, 0);
		if (index >= ALL.length) {
			index = 0;
		}
		return context.getResources().getColor(ALL[index]);
	}

	public static void updateRemindRgbColor(Context context) {
		ConfigManager cm = ConfigManager.getInstance(context);
		int index = cm.getValue(PREF_KEY_LAST_COLOR_INDEX, 0);
		// Stepping from 11 stores 12. getRemindRgbColor reads 12 as 0, and the next update stores
		// 0, so palette entry 0 is returned twice in a row.
		if (index >= ALL.length) {
			index = 0;
		} else {
			index++;
		}
		cm.setValue(PREF_KEY_LAST_COLOR_INDEX, index);
	}
}
