/*
 * Reads and writes one web app's login state in the default shared preferences. Every key is a
 * fixed prefix followed by the web app type number, so apps of different types share one
 * preference file without clashing. Tokens and user credentials are stored and read separately.
 * Each write is committed synchronously before the method returns. storeToken and storeWebAppUser
 * return this so calls can be chained.
 */
package com.brivino;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.talmelio.Token;
import com.talmelio.WebAppUser;

/**
 * Persists the token and user credentials of one web app in the default
 * shared preferences, keyed by the web app type.
 */
public class WebAppSession {
	/**
	 * Key prefixes; for type 6 the token value is stored under "talmelio_token_6" and its expiry
	 * under "talmelio_token_expire_time_6".
	 */
	private String PREFIX_TOKEN_VALUE = "talmelio_token_";
	private String PREFIX_TOKEN_EXPIRE = "talmelio_token_expire_time_";
	private String PREFIX_USERNAME = "talmelio_username_";
	private String PREFIX_PASSWORD = "talmelio_password_";
	private String PREFIX_EXTRA = "talmelio_user_extra_";
	private String PREFIX_REFRESH_TOKEN = "talmelio_refresh_token_";
	private String PREFIX_AUTH_CODE = "talmelio_auth_code_";
	private SharedPreferences mSp;
	private int mWebAuthAppType;

	public WebAppSession(Context context, int webAuthAppType) {
		mWebAuthAppType = webAuthAppType;
		mSp = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * A null refresh token or auth code is not written, so any value saved earlier under that key
	 * stays in place.
	 */
	public final WebAppSession storeToken(Token token) {
		Editor editor = mSp.edit();
		editor.putString(PREFIX_TOKEN_VALUE + mWebAuthAppType, token.getValue());
		editor.putLong(PREFIX_TOKEN_EXPIRE + mWebAuthAppType, token.getExpireTime());
		if(token.getRefreshTokenValue()!=null){
		    editor.putString(PREFIX_REFRESH_TOKEN + mWebAuthAppType, token.getRefreshTokenValue());
		}
		if(token.getAuthCode()!=null){
		    editor.putString(PREFIX_AUTH_CODE + mWebAuthAppType, token.getAuthCode());
		}
		
		editor.commit();
		return this;
	}

	/**
	 * Only the token value is removed; getStoredToken then returns null because it needs the
	 * value, even though the expiry, refresh token and auth code keys remain.
	 */
	public void clearToken() {
		Editor editor = mSp.edit();
		editor.remove(PREFIX_TOKEN_VALUE + mWebAuthAppType);
		editor.commit();
	}

	public final Token getStoredToken() {
		Token token = null;
		String value = mSp.getString(PREFIX_TOKEN_VALUE + mWebAuthAppType, null);
		long expireTime = mSp.getLong(PREFIX_TOKEN_EXPIRE + mWebAuthAppType, -1);
		// -1 is the default used when no expiry is stored, so a token is rebuilt only when both
		// the value and the expiry were saved.
		if (value != null && expireTime != -1) {
			token = new Token(value, expireTime);
            String refreshToken = mSp.getString(PREFIX_REFRESH_TOKEN + mWebAuthAppType, null);
            token.setRefreshTokenValue(refreshToken);
            String authCode = mSp.getString(PREFIX_AUTH_CODE + mWebAuthAppType, null);
            token.setAuthCode(authCode);
		}
		return token;
	}
	
	public WebAppSession storeWebAppUser(WebAppUser webAppUser) {
	    Editor editor = mSp.edit();
	    editor.putString(PREFIX_USERNAME + mWebAuthAppType, webAppUser.getName());
	    editor.putString(PREFIX_PASSWORD + mWebAuthAppType, webAppUser.getPassword());
	    editor.putString(PREFIX_EXTRA + mWebAuthAppType, webAppUser.getExtra());
        editor.commit();
        return this;
    }
    
    /**
     * Returns null unless both name and password were stored; the extra field may be null. Any
     * user read back is marked as authed.
     */
    public WebAppUser getStoreWebAppUser() {
        WebAppUser webAppUser = null;
        String name = mSp.getString(PREFIX_USERNAME + mWebAuthAppType, null);
        String password = mSp.getString(PREFIX_PASSWORD + mWebAuthAppType, null);
        String extra = mSp.getString(PREFIX_EXTRA + mWebAuthAppType, null);
        if (name != null && password != null) {
            webAppUser = new WebAppUser();
            webAppUser.setName(name);
            webAppUser.setPassword(password);
            webAppUser.setExtra(extra);
            webAppUser.setAuthed(true);
        }
        return webAppUser;
    }
}
