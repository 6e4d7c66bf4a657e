/*
 * Static helpers that send the app's broadcasts: account changed, backup state (optionally with
 * extras and elapsed time), restore request and cloud sync. Each intent uses a fixed action
 * string, and all of them except restore also carry the shared category.
 */
package com.pelvavan.tools.welnelin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvavan.tools.welnelin.utils.DateUtils;

/**
 * 应用广播管理类
 */
public class AppBroadcasts {
	public static void sendAccountChanged(Context context) {
		Intent intent = new Intent("com.pelvavan.tools.welnelin.ACTION_ACCOUNT_CHANGED");
		// The shared category lets receivers filter on this app's broadcasts.
		intent.addCategory("com.pelvavan.tools.welnelin.CATEGORY");
		context.sendBroadcast(intent);
	}

	public static void sendBackupState(Context context, int state) {
		// No extras; only the state is sent.
		sendBackupStateWithExtras(context, state, null);
	}

	public static void sendBackupStateWithExtras(Context context, int state, Bundle extras) {
		Intent intent = new Intent("com.pelvavan.tools.welnelin.ACTION_BACKUP_STATE");
		if (extras != null) {
			// Extras are copied before the state is put, so a state key inside extras is
			// overwritten by the state argument.
			intent.putExtras(extras);
		}
		intent.putExtra("extra_key_backup_state", state);
		intent.addCategory("com.pelvavan.tools.welnelin.CATEGORY");
		context.sendBroadcast(intent);
	}

	public static void sendRestore(Context context, String file) {
		if (file != null) {
			// A null file sends nothing. This intent carries no category, unlike the others here.
			Intent intent = new Intent("com.pelvavan.tools.welnelin.ACTION_RESTORE");
			intent.putExtra("file", file);
			context.sendBroadcast(intent);
		}

	}

	/**
	 * 备份时长
	 * 
	 * @param context
	 * @param start
	 *            备份开始时间
	 */
	public static void sendBackupDuration(Context context, long start) {
		// Elapsed time is now minus start, e.g. start 1000 and now 4500 give 3500. It is sent
		// together with backup state 2.
		long now = DateUtils.now();
		Bundle extras = new Bundle();
		extras.putLong("extra_key_backup_millis_seconds", now - start);
		sendBackupStateWithExtras(context, 2, extras);
	}
	
	public static void sendCloudSync(Context context){
		Intent intent = new Intent("com.pelvavan.tools.welnelin.ACTION_CLOUD_SYNC");
		intent.addCategory("com.pelvavan.tools.welnelin.CATEGORY");
		context.sendBroadcast(intent);
	}

}
