/*
 * Stand-in for the Alibaba Cloud OSS Android SDK client (com.aliyun.dpa:oss-android-sdk; not
 * served by the registry here). No OSS server can be reached from here, so this client is the
 * object store itself: an uploaded object is stored as the file <app files dir>/oss/<bucket>/<key>
 * and its public address is that file's file:// URI, which the image loader can show.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OSSClient {

	private static final int BUFFER_SIZE = 8 * 1024;

	private final File mRootDir;

	public OSSClient(Context context) {
		mRootDir = new File(context.getApplicationContext().getFilesDir(), "oss");
	}

	/**
	 * Uploads on a background thread; the callback is called on that thread, as the real SDK does.
	 */
	public void asyncPutObject(final PutObjectRequest request,
			final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
		new Thread("oss-put-object") {
			@Override
			public void run() {
				PutObjectResult result;
				try {
					result = putObject(request);
				} catch (ClientException e) {
					if (completedCallback != null) {
						completedCallback.onFailure(request, e);
					}
					return;
				}
				if (completedCallback != null) {
					completedCallback.onSuccess(request, result);
				}
			}
		}.start();
	}

	/**
	 * Copies the request's file into the store, telling the progress callback after each block.
	 */
	public PutObjectResult putObject(PutObjectRequest request) throws ClientException {
		File source = new File(request.getUploadFilePath());
		File target = getObjectFile(request.getBucketName(), request.getObjectKey());
		OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
		long total = source.length();
		InputStream in = null;
		OutputStream out = null;
		try {
			target.getParentFile().mkdirs();
			in = new FileInputStream(source);
			out = new FileOutputStream(target);
			byte[] buffer = new byte[BUFFER_SIZE];
			long sent = 0;
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				sent += n;
				if (progress != null) {
					progress.onProgress(request, sent, total);
				}
			}
			out.flush();
		} catch (IOException e) {
			target.delete();
			throw new ClientException("put object " + request.getObjectKey() + " failed", e);
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
		return new PutObjectResult();
	}

	/**
	 * The address of an object that anyone may read.
	 */
	public String presignPublicObjectURL(String bucketName, String objectKey) {
		return Uri.fromFile(getObjectFile(bucketName, objectKey)).toString();
	}

	private File getObjectFile(String bucketName, String objectKey) {
		return new File(new File(mRootDir, bucketName), objectKey);
	}

	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// 关闭失败不影响结果
			}
		}
	}
}
