/*
 * Sync progress callback that the auto backup engine passes to the cloud sync; it stores that
 * engine and ignores success, failure and progress.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;

class SyncCallback implements SyncProgressCallback{
    final AutoBackupTaskEngine owner;

    SyncCallback(AutoBackupTaskEngine engine){
        owner = engine;
    }

    @Override
    public void onSuccess(Void nothing) {
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onProgress(long itemCount, long successItemCount) {
    }

}
