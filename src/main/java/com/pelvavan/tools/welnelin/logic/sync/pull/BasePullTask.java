/*
 * Base for pull tasks that fetch cloud entities changed since the task's stored start time and
 * apply them locally. start asks the subclass to pull from getStartTime, and the response comes
 * back to this object as the API callback. A null response fails with code -1001. Otherwise the
 * entity list is handed to an EntityApplyTask on AsyncTask's shared thread pool, together with a
 * PageCallback wrapping this task and the response.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.pelvavan.tools.welnelin.logic.sync.BaseSyncTask;
import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.PullDataEntity;
import com.welnelin.api.entity.SyncEntity;

import java.util.List;

@SuppressLint("NewApi")
public abstract class BasePullTask<T extends SyncEntity> extends BaseSyncTask implements ApiDataResult<PullDataEntity<T>> {

    public BasePullTask(Context context) {
        super(context);
    }

    public void start(SyncProgressCallback callback) {
        // Clears per-run state, so a repeated start begins again from page 0 with a fresh
        // syncTime.
        syncTime = 0;
        this.pageOffset = 0;
        this.callback = callback;
        pullPage(getStartTime(), 0, this);
    }

    protected abstract void pullPage(long startTime, int page, ApiDataResult<PullDataEntity<T>> resultConcurrentCallback);

    protected abstract void deleteEntity(T entity);

    protected abstract void saveEntity(T entity);

    long pageOffset;
    /**
     * Set in start; the result callbacks forward to it, so start must run before the API answers.
     */
    SyncProgressCallback callback;

    @Override
    public void onFailureResult(int errorCode, String msg) {
        callback.onFailure(errorCode, msg);
    }

    @Override
    public void onSuccessResult(PullDataEntity<T> result) {
        handlePullData(result);
    }

    @SuppressWarnings("unchecked")
    public void handlePullData(PullDataEntity<T> pullData) {
        if (pullData == null) {
            // A null response counts as a failure rather than as an empty page.
            callback.onFailure(-1001, "pull result data is null");
        } else {
            // PageCallback receives completion once the entities are processed.
            processEntities(pullData.getData(), new PageCallback(this, pullData));
        }
    }

    private void processEntities(List<T> syncEntities,
                                 SyncProgressCallback resultCallback) {
        // A null entity list completes at once on the calling thread, with no background work.
        if (syncEntities == null) {
            resultCallback.onSuccess(null);
            return;
        }
        // Entities are applied off the calling thread; executeOnExecutor needs API level 11, which
        // the NewApi lint suppression on the class covers.
        new EntityApplyTask(this, resultCallback
                , syncEntities).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
