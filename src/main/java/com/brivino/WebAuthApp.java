/*
 * Base class for each storage or web service that needs an authorized session. The constructor
 * creates a WebAppSession for the given type and loads any stored user from it. Authorization goes
 * through auth(): apps reporting CLIENT show an AuthDialog, while WEB apps return an Intent from
 * getWebAuthInfo and later turn the callback URL into a token with getTokenFromCallbackUrl.
 * Authorization state is judged only by whether the session holds a token.
 */
package com.brivino;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivino.talmelio.AuthCallbackListener;
import com.brivino.talmelio.AuthDialog;
import com.brivino.talmelio.Disk;
import com.talmelio.Token;
import com.talmelio.WebAppUser;

public abstract class WebAuthApp implements Disk {
    protected Context mContext;
	private WebAppSession mSession;
	private int mWebAuthAppType; //来源哪个网盘
	private AuthDialog mAuthDialog;
	
	private WebAppUser mWebAppUser;

	public WebAuthApp(Context context, int webAuthAppType) {
		this.mContext = context;
		mWebAuthAppType = webAuthAppType;
		mSession = new WebAppSession(this.mContext, mWebAuthAppType);
		// Read once here; later changes go through setWebAppUser and are not written back to the
		// session.
		mWebAppUser = mSession.getStoreWebAppUser();
	}
	
	public final WebAppSession getSession() {
        return mSession;
    }
	
	/**
	 * True whenever a token value and expiry are stored; the stored expiry time is not compared
	 * with the current time.
	 */
	public boolean isAuthed() {
	    return mSession.getStoredToken() != null;
	}
	
	/**
     * 清除授权信息，相当于注销
     */
    public final void logout() {
        mSession.clearToken();
    }
    
    public int getWebAuthAppType() {
        return mWebAuthAppType;
    }
    
    public WebAppUser getWebAppUser() {
        return mWebAppUser;
    }
    
    protected final void setWebAppUser(WebAppUser webAppUser){
        mWebAppUser = webAppUser;
    }

	public abstract boolean login(String username, String password, String extra);
    
    /** 
     * 取自厂商的开放授权的方式，如果是WEB开放授权，可以借用此框架拿到token。
     * 其它方式的开放授权，如：OAuth授权，Basic认证等
     * */
    public AuthType getAuthType() {
        // Subclasses that sign in through a web page override this to return WEB, which makes
        // auth() open their getWebAuthInfo Intent.
        return AuthType.CLIENT;
    }

    // web auth
    public Intent getWebAuthInfo() {
        return null;
    }

    public Token getTokenFromCallbackUrl(String callbackUrl) {
        return null;
    }

    //client auth
    /** 使网盘与服务器端保持连接 */
    public void keepLive() {
    }
    /** 断开网盘与服务器端保持连接，相当于注销 */
    public void unKeepLive() {
    }

    /**
     * 获取授权信息，此方法会被实际注册信息的调用方调用
     *
     * @param activity
     * @param listener
     */
    public final void auth(Activity activity, AuthCallbackListener listener) {
        // WEB apps must override getWebAuthInfo; the result is started with request code 0.
        if (getAuthType() == AuthType.CLIENT) {
            mAuthDialog = new AuthDialog(activity, listener);
            mAuthDialog.show(this);
        } else {
            Intent intent = getWebAuthInfo();
            activity.startActivityForResult(intent, 0);
        }
    }
	
}
