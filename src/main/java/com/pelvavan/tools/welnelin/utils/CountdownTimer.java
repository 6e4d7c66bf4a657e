/*
 * Counts down whole seconds on the handler's looper. The handler reads and writes the
 * package-private fields below.
 */
package com.pelvavan.tools.welnelin.utils;

import android.annotation.SuppressLint;
import android.os.Handler;

@SuppressLint("HandlerLeak")
public class CountdownTimer {
	int remainingSeconds = 0;
	CountdownListener listener;

	private Handler handler = new CountdownHandler(this);

	public CountdownTimer(CountdownListener listener) {
		this.listener = listener;
	}

	/**
	 * Drops pending ticks, so no more updates or stop callback arrive. The remaining count is
	 * kept.
	 */
	public void stop() {
		handler.removeMessages(0);
	}

	/**
	 * start(3) reports 2, 1 and 0 a second apart, then stop one second later.
	 */
	public void start(int remainingSeconds) {
		this.remainingSeconds = remainingSeconds;
		handler.sendEmptyMessageDelayed(0, 1000);
	}

	public interface CountdownListener {
		void onBackCountUpdate(int remainingSecond);

		void onBackCountStop();
	}
}
