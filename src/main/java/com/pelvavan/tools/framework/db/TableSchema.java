/*
 * Column type constants and the create and upgrade hooks that DatabaseHelper calls on each
 * configured table.
 */
package com.pelvavan.tools.framework.db;

import android.database.sqlite.SQLiteDatabase;

public interface TableSchema {
	/**
	 * In SQLite, an INTEGER PRIMARY KEY column is an alias for the rowid.
	 */
	public static final String TYPE_PRIMARY_KEY = "INTEGER PRIMARY KEY";
	public static final String TYPE_TEXT = "TEXT";
	public static final String TYPE_INT = "INT";
	/**
	 * Under SQLite's type-name rules, "LONG" gets NUMERIC affinity and "FLOAT" gets REAL affinity.
	 */
	public static final String TYPE_LONG = "LONG";
	public static final String TYPE_FLOAT = "FLOAT";

	/**
	 * 创建表
	 */
	public void onCreateTable(SQLiteDatabase db);

	/**
	 * 更新表
	 * 
	 * @param db
	 * @param oldVersion
	 * @param newVersion
	 */
	public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion);
}
