/*
 * Checked exception thrown by AccountLogicImpl.setDefault when the account is not enabled.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class DisabledAccountNotAllowedException extends Exception {

	private static final long serialVersionUID = 9056104390524536933L;

}
