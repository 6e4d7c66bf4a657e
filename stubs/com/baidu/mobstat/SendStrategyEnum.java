/*
 * Stand-in for Baidu mobile statistics (com.baidu.mobstat, Baidu_Mtj jar; not served by any
 * registry): when collected statistics are sent.
 */
package com.baidu.mobstat;

public enum SendStrategyEnum {
	ONCE_A_DAY
}
