/*
 * Thrown by GoogleAuth.requestAuthToken when login does not return HTTP 200.
 */
package com.pelvavan.tools.welnelin.utils.googledocs;

public class LoginFailedException extends Exception {
	private static final long serialVersionUID = -6363276884358779988L;
}
