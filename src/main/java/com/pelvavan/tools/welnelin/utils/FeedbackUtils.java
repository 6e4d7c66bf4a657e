package com.pelvavan.tools.welnelin.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.Constants;

/**
 * 反馈：把崩溃日志通过邮件发给开发者
 */
public class FeedbackUtils {

	public static void sendCrashReport(Activity activity, String crashLog) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constants.FEEDBACK_EMAIL));
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.crash_last_time));
		intent.putExtra(Intent.EXTRA_TEXT, crashLog);
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.button_feedback)));
	}
}
