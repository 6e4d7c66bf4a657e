/*
 * Checked exception with no fields or message; callers can only recognise it by its type.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class AccountRecordAlreadyExistException extends Exception {

	private static final long serialVersionUID = 5635722599738661817L;

}
