/*
 * Specializes the single-object callback for pull responses, filling a PullDataEntity of sync
 * entities and passing it to the result.
 */
package com.welnelin.api.base;

import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.PullDataEntity;
import com.welnelin.api.entity.SyncEntity;

public class DefaultApiDataPullCallback<T extends SyncEntity> extends DefaultApiDataCallback<PullDataEntity<T>> {

	public DefaultApiDataPullCallback(ApiDataResult<PullDataEntity<T>> result, PullDataEntity<T> data) {
		super(result, data);
	}

}
