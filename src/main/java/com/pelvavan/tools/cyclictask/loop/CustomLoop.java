package com.pelvavan.tools.cyclictask.loop;

import android.content.Context;

import com.pelvavan.tools.cyclictask.model.CyclicTask;

import java.util.Calendar;

/**
 * Loop type 6, only once (IEngine.LT_EXPLICIT_NONE): the next time is the according time itself
 * with the milliseconds dropped, whatever the base time is.
 */
public class CustomLoop extends AbstractLoopType {

    @Override
    public long getNextTimeMillis(CyclicTask cyclicTask) {
        if (cyclicTask == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(cyclicTask.getAccordingTime());
        calendar.clear(Calendar.MILLISECOND);
        return calendar.getTimeInMillis();
    }

    @Override
    public Long getCalendarField(CyclicTask cyclicTask) {
        return null;
    }

    @Override
    public String getDescription(Context context, CyclicTask cyclicTask) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
