/*
 * Checked exception with no fields or message; callers can only recognise it by its type.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class DelayMoneyAlreadyFinishException extends Exception {

	private static final long serialVersionUID = -2783276061680326923L;

}
