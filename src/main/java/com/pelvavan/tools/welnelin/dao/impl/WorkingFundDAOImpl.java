/*
 * Persists WorkingFund models in the delay_money table of the user-accounts database.
 * onCreateTable and onUpgradeTable define the columns, toValues maps a model to column values for
 * insert, and readRow maps each cursor row back to a model for the BaseDao query helpers. Rows are
 * looked up by _id or by general_id (the model's uid), or filtered on state and sync_action.
 * Several methods write directly through getDatabase() with the table name repeated as a literal,
 * so the table name appears in those strings as well as in the constructor.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.WorkingFundDAO;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkingFundDAOImpl extends BaseDao<WorkingFund> implements WorkingFundDAO {
    public WorkingFundDAOImpl(Context context) {
        super("delay_money", UserAccountsDatabaseConfig.getInstance(), context);
    }

    /**
     * 读取一个WorkingFund
     */
    @Override
    protected WorkingFund readRow(Cursor cursor, int columnIndex) {
        WorkingFund workingFund = new WorkingFund();
        // The incoming columnIndex is overwritten at once; each column is looked up by name, and
        // getColumnIndex returns -1 when the cursor lacks it, so a narrower projection leaves
        // those fields at the model's defaults.
        columnIndex = cursor.getColumnIndex("_id");
        if (columnIndex > -1) {
            workingFund.setId(cursor.getLong(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("currency");
        if (columnIndex > -1) {
            workingFund.setCurrencySign(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("money");
        if (columnIndex > -1) {
            // money is stored as FLOAT and read as a double, then passed through MoneyUtils.round
            // into the model's money value.
            workingFund.setMoney(MoneyUtils.round(cursor.getDouble(columnIndex)));
        }
        columnIndex = cursor.getColumnIndex("remark");
        if (columnIndex > -1) {
            workingFund.setRemark(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("state");
        if (columnIndex > -1) {
            workingFund.setState(cursor.getInt(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("account_record_type");
        if (columnIndex > -1) {
            workingFund.setAccountRecordType(cursor.getInt(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("start_time");
        if (columnIndex > -1) {
            workingFund.setStartTime(cursor.getLong(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("end_time");
        if (columnIndex > -1) {
            workingFund.setEndTime(cursor.getLong(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("account_uuid");
        if (columnIndex > -1) {
            workingFund.setAccountUid(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("general_id");
        if (columnIndex > -1) {
            workingFund.setUid(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("sync_action");
        if (columnIndex > -1) {
            workingFund.setSyncAction(cursor.getInt(columnIndex));
        }
        return workingFund;
    }

    @Override
    public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables from schema version 82 or earlier are dropped and rebuilt from onCreateTable, so
        // their rows are discarded rather than migrated.
        if (oldVersion <= UserAccountsDatabaseConfig.VERSION_82) {
            dropTable(db);
            onCreateTable(db);
        }
        Map<String, String> columns = new HashMap<>();
        List<String> sqls = new ArrayList<>();
        // 新增sync_action字段
        if (oldVersion <= UserAccountsDatabaseConfig.VERSION_143) {
            columns.put("sync_action", "INT");
            // Sets sync_action to 0 on every existing row so old rows hold a value rather than
            // NULL; a NULL would never match the sync_action<>? filters below.
            sqls.add("UPDATE delay_money SET sync_action=0");
        }
        // Columns are added before the collected statements run because the UPDATE needs
        // sync_action to exist; when the old version is above 143, both collections are empty.
        addColumns(db, columns);
        execAll(db, sqls);
    }

    /**
     * 获取指定状态的待办事项
     */
    @Override
    public List<WorkingFund> listByStates(int... states) {
        List<WorkingFund> workingFunds;
        // A null array yields an empty list without touching the database.
        if (states == null) {
            workingFunds = new ArrayList<>();
        } else {
            // This flag becomes true after the first term, so every later term is prefixed with
            // OR; e.g. states (1, 3) gives "state=? OR state=?" with args {"1", "3"}, and with no
            // states the selection string stays empty.
            boolean isFirst = false;
            StringBuilder sb = new StringBuilder();
            String[] args = new String[states.length];
            int index = 0;
            for (int state : states) {
                if (isFirst) {
                    sb.append(" OR ");
                } else {
                    isFirst = true;
                }
                sb.append("state=?");
                args[index++] = toText(state);
            }
            SQLiteDatabase sqLiteDatabase = getDatabase();
            // Matches rows whose state equals any of the given values, newest start_time first.
            Cursor cursor = sqLiteDatabase.query("delay_money", DEFAULT_COLUMNS, sb.toString(), args, null,
                null,
                "start_time DESC");
            workingFunds = readList(cursor);
        }
        return workingFunds;
    }

    @Override
    public WorkingFund findById(long id) {
        return queryOne(DEFAULT_COLUMNS, "_id=?", new String[]{toText(id)});
    }

    /**
     * 修改代办金额
     */
    @Override
    public void updateMoney(long id, double money) {
        ContentValues values = new ContentValues();
        // Writes the raw double; readRow applies MoneyUtils.round only when the value is read
        // back.
        values.put("money", money);
        getDatabase().update("delay_money", values, "_id=?", new String[]{
            toText(id)});
    }

    public boolean isValid(WorkingFund object) {
        return false;
    }

    /**
     * 将待办事项转换为ContentValues，缺少uid时生成一个
     */
    @Override
    protected ContentValues toValues(WorkingFund workingFund) {
        // _id and end_time are not written here: the id comes from the insert, and end_time is set
        // only by existsInRange.
        ContentValues values = new ContentValues();
        values.put("remark", workingFund.getRemark());
        values.put("state", workingFund.getState());
        values.put("money", workingFund.getMoney());
        // Assigns a new UUID to the caller's own model when it has none, so after save that object
        // carries the uid stored in general_id.
        if (workingFund.getUid() == null) {
            workingFund.setUid(CommonUtils.generateUuid());
        }
        values.put("general_id", workingFund.getUid());
        values.put("currency", workingFund.getCurrencySign());
        values.put("account_record_type", workingFund.getAccountRecordType());
        values.put("start_time", workingFund.getStartTime());
        values.put("account_uuid", workingFund.getAccountUid());
        values.put("sync_action", workingFund.getSyncAction());
        return values;
    }

    /**
     * 通过UID查找对象
     */
    @Override
    public WorkingFund findByUid(String uid) {
        // A null uid returns null without running a query.
        if (uid != null) {
            return queryOne(DEFAULT_COLUMNS, "general_id=?", new String[]{toText(uid)});
        } else {
            return null;
        }
    }

    @Override
    public boolean save(WorkingFund workingFund) {
        long id = insertValues(toValues(workingFund));
        // Any non-negative row id from insertValues counts as success and is copied into the
        // model.
        if (id > -1) {
            workingFund.setId(id);
            return true;
        }
        return false;
    }

    @Override
    public void onCreateTable(SQLiteDatabase db) {
        // These column names must match the names read in readRow and written in toValues; money
        // is declared FLOAT and both times LONG.
        Map<String, String> columns = new HashMap<>();
        columns.put("_id", "INTEGER PRIMARY KEY");
        columns.put("remark", "TEXT");
        columns.put("state", "INT");
        columns.put("money", "FLOAT");
        columns.put("currency", "TEXT");
        columns.put("general_id", "TEXT");
        columns.put("account_record_type", "INT");
        columns.put("start_time", "LONG");
        columns.put("end_time", "LONG");
        columns.put("account_uuid", "TEXT");
        columns.put("sync_action", "INT");

        createTable(db, columns);
    }

    /**
     * 统计sync_action不等于给定值的待办事项
     */
    @Override
    public int countByState(int syncAction) {
        // Counts rows whose sync_action differs from the argument, e.g. countByState(0) counts
        // every row with a nonzero sync_action; rows where it is NULL are not counted.
        return count("sync_action<>?", new String[]{toText(syncAction)});
    }

    /**
     * 将全部记录的sync_action修改为目标值
     */
    @Override
    public boolean hasState(int targetState) {
        // Sets sync_action to targetState on every row, since there is no where clause, and
        // returns true when at least one row changed, so an empty table yields false.
        ContentValues values = new ContentValues();
        values.put("sync_action", targetState);

        SQLiteDatabase sqLiteDatabase = getDatabase();
        int updated = sqLiteDatabase.update("delay_money", values, null,
            null);
        return updated > 0;
    }

    /**
     * 根据同步类型查找待办事项
     */
    @Override
    public List<WorkingFund> listByType(int syncType) {
        // Returns rows whose sync_action is not syncType, with no ordering given.
        return queryList(DEFAULT_COLUMNS, "sync_action<>?", new String[]{toText(syncType)}, null);
    }

    /**
     * 根据id删除待办事项
     */
    @Override
    public boolean existsById(long id) {
        // Deletes the row with this id and returns true only when exactly one row was removed.
        return 1 == getDatabase().delete("delay_money", "_id=?", new String[]{toText(id)});
    }

    @Override
    public boolean deleteByUid(String uid) {
        // The uid is bound as given; returns true when at least one row with that general_id was
        // deleted.
        int deleted = getDatabase().delete("delay_money", "general_id=?", new String[]{uid});
        return deleted > 0;
    }

    /**
     * 更新待办事项的状态
     */
    @Override
    public boolean existsInRange(long id, int state, long endTime) {
        // Writes the new state and end_time and resets sync_action to 0 for the row with this id;
        // returns true only when exactly one row was updated.
        ContentValues values = new ContentValues();
        values.put("state", state);
        values.put("end_time", endTime);
        values.put("sync_action", 0);
        int rows = getDatabase().update("delay_money", values, "_id=?",
            new String[]{toText(id)});
        return rows == 1;
    }

    @Override
    public List<WorkingFund> findAll() {
        // Returns all rows with the default columns, passing start_time DESC as the ordering.
        return query4("start_time DESC", DEFAULT_COLUMNS);
    }
}
