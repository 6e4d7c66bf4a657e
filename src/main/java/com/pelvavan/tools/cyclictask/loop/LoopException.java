/*
 * Checked exception raised when a task's gap list is null or empty.
 */
package com.pelvavan.tools.cyclictask.loop;

public class LoopException extends Exception {
	private static final long serialVersionUID = -661541194086725082L;

}
