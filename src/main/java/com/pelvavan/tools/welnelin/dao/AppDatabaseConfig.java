/*
 * Supplies the app's database settings: the file name, the schema version and the DAO classes that
 * each define one table. One lazily created instance is shared through getInstance. The table
 * classes' onUpdate checks compare the old version against fixed numbers below this one, such as
 * 125 in BankNumberDAOImpl and 60 in MoneySmsDAOImpl, so each upgrade step is keyed to the version
 * it starts from.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.welnelin.dao.base.DatabaseConfig;
import com.pelvavan.tools.welnelin.dao.base.SQLiteManager;
import com.pelvavan.tools.welnelin.dao.impl.AccountBookDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.AccountDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.AddressDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.BankNumberDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.BillDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.BillLogDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.CategoryDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.CategoryRelationDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.CurrencyDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.DelayMoneyDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.IndebtednessDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.MoneySmsDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.PasswordDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.PluginDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.TaobaoTradeDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.TemplateDAOImpl;

import java.util.ArrayList;
import java.util.List;

public final class AppDatabaseConfig implements DatabaseConfig {

	private static AppDatabaseConfig instance;

	public static final String DB_NAME = "user_accounts.db";

	/**
	 * Current schema number, returned by getDatabaseVersion.
	 */
	public static final int DB_VERSION = 128;

	/**
	 * The instance is created on the first call and the same one is returned on every later call.
	 */
	public static AppDatabaseConfig getInstance() {
		if (null == instance) {
			instance = new AppDatabaseConfig();
		}
		return instance;
	}

	public int getDatabaseVersion() {
		return DB_VERSION;
	}

	public String getDatabaseName() {
		return DB_NAME;
	}

	/**
	 * Builds a new list on each call, so a caller that changes the list does not affect later
	 * calls. Each entry must be a SQLiteManager.SQLiteTable subclass, and adding a new table means
	 * adding its DAO class here.
	 */
	public List<Class<? extends SQLiteManager.SQLiteTable>> getTables() {
		List<Class<? extends SQLiteManager.SQLiteTable>> ret = new ArrayList<Class<? extends SQLiteManager.SQLiteTable>>();
		ret.add(CurrencyDAOImpl.class);
		ret.add(AccountRecordDAOImpl.class);
		ret.add(AddressDAOImpl.class);
		ret.add(PasswordDAOImpl.class);
		ret.add(AccountBookDAOImpl.class);
		ret.add(BillDAOImpl.class);
		ret.add(BillLogDAOImpl.class);
		ret.add(CategoryRelationDAOImpl.class);
		ret.add(CategoryDAOImpl.class);
		ret.add(AccountDAOImpl.class);
		ret.add(MoneySmsDAOImpl.class);
		ret.add(IndebtednessDAOImpl.class);
		ret.add(DelayMoneyDAOImpl.class);
		ret.add(TaobaoTradeDAOImpl.class);
		ret.add(TemplateDAOImpl.class);
		ret.add(BankNumberDAOImpl.class);
		ret.add(PluginDAOImpl.class);
		return ret;
	}

}
