/*
 * Plugs bill logs into the CyclicTaskEngine base class: it hands the base class the application
 * context and a fixed engine id, and asks for each alarm one minute after the current time.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Application;

import com.pelvavan.tools.cyclictask.CyclicTaskEngine;
import com.pelvavan.tools.welnelin.model.BillLog;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.List;

public class BillLogTaskEngine extends CyclicTaskEngine<BillLog> {

    public BillLogTaskEngine(Application application) {
        super(application.getApplicationContext());
    }

    @Override
    protected long computeAlarmTime() {
        int triggerPeriodInSeconds = 60;
        // The delay is 60 * 1000 = 60000 ms. The product is computed in int, so a period above
        // 2147483 seconds would overflow before it is widened to long and added to
        // DateUtils.now().
        return DateUtils.now() + triggerPeriodInSeconds * 1000;
    }

    @Override
    protected void onAlarmTriggered(long triggerTime) {
    }

    @Override
    public int getEngineId() {
        return 2;
    }

    @Override
    protected List<BillLog> loadTasks() {
        return null;
    }

    @Override
    protected void processTasks(List<BillLog> task) {
    }
}
