package com.pelvavan.tools.welnelin.ui.partner.caipiao;

import android.content.Context;

import com.pelvavan.tools.framework.ConfigManager;

public class CaipiaoApi {

	public static final String URL_HOME = "http://3g.iletou.com/?partnerId=YOUR_PARTNER_ID";
	public static final String URI_USER_SPACE = "/myspace.do";
	
	/**
	 * Nothing here clears the flag. Once set it stays true, and it reads false until then.
	 */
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
