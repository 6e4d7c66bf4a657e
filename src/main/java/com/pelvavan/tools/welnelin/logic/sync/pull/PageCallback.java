/*
 * Chains paged pulls. When a page succeeds, it moves the task's start time forward and then either
 * finishes the sync or requests another page. Failures and progress pass straight through to the
 * task's own callback.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;
import com.welnelin.api.entity.PullDataEntity;

/**
 * <dl>
 * <dt>PageCallback</dt>
 * <dd>Description:一页回调</dd>
 * </dl>
 */

class PageCallback implements  SyncProgressCallback {
    final BasePullTask task;
    final PullDataEntity data;

    @Override
    public void onSuccess(Void data) {
        onPageReceived(data);
    }

    /**
     * Failures are not retried here; the error code and message go unchanged to the task's
     * callback.
     */
    @Override
    public void onFailure(int errorCode, final String error) {
        task.callback.onFailure( errorCode, error);

    }

    @Override
    public void onProgress(long taskSize, long count) {
        task.callback.onProgress(taskSize,count);
    }


    PageCallback(BasePullTask task, PullDataEntity data) {
        this.task = task;
        this.data = data;
    }


    /**
     * Stores the page's time as the next start time. If page is count − 1 or higher, the sync is
     * done. For example, with count 3, page 2 finishes, while pages 0 and 1 request more.
     */
    public void onPageReceived(Void result) {
        task.setStartTime( data.getTime());
        int page = data.getPage();
        if (page >= data.getCount() - 1) {
            task.callback.onSuccess(null);
        } else {
            // Passes the task itself as the result callback for the next request, using the start
            // time that was just stored.
            task.pullPage( task.getStartTime(), page, task);
        }
    }

}
