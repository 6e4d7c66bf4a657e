package com.pelvavan.tools.welnelin.utils;

import android.text.format.DateFormat;

public class BackupUtils {
	
	private final static String FILE_EXT = ".sry";
	
	/**
	 * 获取以当前时间命名的备份文件名
	 * @return
	 */
	public static String getNormalFileName(){
		// kk is the 1-24 hour field, and dots replace colons so the name is valid on file systems,
		// e.g. welnelin_2020-01-05-13.04.09.sry.
		String dateStr = DateFormat.format("yyyy-MM-dd-kk.mm.ss", System.currentTimeMillis()).toString();
		return "welnelin_"+ dateStr + FILE_EXT;
	}
	/**
	 * 获取用于传输的备份文件名
	 * @return
	 */
	public static String getTransferFileName(){
		// Fixed name, so each transfer overwrites the previous file.
		return "welnelin_data" + FILE_EXT;
	}

}
