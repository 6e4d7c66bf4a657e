/*
 * Base for upload tasks. start() asks the subclass for a count and ends with success when it is
 * zero. Otherwise it loads up to pageSize pending items and uploads them on a background task.
 * Subclasses supply the loading, JSON conversion, sending, marking and counting hooks.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.sync.BaseSyncTask;
import com.pelvavan.tools.welnelin.logic.sync.SyncEntityType;
import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <dl>
 * <dt>BasePushTask</dt>
 * <dd>Description:上传基类</dd>
 * </dl>
 */
@SuppressLint("NewApi")
public abstract class BasePushTask<T> extends BaseSyncTask {

    /**
     * Batch size passed to loadPending. Some subclasses pass it on and others ignore it.
     */
    public static final int pageSize = 50;
    int pendingCount;

    public BasePushTask(Context paramContext) {
        super(paramContext);
    }

    @Override
    public void start(SyncProgressCallback callback) {

        // The count from taskTimeKey is stored as syncTime, which later serves as the total in
        // progress reports.
        syncTime = (long) taskTimeKey();  // 这里虽然是long，但实际是int
        // With nothing pending, the callback succeeds at once and no upload task is created.
        if (syncTime == 0L) {
            callback.onSuccess(null);
            return;
        } else {
            pushBatch(new PushCallback(this, callback));
        }

    }

    /**
     * Loads one batch and runs PushUploadTask on the shared thread pool, so it can run alongside
     * other AsyncTasks.
     */
    void pushBatch(LogicCallback<SyncEntityType> callback) {
        List<T> list = loadPending(pageSize);
        new PushUploadTask(this, callback, list)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Hooks each subclass must implement. toJson may throw JSONException, and taskTimeKey returns
     * the pending count read by start().
     */
    protected abstract List<T> loadPending(int limit);
    protected abstract JSONObject toJson(T task) throws JSONException;
    protected abstract void sendToServer(String task, ApiDataResult<VoidEntity> dataApiDataResult);
    protected abstract void markSynced(List<T> list);
    public abstract int taskTimeKey();

}
