/*
 * Data-access contract for one entity type: count, list or delete all rows, and get or set the
 * database used.
 */
package com.pelvavan.tools.framework.dao.base;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public interface IBaseDAO<T> {

	int countAll();
	
	List<T> findAll();

	void deleteAll();
	
	SQLiteDatabase getDatabase();

	void setDatabase(SQLiteDatabase database);

}
