/*
 * Manages transaction places in the "address" table, each row holding a name, a last-use
 * timestamp, a uid and a sync_action value. buildValues fills in a missing last-use time or uid on
 * the Place object itself before writing, so the caller's object ends up holding what the database
 * holds. New rows go through insertPlace, which rejects empty names, while save and update rewrite
 * an existing row matched by id. findAll lists the most recently used places first. listPage and
 * countByType both exclude rows whose sync_action equals the given value.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.PlaceDAO;
import com.pelvavan.tools.welnelin.model.Place;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易地址管理
 *
 */
@SuppressWarnings("unchecked")
public class PlaceDAOImpl extends BaseDao<Place> implements PlaceDAO {

    @Override
    protected ContentValues toValues(Place object) {
        return buildValues(object);
    }

    @Override
    protected Place readRow(Cursor cursor, int columnIndex) {
        return readPlace(cursor, columnIndex);
    }

    /**
     * Delegates to save, which only rewrites an existing row by id and never inserts.
     */
    public boolean update(Place bean) {
        return save(bean);
    }

    @Override
    public boolean insert(Place entity) {
        return insertPlace(entity);
    }

    public PlaceDAOImpl(Context context) {
        super("address", UserAccountsDatabaseConfig.getInstance(), context);
    }

    /**
     * The database is passed in so that this can also run on the database being upgraded inside
     * onUpgradeTable. A null entity or null name returns false without a write; otherwise the row
     * is matched on id.
     */
    private boolean updateRecord(SQLiteDatabase db, Place entity) {
        if (entity != null && entity.getName() != null) {
            ContentValues values = buildValues(entity);
            int flag = db.update("address", values, "id=?", new String[]{toText(entity.getId())});
            return flag > 0;
        }
        return false;
    }

    /**
     * The columnIndex argument is replaced, and each field is read only when its column is
     * present, so missing columns keep the Place defaults.
     */
    protected Place readPlace(Cursor cursor, int columnIndex) {
        Place place = new Place();
        columnIndex = cursor.getColumnIndex("id");
        if (columnIndex > -1) {
            place.setId(cursor.getLong(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("name");
        if (columnIndex > -1) {
            place.setName(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("uid");
        if (columnIndex > -1) {
            place.setUid(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("last_use_at");
        if (columnIndex > -1) {
            place.setLastUseTime(cursor.getLong(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("sync_action");
        if (columnIndex > -1) {
            place.setSyncAction(cursor.getInt(columnIndex));
        }
        return place;
    }

    @Override
    public void onCreateTable(SQLiteDatabase db) {
        Map<String, String> attrs = new HashMap<>();
        attrs.put("id", "INTEGER PRIMARY KEY");
        attrs.put("name", "TEXT");
        attrs.put("last_use_at", "LONG");
        attrs.put("uid", "TEXT");
        attrs.put("sync_action", "INT");
        createTable(db, attrs);
    }

    @Override
    public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        Map<String, String> attrs = new HashMap<>();
        List<String> sqlList = new ArrayList<>();
        // The version checks add up. Upgrading from 130 adds uid and sync_action, zeroes
        // sync_action, and then runs refreshAll. Upgrading from 125 also adds last_use_at and
        // zeroes it.
        if (oldVersion <= 128) {
            attrs.put("last_use_at", "LONG");
            String sql = "UPDATE " + getTableName() + " SET last_use_at=0";
            sqlList.add(sql);

        }
        if (oldVersion <= 135) {
            attrs.put("uid", "TEXT");
        }
        if (oldVersion <= 143) {
            attrs.put("sync_action", "INT");
            String sql = "UPDATE address SET sync_action=0";
            sqlList.add(sql);
        }
        // The columns must exist before execAll, because the UPDATE statements write to the newly
        // added columns.
        addColumns(db, attrs);
        execAll(db, sqlList);
        // This runs after last_use_at has been set to 0, so buildValues treats each row's time as
        // unset and stamps it with the current time. Each row also receives a generated uid if it
        // has none.
        if (oldVersion <= 139) {
            refreshAll(db);
        }
    }

    private void refreshAll(SQLiteDatabase db) {
        // A null selection loads every row, and the null check covers loadList returning no list.
        List<Place> places = loadList(db, null, DEFAULT_COLUMNS);
        if (places != null) {
            for (Place place : places) {
                updateRecord(db, place);
            }
        }
    }

    @Override
    public List<Place> findAll() {
        // The most recently used places come first, and places with equal times are ordered by
        // ascending id.
        String order = "last_use_at DESC,id ASC";
        return query4(order, DEFAULT_COLUMNS);
    }

    protected ContentValues buildValues(Place place) {
        ContentValues values = new ContentValues();
        values.put("name", place.getName());
        // A time of 0 counts as unset; it is replaced with the current time, and the new value is
        // written back onto the Place.
        if (place.getLastUseTime() == 0) {
            long lastUseAt = DateUtils.now();
            place.setLastUseTime(lastUseAt);
        }
        values.put("last_use_at", place.getLastUseTime());
        // A null uid gets a newly generated uuid, which is stored on the Place so that later
        // lookups by uid can find it.
        if (place.getUid() == null) {
            String uid = CommonUtils.generateUuid();
            place.setUid(uid);
        }
        // id is not among the values, so an insert gets a fresh id and an update keeps the
        // existing one.
        values.put("sync_action", place.getSyncAction());
        values.put("uid", place.getUid());
        return values;
    }

    public boolean insertPlace(Place place) {
        if (place == null) {
            return false;
        }
        String name = place.getName();
        // Null and empty names are rejected before buildValues runs, so a rejected Place is left
        // unchanged.
        if (name == null || name.equals("")) {
            return false;
        }
        ContentValues values = buildValues(place);
        long value = getDatabase().insert("address", null, values);
        if (value > 0) {
            place.setId(value);
        }
        return value > 0;
    }

    @Override
    public Place findById(long id) {
        return queryOne(BaseDao.DEFAULT_COLUMNS, "id=?", new String[]{"" + id});
    }

    @Override
    public Place findByUid(String uid) {
        return queryOne(BaseDao.DEFAULT_COLUMNS, "uid=?", new String[]{"" + uid});
    }

    @Override
    public Place findByName(String name) {
        // A null name returns null without a query.
        if (name != null) {
            String where = "name=?";
            String[] whereArgs = {name};
            return queryFirst(BaseDao.DEFAULT_COLUMNS, where, whereArgs, null);
        }
        return null;
    }

    @Override
    public boolean removeById(long id) {
        int flag = getDatabase().delete("address", "id=?", new String[]{"" + id});
        return flag > 0;
    }

    @Override
    public Place findByNameAndTime(String name, long id) {
        // Returns a row with the same name but a different id, which means another place with this
        // name.
        return queryOne(BaseDao.DEFAULT_COLUMNS, "name=? AND id<>?", new String[]{name, toText(id)});
    }

    @Override
    public boolean save(Place entity) {
        return updateRecord(getDatabase(), entity);
    }

    @Override
    public boolean deleteByUid(String uid) {
        int flag = getDatabase().delete("address", "uid=?", new String[]{uid});
        return flag > 0;
    }

    @Override
    public List<Place> listPage(int type, int range, int limit) {
        // With a positive limit this builds SQLite's "offset, count" form: a range of 20 and a
        // limit of 10 skip 20 rows and return 10. A limit of 0 or less gives null, which means no
        // limit.
        String limitString = limit > 0 ? range + ", " + limit : null;
        // Rows whose sync_action equals the type argument are excluded.
        String selection = "sync_action<>?";
        String[] valueList = {toText(type)};
        String order = "uid DESC";
        Cursor cursor = queryCursor(DEFAULT_COLUMNS, selection, valueList, order, limitString);
        return readList(cursor);
    }

    @Override
    public int countByType(int type) {
        // Counts the same rows that listPage pages through, with the same exclusion.
        return count("sync_action<>?", new String[]{toText(type)});
    }

    @Override
    public void setSortOrder(int action, List<Long> entityIds) {
        String ids = CommonUtils.joinLongs(entityIds, ",");
        // The action and the comma-joined ids are placed directly into the statement, so ids [4,
        // 9] with action 2 give "set sync_action=2 where id in (4,9)".
        String sql = "update " + getTableName() + " set sync_action=" + action + " where id in (" + ids + ")";
        getDatabase().execSQL(sql);
    }

    @Override
    public boolean deleteById(int action) {
        ContentValues values = new ContentValues();
        values.put("sync_action", action);
        int flag = getDatabase().update("address", values, null, null);
        return flag > 0;
    }
}
