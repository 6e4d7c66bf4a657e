/*
 * Runs sync tasks one after another, with this queue acting as each task's callback: nine push
 * tasks first, then nine pull tasks. A success from the current task starts the next one. When the
 * last task succeeds, the queue stores the sync time, sends a cloud sync broadcast and reports
 * success to the caller. Each task's progress is scaled into an overall percentage, and a failure
 * is forwarded at once without starting any later task.
 */
package com.pelvavan.tools.welnelin.logic.sync;

import android.content.Context;

import com.pelvavan.tools.welnelin.AppBroadcasts;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.sync.pull.AccountBookPullTask;
import com.pelvavan.tools.welnelin.logic.sync.pull.AccountRecordPullTask;
import com.pelvavan.tools.welnelin.logic.sync.pull.CapitalAccountPullTask;
import com.pelvavan.tools.welnelin.logic.sync.pull.CategoryPullTask;
import com.pelvavan.tools.welnelin.logic.sync.pull.CategoryRelationPullTask;
import com.pelvavan.tools.welnelin.logic.sync.pull.DeletedEntityPullTask;
import com.pelvavan.tools.welnelin.logic.sync.pull.PlacePullTask;
import com.pelvavan.tools.welnelin.logic.sync.pull.RecurrentPullTask;
import com.pelvavan.tools.welnelin.logic.sync.pull.WorkingFundPullTask;
import com.pelvavan.tools.welnelin.logic.sync.push.AccountBookPushTask;
import com.pelvavan.tools.welnelin.logic.sync.push.AccountRecordPushTask;
import com.pelvavan.tools.welnelin.logic.sync.push.CapitalAccountPushTask;
import com.pelvavan.tools.welnelin.logic.sync.push.CategoryPushTask;
import com.pelvavan.tools.welnelin.logic.sync.push.CategoryRelationPushTask;
import com.pelvavan.tools.welnelin.logic.sync.push.DeletedPushTask;
import com.pelvavan.tools.welnelin.logic.sync.push.PlacePushTask;
import com.pelvavan.tools.welnelin.logic.sync.push.RecurrentPushTask;
import com.pelvavan.tools.welnelin.logic.sync.push.WorkingFundPushTask;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SyncTaskQueue implements SyncProgressCallback {

    public SyncTaskQueue(Context context) {
        appContext = context.getApplicationContext();
        configManager = AppConfigManager.getInstance(context);
        // Tasks run in insertion order: deletions are pushed first, and on the pull side deleted
        // entities come before categories, books, accounts and records.
        addTask(new DeletedPushTask(context));
        addTask(new AccountBookPushTask(context));
        addTask(new CapitalAccountPushTask(context));
        addTask(new CategoryPushTask(context));
        addTask(new CategoryRelationPushTask(context));
        addTask(new RecurrentPushTask(context));
        addTask(new AccountRecordPushTask(context));
        addTask(new PlacePushTask(context));
        addTask(new WorkingFundPushTask(context));

        addTask(new DeletedEntityPullTask(context));
        addTask(new CategoryPullTask(context));
        addTask(new CategoryRelationPullTask(context));
        addTask(new AccountBookPullTask(context));
        addTask(new CapitalAccountPullTask(context));
        addTask(new RecurrentPullTask(context));
        addTask(new AccountRecordPullTask(context));
        addTask(new PlacePullTask(context));
        addTask(new WorkingFundPullTask(context));

    }

    private List<BaseSyncTask> tasks = new ArrayList<BaseSyncTask>();
    /**
     * Index of the running task; start resets it to 0 and onTaskFinished advances it.
     */
    private int currentIndex = 0;

    private void addTask(BaseSyncTask baseSyncTask) {
        if (baseSyncTask != null) {
            tasks.add(baseSyncTask);
        }
    }

    private Context appContext;
    /**
     * Set by start, and the other callbacks dereference it, so start must be called before any
     * task reports back.
     */
    private SyncProgressCallback callback;
    private AppConfigManager configManager;
    private static final String lastCloudSyncTimeKey = "last-cloud-sync-time";

    public void onTaskFinished(Void result) {
        // Finishing the task at index 17 of the 18 added here ends the run; any earlier index
        // moves on to the next task with this queue as its callback.
        if (currentIndex == tasks.size() - 1) {
            // This stored time is what getLastSyncTime returns; reset puts it back to 0.
            configManager.putLong(lastCloudSyncTimeKey, DateUtils.now());
            AppBroadcasts.sendCloudSync(appContext);
            callback.onSuccess(result);
        } else {
            currentIndex = currentIndex + 1;
            BaseSyncTask task = tasks.get(currentIndex);
            task.start(this);
        }
    }

    public long getLastSyncTime() {
        return configManager.getLong(lastCloudSyncTimeKey, 0);
    }

    public void start(SyncProgressCallback callback) {
        this.callback = callback;
        // With no tasks, nothing runs and the callback never hears back.
        if (!tasks.isEmpty()) {
            currentIndex = 0;
            BaseSyncTask task = tasks.get(currentIndex);
            task.start(this);
        }
    }

    /**
     * Clears the last sync time and every task's stored start time, so each task's getStartTime
     * returns 0 again.
     */
    public void reset() {
        configManager.putLong(lastCloudSyncTimeKey, 0);
        for (BaseSyncTask task : tasks) {
            task.resetStartTime();
        }
    }

    @Override
    public void onProgress(long total, long current) {
        // Overall fraction = finished tasks / task count + the current task's own fraction / task
        // count. Example: at index 3 of 18, with current 50 of total 200, this is 3/18 = 0.1667
        // plus 0.25/18 = 0.0139, giving 0.1806, which is reported as 18 out of 100.
        double percentCurrent = currentIndex * 1.0 / tasks.size();
        // A total of 0 or less counts only the finished tasks, which avoids dividing by zero.
        if (total > 0) {
            percentCurrent += current * 1.0 / total / tasks.size();
        }
        LogUtils.log("percentCurrent=" + percentCurrent);
        callback.onProgress(100, (int) (percentCurrent * 100));
    }

    @Override
    public void onSuccess(Void result) {
        onTaskFinished(result);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // No later task is started after a failure, so the run stops at the failing task.
        callback.onFailure(errorCode, msg);
    }
}
