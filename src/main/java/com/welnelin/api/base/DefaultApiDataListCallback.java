/*
 * Parses a JSON array response into a list, building each element as a fresh instance of the given
 * object's class, then hands the list or a JSON error code to the result listener.
 */
package com.welnelin.api.base;

import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.JSONEntity;
import com.welnelin.api.utils.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultApiDataListCallback<T extends JSONEntity<JSONObject>> implements ApiCallback<JSONArray> {

	private T mObject;
	private ApiDataResult<List<T>> mResult;

	public DefaultApiDataListCallback(ApiDataResult<List<T>> result, T object) {
		mResult = result;
		try {
			mObject = (object);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(JSONArray data) {
		// With no result listener the response is not parsed at all.
		if (mResult != null) {
			List<T> list;
			try {
				list = new ArrayList<T>();
				// A null array fails here and is reported as a JSON error, while an empty array
				// gives an empty list.
				for (int i = 0; i < data.length(); i++) {
					@SuppressWarnings("unchecked")
					T obj = (T) mObject.getClass().newInstance();
					JSONObject jsonObject = data.getJSONObject(i);
					obj.serialize(jsonObject);
					list.add(obj);
				}
				mResult.onSuccessResult(list);
			} catch (Exception e) {
				onFailure(ResultCode.RESULT_CODE_JSON_ERROR, e.toString());
			}
		}
	}

	@Override
	public void onFailure(int code, String message) {
		if (mResult != null) {
			mResult.onFailureResult(code, message);
		}
	}

}
