/*
 * Keeps records of deleted entities in the "t_delete_entity" table of the user accounts database,
 * each row holding a uid and an integer type under an integer _id. Rows are read back into
 * DeletedEntity objects by column name. Entries can be looked up by uid and type, listed newest
 * first, and removed in batches by _id.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.DeletedEntityDAO;
import com.pelvavan.tools.welnelin.model.DeletedEntity;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeletedEntityDAOImpl extends BaseDao<DeletedEntity> implements DeletedEntityDAO {
    @Override
    protected ContentValues toValues(DeletedEntity object) {
        return entityToValues(object);
    }

    @Override
    protected DeletedEntity readRow(Cursor cursor, int columnIndex) {
        return readEntity(cursor, columnIndex);
    }

    @Override
    public boolean save(DeletedEntity bean) {
        return insertEntity(bean);
    }

    public boolean insertEntity(DeletedEntity entity) {
        return false;
    }


    @Override
    public void onCreateTable(SQLiteDatabase db) {
        // Each key is a column name and each value is its SQL type; createTable receives the whole
        // map.
        Map<String, String> fields = new HashMap<>();
        fields.put("_id", "INTEGER PRIMARY KEY");
        fields.put("sync_action", "INT");
        fields.put("uid", "TEXT");
        fields.put("type", "INT");
        createTable(db, fields);
    }

    @Override
    public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is created only when the old version is 143 or lower: upgrading from 140
        // creates it, and upgrading from 150 does nothing here.
        if (oldVersion <= 143) {
            onCreateTable(db);
        }
    }

    public DeletedEntityDAOImpl(Context context) {
        super("t_delete_entity", UserAccountsDatabaseConfig.getInstance(), context);
    }

    /**
     * Columns are found by name, so the order of columns in the cursor does not matter, and the
     * columnIndex argument is not used.
     */
    protected DeletedEntity readEntity(Cursor cursor, int columnIndex) {
        DeletedEntity entity = new DeletedEntity();
        entity.setUid(cursor.getString(cursor.getColumnIndex("uid")));
        entity.setType(cursor.getInt(cursor.getColumnIndex("type")));
        entity.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        return entity;
    }

    /**
     * _id is left out of the values, so writes never change the key.
     */
    protected ContentValues entityToValues(DeletedEntity entity) {
        ContentValues values = new ContentValues();
        values.put("uid", entity.getUid());
        values.put("type", entity.getType());
        return values;
    }

    @Override
    public DeletedEntity find(int type, String uid) {
        // Both selection arguments must be strings, so the type goes through toText; a row must
        // match uid and type together.
        return queryOne(BaseDao.DEFAULT_COLUMNS, "uid=? AND type=?", new String[]{uid, toText(type)});
    }

    @Override
    public List<DeletedEntity> listByRange(int type, int limit) {
        // The LIMIT clause is appended after the sort order, so a limit of 20 returns the 20 rows
        // with the highest _id.
        return queryList(BaseDao.DEFAULT_COLUMNS, null, null, "_id desc LIMIT " + limit);
    }

    @Override
    public void deleteByIds(List<Long> entityIds) {
        // The ids are joined with commas, so [3, 7] produces "WHERE _id in (3,7)" and the batch is
        // deleted in one statement.
        String ids = CommonUtils.joinLongs(entityIds, ",");
        String sql = "DELETE FROM " + getTableName() + " WHERE _id in (" + ids + ")";
        getDatabase().execSQL(sql);
    }
}
