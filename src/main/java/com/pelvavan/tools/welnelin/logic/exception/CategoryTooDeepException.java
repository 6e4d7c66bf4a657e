/*
 * Checked exception that adds nothing to Exception except its serialization id.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class CategoryTooDeepException extends Exception{

	private static final long serialVersionUID = 6398970416276944446L;

}
