/*
 * Checked exception that adds nothing to Exception except its serialization id.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class NotFoundAccountRecordException extends Exception {

	private static final long serialVersionUID = -8217486244208651850L;

}
