/*
 * Uploads one local file as a multipart POST on an AsyncTask and reports to an UploadListener. The
 * constructor starts the task itself, unless a listener is set and no network is available, in
 * which case only onNetworkError is called. doInBackground builds the POST with any extra headers,
 * reports bytes sent through the entity's progress callback, and returns the response body or
 * null. onPostExecute turns that result into onEnd(success, body). getUrl can be overridden to
 * choose the target URL at run time.
 */
package com.brivino.talmelio;

import android.content.Context;
import android.os.AsyncTask;

import com.pelvavan.tools.welnelin.utils.NetworkUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.talmelio.CustomMultipartEntity;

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
	private Context mContext;
	private UploadListener mListener;
	private Map<String,String> mHeader; //请求头
	private String mUrl;
	private HttpPost mPost;//该字段主要提供给取消上传功能
	private long mTotalSize;
	
	public UploadManager(Context context,String url,String file,String name,UploadListener listener){
		this(context,url,file,name,null,listener);
	}
	
	public UploadManager(Context context,String url, String file, String name,Map<String,String> header,UploadListener listener) {
		super();
		this.mContext = context;
		this.mHeader=header;
		this.mListener = listener;
		this.mUrl=url;
		// With no listener, the upload starts even when offline.
		if(mListener!=null && !NetworkUtils.isNetworkAvailable(mContext)){
			mListener.onNetworkError();
		}else{
			// AsyncTask.execute must be called on the UI thread, so this constructor must be
			// called there too.
			UploadManager.this.execute(file, name);
		}
	}
	
	protected String getUrl(){
		return mUrl;
	}

	@Override
	protected String doInBackground(String... params) {
		// This is published before mTotalSize is set, so the first onUploading call sees a total
		// of 0.
		publishProgress(0L);
		HttpClient httpClient = new DefaultHttpClient();
		HttpContext httpContext = new BasicHttpContext();
		String url=getUrl();
		// An empty URL returns null, which onPostExecute reports as a failed upload.
		if(!StringUtils.isNotEmpty(url)){
			return null;
		}
		mPost = new HttpPost(url);
		if(mHeader!=null){
			for(Object key:mHeader.keySet().toArray()){
				mPost.setHeader(key.toString(), mHeader.get(key));
			}
		}
		CustomMultipartEntity multipartContent = new CustomMultipartEntity(new CustomMultipartEntity.ProgressListener() {
			
			@Override
			public void transferred(long num) {
				// onCancelled runs only once doInBackground has returned, so a cancel is acted on
				// here, while the body is still being written
				if (isCancelled()) {
					mPost.abort();
				}
				publishProgress(num);
			}
		});
		// params[0] is the local file path and params[1] the form field name, in the order the
		// constructor passes to execute.
		multipartContent.addPart(params[1], new FileBody(new File(params[0])));
		// Read before sending, so each later progress report can be compared with the full
		// multipart body length.
		mTotalSize = multipartContent.getContentLength();
		mPost.setEntity(multipartContent);
		try {
			HttpResponse response = httpClient.execute(mPost, httpContext);
			// Clearing mPost once a response arrives leaves onCancelled nothing to abort.
			mPost=null;
			return EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Network errors end here with null, which onEnd reports as a failure.
		return null;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Runs after doInBackground has returned; a POST still held is aborted.
		if (mPost != null) {
			mPost.abort();
			mPost = null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if(mListener!=null){
			// Success is judged only by whether a body was read, whatever its HTTP status.
			mListener.onEnd(result!=null,result);
		}
	}
	
	@Override
	protected void onProgressUpdate(Long... progress) {
		if(mListener!=null){
			mListener.onUploading(mTotalSize, progress[0]);
		}
	}

	public void setUploadListener(UploadListener uploadListener) {
		this.mListener = uploadListener;
	}

	/** 上传监听器 */
	public interface UploadListener {
		public void onUploading(long total, long uploaded);

		public void onNetworkError();

		public void onEnd(boolean isSuccess,String message);
	}
}
