/*
 * Describes the user-accounts SQLite database to the database framework: its file name, its
 * current schema version and the DAO classes that define its tables. The VERSION_ constants name
 * schema steps that each table's upgrade code compares with the old version it receives. For
 * example, WorkingFundDAOImpl rebuilds its table when the old version is at or below VERSION_82
 * and adds a column when it is at or below VERSION_143. getInstance creates one instance on first
 * use and returns that same object afterwards; the other methods return fixed data.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import com.pelvavan.tools.framework.db.DatabaseConfig;
import com.pelvavan.tools.framework.db.TableSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户账本相关数据库设置
 */
public final class UserAccountsDatabaseConfig implements DatabaseConfig {
    private static UserAccountsDatabaseConfig instance;
    public static final String DATABASE_NAME = "user_accounts.db";

    // 数据库版本号
    public static final int VERSION_30 = 30;
    public static final int VERSION_31 = 31;
    public static final int VERSION_32 = 32;
    public static final int VERSION_33 = 33;
    public static final int VERSION_35 = 35;
    public static final int VERSION_38 = 38;
    public static final int VERSION_40 = 40;
    public static final int VERSION_41 = 41;
    public static final int VERSION_47 = 47;
    public static final int VERSION_48 = 48;
    public static final int VERSION_50 = 50;
    public static final int VERSION_53 = 53;
    public static final int VERSION_54 = 54;
    public static final int VERSION_57 = 57;
    public static final int VERSION_63 = 63;
    public static final int VERSION_66 = 66;
    public static final int VERSION_75 = 75;
    public static final int VERSION_76 = 76;
    public static final int VERSION_82 = 82;
    public static final int VERSION_86 = 86;
    public static final int VERSION_95 = 95;
    public static final int VERSION_105 = 105;
    public static final int VERSION_106 = 106;
    public static final int VERSION_108 = 108;
    public static final int VERSION_113 = 113;
    public static final int VERSION_125 = 125;
    public static final int VERSION_126 = 126;
    public static final int VERSION_127 = 127;
    public static final int VERSION_128 = 128;
    public static final int VERSION_129 = 129;
    public static final int VERSION_130 = 130;
    public static final int VERSION_131 = 131;
    public static final int VERSION_132 = 132;
    public static final int VERSION_135 = 135;
    public static final int VERSION_139 = 139;
    public static final int VERSION_140 = 140;
    public static final int VERSION_141 = 141;
    public static final int VERSION_142 = 142;
    public static final int VERSION_143 = 143;
    public static final int VERSION_144 = 144;
    /**
     * getVersion reports this value, and table upgrade code compares the stored old version with
     * the constants above; e.g. a database stored at 143 gets WorkingFundDAOImpl's sync_action
     * column when opened at 144.
     */
    public static final int CURRENT_VERSION = VERSION_144;

    /**
     * Creates the instance lazily on the first call; every later call returns that same object.
     */
    public static UserAccountsDatabaseConfig getInstance() {
        if (instance == null) {
            instance = new UserAccountsDatabaseConfig();
        }
        return instance;
    }

    @Override
    public String getName() {
        return DATABASE_NAME;
    }

    @Override
    public int getVersion() {
        return CURRENT_VERSION;
    }

    @Override
    public List<Class<? extends TableSchema>> getTables() {
        List<Class<? extends TableSchema>> tables = new ArrayList<>();
        tables.add(CurrencyDAOImpl.class);
        tables.add(AccountRecordDAOImpl.class);
        tables.add(PlaceDAOImpl.class);
        tables.add(PasswordDAOImpl.class);
        tables.add(AccountBookDAOImpl.class);
        tables.add(BillDAOImpl.class);
        tables.add(BillLogDAOImpl.class);
        tables.add(CategoryRelationDAOImpl.class);
        tables.add(CategoryDAOImpl.class);
        tables.add(AccountDAOImpl.class);
        tables.add(RecurrentDAOImpl.class);
        tables.add(WorkingFundDAOImpl.class);
        tables.add(TemplateDAOImpl.class);
        tables.add(BudgetDAOImpl.class);
        tables.add(DeletedEntityDAOImpl.class);
        tables.add(TaobaoTradeDAOImpl.class);
        return tables;
    }
}
