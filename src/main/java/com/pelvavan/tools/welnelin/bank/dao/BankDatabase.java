/*
 * Describes the bank SQLite database to the framework: its file name, its schema version and the
 * classes whose table schemas it holds.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import android.content.Context;

import com.pelvavan.tools.framework.db.DatabaseConfig;
import com.pelvavan.tools.framework.db.TableSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库配置
 */
public final class BankDatabase implements DatabaseConfig {

    public static final String DB_NAME = "bank.db";
    public static final int VERSION_3 = 3;
    public static final int VERSION_4 = 4;
    /**
     * getVersion returns this value, so the database is opened at version 4.
     */
    public static final int DB_VERSION = VERSION_4;
    
    private static BankDatabase instance;
    
    /**
     * The Context is unused; one instance is created and then reused.
     */
    static BankDatabase getInstance(Context context) {
        if(instance == null) {
            instance = new BankDatabase();
        }
        return instance;
    }
    
    @Override
    public String getName() {
        return DB_NAME;
    }

    @Override
    public int getVersion() {
        return DB_VERSION;
    }

    @Override
    public List<Class<? extends TableSchema>> getTables() {
        // A new list is built on every call, so a caller may change it without affecting later
        // results. The schema classes are listed in a fixed order: messages first, then numbers.
        List<Class<? extends TableSchema>> tables = new ArrayList<Class<? extends TableSchema>>();
        tables.add(FinancialMessageDAOImpl.class);
        tables.add(BankNumberDAOImpl.class);
        return tables;
    }

}
