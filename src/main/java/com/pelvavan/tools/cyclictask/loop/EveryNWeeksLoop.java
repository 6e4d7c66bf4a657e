/*
 * Runs the every-N-days rule with weeks as the period, and describes the rule by the weekday of
 * the according time.
 */
package com.pelvavan.tools.cyclictask.loop;

import android.content.Context;

import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.cyclictask.AppResources.StringIds;
import com.pelvavan.tools.cyclictask.util.CyclicTaskUtils;

import java.util.Calendar;

public class EveryNWeeksLoop extends EveryNDaysLoop {

    @Override
    public long getNextTimeMillis(CyclicTask cyclicTask) throws LoopException {
        if (cyclicTask == null) {
            return 0;
        }
        CyclicTask task = new CyclicTask();
        task.copyFrom(cyclicTask);
        // A loop size of 0 or less counts as one week; only the copy carries the scaled size, so
        // the caller's task keeps its own.
        task.setLoopSize(7 * Math.max(cyclicTask.getLoopSize(), 1));
        return super.getNextTimeMillis(task);
    }

    @Override
    public String getDescription(Context context, CyclicTask cyclicTask) {
        int size = cyclicTask.getLoopSize();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(cyclicTask.getAccordingTime());
        String week = CyclicTaskUtils.getWeekdayName(context, calendar.get(Calendar.DAY_OF_WEEK));
        // A positive size puts the week count before the weekday; otherwise the plain weekly text
        // is used.
        return size > 0 ? context.getString(StringIds.str_one_time_some_weeks, cyclicTask.getLoopSize()) + " " + week
                : context.getString(StringIds.str_everyweek, week);
    }

}
