/*
 * Launches the system camera so the photo is written to a new, uniquely named JPEG in the given
 * folder, and returns that path so the caller can read the file once the result for the request
 * code arrives.
 */
package com.pelvavan.tools.welnelin.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelvavan.tools.welnelin.utils.SDCardUtils.StorageException;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class CameraUtils {
	/**
	 * Creates the folder and an empty target file before launching. On an IOException the camera
	 * is never started and null is returned, so callers must check for null.
	 */
	public static String capturePhoto(Activity activity, int requestCode, String saveFolder) throws StorageException {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String savePath = null;
		try {
			SDCardUtils.createDirectories(saveFolder);
			
			String filename = newImageFileName();

			File file = new File(saveFolder, filename);
			if (!file.exists()) {
				file.createNewFile();
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

			activity.startActivityForResult(intent, requestCode);
			savePath = file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return savePath;
	}

	private static String newImageFileName() {
		// A random UUID keeps names from colliding, giving names like "<uuid>.jpg".
		return UUID.randomUUID().toString() + ".jpg";
	}
}
