/*
 * Runs the automatic backup on the cyclic task library. The next alarm comes from the type 3 loop
 * timer, starting now with a 23-hour gap, and is stored in app config. loadTasks checks that
 * stored time against the clock to catch a backup that came due without an alarm. Each alarm
 * starts the backup and then a cloud sync.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.cyclictask.CyclicTaskEngine;
import com.pelvavan.tools.cyclictask.LoopTimerFactory;
import com.pelvavan.tools.cyclictask.loop.LoopException;
import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AutoBackupTaskLogic;

import java.util.ArrayList;
import java.util.List;

/**
 * Cyclic engine 4, the automatic backup; each alarm starts a backup to the SD card and a
 * cloud sync.
 */
public class AutoBackupTaskEngine extends CyclicTaskEngine<CyclicTask> implements
        AutoBackupTaskLogic {
    private static AutoBackupTaskLogic instance;
    private AppConfigManager appConfig;

    private AutoBackupTaskEngine(Context mContext) {
        super(mContext.getApplicationContext());
        appConfig = AppConfigManager.getInstance(getContext());
    }

    static AutoBackupTaskLogic getInstance(Context mContext) {
        if (instance == null) {
            instance = new AutoBackupTaskEngine(mContext);
        }
        return instance;
    }

    @Override
    public int getEngineId() {
        return 4;
    }

    @Override
    protected List<CyclicTask> loadTasks() {
        long nextBackupTime = appConfig.getNextBackupTime();
        // A stored time of 0 means nothing is scheduled. A time already past fires the backup at
        // once, and null is returned so there is nothing to process.
        if (nextBackupTime != 0 && nextBackupTime <= System.currentTimeMillis()) {
            onAlarmTriggered(nextBackupTime);
        }
        return null;
    }

    @Override
    protected long computeAlarmTime() {
        CyclicTask task = new CyclicTask();
        task.setBaseTimeMillis(System.currentTimeMillis());
        task.setAccordingTime(System.currentTimeMillis());
        task.setLoopType(3);
        List<Long> gapList = new ArrayList<Long>();
        // 23 hours is 82,800,000 ms.
        gapList.add(23 * 60 * 60 * 1000l);
        task.setLoopGapList(gapList);
        try {
            long time = LoopTimerFactory.createTimer(task.getLoopType()).getNextTimeMillis(task);
            // The time is stored so loadTasks can spot a missed backup; on LoopException nothing
            // is stored and 0 is returned.
            appConfig.setNextBackupTime(time);
            return time;
        } catch (LoopException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    protected void onAlarmTriggered(long alarmTime) {
        LogicFactory.getBackupLogic(getContext()).startAutoBackup();
        // The sync gets a SyncCallback holding this engine, whose callbacks do nothing.
        LogicFactory.getCloudSyncLogic(getContext()).startSync(new SyncCallback(this));
    }

    @Override
    protected void processTasks(List<CyclicTask> mTaskList) {
        // always do nothing here
    }

    @Override
    public void reschedule() {
        if (appConfig.isAutoBackup()) {
            super.reschedule();
        }
    }
}
