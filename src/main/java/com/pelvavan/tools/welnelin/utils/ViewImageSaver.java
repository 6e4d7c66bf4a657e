/*
 * Draws a view into an ARGB_8888 bitmap of its current size and writes it as a PNG to the given
 * path, returning that path, or null when the file cannot be created or opened.
 */
package com.pelvavan.tools.welnelin.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewImageSaver {

	private static String TEMP_DIR_PATH = "/.welnelin/temp/";
	
	public static String saveViewAsImage(View v, String imagePath) {

		// The view must already be laid out; a zero width or height makes createBitmap throw.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.draw(c);
		FileOutputStream out = null;
		File file = null;
		try {
			file = new File(imagePath);
			file.createNewFile();

			out = new FileOutputStream(file);
			// 保存图片
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (FileNotFoundException e) {
			LogUtils.logException("capture view exception ", e);
			imagePath = null;
		} catch (IOException e) {
			LogUtils.logException("capture view exception ", e);
			imagePath = null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		return imagePath;
	}

}
