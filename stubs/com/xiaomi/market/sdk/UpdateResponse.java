/*
 * Stand-in for the Xiaomi market self-update SDK (com.xiaomi.market.sdk; not served by any
 * registry): the description of a newer version of the app.
 */
package com.xiaomi.market.sdk;

public class UpdateResponse {

	public String updateLog;
	public String versionName;
	public int versionCode;
	/** 安装包的下载地址 */
	public String path;
}
