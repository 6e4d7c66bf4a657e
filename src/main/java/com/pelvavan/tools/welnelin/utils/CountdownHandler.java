/*
 * Ticks a CountdownTimer once a second: it lowers the timer's remaining seconds, reports each
 * value, and reports the stop at zero.
 */
package com.pelvavan.tools.welnelin.utils;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
	final CountdownTimer owner;

	CountdownHandler(CountdownTimer activity) {
		owner = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// The stop callback schedules no further message, so the tick chain ends here.
		if (owner.remainingSeconds == 0) {
			owner.listener.onBackCountStop();
		} else {
			owner.remainingSeconds--;
			owner.listener.onBackCountUpdate(owner.remainingSeconds);
			sendEmptyMessageDelayed(0, 1000);
		}
	}
}
