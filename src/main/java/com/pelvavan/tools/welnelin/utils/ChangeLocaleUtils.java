package com.pelvavan.tools.welnelin.utils;

import java.util.Locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Language;

/**
 * 界面语言：保存用户选择的语言，并应用到应用的资源上
 */
public class ChangeLocaleUtils {

	private static final String KEY_LANG_CODE = "language_code";

	private static final String KEY_COUNTRY_CODE = "language_country_code";

	private Context mContext;

	public ChangeLocaleUtils(Context context) {
		mContext = context;
	}

	private SharedPreferences getPrefs() {
		return PreferenceManager.getDefaultSharedPreferences(mContext);
	}

	/**
	 * 把保存的语言应用到资源配置上；未选择时沿用系统语言
	 */
	public void applyLocale() {
		SharedPreferences prefs = getPrefs();
		String langCode = prefs.getString(KEY_LANG_CODE, null);
		if (langCode == null) {
			return;
		}
		Locale locale = new Locale(langCode, prefs.getString(KEY_COUNTRY_CODE, ""));
		Locale.setDefault(locale);
		Resources res = mContext.getResources();
		Configuration config = new Configuration(res.getConfiguration());
		config.locale = locale;
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	public void saveLanguage(Context context, Language lang) {
		getPrefs().edit().putString(KEY_LANG_CODE, lang.getLangCode())
				.putString(KEY_COUNTRY_CODE, lang.getCountryCode()).commit();
		applyLocale();
	}

	/**
	 * 当前语言，名称取自语言列表
	 */
	public Language getLanguage() {
		Locale locale = mContext.getResources().getConfiguration().locale;
		Language lang = new Language();
		lang.setLangCode(getPrefs().getString(KEY_LANG_CODE, locale.getLanguage()));
		lang.setCountryCode(getPrefs().getString(KEY_COUNTRY_CODE, locale.getCountry()));
		lang.setLangName(lang.getLangCode());
		for (String item : mContext.getResources().getStringArray(R.array.languages)) {
			String[] values = item.split("\\|");
			if (values.length > 2 && values[1].equalsIgnoreCase(lang.getLangCode())
					&& values[2].equalsIgnoreCase(lang.getCountryCode())) {
				lang.setLangName(values[0]);
			}
		}
		return lang;
	}

	public boolean isChinese() {
		return "zh".equals(mContext.getResources().getConfiguration().locale.getLanguage());
	}
}
