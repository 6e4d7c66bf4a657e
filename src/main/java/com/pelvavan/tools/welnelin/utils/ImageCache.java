/*
 * Opens cached image files, downloading them first when they are absent. Images live in a hidden
 * folder on external storage, or in the app cache directory when that folder cannot be made.
 * openLocalStream checks both places in that order and never downloads. downloadToCache writes
 * into whichever directory is available. Both return an open stream that the caller must close.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;

import com.pelvavan.tools.welnelin.utils.SDCardUtils.StorageException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Utility Method for save and load cache images
 * 
 */
public class ImageCache {
	/**
	 * Relative to the external storage path, and getImageDir creates it on demand.
	 */
	private static final String IMAGE_CACHE_SUBDIR = "/.welnelin/.cache/images/";

	public static InputStream openOrDownload(Context context, String sourceUrl, String filename) {
		return downloadToCache(context, sourceUrl, filename);
	}

	public static InputStream openOrDownloadByUrl(Context context, String sourceUrl) {
		return downloadToCache(context, sourceUrl, CommonUtils.getFileName(sourceUrl));
	}

	/**
	 * Returns null when the file is in neither directory. Storage errors on the external path fall
	 * through to the app cache.
	 */
	public static InputStream openLocalStream(Context context, String filename) {
		FileInputStream in = null;
		try {
			String filePath = getImageDir(context).concat(filename);
			File file = new File(filePath);
			if (file.exists() && file.isFile()) {
				in = new FileInputStream(file);
				return in;
			}
		} catch (StorageException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String filePath = getAppCacheDir(context).concat(filename);
		File file = new File(filePath);
		if (file.exists() && file.isFile()) {
			try {
				in = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			return in;
		}
		return null;
	}

	private static String getImageDir(Context context) throws StorageException, IOException {
		String imageCachePath = SDCardUtils.getExternalPath(IMAGE_CACHE_SUBDIR);
		SDCardUtils.createDirectories(imageCachePath);
		return imageCachePath;
	}
	
	private static String getAppCacheDir(Context context) {
		// The trailing slash lets file names be appended with concat.
		return context.getCacheDir().getPath() + "/";
	}
	
	private static String getImageDirOrCache(Context context) {
		try {
			return getImageDir(context);
		} catch (StorageException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return getAppCacheDir(context);
	}

	/**
	 * Returns null for a null URL or on any failure. An existing file is opened without contacting
	 * the server; otherwise the file is downloaded in 2 KB chunks and then opened.
	 */
	private static InputStream downloadToCache(Context context, String sourceUrl, String targetFilename) {
		HttpURLConnection uc = null;
		try {
			if (sourceUrl != null) {
				final String filePath = getImageDirOrCache(context).concat(targetFilename);
				File file = new File(filePath);
				FileInputStream in = null;
				try {
					if (!file.exists()) {
						URL url;
						url = new URL(sourceUrl);
						uc = (HttpURLConnection) url.openConnection();
						InputStream inputStream = uc.getInputStream();
						byte[] buffer = new byte[2048];
						FileOutputStream targetFile = new FileOutputStream(file);
						int len;
						while ((len = inputStream.read(buffer)) > 0) {
							targetFile.write(buffer, 0, len);
						}
						targetFile.flush();
						targetFile.close();
					}
					in = new FileInputStream(file);
					return in;
				} catch (Exception e) {
					e.printStackTrace();
					// A download cut short leaves part of the file: it goes, so the next call downloads again.
					if (uc != null) {
						file.delete();
					}
				}
			}
			return null;
		} finally {
			if (uc != null) {
				// Runs on every path, including successful returns.
				uc.disconnect();
			}
		}
	}
}
