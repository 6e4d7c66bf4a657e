/*
 * Checked exception thrown by toggleSave when an account book's name is null or empty.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class EmptyAccountBookNameException extends Exception{


	private static final long serialVersionUID = 7535292115662397771L;

}
