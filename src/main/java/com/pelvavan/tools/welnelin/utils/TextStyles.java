package com.pelvavan.tools.welnelin.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * TextView 的文字样式
 */
public class TextStyles {

	/**
	 * 给文字加上删除线（如原价）
	 */
	public static void applyStrikeThrough(TextView textView) {
		textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}
}
