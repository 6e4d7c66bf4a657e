/*
 * Describes one SQLite database: its file name, its schema version and the table classes it holds.
 */
package com.pelvavan.tools.welnelin.dao.base;

import com.pelvavan.tools.framework.dao.base.SQLiteTable;

import java.util.List;

/**
 * 
 * @Description:数据库配置
 * 
 */
public interface DatabaseConfig {

	int getDatabaseVersion();

	String getDatabaseName();

	List<Class<? extends SQLiteTable>> getTables();

}
