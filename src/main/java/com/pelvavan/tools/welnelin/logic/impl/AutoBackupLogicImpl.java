/*
 * Runs automatic backups on a cycle using CyclicTaskEngine. schedule starts the engine only when
 * local auto backup is on, and getNextBroadcastTime computes the next backup time and stores it in
 * ConfigManager. onCyclicTimeChanged then backs up to local storage and authorised web disks.
 * getMissList reads that same stored time to catch up on a backup whose time has already passed.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Application;

import com.pelvavan.tools.cyclictask.CyclicTaskEngine;
import com.pelvavan.tools.cyclictask.LoopTimerFactory;
import com.pelvavan.tools.cyclictask.looper.InvalidLoopGapValueListException;
import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.logic.IAutoBackupLogic;

import java.util.ArrayList;
import java.util.List;

public class AutoBackupLogicImpl extends CyclicTaskEngine<CyclicTask>
		implements IAutoBackupLogic {
	private static IAutoBackupLogic instance;
	private ConfigManager mConfigManager;

	private AutoBackupLogicImpl(Application context) {
		super(context);
		mConfigManager = ConfigManager.getInstance(context);
	}

	static IAutoBackupLogic getInstance(Application context) {
		if (instance == null) {
			instance = new AutoBackupLogicImpl(context);
		}
		return instance;
	}

	@Override
	public int getId() {
		return 4;
	}

	@Override
	protected List<CyclicTask> getMissList() {
		// A stored value of 0 means no backup time is known. A stored time at or before now runs
		// the backup at once, and null is returned so no missed tasks are handed on.
		long next = mConfigManager.getNextBackupTime();
		if (next != 0 && next <= System.currentTimeMillis()) {
			onCyclicTimeChanged(next);
		}
		return null;
	}

	@Override
	protected void onFindMissList(List<CyclicTask> list) {

	}

	@Override
	protected long getNextBroadcastTime() {
		CyclicTask ct = new CyclicTask();
		ct.setBaseTimeMillis(System.currentTimeMillis());
		ct.setAccordingTime(System.currentTimeMillis());
		ct.setLoopType(3);
		List<Long> gapList = new ArrayList<Long>();
		// The only loop gap is 23 hours, that is 23 × 60 × 60 × 1000 = 82,800,000 ms.
		gapList.add(23 * 60 * 60 * 1000L);
		ct.setLoopGapList(gapList);
		long nextTime = 0;
		try {
			nextTime = LoopTimerFactory.getCyclicTimer(ct.getLoopType())
					.getNextTime(ct);
			// The time is stored only when the timer succeeds; on an invalid gap list 0 is
			// returned and the stored time is left as it was.
			mConfigManager.setNextBackupTime(nextTime);
		} catch (InvalidLoopGapValueListException e) {
			e.printStackTrace();
		}
		return nextTime;
	}

	@Override
	protected void onCyclicTimeChanged(long time) {
		BackupLogicImpl.getInstance(getContext())
				.backup2LocaleAndAuthedWebDisks();
	}

	@Override
	public void schedule() {
		if (mConfigManager.isLocallyAutoBackup()) {
			super.schedule();
		}
	}
}
