/*
 * Forwards an auth API result to LogicCallback: AuthEntity to onSuccess, and status code and
 * message to onFailure.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.AuthEntity;

class UserAuthStrictCallback implements ApiDataResult {
    final UserLogicImpl owner;
    final LogicCallback callback;

    UserAuthStrictCallback(UserLogicImpl owner, LogicCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResult(Object object) {
        onAuthSuccess((AuthEntity) object);
    }

    @Override
    public void onFailureResult(int statusCode, String message) {
        // No null check on either path. The caller must supply a callback, or a
        // NullPointerException is thrown here.
        callback.onFailure(statusCode, message);
    }

    public void onAuthSuccess(AuthEntity authEntity) {
        callback.onSuccess(authEntity);
    }
}
