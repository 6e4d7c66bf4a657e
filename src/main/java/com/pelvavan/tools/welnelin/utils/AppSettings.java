/*
 * Checks the device locale and can switch the locale used by a context's resources. The locale
 * checks compare one locale string, captured when the class loads, against fixed language tags.
 * setLocale writes a new locale into the resource configuration but does not change
 * CURRENT_LOCALE, so the is... checks keep returning what they did at startup.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public class AppSettings {
	public static final String LANG_ZH = "zh";
	public static final String LANG_ZH_TW = "zh_TW";
	public static final String LANG_ZH_HK = "zh_HK";
	public static final String LANG_ZH_CN = "zh_CN";
	public static final String LANG_JA = "ja_jp";
	public static final String LANG_KO = "ko_KR";
	public static final String LANG_EN_GB = "en_GB";

	/**
	 * Locale.toString gives the language, then an underscore and the country when present, e.g.
	 * "zh_CN". The checks use exact, case-sensitive equality, so a string with extra parts matches
	 * none of the tags.
	 */
	public static final String CURRENT_LOCALE = Locale.getDefault().toString();

	private static boolean isCurrentLocale(String lang) {
		return CURRENT_LOCALE.equals(lang);
	}

	public static boolean isSimplifiedChinese() {
		return isCurrentLocale(LANG_ZH) || isCurrentLocale(LANG_ZH_CN);
	}

	public static boolean isTraditionalChinese() {
		return isCurrentLocale(LANG_ZH_TW);
	}

	public static boolean isHongKong() {
		return isCurrentLocale(LANG_ZH_HK);
	}
	
	public static boolean isChineseLocale(){
		return isSimplifiedChinese() || isTraditionalChinese() || isHongKong();
	}

	/**
	 * Changes the shared Configuration in place and applies it again with the current display
	 * metrics. Resources loaded from this context afterwards use the new locale.
	 */
	public static void setLocale(Context context, Locale locale) {
		Resources res = context.getResources();
		Configuration config = res.getConfiguration();
		DisplayMetrics dm = res.getDisplayMetrics();
		config.locale = locale;
		res.updateConfiguration(config, dm);
	}
}
