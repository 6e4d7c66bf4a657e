/*
 * Integer identifiers for each web app type, passed to WebAuthApp and the factory.
 */
package com.talmelio;

public interface WebAuthAppType {
	int APP_115 = 5;
	int APP_BAIDU = 6;
	int APP_EVERNOTE = 3;
	int APP_JIEPANG = 9;
	int APP_KANBOX = 7;
	int APP_SINA = 2;
	int APP_TENCENT = 8;
}
