/*
 * Adapts an authentication API result to LogicCallback. The AuthEntity goes to onSuccess, and the
 * status code and message go to onFailure. A null callback makes both paths do nothing. The owner
 * reference is kept but not used.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.AuthEntity;

/**
 * 认证结果回调。
 */
class UserAuthCallback implements ApiDataResult {
    final UserLogicImpl owner;
    final LogicCallback callback;

    UserAuthCallback(UserLogicImpl owner, LogicCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResult(Object object) {
        // A null object passes the cast and reaches onSuccess as a null entity.
        onAuthSuccess((AuthEntity) object);
    }

    public void onAuthSuccess(AuthEntity authEntity) {
        if (callback != null) {
            callback.onSuccess(authEntity);
        }
    }

    @Override
    public void onFailureResult(int statusCode, String message) {
        if (callback != null) {
            callback.onFailure(statusCode, message);
        }
    }
}
