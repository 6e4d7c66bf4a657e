/*
 * Stand-in for the Alibaba Cloud OSS Android SDK (com.aliyun.dpa:oss-android-sdk; not served by
 * the registry here): uploads one local file as the object bucketName/objectKey.
 */
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

public class PutObjectRequest {

	private String mBucketName;
	private String mObjectKey;
	private String mUploadFilePath;
	private OSSProgressCallback<PutObjectRequest> mProgressCallback;

	public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
		mBucketName = bucketName;
		mObjectKey = objectKey;
		mUploadFilePath = uploadFilePath;
	}

	public String getBucketName() {
		return mBucketName;
	}

	public String getObjectKey() {
		return mObjectKey;
	}

	public String getUploadFilePath() {
		return mUploadFilePath;
	}

	public OSSProgressCallback<PutObjectRequest> getProgressCallback() {
		return mProgressCallback;
	}

	public void setProgressCallback(OSSProgressCallback<PutObjectRequest> progressCallback) {
		mProgressCallback = progressCallback;
	}
}
