/*
 * Starts a cloud sync on every start command. onCreate gets the sync logic once, and each
 * onStartCommand hands it a new SyncTask that carries the time the sync began. The restart mode is
 * whatever the default Service.onStartCommand returns.
 */
package com.pelvavan.tools.welnelin.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.SyncLogic;

public class SyncService extends Service {

    private SyncLogic syncLogic;

    @Override
    public void onCreate() {
        super.onCreate();
        syncLogic = LogicFactory.getCloudSyncLogic(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        syncData();
        return super.onStartCommand(intent, flags, startId);
    }

    private void syncData() {
        // Wall-clock start time, passed so the task can relate later events to this sync run.
        long startTime = System.currentTimeMillis();
        syncLogic.startSync(new SyncTask(this, startTime));
    }

}
