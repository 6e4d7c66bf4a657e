package com.pelvavan.tools.welnelin;

/**
 * 项目的调试标记
 */
public final class DebugFlags {
	/**
	 * 调试标记
	 */
	public static final boolean DEBUG = false;
}
