/*
 * Checked exception that adds nothing to Exception except its serialization id.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class EmptyCurrencyException extends Exception {

	private static final long serialVersionUID = -3873613321865769223L;

}
