/*
 * Click handler for the crash dialog's feedback button; a click sends the crash log text it was
 * created with through FeedbackUtils.
 */
package com.pelvavan.tools.welnelin;

import android.app.Activity;
import android.view.View;

import com.pelvavan.tools.welnelin.utils.FeedbackUtils;

class CrashFeedbackListener implements View.OnClickListener {
	final CrashHandler handler;
	final Activity activity;
	final String crashLog;

	CrashFeedbackListener(CrashHandler handler, Activity activity, String crashLog) {
		this.handler = handler;
		this.activity = activity;
		this.crashLog = crashLog;
	}

	@Override
	public void onClick(View v) {
		FeedbackUtils.sendCrashReport(activity, crashLog);
	}
}
