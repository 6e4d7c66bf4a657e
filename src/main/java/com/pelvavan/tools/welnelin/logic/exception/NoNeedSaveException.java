/*
 * Checked exception that adds nothing to Exception except its serialization id.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class NoNeedSaveException extends Exception {

	private static final long serialVersionUID = 2380251872908607409L;

}
