/*
 * Persists a per-service login session in the app's default SharedPreferences: an access token
 * with its expiry, an optional refresh token and auth code, and a stored user name, password and
 * extra field. Every key is a fixed prefix plus the service type passed to the constructor, so
 * sessions for different types share one preferences file without clashing. Writes use commit, so
 * they finish before the store methods return. Reads rebuild Token and WebAppUser objects, or
 * return null when required entries are absent.
 */
package com.brivino.talmelio;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talmelio.Token;
import com.talmelio.WebAppUser;

public class TalmeLioSession {

	private String PREFIX_TOKEN_VALUE = "talmelio_token_";
	private String PREFIX_TOKEN_EXPIRE = "talmelio_token_expire_time_";
	private String PREFIX_USERNAME = "talmelio_username_";
	private String PREFIX_PASSWORD = "talmelio_password_";
	private String PREFIX_EXTRA = "talmelio_user_extra_";
	private String PREFIX_REFRESH_TOKEN = "talmelio_refresh_token_";
	private String PREFIX_AUTH_CODE = "talmelio_auth_code_";
	/**
	 * Suffix added to every key; for type 6 the token goes under talmelio_token_6 and its expiry
	 * under talmelio_token_expire_time_6.
	 */
	private int mTalmeLioType;
	private SharedPreferences mSp;

	public TalmeLioSession(Context context, int talmeLioType) {
		mTalmeLioType = talmeLioType;
		mSp = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Value and expiry are always written; a null refresh token or auth code leaves any earlier
	 * stored one in place. Returns this so calls can be chained.
	 */
	public final TalmeLioSession storeToken(Token token) {
		SharedPreferences.Editor editor = mSp.edit();
		editor.putString(PREFIX_TOKEN_VALUE + mTalmeLioType, token.getValue());
		editor.putLong(PREFIX_TOKEN_EXPIRE + mTalmeLioType, token.getExpireTime());
		if (token.getRefreshTokenValue() != null) {
			editor.putString(PREFIX_REFRESH_TOKEN + mTalmeLioType, token.getRefreshTokenValue());
		}
		if (token.getAuthCode() != null) {
			editor.putString(PREFIX_AUTH_CODE + mTalmeLioType, token.getAuthCode());
		}
		editor.commit();
		return this;
	}
	
	/**
	 * Only the token value is removed, which is enough to make getStoredToken return null; expiry,
	 * refresh token and auth code remain stored.
	 */
	public void clearToken(){
		SharedPreferences.Editor editor = mSp.edit();
		editor.remove(PREFIX_TOKEN_VALUE + mTalmeLioType);
		editor.commit();
	}

	public final Token getStoredToken() {
		String value = mSp.getString(PREFIX_TOKEN_VALUE + mTalmeLioType, null);
		long expireTime = mSp.getLong(PREFIX_TOKEN_EXPIRE + mTalmeLioType, -1);
		// -1 is the default for an absent expiry, so a token is rebuilt only when both its value
		// and its expiry were stored.
		if (value == null || expireTime == -1) {
			return null;
		}
		Token token = new Token(value, expireTime);
		// Either of these may be null when it was never stored.
		String refreshTokenVal = mSp.getString(PREFIX_REFRESH_TOKEN + mTalmeLioType, null);
		token.setRefreshTokenValue(refreshTokenVal);
		String authcode = mSp.getString(PREFIX_AUTH_CODE + mTalmeLioType, null);
		token.setAuthCode(authcode);
		return token;
	}
	
	
	public TalmeLioSession storeDiskUser(WebAppUser user){
		SharedPreferences.Editor editor = mSp.edit();
		editor.putString(PREFIX_USERNAME + mTalmeLioType, user.getName());
		editor.putString(PREFIX_PASSWORD + mTalmeLioType, user.getPassword());
		editor.putString(PREFIX_EXTRA + mTalmeLioType, user.getExtra());
		editor.commit();
		return this;
	}
	
	public WebAppUser getStoreDiksUser(){
		WebAppUser user = null;
		String username = mSp.getString(PREFIX_USERNAME + mTalmeLioType, null);
		String password = mSp.getString(PREFIX_PASSWORD + mTalmeLioType, null);
		String extra = mSp.getString(PREFIX_EXTRA + mTalmeLioType, null);
		// A user is returned only when both name and password exist; extra may be null, and the
		// result is marked authed.
		if(username != null && password != null){
			user = new WebAppUser();
			user.setName(username);
			user.setPassword(password);
			user.setExtra(extra);
			user.setAuthed(true);
		}
		return user;
	}
}
