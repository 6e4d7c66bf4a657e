package com.brivino;

/**
 * Web 授权方式
 * 
 * 
 */
public enum AuthType {
	/**
	 * WEB makes auth() launch the intent from getWebAuthInfo; CLIENT makes it show an AuthDialog.
	 */
	WEB, CLIENT
}
