/*
 * Schedules a repeating reminder to add records, built on CyclicTaskEngine. The engine asks
 * loadTasks for overdue tasks and computeAlarmTime for the next alarm, and it calls
 * onAlarmTriggered when that alarm fires, which shows the reminder notification. All timing comes
 * from ConfigManager: the last reminder time, the remind time, the gap time and a gap day count.
 * One instance is shared through getInstance.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Application;

import com.pelvavan.tools.cyclictask.CyclicTaskEngine;
import com.pelvavan.tools.cyclictask.loop.LoopException;
import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.logic.ReminderTaskLogic;

import java.util.ArrayList;
import java.util.List;

public class AddRemindLogicImpl extends CyclicTaskEngine<CyclicTask>
		implements ReminderTaskLogic {
	private static ReminderTaskLogic instance;
	private ConfigManager mConfigManager;

	/**
	 * Creates the shared instance lazily; later calls return it and ignore the context passed in.
	 */
	static ReminderTaskLogic getInstance(Application context) {
		if (instance == null) {
			instance = new AddRemindLogicImpl(context);
		}
		return instance;
	}

	@Override
	public int getEngineId() {
		return 3;
	}

	@Override
	protected List<CyclicTask> loadTasks() {
		long lastRemindTime = mConfigManager.getLastRemindAddTime();
		// A stored time of 0 means no reminder time is recorded yet, so the current time is
		// recorded and no overdue task is returned.
		if (lastRemindTime == 0) {
			mConfigManager.updateLastRemindAddTime();
		} else if (System.currentTimeMillis() - lastRemindTime > mConfigManager
				.getRemindTime()) {
			// Once more than the remind time has passed since the last reminder, one task is
			// returned, and its alarm time lies one remind time before now.
			CyclicTask ct = new CyclicTask();
			ct.setLoopType(0);
			ct.setBaseTimeMillis(System.currentTimeMillis());
			ct.setAlarmTime(System.currentTimeMillis()
					- mConfigManager.getRemindTime());
			ArrayList<CyclicTask> list = new ArrayList<CyclicTask>();
			list.add(ct);
			return list;
		}
		return null;
	}

	@Override
	protected void processTasks(List<CyclicTask> list) {

	}

	@Override
	protected long computeAlarmTime() {

		// Stays 0 when the gap time is not positive or the loop computation throws, so callers get
		// 0 in both cases.
		long nextTime = 0;
		ConfigManager cm = ConfigManager.getInstance(getContext());
		long remindGapTime = cm.getRemindGapTime();
		if (remindGapTime > 0) {
			CyclicTask ct = new CyclicTask();
			ct.setBaseTimeMillis(System.currentTimeMillis());
			ct.setLoopType(0);
			List<Long> loopGapList = new ArrayList<Long>();
			ct.setLoopSize(cm.getRemindGapDayCount());
			// The single loop gap is the remind time plus the gap time, repeated gap-day-count
			// times starting from now.
			loopGapList.add(cm.getRemindTime() + remindGapTime);
			ct.setLoopGapList(loopGapList);
			try {
				nextTime = computeNextAlarmTime(ct);
			} catch (LoopException e) {
				e.printStackTrace();
			}
		}
		return nextTime;
	}

	@Override
	protected void onAlarmTriggered(long time) {
		NotificationLogicImpl.getInstance(getContext()).showRemindAddNotify();
	}

	private AddRemindLogicImpl(Application context) {
		super(context);
		mConfigManager = ConfigManager.getInstance(context);
	}

}
