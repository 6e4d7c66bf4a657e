/*
 * Stores AddressInfo rows in the "address" SQLite table through the BaseDAO helpers. onCreate
 * builds the table for new databases, and onUpgrade adds columns to older ones and then rewrites
 * every row. Inserts and updates both go through toContentValues, which fills in a missing
 * last-use time or uid on the caller's object before writing it. getAll lists the most recently
 * used addresses first, and the find methods look rows up by id, uid or name.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.sqlite.BaseDAO;
import com.pelvavan.tools.welnelin.dao.AddressDAO;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.brivino.location.AddressInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressDAOImpl extends BaseDAO implements AddressDAO {
	private static final String TbName = "address";

	public AddressDAOImpl(Context context) {
		super(TbName, DatabaseHelper.getInstance(), context);
	}

	/**
	 * BaseDAO's row hook; this class hands it to readAddress.
	 */
	@Override
	protected Object parseRow(Cursor c,int index) {
		return readAddress(c, index);
	}

	/**
	 * Each column is looked up by name and only read when getColumnIndex finds it (index > -1), so
	 * a projection without some column leaves that field at its default.
	 */
	protected AddressInfo readAddress(Cursor c,int index) {
		AddressInfo ai = new AddressInfo();
		int columnIndex = c.getColumnIndex(_ID);
		if (columnIndex > -1) {
			ai.setId(c.getLong(columnIndex));
		}
		columnIndex = c.getColumnIndex(NAME);
		if (columnIndex > -1) {
			ai.setName(c.getString(columnIndex));
		}
		columnIndex = c.getColumnIndex(UID);
		if (columnIndex > -1) {
			ai.setUid(c.getString(columnIndex));
		}
		columnIndex = c.getColumnIndex(LAST_USE_DATE);
		if (columnIndex > -1) {
			ai.setLastUserAt(c.getLong(columnIndex));
		}
		return ai;
	}

	private static final String NAME = "name";
	private static final String CITY_NAME = "city_name";
	private static final String PROVINCE_NAME = "province_name";
	private static final String COUNTRY_NAME = "country_name";
	private static final String _ID = "id";

	@Override
	public void onCreate(SQLiteDatabase db) {
		Map<String, String> columns = new HashMap<String, String>();
		columns.put(_ID, "INTEGER PRIMARY KEY");
		columns.put(NAME, "TEXT");
		columns.put(CITY_NAME, "TEXT");
		columns.put(PROVINCE_NAME, "TEXT");
		columns.put(COUNTRY_NAME, "TEXT");
		columns.put(LAST_USE_DATE, "LONG");// 最近使用日期
		columns.put(UID, "TEXT");
		createTable(db, columns);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersionCode, int newVersionCode) {
		// The branches add up: a database coming from version 128 or lower runs all three, from
		// 129–135 runs the last two, and from 136–139 only resaves. Existing rows get
		// last_use_at=0 so that resaveAll later swaps it for the current time.
		if (oldVersionCode <= 128) {// 128 添加最近使用日期列
			Map<String, String> columns = new HashMap<String, String>();
			columns.put(LAST_USE_DATE, "LONG");
			addColumns(db, columns);
			List<String> sqls = new ArrayList<String>();
			sqls.add("UPDATE " + getTableName() + " SET " + LAST_USE_DATE + "=0");
			executeSql(db, sqls);
		}
		if (oldVersionCode <= 135) {// 135 添加唯一标识列
			Map<String, String> columns = new HashMap<String, String>();
			columns.put(UID, "TEXT");
			addColumns(db, columns);
		}
		// Runs after both columns exist, so the rewrite can fill them.
		if (oldVersionCode <= 139) {
			resaveAll(db);
		}
	}

	// Rewrites every row so that missing last-use dates and uids get filled in
	private void resaveAll(SQLiteDatabase db) {
		// Works on the db handed to onUpgrade rather than getDatabase(), and tolerates a null
		// result. Rows with a null name are skipped by updateRecord.
		List<AddressInfo> addresses = queryList(db, null, ALL_COLUMNS);
		if (addresses != null) {
			for (AddressInfo address : addresses) {
				updateRecord(db, address);
			}
		}
	}

	private static final String LAST_USE_DATE = "last_use_at";
	private static final String UID =  "uid";

	@Override
	public List<AddressInfo> getAll() {
		// Most recently used first; ties are broken by oldest id, e.g. (id 3, t=50), (id 1, t=50),
		// (id 2, t=90) come back as 2, 1, 3.
		return queryAll(LAST_USE_DATE + " DESC," + _ID + " ASC", ALL_COLUMNS);
	}

	/**
	 * The id is never put, so insert lets SQLite assign it and update cannot change it. The
	 * fallback time and uid are written into the passed object as well, so the caller sees the
	 * stored values.
	 */
	private ContentValues toContentValues(AddressInfo address) {
		ContentValues cv = new ContentValues();
		cv.put(NAME, address.getName());
		if (address.getLastUserAt() == 0) {
			address.setLastUserAt(System.currentTimeMillis());
		}
		cv.put(LAST_USE_DATE, address.getLastUserAt());
		if (address.getUid() == null) {
			String uid = CommonUtils.generateUuid();
			address.setUid(uid);
		}
		cv.put(UID, address.getUid());
		return cv;
	}

	@Override
	public boolean save(AddressInfo address) {
		boolean saved = false;
		// Null and empty names are rejected before anything is written. Once past this check,
		// toContentValues may already have changed the object even if the insert then fails.
		if (address != null && address.getName() != null
				&& !address.getName().equals("")) {
			ContentValues cv = toContentValues(address);
			long id = getDatabase().insert(TbName, null, cv);
			// insert returns -1 on error, and SQLite row ids start at 1, so any id > 0 means
			// success.
			if (id > 0) {
				address.setId(id);
			}
			if (id > 0) {
				saved = true;
			}
		}
		return saved;
	}

	@Override
	public AddressInfo findById(long id) {
		return (AddressInfo) queryOne(ALL_COLUMNS, _ID + "=?",
				new String[] { id + "" });
	}

	@Override
	public AddressInfo findByUid(String uid) {
		// A null uid becomes the literal text "null" here, so it only matches a row storing that
		// text.
		return (AddressInfo) queryOne(ALL_COLUMNS, UID + "=?",
				new String[] { uid + "" });
	}

	@Override
	public AddressInfo findByName(String name) {
		AddressInfo addressInfo = null;
		// A null name returns null without querying.
		if (name != null) {
			addressInfo = (AddressInfo) queryFirst(ALL_COLUMNS, NAME + "=?",
					new String[] { name }, null);
		}
		return addressInfo;
	}

	@Override
	public boolean delete(long id) {
		int deleted = getDatabase().delete(TbName, _ID + "=?",
				new String[] { id + "" });
		return deleted > 0;
	}

	/**
	 * Matches rows with the given name whose id differs from id. For example, name "Home" with id
	 * 5 finds a "Home" row with id 7 but not row 5 itself.
	 */
	@Override
	public AddressInfo findByNameExcludingId(String name, long id) {
		return (AddressInfo) queryOne(ALL_COLUMNS,
				NAME + "=? AND " + _ID + "<>?",
				new String[] { name, toArg(id) });
	}

	private boolean updateRecord(SQLiteDatabase db, AddressInfo address) {
		boolean updated = false;
		// Unlike save, an empty name is accepted here. The row is matched by id, so an object that
		// was never saved (id 0) updates nothing and returns false.
		if (address != null && address.getName() != null) {
			ContentValues cv = toContentValues(address);
			int updateCount = db.update(TbName, cv, _ID + "=?",
					new String[] { toArg(address.getId()) });
			if (updateCount > 0) {
				updated = true;
			}
		}
		return updated;
	}

	@Override
	public boolean update(AddressInfo address) {
		SQLiteDatabase db = getDatabase();
		return updateRecord(db, address);
	}
}
