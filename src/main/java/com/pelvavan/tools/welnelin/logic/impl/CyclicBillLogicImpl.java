/*
 * Fills in the CyclicTaskEngine hooks for BillLog tasks: the alarm time is one minute after the
 * current time, the engine id is 2, and the other hooks return null or do nothing.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Application;

import com.pelvavan.tools.cyclictask.CyclicTaskEngine;
import com.pelvavan.tools.welnelin.model.BillLog;

import java.util.List;

/**
 * 周期账单引擎
 *
 */
public class CyclicBillLogicImpl extends CyclicTaskEngine<BillLog> {

    public CyclicBillLogicImpl(Application context) {
        super(context);
    }

    @Override
    protected List<BillLog> loadTasks() {
        return null;
    }

    @Override
    protected long computeAlarmTime() {
        // Example: called at time T in milliseconds, this returns T + 60000.
        return System.currentTimeMillis() + 1 * 60 * 1000L;
    }

    @Override
    protected void onAlarmTriggered(long time) {

    }

    @Override
    protected void processTasks(List<BillLog> missList) {

    }

    @Override
    public int getEngineId() {
        return 2;
    }
}
