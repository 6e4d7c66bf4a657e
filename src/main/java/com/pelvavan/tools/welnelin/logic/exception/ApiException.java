package com.pelvavan.tools.welnelin.logic.exception;

/**
 * The server api answered with a result code other than 0; code 100 means the user must log in.
 */
public class ApiException extends Exception {

	private static final long serialVersionUID = -7064312552041338730L;

	private final int mCode;

	public ApiException(int code) {
		mCode = code;
	}

	public int getCode() {
		return mCode;
	}

}
