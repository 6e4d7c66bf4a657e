/*
 * Operations a per-entity data access object exposes. BaseDao supplies matching methods for all
 * but save, which implementers define to insert or update a bean.
 */
package com.pelvavan.tools.framework.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public interface Dao<T> {

	public void setDatabase(SQLiteDatabase dataBase);

	public SQLiteDatabase getDatabase();

	/**
	 * 修改或保存
	 */
	public boolean save(T bean);

	public void deleteAll();

	public List<T> findAll();

	public boolean insert(T bean);

	/**
	 * 新增
	 */
	public boolean contains(T bean);

	/**
	 * 清空
	 */
	public void clearAll();

	/**
	 * 修改所有记录的同步状态
	 */
	public void updateAllSyncState(int syncAction);

	/**
	 * 查询总数
	 */
	public int count();

}
