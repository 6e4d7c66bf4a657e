/*
 * Stores Budget records in the budget table, each found later by year and month. budgetToValues
 * gives any budget lacking a uid a generated one before it is inserted or updated, insertBudget
 * copies the new row id back onto the object, and updateBudget rewrites the row with the budget's
 * _id.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.BudgetDAO;
import com.pelvavan.tools.welnelin.model.Budget;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BudgetDAOImpl extends BaseDao<Budget> implements BudgetDAO {
	
	public BudgetDAOImpl(Context context) {
		super("budget", UserAccountsDatabaseConfig.getInstance(), context);
	}

	@Override
	protected ContentValues toValues(Budget value) {
		Budget budget = (Budget) value;
		return budgetToValues(budget);
	}

	@Override
	protected Budget readRow(Cursor cursor, int index) {
		return cursorToBudget(cursor, index);
	}
	
	@Override
	public boolean save(Budget obj) {
		return updateBudget((Budget) obj);
	}

	@Override
	public boolean insert(Budget obj) {
		return insertBudget((Budget) obj);
	}
	@Override
	public void onCreateTable(SQLiteDatabase db) {
		Map<String, String> columns = new HashMap<String, String>();
		columns.put("_id", "INTEGER PRIMARY KEY"); 
		columns.put("money", "FLOAT");
		columns.put("month", "INT");
		columns.put("uid", "TEXT");
		columns.put("year", "INT");
		columns.put("name", "TEXT");
        columns.put("sync_action", "INT");
		createTable(db, columns);
	}

	@Override
	public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
		// At version 140 or below the table is created through onCreateTable; at 143 or below
		// sync_action is then added and set to 0 on existing rows.
		if (oldVersion <= 140) {
			onCreateTable(db);
		}
		List<String> execSQLList = new ArrayList<String>();
		Map<String, String> columns = new HashMap<String, String>();
		if(oldVersion <= 143){
			columns.put("sync_action", "INT");
			execSQLList.add("UPDATE budget SET sync_action=0");
		}
		addColumns(db, columns);
		execAll(db, execSQLList);
	}
	
	
	/**
	 * Every column is read unconditionally, unlike the account and bill readers, so the cursor
	 * must include all seven columns.
	 */
	protected Budget cursorToBudget(Cursor cursor, int index) {
		Budget budget = new Budget();
		budget.setId(cursor.getLong(cursor.getColumnIndex("_id")));
		budget.setName(cursor.getString(cursor.getColumnIndex("name")));
		budget.setMoney(cursor.getDouble(cursor.getColumnIndex("money")));
		budget.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
		budget.setUid(cursor.getString(cursor.getColumnIndex("uid")));
		budget.setYear(cursor.getInt(cursor.getColumnIndex("year")));
		budget.setSyncAction(cursor.getInt(cursor.getColumnIndex("sync_action")));
		return budget;
	}

	protected ContentValues budgetToValues(Budget budget) {
		ContentValues values = new ContentValues();
		// The uid is set on the passed budget itself, so the caller sees it afterwards, and
		// updating a budget without a uid stores a fresh one.
		if (budget.getUid() == null) {
			budget.setUid(CommonUtils.generateUuid());
		}
		values.put("uid", budget.getUid());
		values.put("name", budget.getName());
		values.put("year", budget.getYear());
		values.put("money", budget.getMoney());
		values.put("month", budget.getMonth());
		values.put("sync_action", budget.getSyncAction());
		return values;
	}

	public boolean insertBudget(Budget budget) {
		// A positive row id from BaseDao.insertValues is copied onto the budget; anything else
		// returns false with the id unchanged.
		long decodeRowId = insertValues(budgetToValues(budget));
        if (0 < decodeRowId) {
            budget.setId(decodeRowId);
            return true;
        } else {
            return false;
        }
	}
	
	public boolean updateBudget(Budget budget){
		long id = budget.getId();
		ContentValues values = budgetToValues(budget);
		SQLiteDatabase database = getDatabase();
		// True only when exactly one row changed, so an id with no row returns false.
		return database.update(getTableName(), values, "_id=?", new String[]{toText(id)}) == 1;
	}

	@Override
	public Budget findByYearAndMonth(int year, int month) {
		// Year and month are matched exactly and bound as text; no range check is made.
		String selection = "year=? AND month=?";
		String[] selectionArgs = new String[]{toText(year), toText(month) };
		return queryOne(DEFAULT_COLUMNS, selection, selectionArgs);
	}

}
