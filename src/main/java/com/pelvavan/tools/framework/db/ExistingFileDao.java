/*
 * Uses a prebuilt database shipped as a raw resource instead of creating tables. The constructor
 * copies that resource into the app's database directory when no file with the resource's entry
 * name exists yet. onCreateTable is final and only logs, so the helper creates no tables. The
 * super constructor only obtains the helper without opening the database, so the copy runs before
 * any open.
 */
package com.pelvavan.tools.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pelvavan.tools.welnelin.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class ExistingFileDao<T> extends BaseDao<T> {

	public ExistingFileDao(int resource, String tableName, DatabaseConfig config, Context context) {
		super(tableName, config, context);
		initDatabase(resource);
	}

	/**
	 * 不创建表
	 */
	@Override
	public final void onCreateTable(SQLiteDatabase db) {
		Log.i("ExistDbFileDAO", "database create");
	}

	/**
	 * 复制资源文件到目标路径
	 * 
	 * @param context
	 * @param targetFilePath
	 * @param resource
	 */
	private void copyRawResource(Context context, String targetFilePath, int resource) {
		InputStream is = context.getResources().openRawResource(resource);
		try {
			FileUtils.copyStream(is, targetFilePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 数据库文件是否已存在
	 */
	private boolean fileExists(String fileName) {
		File file = getContext().getDatabasePath(fileName);
		return file.exists();
	}

	/**
	 * 初始化数据
	 */
	private void initDatabase(int resource) {
		// getResourceName returns "package:type/entry", so splitting on "/" keeps the entry name;
		// for example, "com.example:raw/cities" becomes "cities".
		String tmp = getContext().getResources().getResourceName(resource) + "";
		String[] strs = tmp.split("/");
		if (strs.length > 1) {
			tmp = strs[1];
		}
		// An existing file is never replaced, so a changed resource is not copied over a database
		// already on the device.
		if (!fileExists(tmp)) {
			String filestring = getContext().getApplicationContext().getDatabasePath(tmp).getAbsolutePath();
			copyRawResource(this.getContext(), filestring, resource);
		}
	}

}
