/*
 * Holds the lottery site's URLs and a persisted flag for whether the user has registered there.
 * The flag is stored in ConfigManager under one boolean key. It reads false until setRegisterUser
 * runs, and nothing here ever sets it back.
 */
package com.pelvavan.tools.welnelin.ui.partner.caipiao;

import android.content.Context;

import com.pelvavan.tools.framework.ConfigManager;

public class CaipiaoApi {

	/**
	 * 彩票网站的根地址，系统属性 welnelin.caipiao.root 可改为别的服务器（在第一次用到本类之前设置）
	 */
	public static final String URL_ROOT = System.getProperty("welnelin.caipiao.root", "http://3g.iletou.com");

	/**
	 * Built from URL_ROOT when the class initialises, so it follows the same root override.
	 */
	public static final String URL_HOME = URL_ROOT + "/?partnerId=YOUR_PARTNER_ID";
	public static final String URI_USER_SPACE = "/myspace.do";
	
	private static final String KEY_IS_REGISTER_USER = "is_register_user";
	
	private ConfigManager mConfigManager;
	
	public CaipiaoApi(Context context) {
		mConfigManager = ConfigManager.getInstance(context);
	}
	
	public boolean isRegisterUser() {
		return mConfigManager.getBoolean(KEY_IS_REGISTER_USER, false);
	}
	
	public void setRegisterUser() {
		mConfigManager.putBoolean(KEY_IS_REGISTER_USER, true);
	}
}
