/*
 * Reports an API call with no result data. Success calls onSuccess with null, and failure forwards
 * the status code and message. Each path first checks that a callback was supplied.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

/**
 * 空结果回调：成功时不返回实体，失败时回调 onFailure。
 */
class VoidOperationCallback implements ApiDataResult {
    final UserLogicImpl owner;
    final LogicCallback callback;

    VoidOperationCallback(UserLogicImpl owner, LogicCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResult(Object object) {
        // The cast only needs the object to be a VoidEntity or null, because its content is never
        // read.
        onVoidSuccess((VoidEntity) object);
    }

    public void onVoidSuccess(VoidEntity voidEntity) {
        if (callback != null) {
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
