package com.pelvavan.tools.framework.dao.base;

import java.util.List;

public interface DatabaseConfig {
	/**
	 * Each table class listed here takes part in create and upgrade.
	 */
	List<Class<? extends SQLiteTable>> getTables();

	/**
	 * If you wish to upgrade the database, you must increase the version here.
	 */
	int getDatabaseVersion();

	/**
	 * Name of the database to open.
	 */
	String getDatabaseName();
}
