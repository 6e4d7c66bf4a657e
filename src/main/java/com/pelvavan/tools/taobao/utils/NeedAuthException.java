package com.pelvavan.tools.taobao.utils;

/**
 * Raised when reading Taobao trades needs the user to authorize (again) first.
 */
public class NeedAuthException extends Exception {

	private static final long serialVersionUID = -6930018305148568731L;

}
