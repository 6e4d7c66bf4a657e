/*
 * One-shot timer whose next time is the according time with milliseconds cleared, whatever the
 * base time is. It reports isLoop false and returns 0 for a null task. It has no default gap or
 * gap label.
 */
package com.pelvavan.tools.cyclictask.looper;

import android.content.Context;

import com.pelvavan.tools.cyclictask.model.CyclicTask;

import java.util.Calendar;

/**
 * 只循环一次
 */
public class ExplicitNoneLoopTimer extends BaseCyclicTimer {

	@Override
	public long getNextTime(CyclicTask cyclicTask) {
		if (cyclicTask == null) {
			return 0;
		}
		Calendar after = Calendar.getInstance();
		after.setTimeInMillis(cyclicTask.getAccordingTime());
		after.clear(Calendar.MILLISECOND);
		return after.getTimeInMillis();
	}

	@Override
	public boolean isLoop() {
		return false;
	}

	@Override
	public Long getDefaultGapValue(CyclicTask cyclicTask) {
		return null;
	}

	@Override
	public String getLoopGapString(Context context, CyclicTask cyclicTask) {
		return null;
	}

}
