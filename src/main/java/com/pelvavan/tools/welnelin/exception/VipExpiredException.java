package com.pelvavan.tools.welnelin.exception;

/**
 * Raised when the user's VIP membership has reached its end time.
 */
public class VipExpiredException extends Exception {

	private static final long serialVersionUID = -5978277638237825827L;

}
