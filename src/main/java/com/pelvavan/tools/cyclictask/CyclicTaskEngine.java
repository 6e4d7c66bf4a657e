package com.pelvavan.tools.cyclictask;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;

import com.pelvavan.tools.cyclictask.loop.LoopException;
import com.pelvavan.tools.cyclictask.loop.LoopType;
import com.pelvavan.tools.cyclictask.model.CyclicTask;

import java.util.List;

/**
 * A engine is used to calculate next alarm time or take other action before or after alarm time.
 *
 */
public abstract class CyclicTaskEngine<T extends CyclicTask> implements CyclicEngine {
	private static final String TAG = "CyclicTaskEngine";;
    private static final String PREF_KEY_LAST_BROADCAST_TIME = "pref_key_last_broadcast_time";
    private static final String ACTION_CYCLIC_TIME_CHANGED = "com.example.tools.cyclictask.ACTION_CYCLIC_TIME_CHANGED";
    public static final String ACTION_SCHEDULE_FINISH = "com.example.tools.cyclictask.ACTION_SCHEDULE_FINISH";
    public static final String EXTRA_KEY_ENGINE_ID = "extra_key_engine_id";
    public static final String EXTRA_KEY_TIME = "extra_key_time";
    private Context appContext;
    private SharedPreferences preferences;
    
	public CyclicTaskEngine(Context appContext) {
		super();
		// Keeps the application context so the engine does not hold on to an Activity.
		this.appContext = appContext.getApplicationContext();
		preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
	}
	
	/**
	 * Factory method to get a LoopTimer by type
	 * @return a LoopTimer instance or null if type is unknown
	 */
	public LoopType getLoopTimer(int type) {
		return LoopTimerFactory.createTimer(type);
	}

	/**
	 * Compute the next alarm time for a task base on loop type and set it on the task.
	 */
	public void scheduleTask(T task) throws LoopException {
		long nextAlarmTime = computeNextAlarmTime(task);
		// A non-positive result leaves the task's current alarm time unchanged.
		if (nextAlarmTime > 0) {
			task.setAlarmTime(nextAlarmTime);
		}
	}
	
	/**
	 *  Calculate next alarm time
	 */
	protected long computeNextAlarmTime(T task) throws LoopException {
		// Throws NullPointerException when the factory returns null for an unknown loop type.
		return task == null ? 0 : getLoopTimer(task.getLoopType()).getNextTimeMillis(task);
	}

	/** 
	 * Advance to next alarm time, using the current alarm time as base
	 */
	protected void advanceTask(T task) throws LoopException {
		// The next time is computed from the alarm that just fired, not from the current time.
		task.setBaseTimeMillis(task.getAlarmTime());
		task.setAlarmTime(computeNextAlarmTime(task));
	}
	
	@Override
	public void reschedule() {
		// Loads and processes tasks, arms the next alarm when it is positive (else clears the armed
		// one), and always broadcasts that scheduling is finished.
		List<T> tasks = loadTasks();
		if (tasks != null && !tasks.isEmpty()) {
			processTasks(tasks);
		}
		long nextAlarm = computeAlarmTime();
		if (nextAlarm > 0) {
			scheduleAlarm(nextAlarm);
		} else {
			// 没有下次提醒时取消之前设的闹钟
			cancelPreviousAlarm((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE));
		}
		broadcastScheduleFinish();
	}
	
	private void broadcastScheduleFinish() {
		Intent intent = new Intent(ACTION_SCHEDULE_FINISH);
		intent.addCategory(CyclicEngine.CATEGORY);
		appContext.sendBroadcast(intent);
	}
	
	protected abstract void processTasks(List<T> tasks);
	
	protected abstract void onAlarmTriggered(long nextAlarm);
	
	protected abstract long computeAlarmTime();
	
	protected abstract List<T> loadTasks();

	@Override
	public void rescheduleAt(long nextAlarm) {
		onAlarmTriggered(nextAlarm);
		reschedule();
	}
	
	@Override
	public void onTasksChanged(List<CyclicTask> tasks) {
	}
	
	private void scheduleAlarm(long nextAlarm) {
		AlarmManager alarmReceiver = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
		// The PendingIntent is keyed by engine id as its request code, so cancelling the one saved
		// last clears the old alarm before a new one is set.
		cancelPreviousAlarm(alarmReceiver);
		PendingIntent pi = createPendingIntent(nextAlarm);
		Log.i(TAG, "id" + "=" + getEngineId() + ",time" + "=" + DateFormat.format("yyyy-MM-dd kk:mm", nextAlarm));
		alarmReceiver.set(AlarmManager.RTC_WAKEUP, nextAlarm, pi);
		saveLastBroadcastTime(nextAlarm);
	}

	private void saveLastBroadcastTime(long time) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putLong(PREF_KEY_LAST_BROADCAST_TIME, time);
		// The last broadcast time is stored under one key for all engines, so engines sharing
		// these preferences overwrite each other's saved time.
		edit.putInt(EXTRA_KEY_ENGINE_ID, getEngineId());
		edit.commit();
	}

	private void cancelPreviousAlarm(AlarmManager alarmReceiver) {
		long lastBroadcastTime = preferences.getLong(PREF_KEY_LAST_BROADCAST_TIME, 0);
		if (lastBroadcastTime > 0) {
			PendingIntent pi = createPendingIntent(lastBroadcastTime);
	        alarmReceiver.cancel(pi);
		}
	}

	private PendingIntent createPendingIntent(long nextAlarm) {
		Intent intent = new Intent();
        intent.setAction(ACTION_CYCLIC_TIME_CHANGED);
        // 指定本应用包名，Android 8.0 起清单中注册的接收器收不到隐式广播
        intent.setPackage(appContext.getPackageName());
		intent.putExtra(EXTRA_KEY_TIME, nextAlarm);
		intent.putExtra(EXTRA_KEY_ENGINE_ID, getEngineId());
		intent.addCategory(CyclicEngine.CATEGORY);
		// FLAG_UPDATE_CURRENT reuses the engine's PendingIntent and replaces its time extra;
		// Android 12 and later also require FLAG_IMMUTABLE or FLAG_MUTABLE.
		PendingIntent pi = PendingIntent.getBroadcast(appContext, getEngineId(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		return pi;
	}

	protected Context getContext() {
		return appContext;
	}
}
