/*
 * Persists WorkingFund records in the "delay_money" table, keyed by Android's standard _id column.
 * save inserts a new row and assigns a UUID to funds that lack one. Other methods change single
 * fields (state, end time, money) by id, and readers rebuild WorkingFund objects column by column
 * through parseRow. The end time is not written on insert, so it stays empty until updateEndTime
 * sets it.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.pelvavan.tools.framework.db.sqlite.BaseDAO;
import com.pelvavan.tools.welnelin.dao.WorkingFundDAO;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelayMoneyDAOImpl extends BaseDAO implements WorkingFundDAO {
	private static final String TbName = "delay_money";

	public DelayMoneyDAOImpl(Context context) {
		super(TbName, DatabaseHelper.getInstance(), context);
	}

	@Override
	protected Object parseRow(Cursor c,int index) {
		return readWorkingFund(c, index);
	}

	/**
	 * Columns missing from the cursor are skipped and leave the field at its default. The
	 * general_id column fills the fund's UUID.
	 */
	protected WorkingFund readWorkingFund(Cursor c,int index) {
		WorkingFund wf = new WorkingFund();
		int columnIndex = c.getColumnIndex(_ID);
		if (columnIndex > -1) {
			wf.setId(c.getLong(columnIndex));
		}
		columnIndex = c.getColumnIndex(CURRENCY);
		if (columnIndex > -1) {
			wf.setCurrencySign(c.getString(columnIndex));
		}
		columnIndex = c.getColumnIndex(MONEY);
		if (columnIndex > -1) {
			// Money is stored as FLOAT and read back as a double, then passed through
			// MoneyUtils.round.
			wf.setMoney(MoneyUtils.round(c.getDouble(columnIndex)));
		}
		columnIndex = c.getColumnIndex(REMARK);
		if (columnIndex > -1) {
			wf.setRemark(c.getString(columnIndex));
		}
		columnIndex = c.getColumnIndex(STATE);
		if (columnIndex > -1) {
			wf.setState(c.getInt(columnIndex));
		}
		columnIndex = c.getColumnIndex(ACCOUNT_RECORD_TYPE);
		if (columnIndex > -1) {
			wf.setAccountRecordType(c.getInt(columnIndex));
		}
		columnIndex = c.getColumnIndex(START_TIME);
		if (columnIndex > -1) {
			wf.setStartTime(c.getLong(columnIndex));
		}
		columnIndex = c.getColumnIndex(END_TIME);
		if (columnIndex > -1) {
			wf.setEndTime(c.getLong(columnIndex));
		}
		columnIndex = c.getColumnIndex(ACCOUNT_UUID);
		if (columnIndex > -1) {
			wf.setAccountUUID(c.getString(columnIndex));
		}
		columnIndex = c.getColumnIndex(GENERAL_ID);
		if (columnIndex > -1) {
			wf.setUUID(c.getString(columnIndex));
		}
		return wf;
	}

	private static final String REMARK = "remark";
	private static final String STATE = "state";
	private static final String MONEY = "money";
	private static final String CURRENCY = "currency";
	private static final String ACCOUNT_RECORD_TYPE = "account_record_type";
	private static final String ACCOUNT_UUID = "account_uuid";
	private static final String START_TIME = "start_time";
	private static final String END_TIME = "end_time";
	private static final String GENERAL_ID = "general_id";
	private static final String _ID = BaseColumns._ID;

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersionCode, int newVersionCode) {
		// Databases from version 82 or older lose all existing rows: the table is dropped and
		// rebuilt with the current columns.
		if (oldVersionCode <= 82) {
			dropTable(db);
			onCreate(db);
		}
	}

	@Override
	public List<WorkingFund> findByStates(int... states) {
		// A null array gives an empty list. An empty array builds an empty selection, which
		// Android's query treats as having no WHERE clause, so every row is returned.
		if (states == null) {
			return new ArrayList<WorkingFund>();
		} else {
			boolean isFirst = true;
			StringBuilder sb = new StringBuilder();
			String[] args = new String[states.length];
			int i = 0;
			// Each state adds one "state=?" term joined by OR. For example, states (1, 3) give
			// "state=? OR state=?" with args ["1", "3"]. Results come newest id first.
			for (int state : states) {
				if (isFirst) {
					isFirst = false;
				} else {
					sb.append(" OR ");
				}
				sb.append(STATE + "=?");
				args[i++] = toArg(state);
			}
			SQLiteDatabase db = getDatabase();
			Cursor c = db.query(TbName, ALL_COLUMNS, sb.toString(), args,
					null, null, _ID + " DESC");
			return toList(c);
		}
	}

	@Override
	public boolean updateState(long id, int state) {
		ContentValues cv = new ContentValues();
		cv.put(STATE, state);
		int affected = getDatabase().update(TbName, cv, _ID + "=?",
				new String[] { toArg(id) });
		// Success means exactly one row changed; an unknown id gives false.
		return 1 == affected;
	}

	@Override
	public boolean updateEndTime(long id, long date) {
		ContentValues cv = new ContentValues();
		cv.put(END_TIME, date);
		int affected = getDatabase().update(TbName, cv, _ID + "=?",
				new String[] { toArg(id) });
		return 1 == affected;
	}

	@Override
	public boolean delete(long id) {
		int affected = getDatabase().delete(TbName, _ID + "=?",
				new String[] { toArg(id) });
		return 1 == affected;
	}

	@Override
	public boolean save(WorkingFund fund) {
		// fund must not be null. A missing UUID is generated and stored on the fund before the
		// insert, so it stays set even if the insert fails.
		boolean saved = false;
		ContentValues cv = new ContentValues();
		cv.put(REMARK, fund.getRemark());
		cv.put(STATE, fund.getState());
		cv.put(MONEY, fund.getMoney());
		if (fund.getUUID() == null) {
			String uuid = CommonUtils.generateUuid();
			fund.setUUID(uuid);
		}
		cv.put(GENERAL_ID, fund.getUUID());
		cv.put(CURRENCY, fund.getCurrencySign());
		cv.put(ACCOUNT_RECORD_TYPE, fund.getAccountRecordType());
		cv.put(START_TIME, fund.getStartTime());
		cv.put(ACCOUNT_UUID, fund.getAccountUUID());
		long id = insert(cv);
		// insert reports failure as -1, so any other value is taken as the new row id.
		if (id > -1) {
			fund.setId(id);
			saved = true;
		}
		return saved;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Map<String, String> columns = new HashMap<String, String>();
		columns.put(_ID, "INTEGER PRIMARY KEY");
		columns.put(REMARK, "TEXT");
		columns.put(STATE, "INT");
		columns.put(MONEY, "FLOAT");
		columns.put(CURRENCY, "TEXT");
		columns.put(GENERAL_ID, "TEXT");
		columns.put(ACCOUNT_RECORD_TYPE, "INT");
		columns.put(START_TIME, "LONG");
		columns.put(END_TIME, "LONG");
		columns.put(ACCOUNT_UUID, "TEXT");
		createTable(db, columns);
	}

	@Override
	public WorkingFund findById(long id) {
		return (WorkingFund) queryOne(ALL_COLUMNS, _ID + "=?", new String[] {
				toArg(id) });
	}

	@Override
	public void updateMoney(long id, double money) {
		ContentValues cv = new ContentValues();
		cv.put(MONEY, money);
		// The number of affected rows is ignored, so an unknown id fails silently.
		getDatabase().update(TbName, cv, _ID + "=?", new String[] { toArg(id) });
	}

	@Override
	public WorkingFund findByUuid(String uuid) {
		WorkingFund fund = null;
		// A null uuid returns null without querying. The cast selects toArg's Object overload.
		if (uuid != null) {
			fund = (WorkingFund) queryOne(ALL_COLUMNS, GENERAL_ID + "=?", new String[] {
					toArg((Object) uuid) });
		}
		return fund;
	}
}
