/*
 * Stores bank phone numbers in the bank_number table and seeds that table from a bundled JSON
 * asset when it is created. onCreate builds the columns and then calls setDefault. setDefault
 * saves each entry through the database handle it was given and records the asset's library
 * version in ConfigManager. Lookups are by type or by number, and findByCursor maps each row to a
 * BankNumber.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.welnelin.dao.IBankNumberDAO;
import com.pelvavan.tools.welnelin.dao.base.BaseDAO;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.model.BankNumber;
import com.pelvavan.tools.welnelin.utils.BankNumberUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @Description:数据库操作实现类
 * 
 */
public class BankNumberDAOImpl extends BaseDAO<BankNumber> implements IBankNumberDAO {

	/**
	 * Name of the asset file that holds the default number list as JSON.
	 */
	private static final String DEFAULT_DATA_NAME = "get_bank_number";

	public BankNumberDAOImpl(Context context) {
		super("bank_number", context);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Map<String, String> columns = new HashMap<String, String>();
		columns.put("_id", "INTEGER PRIMARY KEY");
		columns.put("display_name", "TEXT");
		columns.put("number", "TEXT");
		columns.put("type", "INT");
		columns.put("bank_id", "INT");
		createTable(db, columns);
		// Seeding inside onCreate means the upgrade path in onUpdate loads the defaults too, not
		// only a fresh install.
		setDefault(db);
	}

	/**
	 * 默认值
	 * @param db
	 */
	private void setDefault(SQLiteDatabase db) {
		InputStream is = null;
		try {
			is = getContext().getAssets().open(DEFAULT_DATA_NAME);
			// The buffer is sized from available() and filled by a single read call; the bytes are
			// then decoded as UTF-8.
			byte[] data = new byte[is.available()];
			is.read(data);
			String retStr = new String(data, "utf-8");
			JSONObject json = new JSONObject(retStr);
			List<BankNumber> bankNumberList = BankNumberUtils.getListFromJSON(json);
			// Saves through the db passed in rather than getDatabase(), because this runs during
			// onCreate with the handle it was given.
			for (BankNumber number : bankNumberList) {
				save(db, number);
			}
			int libVersion = BankNumberUtils.getVer(json);
			ConfigManager.getInstance(getContext()).setBankNumberLibVer(libVersion);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (null != is) {
				try {
					is.close();
				} catch (Exception e2) {
				}
			}
		}
	}

	@Override
	public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A database upgraded from version 125 or earlier goes through the same create-and-seed
		// path as a fresh install.
		if (oldVersion <= 125) {
			onCreate(db);
		}
	}

	@Override
	protected BankNumber findByCursor(Cursor cursor, int position) {
		// No column index is checked for -1, so a cursor that lacks any of these five columns
		// makes the read fail.
		BankNumber ret = new BankNumber();
		int columnIndex = cursor.getColumnIndex("_id");
		ret.setId(cursor.getLong(columnIndex));
		columnIndex = cursor.getColumnIndex("display_name");
		ret.setDisplayName(cursor.getString(columnIndex));
		columnIndex = cursor.getColumnIndex("number");
		ret.setNumber(cursor.getString(columnIndex));
		columnIndex = cursor.getColumnIndex("type");
		ret.setType(cursor.getInt(columnIndex));
		columnIndex = cursor.getColumnIndex("bank_id");
		ret.setBankId(cursor.getInt(columnIndex));
		return ret;
	}

	@Override
	public List<BankNumber> findList(int type) {
		// Returns the rows of one type, with the most recently inserted first by descending _id.
		return findList(ALL_ROWS, "type=?", new String[] { asString(type) }, "_id DESC");
	}

	private ContentValues getContentValues(BankNumber bankNumber) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("display_name", bankNumber.getDisplayName());
		contentValues.put("number", bankNumber.getNumber());
		contentValues.put("type", bankNumber.getType());
		contentValues.put("bank_id", bankNumber.getBankId());
		return contentValues;
	}

	@Override
	public boolean save(BankNumber bankNumber) {
		return save(getDatabase(), bankNumber);
	}

	private boolean save(SQLiteDatabase db, BankNumber bankNumber) {
		boolean flag = false;
		if (null != bankNumber) {
			// insert returns -1 on failure, so only a positive row id is copied back into the
			// object and counts as success. A null bankNumber returns false without touching the
			// database.
			long id = db.insert(getTableName(), null, getContentValues(bankNumber));
			if (id > 0) {
				bankNumber.setId(id);
				flag = true;
			}
		}
		return flag;
	}

	@Override
	public BankNumber find(String number) {
		return find(ALL_ROWS, "number=?", new String[] { number });
	}
}
