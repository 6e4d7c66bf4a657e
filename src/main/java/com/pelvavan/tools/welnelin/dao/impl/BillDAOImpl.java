/*
 * Maps Bill objects to the bill table of the user-accounts database through BaseDao's readRow and
 * toValues hooks. insertBill stamps create_at with the current time and writes the new row id
 * back, findAll lists bills newest first by that stamp, and close deletes all bills of one account
 * book at once.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.BillDAO;
import com.pelvavan.tools.welnelin.model.Bill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillDAOImpl extends BaseDao<Bill> implements BillDAO {
	
	public BillDAOImpl(Context context) {
		super("bill", UserAccountsDatabaseConfig.getInstance(), context);
	}

	/**
	 * Each column is read only when the cursor has it; the key column here is id, not _id as in
	 * the account table.
	 */
	protected Bill cursorToBill(Cursor cursor, int state) {
		Bill bill = new Bill();
		int columnIndex = cursor.getColumnIndex("id");
		if (columnIndex > -1) {
			bill.setId(cursor.getLong(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("name");
		if (columnIndex > -1) {
			bill.setName(cursor.getString(columnIndex));
		}

		columnIndex = cursor.getColumnIndex("start_time");
		if (columnIndex > -1) {
			bill.setStartTime(cursor.getLong(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("end_time");
		if (columnIndex > -1) {
			bill.setEndTime(cursor.getLong(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("state");
		if(columnIndex>-1){
			bill.setState(cursor.getInt(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("create_at");
		if(columnIndex>-1){
			bill.setCreateAt(cursor.getLong(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("account_book_id");
		if(columnIndex>-1){
			bill.setAccountBookId(cursor.getLong(columnIndex));
		}
		return bill;
	}
	
	@Override
	protected ContentValues toValues(Bill value) {
		return billToValues((Bill) value);
	}
	
	@Override
	protected Bill readRow(Cursor cursor, int index) {
		return cursorToBill(cursor, index);
	}
	@Override
	public boolean save(Bill obj) {
		return updateBill((Bill) obj);
	}
	@Override
	public boolean insert(Bill obj) {
		return insertBill((Bill) obj);
	}
	
	@Override
	public void onCreateTable(SQLiteDatabase db) {
		Map<String, String> columns = new HashMap<String, String>();
		// Every lookup, update and delete in this class matches on this id column.
		columns.put("id", "INTEGER PRIMARY KEY");// PRIMARY KEY
		columns.put("name", "TEXT");
		columns.put("start_time", "LONG");
		columns.put("end_time", "LONG");
		columns.put("state", "INT");
		columns.put("account_book_id", "LONG");
		columns.put("create_at", "LONG");
        columns.put("sync_action", "INT");
		createTable(db, columns);
	}

	@Override
	public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
		// BaseDao's upgrade runs first; for schemas at 143 or below sync_action is added, and
		// addColumns must precede execAll so the UPDATE setting it to 0 finds the column.
		super.onUpgradeTable(db, oldVersion, newVersion);
		List<String> execSQLList = new ArrayList<String>();
		Map<String, String> columns = new HashMap<String, String>();
		if(oldVersion <= 143){
			columns.put("sync_action", "INT");
			execSQLList.add("UPDATE bill SET sync_action=0");
		}
		addColumns(db, columns);
		execAll(db, execSQLList);
	}
	
	public boolean updateBill(Bill bill) {
		return false;
	}
	
	protected ContentValues billToValues(Bill bill) {
		// The id and create_at are not written here, so they come only from the database and
		// insertBill.
		ContentValues contentValues = new ContentValues();
		contentValues.put("name", bill.getName());
		contentValues.put("start_time", bill.getStartTime());
		contentValues.put("end_time", bill.getEndTime());
		contentValues.put("state", bill.getState());
		contentValues.put("account_book_id", bill.getAccountBookId());
		return contentValues;
	}

	public boolean insertBill(Bill bill) {
		boolean success = false;
		SQLiteDatabase db = getDatabase();
		ContentValues values = billToValues(bill);
		// Creation time in epoch milliseconds, which findAll sorts on.
		values.put("create_at", System.currentTimeMillis());
		long decodeRowId = db.insert("bill", null, values);
		// db.insert returns -1 on failure, so only a positive row id is copied onto the bill.
		if (0 < decodeRowId) {
			success = true;
			bill.setId(decodeRowId);
		}
		return success;
	}
	
	@Override
	public boolean deleteById(long id) {
		SQLiteDatabase db = getDatabase();
		int count = db.delete("bill", "id=?",
				new String[] { String.valueOf(id) });
		return count > 0;
	}

	@Override
	public boolean close(long accountBookId) {
		SQLiteDatabase db = getDatabase();
		int count = db.delete("bill", "account_book_id=?",
				new String[] { String.valueOf(accountBookId) });
		return count > 0;
	}

	@Override
	public Bill findById(long id) {
		return queryOne(DEFAULT_COLUMNS, "id=?", new String[]{String.valueOf(id)});
	}


	@Override
	public boolean updateState(long id, int state) {
		// Only state changes; false when no bill has this id.
		SQLiteDatabase db = getDatabase();
		ContentValues values = new ContentValues();
		values.put("state", state);
		int count = db.update("bill", values, "id=?",new String[]{String.valueOf(id)});
		return count > 0;
	}

	@Override
	public List<Bill> findAll() {
		return query4("create_at DESC", DEFAULT_COLUMNS);
	}

	@Override
	public int countByState(int last_sync_num) {
		// Unlike AccountDAOImpl, this counts bills whose state equals the argument, not rows whose
		// sync_action differs.
		return count("state=?", new String[]{String.valueOf(last_sync_num)});
	}

}
