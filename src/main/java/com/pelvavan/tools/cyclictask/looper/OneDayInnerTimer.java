/*
 * Non-repeating timer for the next occurrence of a clock time. It puts the hour and minute of the
 * according time onto the base time's day. When compareTimeOfDay gives 0 or 1 for the base time
 * against that clock time, it pushes the result one day later. Seconds and milliseconds are
 * cleared.
 */
package com.pelvavan.tools.cyclictask.looper;

import android.content.Context;

import com.pelvavan.tools.cyclictask.loop.TimeUtils;
import com.pelvavan.tools.cyclictask.model.CyclicTask;

import java.util.Calendar;

/**
 * 一天之内的时间类型
 */
public class OneDayInnerTimer extends BaseCyclicTimer{

	@Override
	public long getNextTime(CyclicTask cyclicTask) {
		Calendar after = Calendar.getInstance();
		after.setTimeInMillis(cyclicTask.getAccordingTime());
		int afterHourOfDay = after.get(Calendar.HOUR_OF_DAY);
    	int afterMinute = after.get(Calendar.MINUTE);

    	Calendar now = Calendar.getInstance();
    	now.setTimeInMillis(cyclicTask.getBaseTimeMillis());
    	int nowHour = now.get(Calendar.HOUR_OF_DAY);
    	int nowMinute = now.get(Calendar.MINUTE);
    	
    	now.set(Calendar.HOUR_OF_DAY, afterHourOfDay);
    	now.set(Calendar.MINUTE, afterMinute);
    	int result = TimeUtils.compareTimeOfDay(nowHour, nowMinute, afterHourOfDay, afterMinute);
    	if(result == 0 || result == 1){
    		// The push adds exactly 24 hours of milliseconds to the adjusted time, not a calendar
    		// day.
    		now.setTimeInMillis(now.getTimeInMillis() + 24 * 3600 * 1000L);
    	}
    	now.clear(Calendar.MILLISECOND);
    	now.clear(Calendar.SECOND);
    	return now.getTimeInMillis();
	}

	@Override
	public Long getDefaultGapValue(CyclicTask cyclicTask) {
		return null;
	}
	
	@Override
	public boolean isLoop() {
		return false;
	}

	@Override
	public String getLoopGapString(Context context, CyclicTask cyclicTask) {
		return null;
	}
}
