/*
 * Adapts an auth API result to LogicCallback. The AuthEntity goes to onSuccess, and the status
 * code and message go to onFailure. A null callback turns both into no-ops. The owner is stored
 * but not read here.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.AuthEntity;

class SessionResultCallback implements ApiDataResult {
    final UserLogicImpl owner;
    final LogicCallback callback;

    SessionResultCallback(UserLogicImpl owner, LogicCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResult(Object object) {
        // The cast assumes the API delivers an AuthEntity. Any other type throws
        // ClassCastException.
        onAuthSuccess((AuthEntity) object);
    }

    @Override
    public void onFailureResult(int statusCode, String message) {
        if (callback != null) {
            callback.onFailure(statusCode, message);
        }
    }

    public void onAuthSuccess(AuthEntity authEntity) {
        if (callback != null) {
            callback.onSuccess(authEntity);
        }
    }
}
