/*
 * Receives Mi Push messages and command results and only logs them through LogUtils; it also
 * offers a timestamp formatter.
 */
package com.pelvavan.tools.welnelin.utils.push;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageReceiver extends PushMessageReceiver {

	@Override
	public void onReceiveMessage(Context context, MiPushMessage message) {
		LogUtils.log("onReceiveMessage is called. " + message.toString());
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		LogUtils.log("onCommandResult is called. " + message.toString());
	}

	@SuppressLint("SimpleDateFormat")
	public static String formatCurrentTime() {
		// hh is the 12-hour clock with no AM/PM marker, so a time of 14:05:09 prints as 02:05:09
		// after the month and day.
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd hh:mm:ss");
		Date dt = new Date();
		return sdf.format(dt);
	}
}
