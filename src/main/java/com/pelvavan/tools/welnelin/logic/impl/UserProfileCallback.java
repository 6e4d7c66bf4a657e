/*
 * Forwards a profile query result to LogicCallback. The UserProfileCloudEntity goes to onSuccess,
 * and the status code and message go to onFailure.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.UserProfileCloudEntity;

/**
 * 个人资料查询结果回调。
 */
class UserProfileCallback implements ApiDataResult {
    final UserLogicImpl owner;
    final LogicCallback callback;

    UserProfileCallback(UserLogicImpl owner, LogicCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResult(Object object) {
        // The cast assumes a UserProfileCloudEntity.
        onProfileLoaded((UserProfileCloudEntity) object);
    }

    public void onProfileLoaded(UserProfileCloudEntity profileCloudEntity) {
        // callback is used without a null check on both paths, so it must be non-null.
        callback.onSuccess(profileCloudEntity);
    }

    @Override
    public void onFailureResult(int statusCode, String message) {
        callback.onFailure(statusCode, message);
    }
}
