/*
 * Adapts OSS SDK upload progress to the app's OssUploadListener. Each progress callback is logged
 * with its current and total byte counts and, when a listener was given, forwarded as
 * onProgress(current, total).
 */
package com.pelvavan.tools.welnelin.utils;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class UploadProgressListener implements OSSProgressCallback {
    final AliyunOSSUtils utils;
    final AliyunOSSUtils.OssUploadListener callback;

    UploadProgressListener(AliyunOSSUtils utils, AliyunOSSUtils.OssUploadListener callback) {
        this.utils = utils;
        this.callback = callback;
    }

    @Override
    public void onProgress(Object o, long l, long l1) {
    	// The first argument is cast to PutObjectRequest, so this callback fits only put-object
    	// uploads.
    	PutObjectRequest request = (PutObjectRequest) o;
        reportProgress(request, l, l1);
    }

    public void reportProgress(PutObjectRequest request,long currentSize, long totalSize) {
        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        if (callback != null) {
            callback.onProgress(currentSize, totalSize);
        }
    }
}
