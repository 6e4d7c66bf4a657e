/*
 * Checked exception with no fields or message; callers can only recognise it by its type.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class CategoryAlreadyExistException extends Exception{

	
	private static final long serialVersionUID = 192480999199640269L;

}
