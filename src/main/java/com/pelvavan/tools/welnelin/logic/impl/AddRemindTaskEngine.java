/*
 * Schedules the reminder to add records on the cyclic task library, with all timing read from app
 * config. loadTasks uses the last reminder mark to decide whether a reminder is due now.
 * computeAlarmTime derives the next alarm from the configured interval, remind time and day count,
 * and each alarm shows the remind notification. processTasks is empty, so the tasks loadTasks
 * returns get no handling here.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.cyclictask.CyclicTaskEngine;
import com.pelvavan.tools.cyclictask.loop.LoopException;
import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.ReminderTaskLogic;

import java.util.ArrayList;
import java.util.List;

/**
 * Cyclic engine 3; reminds the user to add records: its alarm shows the "remind to add a record"
 * notification.
 */
public class AddRemindTaskEngine extends CyclicTaskEngine<CyclicTask> implements
        ReminderTaskLogic {
    private static ReminderTaskLogic instance;
    private AppConfigManager appConfig;

    private AddRemindTaskEngine(Context mContext) {
        super(mContext.getApplicationContext());
        appConfig = AppConfigManager.getInstance(getContext());
    }

    static ReminderTaskLogic getInstance(Context mContext) {
        if (instance == null) {
            instance = new AddRemindTaskEngine(mContext);
        }
        return instance;
    }

    @Override
    public int getEngineId() {
        return 3;
    }

    @Override
    protected List<CyclicTask> loadTasks() {
        long lastRemindTime = appConfig.getLastRemindAddAccountTime();
        // A zero mark means none was recorded yet: the current time is stored as the starting mark
        // and nothing is due.
        if (lastRemindTime == 0) {
            appConfig.markLastRemindAddAccountTime();
            return null;
        } else if (System.currentTimeMillis() - lastRemindTime > appConfig.getRemindTime()) {
            CyclicTask tast = new CyclicTask();
            tast.setLoopType(0);
            tast.setBaseTimeMillis(System.currentTimeMillis());
            tast.setAlarmTime(System.currentTimeMillis() - appConfig.getRemindTime());
            List<CyclicTask> taskList = new ArrayList<CyclicTask>();
            taskList.add(tast);
            return taskList;
        }
        return null;
    }

    @Override
    protected long computeAlarmTime() {
        // This local lookup shadows the field, though both come from AppConfigManager.getInstance.
        AppConfigManager appConfig = AppConfigManager.getInstance(getContext());
        long interva = appConfig.getRemindIntervalMillis();
        // An interval of 0 or less, or a LoopException, yields 0.
        if (interva > 0) {
            CyclicTask task = new CyclicTask();
            task.setBaseTimeMillis(System.currentTimeMillis());
            task.setLoopType(0);
            List<Long> gapList = new ArrayList<Long>();
            task.setLoopSize(appConfig.getRemindDays());
            // The single gap is the interval plus the remind time, and the loop size is the
            // configured number of days.
            gapList.add(interva + appConfig.getRemindTime());
            task.setLoopGapList(gapList);
            try {
                return computeNextAlarmTime(task);
            } catch (LoopException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }


    @Override
    protected void onAlarmTriggered(long alarmTime) {
        NotificationLogicImpl.getInstance(getContext()).showRemindAddNotify();
    }

    @Override
    protected void processTasks(List<CyclicTask> taskList) {
        //do nothing here
    }

}
