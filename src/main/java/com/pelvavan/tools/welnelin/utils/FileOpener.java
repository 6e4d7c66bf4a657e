package com.pelvavan.tools.welnelin.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

/**
 * 用系统中能处理该类型的应用打开一个本地文件（apk 交给安装程序）
 */
public class FileOpener {

	private static final String MIME_APK = "application/vnd.android.package-archive";

	public static void openFile(Context context, String filePath) {
		File file = new File(filePath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), getMimeType(file.getName()));
		// context 可能不是 Activity（如对话框的 context）
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// 没有能打开该文件的应用
			Toast.makeText(context, filePath, Toast.LENGTH_LONG).show();
		}
	}

	private static String getMimeType(String fileName) {
		// 扩展名已转为小写，没有扩展名时为空串
		String ext = CommonUtils.getFileExtension(fileName);
		if ("apk".equals(ext)) {
			return MIME_APK;
		}
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		return type != null ? type : "*/*";
	}
}
