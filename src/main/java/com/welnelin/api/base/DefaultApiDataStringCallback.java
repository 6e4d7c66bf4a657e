/*
 * Feeds a raw string response into the given entity's serialize method and passes the entity, or a
 * JSON error code on failure, to the result listener.
 */
package com.welnelin.api.base;

import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.JSONEntity;
import com.welnelin.api.utils.ApiCallback;

public class DefaultApiDataStringCallback<T extends JSONEntity<String>> implements ApiCallback<String> {

	private T mObject;
	private ApiDataResult<T> mdDataResult;
	
	public DefaultApiDataStringCallback(ApiDataResult<T> result, T data) {
		mdDataResult = result;
		try {
			mObject= (data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onSerialize(String data,T object){}
	
	@Override
	public void onSuccess(String data) {
		try {
			// With no entity given, the success value delivered is null.
			if (mObject != null)
				mObject.serialize(data);
			if (mdDataResult != null)
				mdDataResult.onSuccessResult(mObject);
		} catch (Exception e) {
			if (mdDataResult != null)
				mdDataResult.onFailureResult(ResultCode.RESULT_CODE_JSON_ERROR, e.toString());
		}
		// Runs after the result has been delivered, even when serialize threw, so an override can
		// see a partly filled object.
		onSerialize(data,mObject);
	}

	@Override
	public void onFailure(int code, String message) {
		if (mdDataResult != null)
			mdDataResult.onFailureResult(code, message);
	}


}
