/*
 * Stand-in for the Alibaba Cloud OSS Android SDK (com.aliyun.dpa:oss-android-sdk; not served by
 * the registry here): a request that failed on this side (the file could not be read or stored).
 */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

	private static final long serialVersionUID = 1L;

	public ClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
