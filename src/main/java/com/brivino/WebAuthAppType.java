/*
 * Integer codes naming each supported web app, used as session keys.
 */
package com.brivino;

public interface WebAuthAppType {
	int APP_SINA = 2;
	int APP_EVERNOTE = 3;
	int APP_115 = 5;
	int APP_BAIDU = 6;
	int APP_KANBOX = 7;
	int APP_TENCENT = 8;
	int APP_JIEPANG = 9;
}
