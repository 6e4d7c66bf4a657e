/*
 * Keeps the mapping from sender address to bank in the bank_number table of the shared bank
 * database. When the table is created it is filled from a bundled JSON resource, and that
 * resource's version number is kept in preferences. Lookups go through BaseDao helpers, with
 * readRow and toValues translating between rows and BankNumber beans. Two preference values, a
 * last-check timestamp and the library version, are exposed through countNumbers, clearAll and
 * getTotal.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.pelvavan.tools.framework.R;
import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.bank.BankNumber;
import com.pelvavan.tools.welnelin.bank.BankNumberUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BankNumberDAOImpl extends BaseDao<BankNumber> implements
		BankNumberDAO {

	private PreferenceHelper prefs;

	private static final String LAST_CHECK_TIME_KEY = "pref_last_check_bank_number_lib_time";
	private static final String VERSION_KEY = "bank_number_lib_ver_key";

	public BankNumberDAOImpl(Context context) {
		super("bank_number",
				BankDatabase.getInstance(context), context);
		prefs = PreferenceHelper.create(context);
	}

	@Override
	public void onCreateTable(SQLiteDatabase db) {
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("_id", "INTEGER PRIMARY KEY");
		fields.put("display_name", "TEXT");
		fields.put("from_address", "TEXT");
		fields.put("type", "INT");
		fields.put("bank_id", "INT");
		createTable(db, fields);
		// Seeding runs inside table creation on the db handed in, so the rows exist before any
		// lookup.
		importBankNumbers(db);
	}

	/**
	 * Reads the whole resource into one buffer sized by available(), parses it as UTF-8 JSON,
	 * inserts each entry, then records the version. An IOException or JSONException ends the
	 * import early, leaves rows already inserted in place and skips saving the version.
	 */
	private void importBankNumbers(SQLiteDatabase db) {
		InputStream in = null;
		try {
			Resources res = getContext().getResources();
			in = res.openRawResource(R.raw.bank_number_lib);
			//将全文读取出来
			byte[] buffer = new byte[in.available()];
			in.read(buffer);
			JSONObject json = new JSONObject(new String(buffer, "utf-8"));
			List<BankNumber> bankNumbers = BankNumberUtils
					.getListFromJSON(json);
			for (BankNumber bankNumber : bankNumbers) {
				insertBankNumber(db, bankNumber);
			}
			int parseVersion = BankNumberUtils.getVer(json);
			saveLibVersion(parseVersion);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
		System.out.println("bankNumberDAO oldVersion=" + oldVersion
				+ ",newVersion=" + newVersion);
	}

	@Override
	protected BankNumber readRow(Cursor cursor, int position) {
		BankNumber bean = new BankNumber();
		bean.setId(cursor.getLong(cursor.getColumnIndex("_id")));
		bean.setDisplayName(cursor.getString(cursor
				.getColumnIndex("display_name")));
		// The from_address column holds the bean's number.
		bean.setNumber(cursor.getString(cursor.getColumnIndex("from_address")));
		bean.setType(cursor.getInt(cursor.getColumnIndex("type")));
		bean.setBankId(cursor.getInt(cursor.getColumnIndex("bank_id")));
		return bean;
	}

	@Override
	public List<BankNumber> findByType(int type) {
		return queryList(DEFAULT_COLUMNS, "type=?",
				new String[] { toText(type) }, "_id DESC");
	}

	@Override
	protected ContentValues toValues(BankNumber bean) {
		ContentValues values = new ContentValues();
		values.put("display_name", bean.getDisplayName());
		values.put("from_address", bean.getNumber());
		values.put("type", bean.getType());
		values.put("bank_id", bean.getBankId());
		return values;
	}

	@Override
	public boolean insertNumber(BankNumber object) {
		return insertBankNumber(getDatabase(), object);
	}

	public boolean save(BankNumber bean) {
		return false;
	}

	/**
	 * Returns true only when SQLite reports a positive row id, which is then written back to the
	 * bean; a null bean inserts nothing. The database is a parameter so the import can write
	 * through the db given to onCreateTable.
	 */
	private boolean insertBankNumber(SQLiteDatabase database, BankNumber object) {
		boolean insertOk = false;
		if (object != null) {
			ContentValues values = toValues(object);
			long id = database.insert(getTableName(), null, values);
			if (id > 0) {
				object.setId(id);
				insertOk = true;
			}
		}
		return insertOk;
	}

	/**
	 * Exact match on the sender address; BankSmsParser.findBankInfo treats a null result as bank
	 * id 0.
	 */
	@Override
	public BankNumber findByAddress(String address) {
		return queryOne(DEFAULT_COLUMNS,
				"from_address=?", new String[] { address});
	}

	/**
	 * Returns the stored last-check time in milliseconds, or 0 before clearAll has ever run.
	 */
	@Override
	public long countNumbers() {
		return prefs.getLong(LAST_CHECK_TIME_KEY, 0);
	}

	@Override
	public void clearAll() {
		// Only stamps the current time into preferences; the table rows are left as they are.
		prefs.putLong(LAST_CHECK_TIME_KEY, System.currentTimeMillis());
	}

	@Override
	public int getTotal() {
		// A value of -1 means no library version has been saved yet.
		return prefs.getInt(VERSION_KEY, -1);
	}
	
	public void saveLibVersion(int version) {
		prefs.putInt(VERSION_KEY, version);
	}

}
