/*
 * Provides the one shared DatabaseConfig for the bank database: its file name, its schema version
 * and the SQLiteTable classes the framework should create in it.
 */
package com.pelvavan.tools.welnelin.bank;

import android.content.Context;

import com.pelvavan.tools.framework.dao.base.DatabaseConfig;
import com.pelvavan.tools.framework.dao.base.SQLiteTable;
import com.pelvavan.tools.welnelin.bank.dao.BankBillDAOImpl;
import com.pelvavan.tools.welnelin.bank.dao.BankNumberDAOImpl;
import com.pelvavan.tools.welnelin.bank.dao.FinancialMessageDAOImpl;

import java.util.ArrayList;
import java.util.List;

public final class AppDatabaseConfig implements DatabaseConfig {
    public static final String DB_NAME = "bank.db";
    public static final int DB_VERSION = 1;

    /**
     * The first getInstance call creates this, and later calls reuse it. The Context argument is
     * never read.
     */
    private static AppDatabaseConfig instance;

    public static AppDatabaseConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabaseConfig();
        }
        return instance;
    }

    @Override
    public String getDatabaseName() {
        return DB_NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return DB_VERSION;
    }

    @Override
    public List<Class<? extends SQLiteTable>> getTables() {
        // Each call builds a new list, so a caller can change it without affecting later results.
        // The tables are listed in the order message, bill, number.
        List<Class<? extends SQLiteTable>> ret = new ArrayList<Class<? extends SQLiteTable>>();
        ret.add(FinancialMessageDAOImpl.class);
        ret.add(BankBillDAOImpl.class);
        ret.add(BankNumberDAOImpl.class);
        return ret;
    }
}
