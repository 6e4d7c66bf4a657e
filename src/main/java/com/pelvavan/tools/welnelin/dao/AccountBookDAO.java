/*
 * Declares storage operations for account books in the account_book table: lookups by id, uid or
 * type, counts, the default book, and add, save and delete. Two queries return a raw Cursor, which
 * the caller must close.
 */
package com.pelvavan.tools.welnelin.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.AccountBook;

import java.util.List;

/**
 * 账本数据操作接口
 */
public interface AccountBookDAO extends Dao<AccountBook> {

    /**
     * Column names for account_book. general_id holds the uid that findByUid and deleteByUid take,
     * per their docs.
     */
    String TABLE_NAME = "account_book";

    /**
     * The id column here is plain id, not _id, so a Cursor from this table must alias it before a
     * CursorAdapter can use it.
     */
    String COLUMN_ID = "id";
    String COLUMN_NAME = "name";
    String COLUMN_CREATE_AT = "create_at";
    String COLUMN_TYPE = "type";
    String COLUMN_GENERAL_ID = "general_id";
    String COLUMN_RGB_COLOR = "rgb_color";
    String COLUMN_DATA_TYPE = "data_type";

    /**
     * 统计指定名称的账本数量
     */
    int countByName(String name);

    /**
     * 通过ID查询一个账本
     */
    AccountBook getById(long id);

    /**
     * 获得默认的账本
     */
    AccountBook getDefault();

    /**
     * 查询可见的账本
     */
    Cursor queryRecordCounts();

    /**
     * 查询所有账本
     */
    Cursor queryAllAccountBooks();

    /**
     * 根据 uid (general_id) 查询一个账本
     * 
     * @param uid 账本 uid
     */
    AccountBook findByUid(String uid);

    /**
     * 查找指定类型的账本
     */
    List<AccountBook> findByType(int type);

    /**
     * 根据ID查找账本
     */
    AccountBook findById(SQLiteDatabase db, long id);

    /**
     * 统计指定类型账本的数量
     */
    int countByType(int type);

    /**
     * 判断是否存在指定类型的账本
     */
    boolean hasType(int type);

    /**
     * 按 general_id 删除账本
     */
    boolean deleteByUid(String uid);

    /**
     * 按ID删除账本
     */
    boolean deleteById(long id);

    /**
     * 添加账本
     */
    boolean add(AccountBook accountBook);

    /**
     * 更新账本
     */
    boolean save(AccountBook accountBook);

    /**
     * 设为默认账本
     */
    boolean setDefault(AccountBook accountBook);

    /**
     * 列出除指定ID外的所有账本
     */
    List<AccountBook> findAllExcept(long id);
}
