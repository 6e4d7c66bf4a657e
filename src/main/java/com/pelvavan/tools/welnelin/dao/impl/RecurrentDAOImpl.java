package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.cyclictask.util.CyclicTaskUtils;
import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.RecurrentDAO;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 周期记账（repeat_task 表）。账本、账户和分类按 general_id 关联，
 * alarm_time 为下一次触发的时间。
 */
public class RecurrentDAOImpl extends BaseDao<Recurrent> implements RecurrentDAO {

    public RecurrentDAOImpl(Context context) {
        super(RECURRENT_TABLE, UserAccountsDatabaseConfig.getInstance(), context);
    }

    @Override
    public void onCreateTable(SQLiteDatabase db) {
        Map<String, String> columns = new HashMap<String, String>();
        columns.put("_id", TYPE_PRIMARY_KEY);
        columns.put("category_name", TYPE_TEXT);
        columns.put("category_general_id", TYPE_TEXT);
        columns.put("gain", TYPE_TEXT);
        columns.put("money", TYPE_FLOAT);
        columns.put("account_record_type", TYPE_INT);
        columns.put("account_general_id", TYPE_TEXT);
        columns.put("account_book_general_id", TYPE_TEXT);
        columns.put("method", TYPE_INT);
        columns.put("start_at", TYPE_LONG);
        columns.put("is_enabled", TYPE_INT);
        columns.put("time_unit", TYPE_INT);
        columns.put("type", TYPE_INT);
        columns.put("loop_size", TYPE_INT);
        columns.put("loop_gap_list", TYPE_TEXT);
        columns.put("according_time", TYPE_LONG);
        columns.put("alarm_time", TYPE_LONG);
        columns.put("uid", TYPE_TEXT);
        columns.put("sync_action", TYPE_INT);
        createTable(db, columns);
    }

    @Override
    protected Recurrent readRow(Cursor cursor, int position) {
        Recurrent recurrent = new Recurrent();
        recurrent.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        recurrent.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
        recurrent.setCategoryUUID(cursor.getString(cursor.getColumnIndex("category_general_id")));
        recurrent.setGain(cursor.getString(cursor.getColumnIndex("gain")));
        recurrent.setMoney(cursor.getDouble(cursor.getColumnIndex("money")));
        recurrent.setAccountRecordType(cursor.getInt(cursor.getColumnIndex("account_record_type")));
        recurrent.setMethod(cursor.getInt(cursor.getColumnIndex("method")));
        recurrent.setStartAt(cursor.getLong(cursor.getColumnIndex("start_at")));
        recurrent.setEnabled(cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1);
        recurrent.setTimeUnit(cursor.getInt(cursor.getColumnIndex("time_unit")));
        recurrent.setLoopType(cursor.getInt(cursor.getColumnIndex("type")));
        recurrent.setLoopSize(cursor.getInt(cursor.getColumnIndex("loop_size")));
        recurrent.setLoopGapList(CyclicTaskUtils.parseLoopGaps(cursor.getString(cursor.getColumnIndex("loop_gap_list"))));
        recurrent.setAccordingTime(cursor.getLong(cursor.getColumnIndex("according_time")));
        recurrent.setAlarmTime(cursor.getLong(cursor.getColumnIndex("alarm_time")));
        recurrent.setUid(cursor.getString(cursor.getColumnIndex("uid")));
        recurrent.setSyncAction(cursor.getInt(cursor.getColumnIndex("sync_action")));
        // 账本和账户按 general_id 读出
        String accountBookUid = cursor.getString(cursor.getColumnIndex("account_book_general_id"));
        if (accountBookUid != null) {
            AccountBook accountBook = DAOFactory.getAccountBookDAO(getContext()).findByUid(accountBookUid);
            recurrent.setAccountBook(accountBook);
        }
        String accountUid = cursor.getString(cursor.getColumnIndex("account_general_id"));
        if (accountUid != null) {
            Account account = DAOFactory.getAccountDAO(getContext()).findByUid(accountUid);
            recurrent.setAccount(account);
        }
        return recurrent;
    }

    /**
     * 缺少uid时生成一个并写回对象
     */
    @Override
    protected ContentValues toValues(Recurrent recurrent) {
        ContentValues values = new ContentValues();
        values.put("category_name", recurrent.getCategoryName());
        values.put("category_general_id", recurrent.getCategoryUUID());
        values.put("gain", recurrent.getGain());
        values.put("money", recurrent.getMoney());
        values.put("account_record_type", recurrent.getAccountRecordType());
        values.put("account_general_id", recurrent.getAccount() != null ? recurrent.getAccount().getUid() : null);
        values.put("account_book_general_id", recurrent.getAccountBook() != null ? recurrent.getAccountBook().getUid() : null);
        values.put("method", recurrent.getMethod());
        values.put("start_at", recurrent.getStartAt());
        values.put("is_enabled", recurrent.isEnabled() ? 1 : 0);
        values.put("time_unit", recurrent.getTimeUnit());
        values.put("type", recurrent.getLoopType());
        values.put("loop_size", recurrent.getLoopSize());
        values.put("loop_gap_list", CyclicTaskUtils.joinLongs(recurrent.getLoopGapList()));
        values.put("according_time", recurrent.getAccordingTime());
        values.put("alarm_time", recurrent.getAlarmTime());
        if (recurrent.getUid() == null) {
            recurrent.setUid(CommonUtils.generateUuid());
        }
        values.put("uid", recurrent.getUid());
        values.put("sync_action", recurrent.getSyncAction());
        return values;
    }

    @Override
    public boolean insert(Recurrent recurrent) {
        long id = getDatabase().insert(getTableName(), null, toValues(recurrent));
        if (id > 0) {
            recurrent.setId(id);
        }
        return id > 0;
    }

    @Override
    public boolean save(Recurrent recurrent) {
        return getDatabase().update(getTableName(), toValues(recurrent), "_id=?",
                new String[] { toText(recurrent.getId()) }) > 0;
    }

    /**
     * 指定周期类型的列表
     */
    @Override
    public List<Recurrent> listByType(int loopType) {
        return queryList(DEFAULT_COLUMNS, "type=?", new String[] { toText(loopType) }, null);
    }

    /**
     * 设置下一次触发时间
     */
    @Override
    public void setNextRun(long id, long runTime) {
        ContentValues values = new ContentValues();
        values.put("alarm_time", runTime);
        getDatabase().update(getTableName(), values, "_id=?", new String[] { toText(id) });
    }

    /**
     * 按ID删除
     */
    @Override
    public boolean existsById(long id) {
        return getDatabase().delete(getTableName(), "_id=?", new String[] { toText(id) }) > 0;
    }

    /**
     * 按uid删除
     */
    @Override
    public boolean deleteByUid(String uid) {
        return getDatabase().delete(getTableName(), "uid=?", new String[] { uid }) > 0;
    }

    /**
     * 最近一次要触发的时间，没有启用的周期时为0
     */
    @Override
    public long countAll() {
        Cursor cursor = getDatabase().query(getTableName(), new String[] { "MIN(alarm_time)" },
                "is_enabled=?", new String[] { toText(1) }, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Matches the category_name column.
     */
    @Override
    public Recurrent findByCategoryName(String categoryName) {
        if (categoryName == null) {
            return null;
        }
        return queryOne(DEFAULT_COLUMNS, "category_name=?", new String[] { categoryName });
    }

    /**
     * sync_action 不等于给定值的列表
     */
    @Override
    public List<Recurrent> listByState(int syncAction) {
        return queryList(DEFAULT_COLUMNS, "sync_action<>?", new String[] { toText(syncAction) }, null);
    }

    /**
     * 到指定时间为止应触发的周期
     */
    @Override
    public List<Recurrent> listByAccount(long alarmTime) {
        return queryList(DEFAULT_COLUMNS, "is_enabled=? AND alarm_time<=?",
                new String[] { toText(1), toText(alarmTime) }, "alarm_time ASC");
    }

    /**
     * sync_action 不等于给定值的数量
     */
    @Override
    public int countByState(int syncAction) {
        return count("sync_action<>?", new String[] { toText(syncAction) });
    }

    @Override
    public Recurrent findById(long id) {
        return queryOne(DEFAULT_COLUMNS, "_id=?", new String[] { toText(id) });
    }

    /**
     * 按uid查找
     */
    @Override
    public Recurrent findByUid(String uid) {
        if (uid == null) {
            return null;
        }
        return queryOne(DEFAULT_COLUMNS, "uid=?", new String[] { uid });
    }

    /**
     * 到指定时间为止要触发的启用周期数量
     */
    @Override
    public int countByTime(long time) {
        return count("is_enabled=? AND alarm_time<=?", new String[] { toText(1), toText(time) });
    }

    /**
     * 将所有记录的sync_action修改为目标值
     */
    @Override
    public boolean hasState(int syncAction) {
        ContentValues values = new ContentValues();
        values.put("sync_action", syncAction);
        return getDatabase().update(getTableName(), values, null, null) > 0;
    }

    /**
     * 已错过触发时间的启用周期
     */
    @Override
    public List<Recurrent> listAll() {
        return listByAccount(System.currentTimeMillis());
    }

    /**
     * 下一个要触发的启用周期
     */
    @Override
    public Recurrent findFirst() {
        return queryFirst(DEFAULT_COLUMNS, "is_enabled=?", new String[] { toText(1) }, "alarm_time ASC");
    }
}
