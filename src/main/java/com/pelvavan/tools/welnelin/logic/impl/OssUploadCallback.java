/*
 * After an OSS upload succeeds, deletes the local file and passes the returned URL to
 * UserLogicImpl.updateProfile as the third argument. The first two arguments are null there. The
 * same LogicCallback then receives the profile update result.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.utils.AliyunOSSUtils;
import com.pelvavan.tools.welnelin.utils.FileUtils;

/**
 * OSS 上传回调：成功后删除本地文件并以返回的 URL 更新资料，失败时回调 onFailure。
 */
class OssUploadCallback implements AliyunOSSUtils.OssUploadListener {
    final UserLogicImpl owner;
    final String objectKey;
    final LogicCallback callback;

    OssUploadCallback(UserLogicImpl owner, String objectKey, LogicCallback callback) {
        this.owner = owner;
        this.objectKey = objectKey;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String objectKey, String url) {
        // This uses the field stored at construction, not the onSuccess parameter of the same
        // name, which it shadows.
        FileUtils.deleteFile(this.objectKey);
        owner.updateProfile((String) null, (Integer) null, url, callback);
    }

    @Override
    public void onProgress(long progress, long max) {
    }

    @Override
    public void onComplete() {
        // onComplete reports failure with code -1001 and a null message. Here callback is used
        // without a null check.
        callback.onFailure(-1001, null);
    }
}
