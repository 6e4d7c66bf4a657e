/*
 * Checked exception with no fields or message; callers can only recognise it by its type.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class EmptyAccountRecordNameException extends Exception {	// 账目为空异常

	private static final long serialVersionUID = -6610996076432925310L;

}
