/*
 * Base for apps that need a user login. Each instance owns a WebAppSession, keyed by its app type,
 * which holds the stored token and user. auth() uses getAuthType() to choose between an in-app
 * dialog and a web login activity. Subclasses switch to the web flow by overriding getAuthType,
 * getWebAuthInfo and getTokenFromCallbackUrl.
 */
package com.talmelio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * <P>
 * 有些app需要用户登录验证才能使用，此类即一种抽象。WebApp有以下需求： 1.登录过程有两种，在app内部实现或web认证再返回来 2.保存用户信息，如token，方便下次调用
 * </p>
 */
public abstract class WebAuthApp implements Disk {
	protected Context mContext;
	private WebAppSession mSession;
	private int mWebAuthAppType;
	private WebAppUser mWebAppUser;
	private AuthDialog mAuthDialog;

	public WebAuthApp(Context context, int webAppType) {
		super();
		this.mContext = context;
		this.mWebAuthAppType = webAppType;
		this.mSession = new WebAppSession(mContext, mWebAuthAppType);
		// The user is read from the session only once, here; after that it changes only through
		// setWebAppUser.
		mWebAppUser = this.mSession.getStoreWebAppUser();
	}

	public final WebAppSession getSession() {
		return mSession;
	}

	public boolean isAuthed() {
		// Only checks that a token is stored, so an expired token still counts as authed.
		return mSession.getStoredToken() != null ? true : false;
	}

	public abstract boolean login(String key, String ticket, String fileSide);

	public final void logout() {
		mSession.clearToken();
	}

	public int getWebAuthAppType() {
		return mWebAuthAppType;
	}

	public WebAppUser getWebAppUser() {
		return mWebAppUser;
	}

	protected final void setWebAppUser(WebAppUser user) {
		this.mWebAppUser = user;
	}

	/**
	 * 授权过程的方式，在客户端实现[{@code CLIENT}]，后台回调[{@code WEB}]
	 */
	public AuthType getAuthType() {
		return AuthType.CLIENT;
	}

	/**
	 * 默认不需要custom
	 */
	public Intent getWebAuthInfo() {
		return null;
	}

	/**
	 * 这个方法只有在authType = {@link AuthType#WEB}的情况下才调用
	 */
	public Token getTokenFromCallbackUrl(String url) {
		return null;
	}

	public void keepLive() {

	}

	public void unKeepLive() {

	}

	/**
	 * 认证（登录）
	 */
	public final void auth(Activity activity, int requestCode,
			AuthCallbackListener authCallbackListener) {
		if (this.getAuthType() == AuthType.CLIENT) {
			mAuthDialog = new AuthDialog(activity, authCallbackListener);
			mAuthDialog.show(this);
		} else {
			// In the WEB branch the result returns to the activity's onActivityResult under
			// requestCode, and getTokenFromCallbackUrl turns the callback url into a token.
			activity.startActivityForResult(this.getWebAuthInfo(), requestCode);

		}
	}

}
