/*
 * Begins, marks and ends a transaction on the writable database of the shared helper for a config
 * name. DAOs with that name get their handles from the same helper, so their writes fall inside
 * the transaction. Calls must come in the order begin, markSuccessful, end, on the same thread.
 */
package com.pelvavan.tools.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class TransactionManager {
	protected Context context;

	public TransactionManager(Context context, DatabaseConfig config) {
		this.context = context.getApplicationContext();
		this.config = config;
	}

	private DatabaseConfig config;

	public void beginTransaction2() {
		BaseDao.DatabaseHelper dbHelper = BaseDao.DatabaseHelper.getInstance(context, config);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
	}

	/**
	 * If markSuccessful was not called first, endTransaction rolls back every change made since
	 * beginTransaction2.
	 */
	public void endTransaction2() {
		BaseDao.DatabaseHelper dbHelper = BaseDao.DatabaseHelper.getInstance(context, config);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.endTransaction();
	}

	public void markSuccessful() {
		BaseDao.DatabaseHelper dbHelper = BaseDao.DatabaseHelper.getInstance(context, config);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.setTransactionSuccessful();
	}

}
