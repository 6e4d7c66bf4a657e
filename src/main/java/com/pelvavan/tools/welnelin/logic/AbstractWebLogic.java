/*
 * Holds shared constants for the web service: a base address and the URLs built from it, a numeric
 * SID, server result codes, and short endpoint names. The class is abstract and has no methods, so
 * its values are used statically or through subclasses.
 */
package com.pelvavan.tools.welnelin.logic;

public abstract class AbstractWebLogic {
	public static final String API_KEY = "YOUR_API_KEY";
	/**
	 * Package-private, so only this package reads the base address directly. Every public URL
	 * below is built from it by string concatenation when the class loads.
	 */
	static final String HOME_URL = "http://welnelin.example/";
	public static final String API_URL = HOME_URL + "/api/";
	public static final String API_URL_UPGRADE = API_URL + "json/upgrade";
	public static final String NEWS_URL = HOME_URL + "/android/news.do";
	public static final String NET_BOOK_URL = HOME_URL + "/wap/jump";
	/**
	 * This is a format pattern. Its %s must be filled with a user id through String.format before
	 * the address is used.
	 */
	public static final String USER_BOOK_URL = HOME_URL + "/wap/book?userId=%s";
	public static final int SID = 1;

	/**
	 * Zero means success and 100 means a login is required. The 2000 range holds specific
	 * rejections of a request.
	 */
	public static final int RESULT_CODE_OK = 0;
	public static final int RESULT_CODE_LOGIN_REQUIRED = 100;
	public static final int RESULT_CODE_UNKNOW_CITY = 2000;
	public static final int RESULT_CODE_EMAIL_EXIST = 2001;
	public static final int RESULT_CODE_USERNAME_EXIST = 2002;
	public static final int RESULT_CODE_INVALID_EMAIL = 2003;
	public static final int RESULT_CODE_INVALID_PASSWORD = 2004;
	public static final int RESULT_CODE_LOGIN_FAILED = 2005;

	public static final String API_URI_USER_PROFILE = "profile";
	public static final String API_URI_COMMENT_LIST = "commentlist";
	public static final String API_URI_SHARE_LIST = "sharelist";
	public static final String API_URI_COMMENT_COUNT = "commentcount";
	public static final String API_URI_LOGOUT = "logout";
	public static final String API_URI_LOGIN = "login";
	public static final String API_URI_REGISTER = "register";
	public static final String API_URI_FEEDBACK = "feedback";
	public static final String API_URI_UPLOAD_USER_ICON = "uploadusericon";
	public static final String API_URI_POST_COMMENT = "postcomment";
	public static final String API_URI_SHARE = "share";
	public static final String API_URI_REPORT = "report";
	public static final String API_URI_FLY_LIST = "flylist";
	public static final String API_URI_REPORT_UNKNOWN_NUMBE = "number";
	@Deprecated
	public static final String API_URI_FETCH_VERSION = "update";
}
