/*
 * Receives the WebView cookie-removal result for a LogoutCallback. The Boolean is cast and then
 * ignored, so logout success neither waits for it nor depends on it.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.webkit.ValueCallback;

/**
 * Cookie 清除完成后的回调。
 */
class CookieRemoveCallback implements ValueCallback {
    final LogoutCallback owner;

    CookieRemoveCallback(LogoutCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(Object value) {
        // The cast assumes the value is a Boolean.
        onCookieRemoved((Boolean) value);
    }

    public void onCookieRemoved(Boolean value) {
    }

}
