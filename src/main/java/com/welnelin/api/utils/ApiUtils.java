/*
 * Sends signed form POSTs and hands the parsed results to an ApiCallback on the main thread. post
 * adds fixed client fields to the parameter map, signs the full map, URL-encodes each value into
 * form pairs and appends the signature. An AsyncTask then posts them with token and session-cookie
 * headers and maps the JSON envelope (resultCode, resultText, data) to onSuccess or onFailure. The
 * typed wrappers differ only in how "data" is read.
 */
package com.welnelin.api.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.pelvavan.tools.welnelin.utils.DeviceUtils;
import com.pelvavan.tools.welnelin.utils.HttpJsonClient;
import com.pelvavan.tools.welnelin.utils.PackageInfoUtils;
import com.welnelin.api.ApiUrl;
import com.welnelin.api.AuthUtils;
import com.welnelin.api.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ApiUtils {

	public static Map<String, String> getDefaultHeaderMap(Context context) {
		Map<String, String> headerData = new HashMap<String, String>();
		// The headers are built inside doInBackground, so they use the token and session held when
		// the request actually runs.
		headerData.put("token", AuthUtils.getToken(context));
		headerData.put("Cookie", "JSESSIONID=" + AuthUtils.getSessionId(context) + ";");
		return headerData;
	}

	public static void post(final Context context, final String url, Map<String, String> params, final ApiCallback<JSONObject> callback) {
		post(context, url, params, callback, JSONObject.class);
	}

	public static void postList(final Context context, final String url, Map<String, String> params, final ApiCallback<JSONArray> callback) {
		post(context, url, params, callback, JSONArray.class);
	}

	public static void postString(final Context context, final String url, Map<String, String> params, final ApiCallback<String> callback) {
		post(context, url, params, callback, String.class);
	}

	public static <T> void post(final Context context, String url, Map<String, String> params, final ApiCallback<T> callback, final Class<T> clazz) {
		final String path = ApiUrl.getUrl(url);
		final List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// A non-null map passed in by the caller is changed: the client fields below are written
		// into it.
		if (params == null) {
			params = new HashMap<String, String>();
		}
		params.put("os", "1");
		params.put("osVer", Build.VERSION.RELEASE);
		params.put("appId", "1000");
		params.put("appVer", PackageInfoUtils.getVersionName(context));
		params.put("clientId", DeviceUtils.getDeviceKey(context));
		// Signing has to come after the client fields are added so that they are covered by the
		// signature.
		final String sign = ApiSignUtils.getSign(params);
		System.out.println("sign=" + sign);
		for (String key : params.keySet().toArray(new String[] {})) {
			// Values are URL-encoded here, and getSign hashes the same encoded values, so the
			// signed text matches the sent text.
			nvps.add(new BasicNameValuePair(key, ApiSignUtils.encodeUrlString(params.get(key))));
		}
		nvps.add(new BasicNameValuePair(ApiSignUtils.SIGN_PARAM_NAME, sign));

		// The thread-pool executor lets several requests run at the same time instead of queuing
		// one after another.
		new AsyncTask<Void, Void, JSONObject>() {
			@Override
			protected JSONObject doInBackground(Void... params) {
				return HttpJsonClient.postForm(nvps, getDefaultHeaderMap(context), path);
			}

			@Override
			protected void onPostExecute(JSONObject jsonObj) {
				// postForm returning null is reported as a network failure with code -1002.
				if (jsonObj == null) {
					callback.onFailure(-1002, context.getString(R.string.network_error));
					return;
				}
				try {
					int resultCode = jsonObj.getInt("resultCode");
					String resultText = jsonObj.getString("resultText");
					// Only resultCode 1 means success. A missing or JSON-null "data", or a clazz
					// other than the three handled, gives onSuccess(null).
					if (resultCode == 1) {
						Object result = null;
						if (!jsonObj.isNull("data")) {
							if (clazz.equals(JSONObject.class)) {
								result = jsonObj.getJSONObject("data");
							} else if (clazz.equals(JSONArray.class)) {
								result = jsonObj.getJSONArray("data");
							} else if (clazz.equals(String.class)) {
								result = jsonObj.getString("data");
							}
						}
						callback.onSuccess((T) result);
					} else {
						callback.onFailure(resultCode, resultText);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A malformed envelope, for example one without resultCode, is reported with
					// code -1000 and the exception text.
					callback.onFailure(-1000, e.toString());
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

}
