/*
 * Stand-in for the Alibaba Cloud OSS Android SDK (com.aliyun.dpa:oss-android-sdk; not served by
 * the registry here): the answer to a finished upload. The app reads nothing from it; the
 * object's address comes from OSSClient.presignPublicObjectURL.
 */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
