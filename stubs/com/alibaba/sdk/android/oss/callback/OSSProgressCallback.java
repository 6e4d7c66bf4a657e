/*
 * Stand-in for the Alibaba Cloud OSS Android SDK (com.aliyun.dpa:oss-android-sdk; not served by
 * the registry here): told how many bytes of a request have been sent.
 */
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {

	void onProgress(T request, long currentSize, long totalSize);
}
