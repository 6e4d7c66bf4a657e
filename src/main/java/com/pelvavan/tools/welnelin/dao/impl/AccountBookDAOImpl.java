/*
 * Stores account books in the SQLite table account_book through BaseDao. readRow turns a cursor
 * row into an AccountBook, and toValues builds the writable columns for add and save.
 * onCreateTable and onUpgradeTable keep the schema current. A type of 0 marks the default book,
 * and setDefault keeps at most one book at that value by demoting the others to 1.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.AccountBookDAO;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.global.AccountBookColorUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountBookDAOImpl extends BaseDao<AccountBook> implements AccountBookDAO {

    /**
     * This is an Android color resource id, not an RGB value.
     */
    public static final int DEFAULT_COLOR = R.color.account_book_color_01;

	public AccountBookDAOImpl(Context context) {
		super("account_book", UserAccountsDatabaseConfig.getInstance(), context);
	}

	@Override
	protected AccountBook readRow(Cursor cursor, int i) {
		AccountBook accountBook = new AccountBook();
        // Each column is read only when the cursor contains it, since getColumnIndex returns -1
        // otherwise. A query that selects a subset of columns therefore yields a partly filled
        // AccountBook instead of failing.
        int index = cursor.getColumnIndex("id");
        if(index > -1) {
            accountBook.setId(cursor.getLong(index));
        }
        index = cursor.getColumnIndex("name");
        if (index > -1) {
            accountBook.setName(cursor.getString(index));
        }

        index = cursor.getColumnIndex("create_at");
        if(index > -1) {
            accountBook.setCreateAt(cursor.getLong(index));
        }

        index = cursor.getColumnIndex("type");
        if (index > -1) {
            accountBook.setType(cursor.getInt(index));
        }

        // The general_id column fills the model's uid.
        index = cursor.getColumnIndex("general_id");
        if(index > -1) {
            accountBook.setUid(cursor.getString(index));
        }

        index = cursor.getColumnIndex("rgb_color");
        if(index > -1) {
            accountBook.setRgbColor(cursor.getInt(index));
        }

        index = cursor.getColumnIndex("sync_action");
        if(index > -1) {
            accountBook.setSyncAction(cursor.getInt(index));
        }

        index = cursor.getColumnIndex("data_type");
        if(index > -1) {
            accountBook.setDataType(cursor.getInt(index));
        }

		return accountBook;
	}

	@Override
	public void onCreateTable(SQLiteDatabase db) {
		Map<String, String> columnMap = new HashMap<String, String>();
		// An INTEGER PRIMARY KEY column is SQLite's rowid alias, so the value returned by insert
		// in add is this id.
		columnMap.put("id", "INTEGER PRIMARY KEY");
		columnMap.put("name", "TEXT");
        columnMap.put("type", "INT");
        columnMap.put("general_id", "TEXT");
        columnMap.put("data_type", "INT");
        columnMap.put("create_at", "LONG");
        columnMap.put("rgb_color", "LONG");
        columnMap.put("sync_action", "INT");
		createTable(db, columnMap);
	}

    @Override
    public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        List<String> sqls = new ArrayList<String>();
        // Every block whose threshold is at or above oldVersion runs, in order. A database at
        // version 60 gets all four: general_id is added and then filled from id, then rgb_color,
        // then the sync_action and data_type columns. Each UPDATE needs the column added before
        // it.
        if (oldVersion <= 66) {
            sqls.add("ALTER TABLE account_book ADD `general_id` TEXT");
        }
        if(oldVersion <= 75) {
            sqls.add("UPDATE account_book SET general_id=id WHERE general_id is NULL");
        }
        if(oldVersion <= 132) {
            // The color is computed once and embedded as a literal, so every existing row gets the
            // same value.
            int color = AccountBookColorUtils.getRemindRgbColor(getContext());
            sqls.add("ALTER TABLE account_book ADD `rgb_color` LONG");
            String updateSql = "UPDATE account_book SET rgb_color=" + color;
            sqls.add(updateSql);
        }

        if (oldVersion <= 143) {
            sqls.add("ALTER TABLE account_book ADD `sync_action` INT");
            sqls.add("ALTER TABLE account_book ADD `data_type` INT");
            // Newly added columns start NULL, so existing rows are set to 0 explicitly.
            sqls.add("UPDATE account_book SET sync_action=0");
            sqls.add("UPDATE account_book SET data_type=0");
        }

        // Statements run in the order they were added to the list.
        execAll(db, sqls);
    }

    /**
     * 列出除指定ID外的所有账本
     */
    @Override
    public List<AccountBook> findAllExcept(long id) {
        return queryList(DEFAULT_COLUMNS, "id<>?", new String[]{toText(id)}, null);
    }

    /**
     * 列出同步状态不等于指定值的账本
     */
    @Override
    public List<AccountBook> findByType(int type) {
        // Despite the name, this selects books whose sync_action differs from the argument.
        return queryList(DEFAULT_COLUMNS, "sync_action<>?", new String[]{toText(type)}, null);
    }

    @Override
    protected ContentValues toValues(AccountBook item) {
        // id, general_id and create_at are left out, so save never changes them; add puts
        // create_at and general_id itself.
        ContentValues cv = new ContentValues();
        cv.put("rgb_color", item.getRgbColor());
        cv.put("name", item.getName());
        cv.put("type", item.getType());
        cv.put("data_type", item.getDataType());
        cv.put("sync_action", item.getSyncAction());
        return cv;
    }

    @Override
    public boolean save(AccountBook model) {
        boolean success = true;
        if (model != null) {
            ContentValues cv = toValues(model);
            // The update matches by id only. A book that was never inserted, for example id 0,
            // matches no row, and save returns false.
            int count = getDatabase().update("account_book", cv, "id=?", new String[]{toText(model.getId())});
            if (count <= 0) {
                success = false;
            }
        } else {
            success = false;
        }
        return success;
    }

    /**
     * 将所有账本的同步状态设为指定值
     */
    @Override
    public boolean hasType(int type) {
        // With no where clause every row is updated. The result is false only when the table is
        // empty.
        ContentValues cv = new ContentValues();
        cv.put("sync_action", type);
        boolean result = getDatabase().update("account_book", cv, null, null) > 0;
        return result;
    }

    @Override
    public boolean add(AccountBook obj) {
        boolean b = true;
        ContentValues cv = toValues(obj);
        cv.put("create_at", DateUtils.now());

        // A missing uid is generated and written back to obj, so the caller can read it after add.
        if (obj.getUid() == null) {
            obj.setUid(CommonUtils.generateUuid());
        }
        cv.put("general_id", obj.getUid());

        // insert returns -1 on failure; only a positive id is copied into obj.
        long id = getDatabase().insert("account_book", null, cv);
        if (id > 0) {
            obj.setId(id);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public boolean deleteById(long id) {
        int count = getDatabase().delete("account_book", "id=? ", new String[]{toText(id)});
        boolean success = true;
        if (count <= 0) {
            success = false;
        }
        return success;
    }

    /**
     * 按 general_id 删除账本
     */
    @Override
    public boolean deleteByUid(String uid) {
        // True when at least one row was removed.
        int count = getDatabase().delete("account_book", "general_id=?", new String[]{uid});
        boolean success = true;
        if (count <= 0) {
            success = false;
        }
        return success;
    }

	@Override
	public AccountBook getById(long id) {
		return queryOne(DEFAULT_COLUMNS, "id=?",
				new String[] { "" + id });
	}

    @Override
    public AccountBook findByUid(String uid) {
        AccountBook accountBook = null;
        // A null uid returns null without querying.
        if(uid != null) {
            accountBook = queryOne(DEFAULT_COLUMNS, "general_id=?", new String[]{uid});
        }
        return accountBook;
    }

    @Override
    public AccountBook getDefault() {
        // Type 0 marks the default book.
        return queryOne(DEFAULT_COLUMNS, "type=?", new String[] { toText(0) });
    }

    @Override
    public int countByName(String name) {
        return count("name=?", new String[]{name});
    }

    /**
     * 将指定账本设为默认账本，原默认账本改为普通账本
     */
    @Override
    public boolean setDefault(AccountBook model) {
        boolean success = false;
        // An id of 0 is treated as a book not yet stored, and nothing is changed.
        if (model != null && model.getId() != 0) {
            ContentValues cv = new ContentValues();
            // The first update demotes every current default (type 0) to type 1. The same
            // ContentValues is then reused with type 0 to promote the target. If the order were
            // reversed, the target would be demoted again as well.
            cv.put("sync_action", 0);
            cv.put("type", 1);
            getDatabase().update("account_book", cv, "type=?", new String[]{toText(0)});
            cv.put("type", 0);
            cv.put("sync_action", 0);
            int ret = getDatabase().update("account_book", cv, "id=?", new String[]{toText(model.getId())});
            // Only the promotion's row count decides success; the model's type changes only when
            // it succeeded.
            success = ret > 0;
            if (success) {
                model.setType(0);
            }
        }
        return success;
    }

	@Override
	public AccountBook findById(SQLiteDatabase db, long id) {
		// This queries the database passed in rather than getDatabase(). Only the first matching
		// row is read.
		Cursor cursor = db.query(getTableName(), DEFAULT_COLUMNS, "id=?",
				new String[] { toText(id) }, null, null, null);
		try {
			AccountBook accountBook = null;
			if (cursor.moveToFirst()) {
				accountBook = readRow(cursor, 0);
			}
			return accountBook;
		} finally {
			// The cursor is closed even when readRow throws.
			cursor.close();
		}
	}

	@Override
	public Cursor queryAllAccountBooks() {
		SQLiteDatabase db = getDatabase();
		// The caller owns the returned cursor and must close it.
		Cursor cursor = db.query(getTableName(), DEFAULT_COLUMNS, null, null,
				null, null, null);
		return cursor;
	}

    /**
     * 统计每个账本下的账户数
     */
    @Override
    public Cursor queryRecordCounts() {
        SQLiteDatabase db = getDatabase();
        // This is an inner join, so books with no user_accounts rows are absent from the result.
        // Each row holds a book id and its count.
        String sql = "select b.id,count(*) from " + getTableName() + " b, user_accounts r where b.id=r.account_book_id group by b.id";
        Cursor cursor = db.rawQuery(sql,null);
        return cursor;
    }

    @Override
    public int countByType(int type) {
        // Uses the same sync_action filter as findByType, counting instead of listing.
        return super.count("sync_action<>?", new String[]{toText(type)});
    }
}
