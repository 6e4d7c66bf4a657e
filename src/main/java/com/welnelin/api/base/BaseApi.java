/*
 * Keeps only the application context of whatever context is given, and setContext ignores null so
 * the current one is kept.
 */
package com.welnelin.api.base;

import android.content.Context;

public class BaseApi {

	public Context mContext;

	public BaseApi(Context context) {
		this.mContext = context.getApplicationContext();
	}

	public void setContext(Context context) {
		if (context != null)
			this.mContext = context.getApplicationContext();
	}

}
