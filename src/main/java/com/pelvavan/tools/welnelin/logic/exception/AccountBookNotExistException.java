/*
 * Checked exception carrying no data, thrown by AccountBookLogicImpl.delete when no account book
 * has the given id.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class AccountBookNotExistException extends Exception{

	private static final long serialVersionUID = -7092144040898785369L;

}
