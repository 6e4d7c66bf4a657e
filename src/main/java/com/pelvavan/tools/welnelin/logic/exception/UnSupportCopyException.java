/*
 * Checked exception that adds nothing to Exception except its serialization id.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class UnSupportCopyException extends Exception {

	private static final long serialVersionUID = -9183022957646598660L;

}
