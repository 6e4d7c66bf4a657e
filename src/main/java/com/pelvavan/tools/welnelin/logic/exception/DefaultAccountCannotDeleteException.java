/*
 * Checked exception thrown by AccountLogicImpl.delete when the stored account has state 1.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class DefaultAccountCannotDeleteException extends Exception {

	
	private static final long serialVersionUID = -1226791184008123666L;

}
