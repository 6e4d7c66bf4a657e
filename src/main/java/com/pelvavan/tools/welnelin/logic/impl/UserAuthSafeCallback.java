/*
 * Forwards an auth API result to LogicCallback. The AuthEntity goes to onSuccess, and the status
 * code and message go to onFailure. Both paths check callback for null first, so a caller may pass
 * none. The owner is stored but unused here.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.AuthEntity;

class UserAuthSafeCallback implements ApiDataResult {
    final UserLogicImpl owner;
    final LogicCallback callback;

    UserAuthSafeCallback(UserLogicImpl owner, LogicCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResult(Object object) {
        // The cast requires an AuthEntity or null.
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
