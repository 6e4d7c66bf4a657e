/*
 * Week-unit variant that reuses the day-unit search on a copy of the task whose loop size is
 * converted to days, so the caller's task is left unchanged. Its label names the weekday of the
 * according time.
 */
package com.pelvavan.tools.cyclictask.looper;

import android.content.Context;

import com.pelvavan.tools.cyclictask.R;
import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.cyclictask.util.Utils;

import java.util.Calendar;

/**
 * 以周为单位，自定义时间循环类型
 */
public class CustomWeekUnitLoopTimer extends CustomDayUnitLoopTimer {

	@Override
	public long getNextTime(CyclicTask cyclicTask)
			throws InvalidLoopGapValueListException {
		if (cyclicTask == null) {
			return 0;
		}
		CyclicTask tmp = new CyclicTask();
		tmp.copyFrom(cyclicTask);
		// A loop size of 0 or less counts as one week, and 2 becomes 14 days.
		tmp.setLoopSize(Math.max(cyclicTask.getLoopSize(), 1) * 7);
		return super.getNextTime(tmp);
	}

	@Override
	public String getLoopGapString(Context context, CyclicTask cyclicTask) {
		int loopSize = cyclicTask.getLoopSize();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(cyclicTask.getAccordingTime());
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		String dayOfWeekStr = Utils.getDayOfWeekStr(context, dayOfWeek);
		return (loopSize > 0) ? context.getString(
				R.string.str_one_time_some_weeks, cyclicTask.getLoopSize())
				+ " "
				+ dayOfWeekStr : context.getString(R.string.str_everyweek,
				dayOfWeekStr);
	}
}
