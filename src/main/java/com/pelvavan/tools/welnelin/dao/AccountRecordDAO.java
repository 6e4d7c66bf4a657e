/*
 * Declares the bookkeeping-record store: lookups by id, uuid, reference uuid, account, category
 * and time range, plus aggregate counts and sums, paging, and bulk updates and deletions. Several
 * methods share a QueryCondition filter, which is a type nested in the implementation class, so a
 * listing, its count and its totals can come from one condition. Sum methods return maps keyed by
 * a string group or by Account. querySum and queryRecords return an open Cursor that the caller
 * must close.
 */
package com.pelvavan.tools.welnelin.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl.QueryCondition;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;
import com.pelvavan.tools.welnelin.model.CombineDate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 记账数据操作接口
 */
public interface AccountRecordDAO extends Dao<AccountRecord> {

    String COLUMN_ACCOUNT_ID = "account_id";
    String COLUMN_CATEGORY_ID = "category_id";
    String COLUMN_ADDRESS_ID = "address_id";
    String COLUMN_ACCOUNT_BOOK_ID = "account_book_id";
    String COLUMN_DESCRIPTION = "description";
    String COLUMN_OCCUR_AT = "occur_at";
    String COLUMN_CREATE_AT = "create_at";
    String COLUMN_UPDATE_AT = "update_at";

    String COLUMN_ID = "id";
    String COLUMN_ACCOUNT_NAME = "account_name";
    String COLUMN_ACCOUNT_TYPE = "account_type";
    /**
     * name, type and currency repeat the column names declared in AccountDAO, so in joined SQL
     * they are ambiguous unless qualified with a table.
     */
    String COLUMN_NAME = "name";
    String COLUMN_PRICE = "price";
    String COLUMN_TYPE = "type";
    String COLUMN_PICS = "pics";
    String COLUMN_CURRENCY = "currency";
    String COLUMN_DELAY_MONEY_GENERAL_ID = "delay_money_general_id";

    String TABLE_USER_ACCOUNTS = "user_accounts";
    String COLUMN_STATE = "state";

    /**
     * Both ref_uuid and uuid exist. Lookups come in pairs, such as findByUuidAndType and
     * findByRefUuidAndType, so call the one that matches the column you mean.
     */
    String COLUMN_REF_UUID = "ref_uuid";
    String COLUMN_UUID = "uuid";

    /**
     * 获得最后插入记录的ID
     */
    long getLastRowId();

    /**
     * 根据ID查找一条记账记录
     * 
     * @param id 记录ID
     */
    AccountRecord findById(long id);

    /**
     * 根据描述查找记录列表
     * 
     * @param description 描述内容
     */
    List<AccountRecord> findByDescription(String description);

    /**
     * 统计指定类型和时间范围内的金额
     * 
     * @param type 记录类型
     * @param startAt 开始时间
     * @param endAt 结束时间
     */
    double sumAmount(int type, long startAt, long endAt);

    /**
     * 查询最新的一条数据
     */
    AccountRecord findLast();

    /**
     * 根据uuid查询最新的一条数据
     */
    AccountRecord findLastByUuid(String uuid);

    /**
     * 根据uuid查找记算记录列表
     * 
     * @param uuid uuid
     */
    List<AccountRecord> findByUuid(String uuid);

    /**
     * 根据分类和uuid查找记录
     * 
     * @param categoryId 分类ID
     * @param uuid uuid
     */
    AccountRecord findByCategoryAndRef(Integer categoryId, String uuid);

    /**
     * 根据账户ID和时间范围查找记录列表
     * 
     * @param accountId 账户ID
     * @param startAt 开始时间
     * @param endAt 结束时间
     */
    List<AccountRecord> findByAccountAndRange(long accountId, long startAt, long endAt,
            String orderBy);

    /**
     * 取指定类型和状态的记账记录集合
     * 
     * @param type 记录类型
     * @param states 状态列表
     */
    List<AccountRecord> findByTypes(SQLiteDatabase db, int type, int... states);

    /**
     * 更新记录的账户名称和类型
     * 
     * @param oldName 原来的账户名称
     * @param newName 新的账户名称
     * @param oldType 原来的账户类型
     * @param newType 新的账户类型
     */
    void updateNameAndType(String oldName, String newName, int oldType, int newType);

    /**
     * 根据源ID更新记录状态
     * 
     * @param state 状态参数
     * @param sourceId 源ID
     */
    void updateState(long state, long sourceId);

    /**
     * 清除所有记录
     */
    void clearAll();

    /**
     * 按分组统计记录条数
     * 
     * @param accountState 账户状态
     */
    Map<String, Long> countByGroup(int accountState);

    /**
     * 将指定的记录移动到指定的账本中
     * 
     * @param targetAccountId 目标账户ID
     * @param ids 移动的记录ID
     */
    void moveToBook(int targetAccountId, List<Long> ids);

    /**
     * 统计每一天的金额
     * 
     * @param yyyymm 指定时间
     */
    LinkedHashMap<String, Double> sumByDate(String yyyymm);

    /**
     * 根据记录ID列表删除记录
     * 
     * @param ids 记录ID列表
     */
    boolean removeIds(long[] ids, String uuid);

    /**
     * 获得所有记录的数量
     */
    int countAll();

    /**
     * 有记录的天数
     */
    int countDays();

    /**
     * 判断指定类型的账户是否存在
     * 
     * @param type 账户类型
     */
    boolean hasType(int type);

    /**
     * Keys and values are boxed Integers, so unboxing the null returned for a missing key throws
     * NullPointerException.
     */
    Map<Integer, Integer> getTypeCounts();

    /**
     * groupByDate, queryCombined, queryPaged, countByCondition and sumByCondition all take a
     * QueryCondition, so one filter object can drive a view, its count and its totals.
     */
    List<CombineDate> groupByDate(QueryCondition conditions);

    int countByRangeAndAccount(long id, long longValue, long longValue2);

    int countByType(int type);

    /**
     * accountBooks is varargs, so callers may pass any number of book ids, including none, and the
     * compiler builds the array. The interface does not define what an empty list selects.
     */
    double sumAmountByTypes(int billTypeExpense, long rangeBegin, long rangeEnd,
                            int... accountBooks);

    /**
     * 按类型统计金额，bookId 大于 0 时只统计该账本，year/month 给出时只统计该月。The caller must close
     * the cursor.
     */
    Cursor querySum(long bookId, int year, int month);

    AccountRecord findByAmount(double amount, String freezingCurrencyName, long sourceId);

    boolean existsByRange(long afterAt, long createAt, long updateAt);

    /**
     * sumByType, sumSince, sumByDayInRange, sumGroupedByCategory and sumByCondition return
     * String-keyed maps of boxed Doubles. Check for null before unboxing, because a missing key
     * yields null.
     */
    Map<String, Double> sumByType(int cashExpense, long rangeBegin, long rangeEnd);

    /**
     * Returns a raw Cursor over the given selection; the caller must close it, as with querySum.
     */
    Cursor queryRecords(String selectClause, String[] selectArgs);

    double[] sumByNames(String[] nameArray);

    AccountRecord findFirstByUuid(String accountTailNumber);

    List<CombineAccountRecord> queryCombined(QueryCondition conditions);

    boolean existsByAccountAndName(long id, String t);

    boolean hasCategory(long id);

    Map<String, Double> sumGroupedByCategory(int billTypeExpense, long rangeBegin, long rangeEnd,
            long accountBookId);

    /**
     * queryPaged takes a page number and a page size, while findPage takes a row offset and a
     * limit, so the arguments of one are not valid for the other.
     */
    List<AccountRecord> queryPaged(QueryCondition conditions, int currentPage, int pageSize);

    int countByAccountBooks(List<AccountBook> accountBooks);

    /**
     * Keys are Account objects, so lookups by key depend on how Account implements equals and
     * hashCode.
     */
    Map<Account, Double> sumByAccount(long id, int type, long startAt, long endAt);

    boolean existsAccountAndCategory(long from, long to);

    int countByCondition(QueryCondition conditions);

    boolean deleteByUid(String uuid);

    int countByUuid(String uuid);

    /**
     * states is varargs, as in findByTypes, so a call may pass none.
     */
    int countByTimeRange(long startAt, long endAt, int... states);

    List<AccountRecord> findPage(int type, int offset, int limit);

    List<AccountRecord> findByNameAndRange(long id, String name, long startAt, long endAt);

    Map<String, Double> sumSince(int type, long startAt);

    /**
     * Both take a whole Category object, unlike countByCategory and hasCategory, which take a long
     * id.
     */
    void updateByCategory(Category category);

    void deleteByCategory(Category category);

    void updateUuidRef(String oldName, String newName);

    boolean existsByIdAndNames(long id, String name, String otherName);

    boolean hasRefUuid(String refUuid);

    AccountRecord findByUuidAndType(String uuid, int type);

    AccountRecord findByRefUuidAndType(String refUuid, int type);

    Map<String, Double> sumByCondition(QueryCondition conditions);

    boolean removeById(long id);

    Map<String, Double> sumByDayInRange(int type, long startAt, long endAt);

    /**
     * Returns ids as a long[], the same array type that removeIds accepts.
     */
    long[] findIdsByAccount(long accountId);

    int countByAccount(long accountId);

    int countByCategory(long categoryId);

    List<AccountRecord> findByName(String name);

    List<AccountRecord> findByRefUuid(String refUuid);

    List<AccountRecord> findByAccount(long accountId);

}
