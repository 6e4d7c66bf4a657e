package com.pelvavan.tools.welnelin.service;

import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;
import com.pelvavan.tools.welnelin.utils.LogUtils;

/**
 * SyncService 的同步回调：同步结束（成功或失败）后记下用时并停止服务。
 */
class SyncTask implements SyncProgressCallback {

    final SyncService service;

    final long startTime;

    SyncTask(SyncService service, long startTime) {
        this.service = service;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(Void result) {
        LogUtils.log("sync finished in " + (System.currentTimeMillis() - startTime) + "ms");
        service.stopSelf();
    }

    @Override
    public void onFailure(int errorCode, String message) {
        LogUtils.log("sync failed: " + errorCode + " " + message);
        service.stopSelf();
    }

    @Override
    public void onProgress(long total, long current) {
    }
}
