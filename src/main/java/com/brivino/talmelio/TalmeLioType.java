/*
 * Integer codes, one per disk service; the values are sparse, not a contiguous range.
 */
package com.brivino.talmelio;

public interface TalmeLioType {
	public static final int DISK_SINA = 2; // 新浪微盘
	public static final int DISK_EVERNOTE = 3; // 印象笔记
	public static final int DISK_115 = 5; // 115网盘
	public static final int DISK_BAIDU = 6; // 百度云盘
	public static final int DISK_KANBOX = 7; // 看盒
	public static final int DISK_TENCENT = 8; // 腾讯微云
}
