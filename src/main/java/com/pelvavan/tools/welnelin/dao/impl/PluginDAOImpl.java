/*
 * Stores Plugin entries in the "plugin" table, keyed by Android's standard _id column. save and
 * update both build their values with toContentValues, which writes every plugin field but never
 * the id, so SQLite assigns it on insert and update matches rows by it. readPlugin turns each
 * cursor row back into a Plugin, and findByPackageName looks one up by its package name.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.pelvavan.tools.framework.db.sqlite.BaseDAO;
import com.pelvavan.tools.welnelin.dao.PluginDAO;
import com.pelvavan.tools.welnelin.model.Plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginDAOImpl extends BaseDAO implements PluginDAO {

	public PluginDAOImpl(Context context) {
		super(TbName, DatabaseHelper.getInstance(), context);
	}

	@Override
	protected Object parseRow(Cursor c,int index) {
		return readPlugin(c, index);
	}

	private static final String TbName = "plugin";

	private static final String LABEL = "label";
	private static final String NAME = "name";
	private static final String ICON_URL = "icon_url";
	private static final String PACKAGE_NAME = "package_name";
	private static final String URL = "url";
	private static final String DESCRIPTION = "description";
	private static final String SIZE = "size";
	private static final String ID = BaseColumns._ID;
	private static final String AUTHOR = "author";
	private static final String VER_CODE = "ver_code";

	@Override
	public void onCreate(SQLiteDatabase db) {
		Map<String, String> columns = new HashMap<String, String>();
		columns.put(ID, "INTEGER PRIMARY KEY");
		columns.put(LABEL, "TEXT");
		columns.put(NAME, "TEXT");
		columns.put(ICON_URL, "TEXT");
		columns.put(PACKAGE_NAME, "TEXT");
		columns.put(URL, "TEXT");
		columns.put(DESCRIPTION, "TEXT");
		columns.put(SIZE, "LONG");
		columns.put(AUTHOR, "TEXT");
		columns.put(VER_CODE, "INT");
		createTable(db, columns);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersionCode, int newVersionCode) {
		// Runs the base upgrade first. Databases from version 126 or older then get the table
		// created through onCreate.
		super.onUpgrade(db, oldVersionCode, newVersionCode);
		if (oldVersionCode <= 126) {
			onCreate(db);
		}
	}

	/**
	 * Unlike the other readers, this one reads every column without checking it. The cursor must
	 * include all ten columns, because a missing one makes getColumnIndex return -1.
	 */
	protected Plugin readPlugin(Cursor c,int index) {
		Plugin plugin = new Plugin();
		plugin.setId(c.getLong(c.getColumnIndex(ID)));
		plugin.setLabel(c.getString(c.getColumnIndex(LABEL)));
		plugin.setName(c.getString(c.getColumnIndex(NAME)));
		plugin.setIconUrl(c.getString(c.getColumnIndex(ICON_URL)));
		plugin.setPackageName(c.getString(c.getColumnIndex(PACKAGE_NAME)));
		plugin.setUrl(c.getString(c.getColumnIndex(URL)));
		plugin.setDescription(c.getString(c.getColumnIndex(DESCRIPTION)));
		plugin.setSize(c.getLong(c.getColumnIndex(SIZE)));
		plugin.setAuthor(c.getString(c.getColumnIndex(AUTHOR)));
		plugin.setVerCode(c.getInt(c.getColumnIndex(VER_CODE)));
		return plugin;
	}

	@Override
	public Plugin findByPackageName(String packageName) {
		return (Plugin) queryOne(ALL_COLUMNS, PACKAGE_NAME + "=?",
				new String[] { packageName });
	}

	/**
	 * Every field is written, including nulls, so an update overwrites the whole row except the
	 * id.
	 */
	private ContentValues toContentValues(Plugin plugin) {
		ContentValues cv = new ContentValues();
		cv.put(LABEL, plugin.getLabel());
		cv.put(NAME, plugin.getName());
		cv.put(ICON_URL, plugin.getIconUrl());
		cv.put(SIZE, plugin.getSize());
		cv.put(PACKAGE_NAME, plugin.getPackageName());
		cv.put(URL, plugin.getUrl());
		cv.put(DESCRIPTION, plugin.getDescription());
		cv.put(VER_CODE, plugin.getVerCode());
		cv.put(AUTHOR, plugin.getAuthor());
		return cv;
	}

	@Override
	public boolean update(Plugin plugin) {
		boolean updated = false;
		// A null plugin returns false. Otherwise the result is true when at least one row with the
		// plugin's id was changed.
		if (plugin != null) {
			ContentValues cv = toContentValues(plugin);
			updated = getDatabase().update(getTableName(), cv, ID + "=?",
					new String[] { toArg(plugin.getId()) }) > 0;
		}
		return updated;
	}

	@Override
	public boolean save(Plugin plugin) {
		// plugin must not be null. The new id is only stored on it when insert returns a positive
		// row id.
		ContentValues cv = toContentValues(plugin);
		boolean saved = false;
		long id = insert(cv);
		if (id > 0) {
			plugin.setId(id);
			saved = true;
		}
		return saved;
	}

}
