/*
 * TextView that sets text with each ASCII digit drawn in its own size, color and style, while
 * other characters keep the view's defaults. The size starts from a dimension resource and the
 * style from Typeface.NORMAL; both setters affect only text set afterwards, not text already
 * shown.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

public class HighlightNumberTextView extends TextView {

	private int mNumberTextSize;
	private int mNumberTextStyle = Typeface.NORMAL;

	public HighlightNumberTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public HighlightNumberTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HighlightNumberTextView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		mNumberTextSize = getNumberSizeByResId(R.dimen.highlight_number_size);
	}

	/**
	 * Sets the field as well as returning it, so callers that assign the result store the same
	 * value twice.
	 */
	private int getNumberSizeByResId(int id) {
		mNumberTextSize = getResources().getDimensionPixelSize(id);
		return mNumberTextSize;
	}

	public void setNumberTextStyle(int style) {
		mNumberTextStyle = style;
	}
	
	public void setNumberTextSizeResId(int id) {
		mNumberTextSize = getNumberSizeByResId(id);
	}

	public void setHighlightNumberText(String text) {
		int color = getResources().getColor(R.color.big_text_orange_normal);
		// Falls back to the orange color resource for the digits.
		setHighlightNumberText(text.toString(), color);
	}

	public void setHighlightNumberText(String text, int color) {
		// Null text leaves the current text unchanged.
		if (text != null) {
			int len = text.length();
			char c;
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			for (int i = 0; i < len; i++) {
				c = text.charAt(i);
				// Only '0' to '9' count; signs, decimal points and full-width digits stay plain.
				if (c == '0' || c == '9' || c == '1' || c == '2' || c == '3'
						|| c == '4' || c == '5' || c == '6' || c == '7'
						|| c == '8') {
					// Three spans per digit, each covering one character: in "共12.5元" they land on
					// indices 1, 2 and 4 only.
					style.setSpan(new AbsoluteSizeSpan(mNumberTextSize), i,
							i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					style.setSpan(new ForegroundColorSpan(color), i, i + 1,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					style.setSpan(new StyleSpan(mNumberTextStyle), i, i + 1,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			setText(style);
		}
	}

}
