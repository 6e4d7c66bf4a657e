/*
 * Picks a default currency code and localized name from the locale. Chinese locales get TWD, HKD
 * or CNY, and every other locale gets USD.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Currency;

public class CurrencyUtils {

	public static Currency getDefaultCurrency(Context context) {
		Currency cur = new Currency();
		if (AppSettings.isChineseLocale()) {// China
			// Traditional Chinese is checked before Hong Kong, so a locale matching both gets TWD.
			if (AppSettings.isTraditionalChinese()) {// TW
				cur.setSign("TWD");
				cur.setName(context.getString(R.string.currency_twd));
			} else if (AppSettings.isHongKong()) {
				cur.setSign("HKD");
				cur.setName(context.getString(R.string.currency_hkd));
			} else {
				cur.setSign("CNY");
				cur.setName(context.getString(R.string.currency_rmb));
			}
		} else {// English
			cur.setSign("USD");
			cur.setName(context.getString(R.string.currency_usd));
		}
		return cur;
	}
}
