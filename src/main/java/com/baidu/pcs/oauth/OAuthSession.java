/*
 * Starts OAuthActivity with the app key and reads back the static token it stores; getAccessToken
 * returns null until a redirect has delivered one.
 */
package com.baidu.pcs.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Oauth Session会话
 *
 */
public class OAuthSession {

	Context ctx = null;

	public OAuthSession(Context ctx) {
		super();
		this.ctx = ctx;
	}

	public void startAuth(String appKey) {
		Intent intent = new Intent(ctx, OAuthActivity.class);
		intent.putExtra(OAuthActivity.EXTRA_APP_KEY, appKey);
		// Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
		// such as the application.
		if (!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}
	
	public String getAccessToken() {
        return OAuthActivity.getAccessToken();
	}
}
