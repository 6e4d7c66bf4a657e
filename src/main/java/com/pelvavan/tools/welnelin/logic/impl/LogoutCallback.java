/*
 * Handles the logout request result. On success it asks CookieManager to remove all WebView
 * cookies and then reports success with a null value. On failure it forwards the status code and
 * message. A null LogicCallback is allowed on both paths.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.webkit.CookieManager;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

/**
 * 请求成功后清除 WebView Cookie 并回调成功。
 */
class LogoutCallback implements ApiDataResult {
    final ThirdDataLogicImpl owner;
    final LogicCallback callback;

    LogoutCallback(ThirdDataLogicImpl owner, LogicCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResult(Object object) {
        onLogoutSuccess((VoidEntity) object);
    }

    public void onLogoutSuccess(VoidEntity voidEntity) {
        // Android's removeAllCookies completes asynchronously, so onSuccess runs right after the
        // request is made, not after the cookies are gone.
        CookieManager.getInstance().removeAllCookies(new CookieRemoveCallback(this));
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void onFailureResult(int statusCode, String message) {
        if (callback != null) {
            // The server's status code and message pass through unchanged.
            callback.onFailure(statusCode, message);
        }
    }
}
