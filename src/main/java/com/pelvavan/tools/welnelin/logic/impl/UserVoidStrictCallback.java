/*
 * Reports an API call that returns no data. Success calls onSuccess with null, and failure
 * forwards the status code and message.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

class UserVoidStrictCallback implements ApiDataResult {
    final UserLogicImpl owner;
    final LogicCallback callback;

    UserVoidStrictCallback(UserLogicImpl owner, LogicCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResult(Object object) {
        onVoidSuccess((VoidEntity) object);
    }

    @Override
    public void onFailureResult(int statusCode, String message) {
        callback.onFailure(statusCode, message);
    }

    public void onVoidSuccess(VoidEntity voidEntity) {
        // The VoidEntity is dropped. Neither path checks callback for null, so a null callback
        // throws here.
        callback.onSuccess(null);
    }
}
