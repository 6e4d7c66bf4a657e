/*
 * Contract for a repeat rule: the next fire time for a task, plus a calendar field, display text,
 * name and enabled flag.
 */
package com.pelvavan.tools.cyclictask.loop;

import android.content.Context;

import com.pelvavan.tools.cyclictask.model.CyclicTask;

public interface LoopType {
    long getNextTimeMillis(CyclicTask cyclicTask) throws LoopException;

    Long getCalendarField(CyclicTask cyclicTask);

    String getDescription(Context context, CyclicTask cyclicTask);

    boolean isEnabled();

    String getLoopTypeName(Context context);
}
