/*
 * Sends the app's internal broadcasts for money changes, backup state, finished WebView downloads
 * and restore requests. Every action except restore also carries the app's shared category.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BroadcastUtils {

	private final static String EXTRA_KEY_BACKUP_STATE = "extra_key_backup_state";

	/**
	 * 金额变化(记录更新、删除、增加)
	 */
	public static void sendMoneyAmountChangedBroadcast(Context context) {
		Intent intent = new Intent("com.pelvavan.tools.welnelin.ACTION_ACCOUNT_CHANGED");
		// A receiver gets this broadcast only if its intent filter declares this category.
		intent.addCategory("com.pelvavan.tools.welnelin.CATEGORY");
		context.sendBroadcast(intent);
	}

	/**
	 * 备份状态更新
	 */
	public static void sendBackupStateBroadcast(Context context, int state) {
		sendBackupStateBroadcast(context, state, null);
	}

	public static void sendBackupStateBroadcast(Context context, int state,
			Bundle args) {
		Intent intent = new Intent("com.pelvavan.tools.welnelin.ACTION_BACKUP_STATE");
		if (args != null) {
			intent.putExtras(args);
		}
		// The state is put after args, so it overrides any value that args already holds under the
		// same key.
		intent.putExtra(EXTRA_KEY_BACKUP_STATE, state);
		intent.addCategory("com.pelvavan.tools.welnelin.CATEGORY");
		context.sendBroadcast(intent);
	}
	
	/**
	 * 使用WebView下载完成后的广播
	 * @param context
	 * @param downloadUrl  下载地址
	 * @param size 文件大小
	 */
	public static void sendWebViewDownloadBroadcast(Context context,
			String downloadUrl, long size) {
		Intent intent = new Intent("com.pelvavan.tools.welnelin.ACTION_WEBVIEW_DOWNLOAD");
		// The URL and size go under the extra_key_url and extra_key_size keys, with the size as a
		// long.
		intent.putExtra("extra_key_url", downloadUrl);
		intent.putExtra("extra_key_size", size);
		intent.addCategory("com.pelvavan.tools.welnelin.CATEGORY");
		context.sendBroadcast(intent);
	}
	
	/**
	 * 发送恢复备份的广播
	 * @param context
	 * @param filePath 文件路径
	 */
	public static void sendRestoreBroadcast(Context context, String filePath){
		// A null path sends nothing; the path goes in the file extra, and no category is added.
		if (filePath != null) {
			Intent intent = new Intent("com.pelvavan.tools.welnelin.ACTION_RESTORE");
			intent.putExtra("file", filePath);
			context.sendBroadcast(intent);
		}
	}

}
