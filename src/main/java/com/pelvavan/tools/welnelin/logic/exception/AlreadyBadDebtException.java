/*
 * Checked exception that adds nothing to Exception except its serialization id.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class AlreadyBadDebtException extends Exception {

	private static final long serialVersionUID = -4850130531362787893L;

}
