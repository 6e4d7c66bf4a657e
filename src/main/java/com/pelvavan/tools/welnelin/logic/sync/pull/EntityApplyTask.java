/*
 * Runs one pulled page through its pull task off the main thread. Each entity goes to the task's
 * save or delete hook by sync action. Progress is reported once per entity, and the listener gets
 * onSuccess when the whole list is done.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import android.os.AsyncTask;

import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;
import com.welnelin.api.entity.SyncEntity;

import java.util.List;

/**
 * <dl>
 * <dt>EntityApplyTask</dt>
 * <dd>Description:应用这些</dd>
 * </dl>
 */

class EntityApplyTask extends AsyncTask<Void, Void, Void> {

    /**
     * The pull task is shared state. Its pageOffset is advanced here and its syncTime is reported
     * as the total.
     */
    final BasePullTask task;
    final SyncProgressCallback listener;
    final List entities;

    EntityApplyTask(final BasePullTask task, final SyncProgressCallback listener, final List entities) {
        this.task = task;
        this.listener = listener;
        this.entities = entities;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return applyEntities(params);
    }


    @Override
    protected void onPostExecute(Void result) {
        finishSync(result);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        reportProgress(values);
    }

    /**
     * Runs on the main thread once per publishProgress call. Three entities give pageOffset +3 and
     * three onProgress calls.
     */
    protected void reportProgress(final Void... values) {
        task.pageOffset++;
        listener.onProgress(task.syncTime, task.pageOffset);
    }

    /**
     * Called after doInBackground returns, including when the list was null and nothing was
     * applied.
     */
    protected void finishSync(Void result) {
        listener.onSuccess(null);
    }

    /**
     * Action 0 saves and action 1 deletes. Any other action is skipped, but it still counts toward
     * progress.
     */
    protected Void applyEntities(final Void... params) {
        List<SyncEntity> list = entities;
        if (list != null) {
            for (SyncEntity result : list) {
                int action = result.getSyncAction();
                switch (action) {
                    case 0:
                        task.saveEntity(result);
                        break;
                    case 1:
                        task.deleteEntity(result);
                        break;
                }
                // Published after every entity, whether or not its action matched a case.
                publishProgress();
            }
        }
        return null;
    }
}
