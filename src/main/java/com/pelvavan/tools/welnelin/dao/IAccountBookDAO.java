/*
 * Declares the column names of the account book table and the operations on it: lookup by id, uuid
 * or default type, counts, a list that leaves one book out, setting the default, and deleting a
 * book with a second book id given.
 */
package com.pelvavan.tools.welnelin.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.model.AccountBook;

import java.util.List;

/***
 * 账本表
 */
public interface IAccountBookDAO extends IBaseDAO<AccountBook> {
	String TABLE_NAME = "account_book";
	/**
	 * The key column is "id", not the "_id" the account table uses.
	 */
	String ID = "id";
	String NAME = "name";
	String TYPE = "type";
	String CREATE_AT = "create_at";
	String RGB_COLOR = "rgb_color";
	String GENERAL_ID = "general_id";

	int count(String selection);

	AccountBook findByUuid(String uuid);

	AccountBook find(long accountBookId);

	/**
	 * This overload takes an already open database handle instead of opening its own.
	 */
	AccountBook find(SQLiteDatabase db, long accountBookId);

	List<AccountBook> findListExclude(long exclude);

	Cursor findAllCursor();

	AccountBook findByTypeDefault();

	boolean setDefault(AccountBook ab);

	boolean update(AccountBook ab);

	boolean save(AccountBook ab);

	boolean delete(long accountBookId, int newAccountBookId);

	Cursor countAccountRecord();

	long[] findIds();
}
