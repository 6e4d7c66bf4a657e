/*
 * Checked exception with no message or fields of its own; AccountLogicImpl.toggleAccount throws it
 * when the name lookup finds an account.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class AccountAlreadyExistException extends Exception{

	private static final long serialVersionUID = -3853597196616755985L;

}
