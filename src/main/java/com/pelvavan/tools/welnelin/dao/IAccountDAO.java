/*
 * Declares the account table's column names and the account operations. These cover lookup by id,
 * uuid, bank id, or name within a book, plus default and enabled flags, currency and balance
 * updates, transfers, and balance sums.
 */
package com.pelvavan.tools.welnelin.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.model.Account;

import java.util.List;
import java.util.Map;

public interface IAccountDAO extends IBaseDAO<Account> {
	String TABLE_NAME = "account";
	/**
	 * The key column here is "_id", while account books and records use "id".
	 */
	String ID = "_id";
	String NAME = "name";
	String TYPE = "type";
	String BALANCE = "balance";
	String ORDER_BY = "order_by";
	String STATE = "state";
	String CURRENCY = "currency";
	String REMARK = "remark";
	String GENERAL_ID = "general_id";
	String ENABLE = "enable";

	Account findByUuid(String refUuid);

	Account findDefault();

	/**
	 * find(long) and find(int) are separate overloads. A call with an int argument, such as
	 * find(5), binds to find(int), not to this one.
	 */
	Account find(long accountId);

	Account find(String accountName, long accountBookId);

	List<Account> findAll(String selection, boolean includeRoot);
	
	Cursor findAllCursor();

	void initData();

	boolean delete(long id);

	Account find(int mAccountId);

	List<Account> findBalanceLowerList();

	void updateCurrency(String currency);

	void updateBalance(String fromDate, double value);

	/**
	 * The amount moved is a float, while updateBalance and sum work in double.
	 */
	boolean transfer(long fromId, long toId, float balance);

	boolean isHasBalanceLower();

	void setEnabled(long accountId, boolean enable);

	Account findByBankId(int id);

	boolean setDefault(Account a);

	boolean update(Account account);

	boolean save(Account account);

	Map<String, Double> sum();

	float getMaxBanlanceAbs();

	/**
	 * This variant takes an open database handle and identifies the account by uuid rather than by
	 * id.
	 */
	void updateBalance(SQLiteDatabase db, String uuid, double balance);

	String[] findNameArray(String includeRoot);
}
