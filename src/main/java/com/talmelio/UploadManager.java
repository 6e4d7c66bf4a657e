/*
 * Uploads one file as a multipart HTTP POST on a background thread and reports progress and the
 * outcome to an optional listener. Constructing the object starts the task: the constructor checks
 * connectivity and then either reports a network error or calls execute with the file path and
 * field key. doInBackground builds the request and publishes byte counts from the entity's
 * callback, then returns the response body or null. mPost is shared with onCancelled so that a
 * cancel can abort the request.
 */
package com.talmelio;

import android.content.Context;
import android.os.AsyncTask;

import com.pelvavan.tools.welnelin.utils.NetworkUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class UploadManager extends AsyncTask<String, Long, String> {
	private String mUrl;
	private Context mContext;
	private UploadListener mListener;
	private HttpPost mPost;
	private long mTotalSize;
	private Map<String, String> mHeader;

	public interface UploadListener {
		public void onUploading(long total, long copyed);

		public void onEnd(boolean isSuccess, String result);

		public void onNetworkError();
	}

	public UploadManager(Context context, String url, String fileName,
			String fieldKey, Map<String, String> headers,
			UploadListener listener) {
		mContext = context;
		mHeader = headers;
		mListener = listener;
		mUrl = url;
		// With no listener the connectivity check is skipped and the upload runs anyway; with a
		// listener and no network, execute is never called, so onEnd never follows.
		if (mListener != null
				&& !NetworkUtils.isNetworkAvailable(mContext)) {
			mListener.onNetworkError();
		} else {
			execute(fileName, fieldKey);
		}
	}

	public UploadManager(Context context, String url, String fileName,
			String fieldKey, UploadListener listener) {
		this(context, url, fileName, fieldKey, null, listener);
	}
	
	protected String getUrl() {
		return mUrl;
	}

	@Override
	protected String doInBackground(String... params) {
		publishProgress(0l);
		HttpClient httpClient = new DefaultHttpClient();
		HttpContext localContext = new BasicHttpContext();
		String url = getUrl();
		// An empty URL returns null before any request is built, which onPostExecute reports as a
		// failed upload.
		if (!StringUtils.isNotEmpty((CharSequence) url)) {
			return null;
		}
		mPost = new HttpPost(url);
		if (mHeader != null) {
			for (Object obj : mHeader.keySet().toArray()) {
				mPost.setHeader(obj.toString(), mHeader.get(obj));
			}
		}
		CustomMultipartEntity entity = new CustomMultipartEntity(
				new CustomMultipartEntity.ProgressListener() {
					@Override
					public void transferred(long num) {
						// onCancelled runs only once doInBackground has returned, so a cancel is
						// acted on here, while the body is still being written
						if (isCancelled()) {
							mPost.abort();
						}
						publishProgress(num);
					}
				});
		// params[0] is the file path and params[1] the form field key, in the order the
		// constructor passes them to execute.
		FileBody fb = new FileBody(new File(params[0]));
		entity.addPart(params[1], fb);
		// onProgressUpdate reports this size as the total beside each transferred count.
		mTotalSize = entity.getContentLength();
		mPost.setEntity(entity);
		try {
			HttpResponse response = httpClient.execute(mPost, localContext);
			// Clearing mPost once a response arrives leaves onCancelled nothing to abort.
			mPost = null;
			return EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (mPost != null) {
			mPost.abort();
			mPost = null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (mListener != null) {
			// Any non-null body counts as success, whatever the HTTP status code.
			mListener.onEnd(result != null, result);
		}
	}

	@Override
	protected void onProgressUpdate(Long... values) {
		if (mListener != null) {
			mListener.onUploading(mTotalSize, values[0]);
		}
	}

	public void setUploadListener(UploadListener listener) {
		mListener = listener;
	}
}
