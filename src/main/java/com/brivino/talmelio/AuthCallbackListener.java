/*
 * Callback that receives the web app whose authorization succeeded.
 */
package com.brivino.talmelio;

import com.brivino.WebAuthApp;

public interface AuthCallbackListener {
    void onSuccess(WebAuthApp disk);
}
