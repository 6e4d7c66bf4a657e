/*
 * Turns a data-less API result into LogicCallback calls. Success becomes onSuccess(null), and
 * failure passes the status code and message through. A null callback is tolerated on both paths.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

class VoidResultCallback implements ApiDataResult {
    final UserLogicImpl owner;
    final LogicCallback callback;

    VoidResultCallback(UserLogicImpl owner, LogicCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResult(Object object) {
        onVoidSuccess((VoidEntity) object);
    }

    public void onVoidSuccess(VoidEntity voidEntity) {
        if (callback != null) {
            // The VoidEntity is ignored, so callers always get null as the success value.
            callback.onSuccess(null);
        }
    }

    @Override
    public void onFailureResult(int statusCode, String message) {
        if (callback != null) {
            callback.onFailure(statusCode, message);
        }
    }
}
