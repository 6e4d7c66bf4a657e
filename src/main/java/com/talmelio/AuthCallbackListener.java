/*
 * Callback that AuthDialog invokes with the app after a successful login.
 */
package com.talmelio;

public interface AuthCallbackListener {
	void onSuccess(WebAuthApp webAuthApp);
}
