/*
 * Integer codes naming API operations, carried by NeedAuthException.
 */
package com.talmelio;

public interface ApiAction {
	int GET_LIST = 1;
	int DOWNLOAD_FILE = 2;
	int UPLOAD_FILE = 3;
	int GET_FILE = 4;
	int GET_DIR = 5;
	int GET_QUOTA = 6;
	int LOGIN = 7;
	int DELETE_FILE = 8;
}
