/*
 * Records the time range last logged for each type in the bill_log table: insertLog deletes that
 * type's earlier rows before inserting, and hasLogInRange checks whether a type's exact start and
 * end were logged.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.BillLogDAO;
import com.pelvavan.tools.welnelin.model.BillLog;

import java.util.HashMap;
import java.util.Map;

public class BillLogDAOImpl extends BaseDao<BillLog> implements BillLogDAO {
	
	public BillLogDAOImpl(Context context) {
		super("bill_log", UserAccountsDatabaseConfig.getInstance(), context);
	}

	protected BillLog cursorToBillLog(Cursor cursor, int state) {
		return null;
	}
	
	@Override
	protected ContentValues toValues(BillLog value) {
		return billLogToValues((BillLog) value);
	}
	
	@Override
	protected BillLog readRow(Cursor cursor, int index) {
		return cursorToBillLog(cursor, index);
	}
	@Override
	public boolean save(BillLog obj) {
		return updateLog((BillLog) obj);
	}
	@Override
	public boolean insert(BillLog obj) {
		return insertLog((BillLog) obj);
	}
	
	@Override
	public void onCreateTable(SQLiteDatabase db) {
		Map<String, String> columns = new HashMap<String, String>();
		columns.put("id", "INTEGER PRIMARY KEY");// PRIMARY KEY
		columns.put("start_time", "LONG");
		columns.put("type", "INT");
		columns.put("end_time", "LONG");
		createTable(db, columns);
	}

	@Override
	public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
		// At version 33 or below the table is dropped and recreated empty, losing stored logs;
		// newer versions keep it unchanged.
		if(oldVersion <= 33){
			dropTable(db);
			onCreateTable(db);
		}
	}
	
	@Override
	public boolean hasLogInRange(int type, long startTime, long endTime) {
		// Only an exact match of type, start and end counts, not an overlap; e.g. a log of 100 to
		// 200 does not match a query for 100 to 150.
		Cursor cursor = queryCursor(null, "type=? AND start_time=? AND end_time=?",new String[]{String.valueOf(type), String.valueOf(startTime),
				String.valueOf(endTime)}, null);
        try {
            int count = cursor.getCount();
            return count > 0;
        } finally {
            cursor.close();
        }
    }
	
	public boolean updateLog(BillLog log){
		return false;
	}
	
	public boolean insertLog(BillLog log) {
		//删除之前的日志
		deleteByType(log.getType());
		ContentValues contentValues = billLogToValues(log);
		// Delete and insert are separate statements without a transaction, so a failed insert
		// leaves the type with no row.
		long rowId = getDatabase().insert("bill_log", null, contentValues);
		return 0L < rowId;
	}

	protected ContentValues billLogToValues(BillLog log) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("type", log.getType());
		contentValues.put("start_time", log.getStartTime());
		contentValues.put("end_time", log.getEndTime());
		return contentValues;
	}

	

	private void deleteByType(int type) {
		// The type is bound as decimal text, e.g. 3 becomes "3".
		getDatabase().delete(getTableName(), "type=?", new String[]{type+""});
	}

}
