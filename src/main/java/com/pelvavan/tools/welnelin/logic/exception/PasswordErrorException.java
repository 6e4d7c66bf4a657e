/*
 * Checked exception with no fields or message; callers can only recognise it by its type.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class PasswordErrorException extends Exception {
	
	private static final long serialVersionUID = -7789600254612872421L;

}
