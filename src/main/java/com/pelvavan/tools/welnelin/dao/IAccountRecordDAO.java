/*
 * Declares the column names of the "user_accounts" record table and the record operations. These
 * cover lookups by id, uuid, account, category, name and date; counts, sums and maxima by type,
 * state and time span; paged search; and bulk updates when accounts, books, categories, currencies
 * or addresses change.
 */
package com.pelvavan.tools.welnelin.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface IAccountRecordDAO extends IBaseDAO<AccountRecord> {
	String TABLE_NAME = "user_accounts";
	/**
	 * Several constants name a different column than they suggest: this one is "category_id",
	 * ACCOUNT_GENERAL_ID is "account_id", MONEY is "price" and GAIN is "description". Refer to
	 * columns through the constants, not by guessing from their names.
	 */
	String CATEGORY_GENERAL_ID = "category_id";
	String ACCOUNT_NAME = "account_name";
	String ACCOUNT_TYPE = "account_type";
	String DELAY_MONEY_GENERAL_ID = "delay_money_general_id";
	String ACCOUNT_BOOK_ID = "account_book_id";
	String ADDRESS_ID = "address_id";
	String ACCOUNT_GENERAL_ID = "account_id";
	/**
	 * The key column is "id", unlike the account table's "_id".
	 */
	String ID = "id";
	String MONEY = "price";
	String TYPE = "type";
	String CREATE_AT = "create_at";
	String UPDATE_AT = "update_at";
	String OCCUR_AT = "occur_at";
	String COL_REF_UUID = "ref_uuid";
	String COL_UUID = "uuid";
	String COL_PICS = "pics";
	String SCORE = "score";
	String NAME = "name";
	String CURRENCY = "currency";
	String GAIN = "description";
	String STATE = "state";

	AccountRecord findByUUID(String uuid);

	AccountRecord find(double money, String gain, long occurAt);

	int countByAccountBooks(List<AccountBook> keepAccountBooks);

	List<AccountRecord> findListByDate(long minTime, long maxTime, long accountBookId, String selection);

	/**
	 * QueryCondition is nested in the implementation class, so this interface cannot be compiled
	 * without AccountRecordDAOImpl.
	 */
	int count(AccountRecordDAOImpl.QueryCondition condition);

	/**
	 * A call with a single long, count(bookId), binds to count(long) below. Two longs with zero or
	 * more ints reach this overload, so count(start, end) runs with an empty types array.
	 */
	int count(long startTime, long endTime, int... types);

	int count(long accountBookId);

	boolean save(AccountRecord object);

	boolean delete(long id);

	boolean update(AccountRecord object);

	void fixTransferType();

	boolean isUUIDExist(String uuid);

	List<AccountRecord> findListByAccountUUID(String uuid);

	List<AccountRecord> findListByDelayMoneyUuid(String uuid);

	AccountRecord find(long id);

	boolean deleteByAccountBookId(long id);

	int countDays();
	
	int countByDate(long startTime, long endTime, long accountBookId);

	List<AccountRecord> findRecentList(SQLiteDatabase db, int count, int... types);

	LinkedHashMap<String, Double> findSummaryCategoryList(String accountID);

	Cursor sum(long accountBookId, int type, int topNum);

	/**
	 * With exactly three arguments, sum(type, start, end) binds here, because Java tries
	 * fixed-arity overloads before varargs ones. Adding any state value, as in sum(type, start,
	 * end, 1), selects the overload below.
	 */
	double sum(int type, long start, long end);

	double sum(int type, long start, long end, int... state);

	Map<String, Double> max(int type, long start, long end);

	Cursor findAllCursor(String selection, String[] selectionArgs);

	List<AccountRecord> findListByCategoryNameOnly(String categoryName);

	boolean updateCategoryUuid(long[] ids, String uuid);

	double sumByKeywords(String... names);

	List<AccountRecord> findListByName(String name);

	List<AccountRecord> findListByName(long accountBookId, String cateUuid, long startTime, long endTime);

	List<CombineAccountRecord> findCombineAccountsList(AccountRecordDAOImpl.QueryCondition condition);

	void updateByCategory(Category category);

	int countByCategoryNameOnly(String categoryName);

	Map<String, Double> maxCount(int type, long minTime, long maxTime);

	boolean updateRefUUID(long id, String accountUuid);

	Cursor findListWithAccount(long accountBookId);

	boolean udpateAccountBookId(long oldAccountBookId, long newAccountBookId);

	double[] sum(String[] selectionArgs);

	Map<Integer, Integer> findMapGroupByHour();

	void removeCategory(Category category);

	List<AccountRecord> search(AccountRecordDAOImpl.QueryCondition condition, int pageIndex, int pageSize);

	Map<String, Double> sum(int type, long accountBookId);

	void updateNoneCategory(String cateUuid, String cateUuid1);

	void updateScore(long id, float score);

	AccountRecord findByDelayMoneyUUID(String delayUuid);

	long findLastAddTime();

	List<AccountRecord> findListByAccountBookId(long accountBookId);

	void updateCurrencyByAccountUuid(String uuid, String currency);

	Map<Account, Double> sumGroupByAccount(long accountBookId, int type, long minTime, long maxTime);

	List<AccountRecord> findListLikeName(String categoryName, long startTime);

	Map<String, Double> sum(int type, long minTime, long maxTime, long accountBookId);

    void updateAddressIds(long oldAddressId, long newAddressId);

	/**
	 * This overload adds a state argument to the one-argument lookup by delay money uuid.
	 */
	AccountRecord findByDelayMoneyUUID(String delayUuid, int state);

	boolean isHasItem(long id, long minTime, long maxTime);

	long[] getTimeScope(long accountBookId);

	Map<String, Double> sum(int type, AccountRecordDAOImpl.QueryCondition queryCondition);
}
