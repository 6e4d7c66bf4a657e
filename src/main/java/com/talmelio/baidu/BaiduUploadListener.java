/*
 * Wraps the caller's listener for Baidu uploads. Progress and network errors pass straight
 * through, while onEnd reads the server reply to decide success and can delete the uploaded local
 * file before forwarding.
 */
package com.talmelio.baidu;

import android.util.Log;

import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.talmelio.UploadManager;

import org.json.JSONException;
import org.json.JSONObject;

class BaiduUploadListener implements UploadManager.UploadListener {
	final BaiduDisk baiduDisk;
	final UploadManager.UploadListener listener;
	final boolean deleteLocalFileWhenEnd;
	final String filePath;

	BaiduUploadListener(BaiduDisk baiduDisk, UploadManager.UploadListener listener, boolean deleteLocalFileWhenEnd,
			String filePath) {
		this.baiduDisk = baiduDisk;
		this.listener = listener;
		this.deleteLocalFileWhenEnd = deleteLocalFileWhenEnd;
		this.filePath = filePath;
	}

	@Override
	public void onUploading(long finishedSize, long totalSize) {
		listener.onUploading(finishedSize, totalSize);
	}

	@Override
	public void onEnd(boolean isSuccess, String res) {
		if (res != null) {
			Log.i("TalmeLio", res);
			try {
				JSONObject jb = new JSONObject(res);
				if (jb != null) {
					if (!jb.isNull("fs_id")) {
						// A reply containing fs_id counts as success even if the upload layer
						// reported failure; without fs_id the incoming flag is kept.
						isSuccess = true;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (deleteLocalFileWhenEnd) {
			// The file is deleted whether or not the upload succeeded, and before the caller is
			// told.
			FileUtils.deleteFile(filePath);
		}
		listener.onEnd(isSuccess, res);
	}

	@Override
	public void onNetworkError() {
		listener.onNetworkError();
	}

}
