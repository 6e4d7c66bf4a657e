/*
 * Defines the integer codes passed to ApiDataResult.onFailureResult, and the default callbacks in
 * this package send RESULT_CODE_JSON_ERROR when a response cannot be parsed.
 */
package com.welnelin.api.base;

public class ResultCode {
	// api 操作成功返回码
	public static final int RESULT_CODE_SUCCESS = 1;
	// api 操作失败
	public static final int RESULT_CODE_FAILURE = 2;
	// 内部错误，表示json解析错误。JSON格式的服务器端返回了非JSON字符串，或者客户端传递的参数/业务逻辑不对，无法正确解析
	public static final int RESULT_CODE_JSON_ERROR = -1000;
	// 网络不通
	public static final int RESULT_CODE_NETWORK_ERROR = -1002;
	// 未知错误
	public static final int RESULT_CODE_UNKNOWN = -1001;
	// api 操作错误码
	// 帐号已经存在
	public static final int RESULT_CODE_ACCOUNT_EXIST = 4;
	/**
	 * Sits between RESULT_CODE_AUTH_FAILED (6) and RESULT_CODE_PHONE_ERROR (9) in the positive
	 * range.
	 */
	public static final int RESULT_CODE_ACCOUNT_NOT_EXIST = 7;
	// 手机号码错误
	public static final int RESULT_CODE_PHONE_ERROR = 9;
	// 验证码错误
	public static final int RESULT_CODE_VERIFY_CODE_ERROR = 23;
	// 密码错误
	public static final int RESULT_CODE_PASSWORD_INVALID = 29;
	// 旧密码错误
	public static final int RESUTL_CODE_OLD_PASSWORD_ERROR = 129;
	// 用户未鉴权
	public static final int RESULT_CODE_AUTH_FAILED = 6;
	// 用户不是VIP
	public static final int RESULT_CODE_NOT_VIP = 137;
	// 用户VIP过期
	public static final int RESULT_CODE_VIP_EXPIRED = 138;
	// 第三方session过期code
	public static final int RESULT_CODE_THIRD_AUTH_FAILED = 141;
	/**
	 * Follows -1000 to -1002 in the negative range, and each code must stay distinct or listeners
	 * cannot tell the cases apart.
	 */
	public static final int RESULT_CODE_FIRST_SYNC = -1003;//首次同步错误
}
