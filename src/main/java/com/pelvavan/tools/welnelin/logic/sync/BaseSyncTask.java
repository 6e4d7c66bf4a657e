/*
 * Shared base for sync tasks. It holds the sync API and the config manager, and it keeps a start
 * time in the config under a key built from the concrete class name, so each subclass stores its
 * own value.
 */
package com.pelvavan.tools.welnelin.logic.sync;

import android.content.Context;

import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.SyncDataApi;

public abstract class BaseSyncTask {

    public BaseSyncTask(Context context) {
        syncDataApi = WelneLinApiFactory.getSyncDataApi(context);
        configManager = AppConfigManager.getInstance(context);
    }

    protected SyncDataApi syncDataApi;
    protected AppConfigManager configManager;

    private String taskTimeKey() {
        // Example: an AccountBookPullTask instance uses "start-task-time" followed by its fully
        // qualified class name.
        return "start-task-time" + getClass().getName();
    }

    public void resetStartTime() {
        // Zero is also the default that getStartTime returns when nothing is stored.
        configManager.putLong(taskTimeKey(), 0);
    }

    public final long getStartTime() {
        return configManager.getLong(taskTimeKey(), 0);
    }

    public final void setStartTime(long startTime) {
        configManager.putLong(taskTimeKey(), startTime);
    }

    public long syncTime;

    public abstract void start(SyncProgressCallback callback);
}
