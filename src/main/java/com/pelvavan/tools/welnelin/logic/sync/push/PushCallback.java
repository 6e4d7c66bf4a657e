/*
 * Drives a push task batch after batch. After each successful batch it reports progress, then
 * either finishes when the task's remaining count reaches zero or starts the next batch with
 * itself as the callback, so one instance lasts for the whole push. Failures go straight to the
 * progress callback, and no further batch is started.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.sync.SyncEntityType;
import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;

class PushCallback implements LogicCallback {
	final BasePushTask task;
	final SyncProgressCallback progressCallback;

	PushCallback(BasePushTask task, SyncProgressCallback progressCallback) {
		this.task = task;
		this.progressCallback = progressCallback;
	}

	@Override
	public void onSuccess(Object data) {
		// The cast accepts a null data value; any other object that is not a SyncEntityType throws
		// ClassCastException here.
		handleResult((SyncEntityType) data);
	}

	@Override
	public void onFailure(int code, String error) {
		if (progressCallback != null) {
			progressCallback.onFailure(code, error);
		}
	}

	/**
	 * Push成功后递归调用
	 */
	public void handleResult(SyncEntityType data) {
		if (progressCallback != null) {
			// Reports the task's syncTime and its pendingCount, which PushResultHandler raises by
			// the size of each batch that succeeds.
			progressCallback.onProgress(task.syncTime,
					task.pendingCount);
		}
		if (task.taskTimeKey() == 0) {// Push完成
			if (progressCallback != null) {
				progressCallback.onSuccess(null);
			}
		} else {
			task.pushBatch(this);
		}
	}

}
