package com.pelvavan.tools.welnelin.utils;

/**
 * 功能开关：本版本打开的可选功能
 */
public class FeatureUtils {

	/** 投资理财（合作方理财饭）入口 */
	private static final boolean INVEST_ENABLED = true;

	public static boolean isInvestEnabled() {
		return INVEST_ENABLED;
	}
}
