/*
 * Shows the image for a URI in an ImageView, using a temp folder on external storage as a file
 * cache. If a file named from the URI is already there, it is decoded and shown. Otherwise a
 * download into that folder starts, and the decoded file is set on the view in onDownloadFinish.
 * Any exception shows the waiting icon. A null file name, a failed download or a cancelled
 * download leave the view unchanged.
 */
package com.pelvavan.tools.welnelin.ui;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DownloadManager;
import com.pelvavan.tools.welnelin.utils.DownloadManager.DownloadListener;
import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;

import java.io.IOException;

public class IconDownloader {
	/**
	 * Creates the folder on every call, so callers get a path that exists. Storage or IO errors
	 * are thrown to the caller.
	 */
	public static String getTempDir() throws IOException, SDCardUtils.StorageException {
		String path = SDCardUtils.getExternalPath("/WelneLin/temp/");
		SDCardUtils.createDirectories(path);
		return path;
	}

	public static void setImage(final ImageView view, String uri) {
		try {
			String tempDir = getTempDir();
			String fileName = CommonUtils.getFileName(uri);
			if (fileName != null) {
				String filePath = tempDir.concat(fileName);
				// A cached file is reused without checking whether it is complete. If it cannot be
				// decoded, the waiting icon is shown instead.
				if (FileUtils.isFileExist(filePath)) {
					Bitmap decodeFile = BitmapFactory.decodeFile(filePath);
					if (decodeFile != null) {
						view.setImageBitmap(decodeFile);
					} else {// cached file can't be decoded
						view.setImageResource(R.drawable.ico_wait_loading);
					}
				} else {
					// The file is saved under the same name in tempDir, so the next call for this
					// URI finds it in the cache.
					DownloadManager.getInstance().download(uri, tempDir, fileName, new DownloadListener() {
						@Override
						public void onStartDownload(long fileSize) {

						}

						@Override
						public void onDownloading(long downloadSize, long fileSize) {

						}

						@Override
						public void onDownloadFinish(String filePath) {
							Bitmap bitmap = BitmapFactory.decodeFile(filePath);
							view.setImageBitmap(bitmap);
						}

						@Override
						public void onDownloadFailed(Exception ex) {

						}

						@Override
						public void onCanceled() {
						}
					});
				}
			}
		} catch (Exception ex) {
			view.setImageResource(R.drawable.ico_wait_loading);
		}
	}

}
