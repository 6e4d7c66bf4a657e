/*
 * Checked exception with no fields or message; callers can only recognise it by its type.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class MoreThanMaxCountException extends Exception {

	private static final long serialVersionUID = 6729411973729553529L;

}
