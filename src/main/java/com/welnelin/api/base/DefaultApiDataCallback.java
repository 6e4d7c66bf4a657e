package com.welnelin.api.base;

import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.JSONEntity;
import com.welnelin.api.utils.ApiCallback;

import org.json.JSONObject;

/**
 * Adapts a raw JSON object response into the entity instance passed in, filling that same instance
 * in place.
 */
public class DefaultApiDataCallback<T extends JSONEntity<JSONObject>> implements ApiCallback<JSONObject> {

	private T mObject;
	private ApiDataResult<T> mdDataResult;
	
	public DefaultApiDataCallback(ApiDataResult<T> result, T object) {
		mdDataResult = result;
		try {
			mObject= (object);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onSerialize(JSONObject data,T object){
		
	}
	
	/**
	 * A null response clears the object, so the result receives null rather than an empty entity.
	 * If the result is null and serializing throws, the error is not reported.
	 */
	@Override
	public void onSuccess(JSONObject data) {
		try {
			if (mObject != null) {
				if (data==null){
					mObject = null;
				}else{
					mObject.serialize(data);
					onSerialize(data,mObject);
				}
			}
			if (mdDataResult != null)
				mdDataResult.onSuccessResult(mObject);
		} catch (Exception e) {
			if (mdDataResult != null)
				mdDataResult.onFailureResult(ResultCode.RESULT_CODE_JSON_ERROR, e.toString());
		}
	}

	@Override
	public void onFailure(int code, String message) {
		if (mdDataResult != null)
			mdDataResult.onFailureResult(code, message);
	}


}
