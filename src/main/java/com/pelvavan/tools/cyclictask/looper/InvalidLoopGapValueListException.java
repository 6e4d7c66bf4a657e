/*
 * Checked exception thrown when a task's gap list is null or empty.
 */
package com.pelvavan.tools.cyclictask.looper;

/**
 * 非法循环间隔异常类
 */
public class InvalidLoopGapValueListException extends Exception{
	private static final long serialVersionUID = -661541194086725082L;
}
