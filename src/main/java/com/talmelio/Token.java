package com.talmelio;

/**
 * 网盘授权令牌：令牌值、到期时间（毫秒），以及可选的刷新令牌和授权码
 */
public class Token {
	private String mValue;
	private long mExpireTime;
	private String mRefreshTokenValue;
	private String mAuthCode;

	public Token(String value, long expireTime) {
		mValue = value;
		mExpireTime = expireTime;
	}

	public String getValue() {
		return mValue;
	}

	public long getExpireTime() {
		return mExpireTime;
	}

	/**
	 * 已过到期时间
	 */
	public boolean isExpire() {
		return System.currentTimeMillis() > mExpireTime;
	}

	public String getRefreshTokenValue() {
		return mRefreshTokenValue;
	}

	public void setRefreshTokenValue(String refreshTokenValue) {
		mRefreshTokenValue = refreshTokenValue;
	}

	public String getAuthCode() {
		return mAuthCode;
	}

	public void setAuthCode(String authCode) {
		mAuthCode = authCode;
	}
}
