/*
 * Uploads one batch on an AsyncTask. doInBackground serializes the batch into a JSON array off the
 * main thread, and onPostExecute then hands the string to the task's sendToServer. It passes a
 * PushResultHandler bound to this instance, which later reads task, callback and pendingList.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import android.os.AsyncTask;

import com.pelvavan.tools.welnelin.logic.LogicCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class PushUploadTask extends AsyncTask<Void, Void, String> {
	final BasePushTask task;
	final LogicCallback callback;
	final List pendingList;

	PushUploadTask(BasePushTask task, LogicCallback callback,
			List pendingList) {
		this.task = task;
		this.callback = callback;
		this.pendingList = pendingList;
	};

	@Override
	protected String doInBackground(Void... params) {
		return buildRequestBody(params);
	}

	@Override
	protected void onPostExecute(String json) {
		handleResult(json);
	}

	protected void handleResult(String json) {
		// Runs on the main thread after doInBackground; the handler keeps this instance so that it
		// can reach the batch and the callback when the server answers.
		task.sendToServer(json, new PushResultHandler(this));

	}

	protected String buildRequestBody(Void... params) {
		JSONArray jsonArray = new JSONArray();

		// Elements go through the raw BasePushTask type into the subclass toJson. An element whose
		// conversion throws JSONException is logged and left out of the array, while the others
		// are still sent. An empty list yields "[]".
		for (Object category : pendingList) {
			try {
				jsonArray.put(task.toJson(category));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonArray.toString();
	}
}
