package com.pelvavan.tools.welnelin.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

public class SDCardUtils {

	/**
	 * Only a fully mounted state counts; mounted read-only does not.
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Creates every level of the absolute path in turn; it throws StorageException when storage is
	 * not mounted.
	 */
	public static void createDirectories(String path) throws IOException,
			StorageException {
		if (isExternalStorageMounted()) {
			String[] names = path.split("/");
			String currentPath = "";
			for (String name : names) {
				if (currentPath.endsWith("/")) {
					currentPath += name;
				} else {
					currentPath += "/" + name;
				}
				if (!createDirectory(currentPath)) {
					throw new IOException(String.format("create %s failed",
							currentPath));
				}
			}
		} else {
			throw new StorageException();
		}
	}

	public static boolean createDirectory(String path) {
		File f = new File(path);
		// A plain file at the path is not replaced, so mkdir fails there and false is returned.
		if (!f.exists() || f.isFile()) {
			if (!f.mkdir()) {
				return false;
			}
		}
		return true;
	}

	public static class StorageException extends Exception {

		private static final long serialVersionUID = -8064867879682883571L;

	}

	/**
	 * Returns null when the directories cannot be created; the relative path itself is not
	 * created.
	 */
	public static String getExternalPath(String relativPath)
			throws StorageException {

		String dirPath = Environment.getExternalStorageDirectory().getPath();

		try {
			createDirectories(dirPath);
			if (relativPath != null) {
				dirPath = dirPath.concat(relativPath);
			}
		} catch (IOException e) {
			e.printStackTrace();
			dirPath = null;
		}
		return dirPath;
	}

	/**
	 * Returns [used bytes, total bytes], or [0, 0] when storage is not mounted.
	 */
	public static long[] getStorageSpace() {
		long[] space = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			long availableBlocks = stat.getAvailableBlocks();
			space = new long[] { (totalBlocks - availableBlocks) * blockSize,
					totalBlocks * blockSize };
		} else {
			space = new long[] { 0, 0 };
		}
		return space;
	}

}
