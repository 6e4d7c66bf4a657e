/*
 * Checked exception thrown by AccountBookLogicImpl.delete when the stored book has type 0.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class DefaultAccountBookCannotDeleteException extends Exception {


	private static final long serialVersionUID = -1226791184008123666L;

}
