/*
 * Common DAO contract: it holds the SQLiteDatabase handle and offers whole-table find, delete and
 * count.
 */
package com.pelvavan.tools.welnelin.dao.base;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public interface IBaseDAO<T> {

	SQLiteDatabase getDatabase();

	void setDatabase(SQLiteDatabase paramSQLiteDatabase);

	List<T> findAll();

	void deleteAll();

	int countAll();

}
