/*
 * Stand-in for the Alibaba Cloud OSS Android SDK (com.aliyun.dpa:oss-android-sdk; not served by
 * the registry here): told how an asynchronous request ended.
 */
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;

public interface OSSCompletedCallback<T1, T2> {

	void onSuccess(T1 request, T2 result);

	void onFailure(T1 request, ClientException clientException);
}
