/*
 * Receives the server's answer for one upload batch. On success it records the batch as synced on
 * the owning push task, then forwards success to the upload's callback; failures are forwarded
 * with their code and message unchanged.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

class PushResultHandler implements ApiDataResult<VoidEntity> {

	final PushUploadTask uploadTask;

	PushResultHandler(PushUploadTask uploadTask) {
		this.uploadTask = uploadTask;
	}

	@Override
	public void onSuccessResult(VoidEntity result) {
		handleSuccess(result);
	}

	@Override
	public void onFailureResult(int code, String error) {
		if (uploadTask.callback != null) {
			uploadTask.callback.onFailure(code, error);
		}
	}

	/**
	 * Push成功
	 */
	public void handleSuccess(VoidEntity data) {
		// Marking comes before the callback, so whatever the callback does next, such as counting
		// the remaining rows, already sees this batch handled.
		uploadTask.task.markSynced(uploadTask.pendingList);
		uploadTask.task.pendingCount += uploadTask.pendingList.size();
		if (uploadTask.callback != null) {
			uploadTask.callback.onSuccess(null);
		}
	}

}
