/*
 * Persists bookkeeping entries parsed from SMS messages in the sms_account_record table, using the
 * column names from IMoneySmsDAO. save inserts a record and writes back the generated id, and
 * delete removes one row by id. findAll lists the newest received first. find looks for an
 * existing record with the same text and sender whose receive time falls in the same coarse time
 * bucket.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.welnelin.dao.IMoneySmsDAO;
import com.pelvavan.tools.welnelin.dao.base.BaseDAO;
import com.pelvavan.tools.welnelin.model.MoneySms;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @Description:保存同步来源的记账
 * 
 */
public class MoneySmsDAOImpl extends BaseDAO<MoneySms> implements IMoneySmsDAO {

	public MoneySmsDAOImpl(Context context) {
		super(TABLE_NAME, context);
	}

	@Override
	protected MoneySms findByCursor(Cursor cursor, int position) {
		MoneySms ret = new MoneySms();
		int columnIndex = cursor.getColumnIndex(_ID);
		if (columnIndex > -1) {
			ret.setId(cursor.getLong(columnIndex));
		}
		columnIndex = cursor.getColumnIndex(CATEGORY_NAME);
		if (columnIndex > -1) {
			ret.setCategoryName(cursor.getString(columnIndex));
		}
		columnIndex = cursor.getColumnIndex(FROM_NUMBER);
		if (columnIndex > -1) {
			ret.setFromNumber(cursor.getString(columnIndex));
		}
		columnIndex = cursor.getColumnIndex(MONEY);
		if (columnIndex > -1) {
			// The stored FLOAT value goes through MoneyUtils.getMoneyValue before it is set on the
			// record.
			ret.setMoney(MoneyUtils.getMoneyValue((cursor.getFloat(columnIndex))));
		}
		columnIndex = cursor.getColumnIndex(RECEIVE_AT);
		if (columnIndex > -1) {
			ret.setReceiveAt(cursor.getLong(columnIndex));
		}
		columnIndex = cursor.getColumnIndex(SMS_CONTENT);
		if (columnIndex > -1) {
			ret.setSmsContent(cursor.getString(columnIndex));
		}
		return ret;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Map<String, String> columns = new HashMap<String, String>();
		columns.put(_ID, "INTEGER PRIMARY KEY");
		columns.put(RECEIVE_AT, "LONG");
		columns.put(CATEGORY_NAME, "TEXT");
		columns.put(SMS_CONTENT, "TEXT");
		columns.put(FROM_NUMBER, "TEXT");
		columns.put(MONEY, "FLOAT");
		createTable(db, columns);
	}

	@Override
	public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade from version 60 or earlier drops the table and recreates it, so all stored
		// rows are discarded.
		if (oldVersion <= 60) {
			dropTable(db);
			onCreate(db);
		}
	}

	@Override
	public List<MoneySms> findAll() {
		// Lists the newest received messages first.
		String orderBy = new StringBuilder(RECEIVE_AT).append(" DESC").toString();
		return findAll(orderBy, ALL_ROWS);
	}

	@Override
	public boolean save(MoneySms smsAccountRecord) {
		boolean ret = false;
		ContentValues values = new ContentValues();
		values.put(CATEGORY_NAME, smsAccountRecord.getCategoryName());
		values.put(SMS_CONTENT, smsAccountRecord.getSmsContent());
		values.put(FROM_NUMBER, smsAccountRecord.getFromNumber());
		values.put(RECEIVE_AT, smsAccountRecord.getReceiveAt());
		values.put(MONEY, smsAccountRecord.getMoney());
		// insert returns -1 on failure, so only a positive row id is written back into the record
		// and counts as success.
		long id = getDatabase().insert(TABLE_NAME, null, values);
		if (id > 0) {
			smsAccountRecord.setId(id);
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean delete(long id) {
		// Returns true only when exactly one row was removed; an unknown id deletes nothing and
		// returns false.
		return 1 == getDatabase().delete(TABLE_NAME, "_id=?", new String[] { asString(id) });
	}

	@Override
	public MoneySms find(String smsContent, String fromNumber, long receiveAt) {
		// 接收时间按整除1000000后的粗粒度区间比较
		String selection = "sms_content=? AND from_number=? AND receive_at/1000000=?/1000000";
		// With whole-number values, receive times of 5300000 and 5900000 both divide to 5 and so
		// match. A time of 6000000 divides to 6 and does not match, so two close times can still
		// fall into different buckets.
		return find(ALL_ROWS, selection, new String[] { smsContent, fromNumber, asString(receiveAt) });
	}
}
