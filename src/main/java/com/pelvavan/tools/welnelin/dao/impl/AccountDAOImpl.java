/*
 * Maps Account objects to rows of the account table in the user-accounts database and back,
 * supplying the readRow and toValues hooks that BaseDao's shared query and insert helpers call.
 * onUpgradeTable brings older schemas forward by version and, for schemas at 50 or below, marks or
 * inserts a default account with state 1, which getDefaultAccount later finds. Balance writes
 * either add a delta in SQL (adjustBalance) or overwrite the value (adjustBalanceById), and both
 * reset sync_action to 0. updateRate and deleteById each wrap their two steps in one transaction.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.CurrencyUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountDAOImpl extends BaseDao<Account> implements AccountDAO {
	
	public AccountDAOImpl(Context context) {
		super("account", UserAccountsDatabaseConfig.getInstance(), context);
	}

	/**
	 * Each column is read only when the cursor has it (getColumnIndex gives -1 otherwise), so a
	 * partial projection yields an Account whose other fields keep their defaults.
	 */
	protected Account cursorToAccount(Cursor cursor, int state) {
		Account account = new Account();
		int columnIndex = cursor.getColumnIndex("_id");
		if (columnIndex > -1) {
			account.setId(cursor.getLong(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("name");
		if (columnIndex > -1) {
			account.setAlias(cursor.getString(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("type");
		if (columnIndex > -1) {
			account.setType(cursor.getInt(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("balance");
		if (columnIndex > -1) {
			// The balance is stored as FLOAT and read back as a double, then rounded through
			// MoneyUtils so float noise does not reach callers.
			account.setBalance(MoneyUtils.round(cursor.getDouble(columnIndex)));
		}
		columnIndex = cursor.getColumnIndex("currency");
		if (columnIndex > -1) {
			account.setCurrency(cursor.getString(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("state");
		if (columnIndex > -1) {
			account.setState(cursor.getInt(columnIndex));
		}
		
		columnIndex = cursor.getColumnIndex("general_id");
		if (columnIndex > -1) {
			account.setUid(cursor.getString(columnIndex));
		}
		
		columnIndex = cursor.getColumnIndex("remark");
		if (columnIndex > -1) {
			account.setRemark(cursor.getString(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("is_warn_enabled");
		if (columnIndex > -1) {
			// Only the stored value 1 counts as true; any other number reads as false.
			account.setWarnEnabled(cursor.getInt(columnIndex) == 1);
		}
		columnIndex = cursor.getColumnIndex("warn_balance");
		if (columnIndex > -1) {
			account.setWarnBalance(cursor.getDouble(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("bank_id");
		if (columnIndex > -1) {
			account.setBankId(cursor.getInt(columnIndex));
		}
		columnIndex = cursor.getColumnIndex("enable");
		if(columnIndex > -1){
			account.setEnabled(cursor.getInt(columnIndex)==1);
		}
		columnIndex = cursor.getColumnIndex("tail_number");
		if(columnIndex > -1){
			account.setTailNumber(cursor.getString(columnIndex));
		}

		columnIndex = cursor.getColumnIndex("sync_action");
		if(columnIndex > -1){
			account.setSyncAction(cursor.getInt(columnIndex));
		}
		return account;
	}

	@Override
	protected ContentValues toValues(Account value) {
		return accountToValues((Account) value);
	}

	@Override
	protected Account readRow(Cursor cursor, int index) {
		return cursorToAccount(cursor, index);
	}

	@Override
	public boolean save(Account obj) {
		// Save updates by _id and returns false when no row has that id; it never inserts.
		return updateAccount((Account) obj);
	}

	@Override
	public boolean insert(Account obj) {
		return insertAccount((Account) obj);
	}

	@Override
	public void onCreateTable(SQLiteDatabase db) {
		Map<String, String> columns = new HashMap<String, String>();
		// A new column must be added both here for fresh installs and in onUpgradeTable for
		// existing databases.
		columns.put("_id", "INTEGER PRIMARY KEY");// PRIMARY KEY
		columns.put("name", "TEXT");
		columns.put("balance", "FLOAT");
		columns.put("type", "INT");
		columns.put("currency", "TEXT");
		columns.put("general_id", "TEXT");
		columns.put("state", "INT default 0");
		columns.put("remark", "TEXT");
		columns.put("warn_balance", "FLOAT");
		columns.put("is_warn_enabled", "INT DEFAULT 0");
		columns.put("bank_id", "INT");
		columns.put("enable", "INT");
        columns.put("tail_number", "TEXT");
		columns.put("sync_action", "INT");
		createTable(db, columns);
	}

	@Override
	public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version checks are cumulative: an old version of 130 runs only the branches from 130
		// upward (enable, the enable=1 reset, tail_number and sync_action), while 40 runs them
		// all.
		if (oldVersion <= 40) {
			onCreateTable(db);
		}
		List<String> execSQLList = new ArrayList<String>();
		if (oldVersion <= 48) {
			execSQLList.add("ALTER TABLE account ADD `currency` TEXT");
			execSQLList.add("UPDATE account SET currency='CNY'");
		}
		if (oldVersion <= 50) {
			execSQLList.add("ALTER TABLE account ADD `state` INT default 0");
		}
		if (oldVersion <= 53) {
			execSQLList.add("ALTER TABLE account ADD `general_id` TEXT");
		}
		if (oldVersion <= 54) {
			// Rows that predate uids get their _id copied into general_id; later rows get a
			// generated uuid in insertRow.
			execSQLList.add("UPDATE account SET general_id=_id");
		}
		Map<String, String> columns = new HashMap<String, String>();
		if (oldVersion <= 75) {
			columns.put("remark", "TEXT");
		}
		if (oldVersion <= 108) {
			columns.put("warn_balance", "FLOAT");
			columns.put("is_warn_enabled", "int default 0");
		}
		if (oldVersion <= 125) {
			columns.put("bank_id", "INT");
		}
		if (oldVersion <= 129) {
			columns.put("order_by", "INT");
			execSQLList.add("UPDATE account SET order_by=_id");
		}
		if(oldVersion <= 130){
			columns.put("enable", "int default 1");
		}
		if(oldVersion <= 131){
			execSQLList.add("UPDATE account SET enable=1");
		}
		if(oldVersion <= 142){
			columns.put("tail_number", "TEXT");
		}
		if(oldVersion <= 143){
			columns.put("sync_action", "INT");
			execSQLList.add("UPDATE account SET sync_action=0");
		}
		// Columns are added before execAll so the UPDATEs on order_by, enable and sync_action find
		// them; inside execSQLList each ALTER already precedes the UPDATE that fills it.
		super.addColumns(db, columns);
		execAll(db, execSQLList);
		// Seeding comes last because it writes the state column, which exists only after the steps
		// above.
		if (oldVersion <= 50) {
			initDefaultAccount(db);
		}
	}

	/**
	 * 初始化一个默认的现金账户
	 * */
	private void initDefaultAccount(SQLiteDatabase db) {
		// Sorting by type ASC is what makes the first row the smallest-type account; an empty
		// table gets a newly inserted account instead.
		Cursor cursor = db.query("account", new String[] { "_id" }, null, null, null, null,
				"type ASC");
		try {
			if (cursor.moveToFirst()) {
				long accountId = cursor.getLong(0);// 默认变成最小的账户
				ContentValues values = new ContentValues();
				values.put("state", 1);// 标记为默认账户
				db.update("account", values, "_id=?", new String[] { toText(accountId) });
			} else {
				// The new account is built with a fixed name and the sign of the default currency
				// for this context.
				String sign = CurrencyUtils.getDefaultCurrency(getContext()).getSign();
				insertRow(db, new Account("\u73b0\u91d1", 0, 1, sign));
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * 把一个账户对象转换为数据库可以存储的对象
	 */
	protected ContentValues accountToValues(Account account) {
		// The id and general_id are not written, so updates never change an account's uid;
		// insertRow adds general_id itself.
		ContentValues values = new ContentValues();
		values.put("name", account.getAlias());
		values.put("balance", account.getBalance());
		values.put("type", account.getType());
		values.put("currency", account.getCurrency());
		values.put("remark", account.getRemark());
		values.put("sync_action", account.getSyncAction());
		values.put("warn_balance", account.getWarnBalance());
		values.put("is_warn_enabled", account.isWarnEnabled() ? 1 : 0);
        // A null tail number is skipped, so an update keeps the stored one rather than clearing
        // it.
        if (account.getTailNumber() != null) {
            values.put("tail_number", account.getTailNumber());
        }
		values.put("bank_id", account.getBankId());
		values.put("enable", account.isEnabled() ? 1 : 0);
		values.put("state", account.getState());
		return values;
	}

	public boolean updateAccount(Account account) {
		// 把一个账户对象转换为数据库可以存储的对象
		ContentValues values = accountToValues(account);
		SQLiteDatabase db = getDatabase();
		int count = db.update("account", values, "_id=?", new String[] { toText(account.getId()) });
		return count > 0;
	}

	/**
	 * The uid is set on the caller's object before inserting, even if the insert then fails;
	 * db.insert returns -1 on failure, so only a positive row id is copied onto the account.
	 */
	private boolean insertRow(SQLiteDatabase db, Account account) {
		ContentValues values = accountToValues(account);
		if (account.getUid() == null) {
			account.setUid(CommonUtils.generateUuid());
		}
		values.put("general_id", account.getUid());
		values.put("state", account.getState());
		long decodeRowId = db.insert("account", null, values);
		boolean success = false;
		if (0 < decodeRowId) {
			success = true;
			account.setId(decodeRowId);
		}
		return success;
	}

	public boolean insertAccount(Account account) {
		SQLiteDatabase db = getDatabase();
		return  insertRow(db, account);
	}
	
	@Override
	public boolean deleteById(long accountId) {
		SQLiteDatabase db = getDatabase();
		// Unlinking user_accounts rows and deleting the account share one transaction, so either
		// both take effect or neither does.
		db.beginTransaction();
		try {
			clearUserAccounts(db, accountId);// 删除账户的时候，同时要把关联用户账单的关联账户部分清除
			int count = db.delete("account", "_id=?", new String[] { toText(accountId) });
			db.setTransactionSuccessful();
			return count > 0;
		} finally {
			db.endTransaction();
		}
	}
	
	/**
	 * 删除账户的时候，同时要把关联用户账单的关联账户部分清除
	 */
	private void clearUserAccounts(SQLiteDatabase db, long accountId) {
		ContentValues values = new ContentValues();
		// Links are reset to 0 rather than the user_accounts rows being deleted.
		values.put("account_id", 0);
		db.update("user_accounts", values, "account_id=?", new String[]{toText(accountId)});
	}
	
	@Override
	public List<Account> findByFilter(boolean filter, long id, String byBalance) {
		// Orders enabled accounts first, then by the byBalance column, or balance when it is null,
		// both descending; e.g. null gives "enable DESC,balance DESC".
		String order = "enable DESC," +(byBalance != null?byBalance:"balance")+" DESC";
		// The given id is always excluded; with filter false, disabled accounts are dropped as
		// well.
		String where = "_id<>"+id;
		if(!filter){
			where += " AND enable=1";
		}
		return queryList(DEFAULT_COLUMNS, where, null, order);
	}
	
	/**
	 * 按 general_id 调整账户的余额
	 * */
	private void adjustBalance(SQLiteDatabase db, String generId, double price) {
		// A null db or uid is a silent no-op. The amount is added in SQL, so no prior read is
		// needed and a negative value lowers the balance; a uid that matches no row changes
		// nothing.
		if (db == null || generId == null){
			return;
		}
		db.execSQL("UPDATE account SET balance=balance+ ? , sync_action=? " +
				" WHERE general_id=?", new Object[] { price, 0, generId});
	}

	@Override
	public Account findById(long accountId) {
		return queryOne(DEFAULT_COLUMNS, "_id=?", new String[]{toText(accountId)});
	}

	@Override
	public Account findByUid(String account) {
		if(account == null){
			return null;
		}
		return queryOne(DEFAULT_COLUMNS, "general_id=?", new String[] { account });
	}
	
	@Override
	public boolean updateRate(long fromAccountId, long toAccountId, float rate) {
		// Both accounts are loaded only for their uids; if either id has no row, nothing changes
		// and false is returned.
		Account sourceAccount = findById(fromAccountId);
		Account targetAccount = findById(toAccountId);
		if (sourceAccount == null || targetAccount == null) {
			return false;
		}
		boolean success = false;
		SQLiteDatabase db = getDatabase();
		// Moves rate from source to target in one transaction, e.g. rate 50 lowers the source by
		// 50 and raises the target by 50; an exception rolls both back and propagates.
		db.beginTransaction();
		try {
			adjustBalance(db, sourceAccount.getUid(), -rate);
			adjustBalance(db, targetAccount.getUid(), rate);
			db.setTransactionSuccessful();
			success = true;
		} finally {
			db.endTransaction();
		}
		return success;
	}

	@Override
	public Map<String, Double> getBalances() {
		Map<String, Double> result = new HashMap<String, Double>();
		SQLiteDatabase db = this.getDatabase();
		// Sums enabled balances per currency, keyed by the currency column; e.g. enabled CNY rows
		// of 10.5 and 4.5 give CNY mapped to 15.0, and an empty table gives an empty map.
		Cursor cursor = db.query("account", new String[] { "SUM(balance)", "currency" }, "enable=1", null, "currency", null, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					double balance = cursor.getDouble(0);
					String currencySign = cursor.getString(1);
					result.put(currencySign, MoneyUtils.round(balance));
				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	@Override
	public Account getDefaultAccount() {
		// State 1 is the default-account marker that initDefaultAccount sets.
		return queryOne(DEFAULT_COLUMNS, "state=?", new String[] { toText(1) });
	}

	@Override
	public float getTotalBalance() {
		SQLiteDatabase db = this.getDatabase();
		// Returns the largest absolute balance over all accounts, enabled or not; e.g. balances
		// -80 and 30 give 80.
		String columns = String.format("max(abs(%s))", "balance");
		Cursor cursor = db.query("account", new String[] { columns }, null, null, null, null, null);
		try {
			if (cursor.moveToFirst())
				return cursor.getFloat(0);
			else
				return 0;
		} finally {
			cursor.close();
		}
	}

	@Override
	public void adjustBalanceByUid(String uid, double balance) {
		SQLiteDatabase db = getDatabase();
		adjustBalance(db, uid, balance);
	}

	@Override
	public void adjustBalanceById(long accountId, double balance) {
		ContentValues values = new ContentValues();
		// Overwrites the balance instead of adding to it, unlike adjustBalanceByUid; e.g. 200 sets
		// it to 200 whatever it was.
		values.put("balance", balance);
		values.put("sync_action", 0);
		getDatabase().update(getTableName(), values, "_id=?", new String[]{toText(accountId)});
	}

	@Override
	public Account findFirstByType(int accountType) {
		return queryOne(DEFAULT_COLUMNS, "type=?", new String[] { toText(accountType) });
	}
	
	@Override
	public List<Account> findWarningAccounts() {
		// Accounts with warnings on whose balance is strictly below warn_balance, lowest balance
		// first; a NULL warn_balance never compares true, so such rows are left out.
		return queryList(DEFAULT_COLUMNS, "balance<warn_balance AND is_warn_enabled=?", new String[] {"1"}, "balance asc");
	}

	@Override
	public Cursor queryAllAccounts() {
		SQLiteDatabase db = getDatabase();
		// The cursor is returned open; the caller must close it.
		Cursor cursor = db.query(getTableName(), DEFAULT_COLUMNS, null, null, null, null, null);
		return cursor;

	}
	@Override
	public Account findByBankId(int bankId) {
		return queryOne(DEFAULT_COLUMNS, "bank_id=?", new String[]{toText(bankId)});
	}

	@Override
	public boolean deleteByType(int accountType) {
		SQLiteDatabase db = getDatabase();
		// True if any row went.
		int num = db.delete("account", "type=?", new String[]{toText(accountType)});
		return num > 0;
	}

	@Override
	public boolean deleteByUid(String uid) {
		SQLiteDatabase db = getDatabase();
		return db.delete("account", "general_id=?", new String[]{uid}) > 0;
	}

	@Override
	public Account findByTypeAndName(int bankId,String tailNumber) {
        // A bankId of 0 or a null tailNumber returns null without a query; otherwise only accounts
        // of type 1 or 2 match.
        if(bankId==0 || tailNumber==null){
            return null;
        }
		return queryOne(DEFAULT_COLUMNS, "tail_number=? AND bank_id=? and (type=? OR type=?)", new String[]{tailNumber, toText(bankId),toText(1),toText(2)});
	}

	@Override
	public List<Account> findByState(int state) {
		// The argument is compared with sync_action, not the state column: every account whose
		// sync_action differs from it is returned.
		return queryList(DEFAULT_COLUMNS, "sync_action<>?", new String[] { toText(state) }, null);
	}
	
	@Override
	public List<Account> findByType(int type) {
		return queryList(DEFAULT_COLUMNS, "type=?", new String[] { toText(type) }, null);
	}
	/**
	 * 获取需要同步的数量
	 * */
	@Override
	public int countByState(int last_sync_num){
		return count("sync_action<>?", new String[]{toText(last_sync_num)});
	}

	@Override
	public boolean hasType(int remoteId) {
		ContentValues values = new ContentValues();
		values.put("sync_action", remoteId);
		// With no where clause, every account's sync_action becomes remoteId; true means the table
		// had at least one row.
		int update = getDatabase().update("account", values, null, null);
		return update > 0;
	}

	@Override
	public boolean setCurrencyForAll(String currency) {
		ContentValues values = new ContentValues();
		values.put("currency", currency);
		values.put("sync_action", 0);
		// Every account gets this currency and sync_action 0; the result is false only when the
		// table is empty.
		return getDatabase().update(getTableName(), values, null, null) > 0;
	}

	
}
