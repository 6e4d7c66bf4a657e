/*
 * Stores password records in the "password" table, where the type column, not the id, is the key
 * used to find, update, save and delete a row. save looks for an existing row of the same type and
 * then either updates it or inserts a new one. buildValues supplies the shared text columns; only
 * an insert adds type, so an update never moves a row to another type. onUpgradeTable brings older
 * schemas up to date in version steps.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.PasswordDAO;
import com.pelvavan.tools.welnelin.model.Password;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 密码管理
 */
public class PasswordDAOImpl extends BaseDao<Password> implements PasswordDAO {

    @Override
    protected ContentValues toValues(Password object) {
        return buildValues(object);
    }

    @Override
    protected Password readRow(Cursor cursor, int columnIndex) {
        return readPassword(cursor, columnIndex);
    }

    /**
     * Rows are matched by type, so a bean whose type has no row updates nothing and returns false.
     */
    public boolean update(Password bean) {
        return updateByType(bean);
    }

    @Override
    public boolean insert(Password object) {
        return insertPassword(object);
    }

    public PasswordDAOImpl(Context context) {
        super("password", UserAccountsDatabaseConfig.getInstance(), context);
    }

    /**
     * The columnIndex argument is overwritten, and each field is set only when its column is in
     * the cursor (getColumnIndex gives -1 otherwise), so a narrower projection leaves the other
     * fields at their defaults.
     */
    protected Password readPassword(Cursor cursor, int columnIndex) {
        Password p = new Password();
        columnIndex = cursor.getColumnIndex("id");
        if (columnIndex > -1) {
            p.setId(cursor.getLong(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("value");
        if (columnIndex > -1) {
            p.setValue(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("account");
        if (columnIndex > -1) {
            p.setAccount(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("extra");
        if (columnIndex > -1) {
            p.setExtra(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("anwser");
        if (columnIndex > -1) {
            p.setAnwser(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("question");
        if (columnIndex > -1) {
            p.setQuestion(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("type");
        if (columnIndex > -1) {
            p.setType(cursor.getInt(columnIndex));
        }
        return p;
    }

    @Override
    public void onCreateTable(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so SQLite assigns it when an insert omits it; insertPassword
        // reads that assigned value back as the row id.
        Map<String, String> attrs = new HashMap<>();
        attrs.put("id", "INTEGER PRIMARY KEY");
        attrs.put("value", "TEXT");
        attrs.put("type", "INT");
        attrs.put("account", "TEXT");
        attrs.put("extra", "TEXT");
        attrs.put("question", "TEXT");
        attrs.put("anwser", "TEXT");
        super.createTable(db, attrs);
    }

    @Override
    public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        List<String> sqlList = new ArrayList<>();
        // The version checks add up: upgrading from 60 runs all three groups in order, while
        // upgrading from 120 runs only the last one. Within the first group, the rename must come
        // first so that the later statements find the password table, and the final UPDATE copies
        // the old password column into value.
        if (oldVersion <= 67) {
            sqlList.add("ALTER TABLE user RENAME TO password");
            sqlList.add("ALTER TABLE password ADD `type` LONG DEFAULT 0;");
            sqlList.add("ALTER TABLE password ADD `value` TEXT;");
            sqlList.add("UPDATE password SET value=password");
        }
        if (oldVersion <= 112) {
            sqlList.add("ALTER TABLE password ADD `account` TEXT;");
            sqlList.add("ALTER TABLE password ADD `extra` TEXT;");
        }
        if (oldVersion <= 133) {
            sqlList.add("ALTER TABLE password ADD `question` TEXT;");
            sqlList.add("ALTER TABLE password ADD `anwser` TEXT;");
        }
        // The list is empty when the old version is above 133; for example, upgrading from 140
        // runs no statements.
        execAll(db, sqlList);
    }

    @Override
    public boolean save(Password password) {
        // The lookup uses the type, so saving twice with type 2 inserts once and then updates that
        // same row.
        Password old = findById(password.getType());
        return old != null ? updateByType(password) : insertPassword(password);
    }

    @Override
    public void deleteById(int id) {
        // The argument is compared with the type column, so deleteById(2) removes the row whose
        // type is 2.
        getDatabase().delete("password", "type=?", new String[]{toText(id)});
    }

    public boolean insertPassword(Password password) {
        ContentValues values = buildValues(password);
        // type is added only here, because buildValues leaves it out for updates.
        values.put("type", password.getType());
        // SQLiteDatabase.insert returns the new row id, or -1 on error; only a positive result is
        // stored on the object and counted as success.
        long result = getDatabase().insert("password", null, values);
        if (result > 0) {
            password.setId(result);
            return true;
        }
        return false;
    }

    protected ContentValues buildValues(Password password) {
        ContentValues values = new ContentValues();
        values.put("value", password.getValue());
        values.put("account", password.getAccount());
        values.put("extra", password.getExtra());
        values.put("anwser", password.getAnwser());
        values.put("question", password.getQuestion());
        return values;
    }

    public boolean updateByType(Password password) {
        ContentValues values = buildValues(password);
        // update returns the number of changed rows, so the result is true when a row with this
        // type existed.
        int flag = getDatabase().update("password", values, "type=?", new String[]{toText(password.getType())});
        return flag > 0;
    }

    @Override
    public Password findById(int id) {
        // The argument is matched against type, not against the id column.
        return queryOne(BaseDao.DEFAULT_COLUMNS, "type=?", new String[]{toText(id)});
    }
}
