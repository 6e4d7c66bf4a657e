/*
 * Declares the record operations: saving, updating, enabling and removing records, counting and
 * listing them by account, book, name, keyword or time, and computing totals and time series per
 * currency, type, account or date. Several queries take AccountRecordDAOImpl.QueryCondition, so
 * callers of this interface compile against that DAO class too. Totals come back as arrays of
 * String-to-Double maps or as a LinkedHashMap, whose iteration keeps insertion order. Currency
 * settings, templates, imports and test data also go through here.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;
import com.pelvavan.tools.welnelin.model.CombineDate;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.IAccountRecordSource;
import com.pelvavan.tools.welnelin.model.Template;
import com.pelvavan.tools.welnelin.model.TimeAccountRecord;
import com.pelvavan.tools.welnelin.model.TimeMoney;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface IAccountRecordLogic {

    boolean hasRecords();

    int getRecordCount();

    List<AccountRecord> listRecordsByAccount(long accountId);

    /**
     * Takes an int type, while getTimeMoneyByType takes an int accountId, and both also take a
     * Currency and a start time.
     */
    List<TimeMoney> getTimeMoneyByTypeAndCurrency(int type, Currency currency, long start);

    long getLatestTime();

    void setRecordFlag(String remark,boolean isNew);

    int[] getTypeCodes();


    AccountRecord findByKeyword(String keyword);

    /**
     * LinkedHashMap in the signature promises callers that iteration follows insertion order.
     */
    LinkedHashMap<String, Double> getOrderedTotals(String title);

    int countByAccount(long accountId);

    List<Currency> listCurrencies();

    Currency getDefaultCurrency();

    String[] getRecordNames(long accountId);

    double[] getAmounts(long accountId, Currency currency, long start, long end);

    /**
     * saveRecord and updateRecord declare the same five checked exceptions, so code calling either
     * must handle or rethrow each one.
     */
    AccountRecord saveRecord(AccountRecord record) throws EmptyAccountRecordNameException,
            AccountBookNotExistException, EmptyCurrencyException,
            UnSupportCopyException, AccountRecordAlreadyExistException;

    boolean updateRecord(AccountRecord record, boolean flag) throws EmptyAccountRecordNameException,
            AccountBookNotExistException, EmptyCurrencyException,
            UnSupportCopyException, AccountRecordAlreadyExistException;

    boolean isReadOnlyType(int type);

    void updateRecordState(long id, long state, boolean isNew);

    boolean setRecordEnabled(long id, boolean enabled);

    void updateRecordName(long id, String newName);

    void updateRecordsFlag(long oldAccountBookId, long newAccountBookId,
                           boolean flag);

    boolean existsRecord(long id, long fromAccountId, long categoryId);

    long[] getRecordIds(long accountId);

    List<TimeMoney> getTimeMoneyByCurrency(long accountBookId, Currency currency, int fieldId);

    List<TimeMoney> getMoneyTrend(Currency currency, long accountBookId);

    int getStatusCode();

    /**
     * Each getBookTotals variant returns an array of maps, and the array length and the meaning of
     * each element are set by the implementation, not by this signature.
     */
    Map<String, Double>[] getBookTotals(AccountBook accountBook);

    Map<String, Double>[] getBookTotalsByType(AccountBook accountBook);

    Map<String, Double>[] getBookTotalsByAccount(AccountBook accountBook);

    TimeAccountRecord getTimeRecord(long accountBookId, Currency currency, long[] array, int groupBy);

    List<CombineAccountRecord> listCombinedRecords(AccountRecordDAOImpl.QueryCondition queryCondition);

    /**
     * formatTotalsWithSymbol takes the symbol explicitly, while this form takes only the map.
     */
    String formatTotals(Map<String, Double> totals);

    String formatTotalsWithSymbol(Map<String, Double> totals, String symbol);

    List<AccountRecord> listRecordsBetween(long accountId, long start, long end);

    double[] getAmountsByAccount(long fromAccountId);

    AccountRecord findByNameAndType(String name, int type);

    int countByTime(long start, long end);

    int countBetween(long start, long end);

    double[] getAmountsByNames(List<String> names, int start, int end);

    int countInAccountBooks(List<AccountBook> accountBooks);

    Map<String, Double>[] getQueryTotalsByCurrency(AccountRecordDAOImpl.QueryCondition queryCondition);

    Map<String, Double>[] getQueryTotals(AccountRecordDAOImpl.QueryCondition queryCondition);

    List<AccountRecord> listRecordsByKeywordBetween(long accountBookId, long fromAccountId, long start, String keyword);

    AccountRecord createFromTemplate(Template template);

    List<AccountRecord> listRecordsByNameBetween(long accountId, String name, long start, long end);

    /**
     * Returns a boolean, like setRecordEnabled, while updateRecordState and updateRecordName
     * return nothing.
     */
    boolean setCurrencyEnabled(Currency currency, boolean newEnabled);

    Map<String, Double>[] getBookTotalsByName(AccountBook accountBook);

    Map<String, Double>[] getBookTotalsByDate(AccountBook accountBook);

    Map<String, Double>[] getBookTotalsByCurrency(AccountBook accountBook);

    /**
     * Takes the same QueryCondition as countQuery, so pages can be sized from the count: 2,500
     * matches at pageSize 1000 make 3 pages, the last holding 500.
     */
    List<AccountRecord> queryRecordPage(AccountRecordDAOImpl.QueryCondition record, int page, int pageSize);

    int countQuery(AccountRecordDAOImpl.QueryCondition record);

    /**
     * Declares only three of saveRecord's five checked exceptions, leaving out
     * UnSupportCopyException and AccountRecordAlreadyExistException.
     */
    int importRecords(List<IAccountRecordSource> iAccountRecordSources, AccountBook accountBook, Account account, Category category) throws EmptyAccountRecordNameException, AccountBookNotExistException, EmptyCurrencyException;

    List<TimeMoney> getTimeMoneyByType(int accountId, Currency currency, long start);

    boolean isSameAccount(long oldId, long newId);

    AccountRecord findByAmount(double amount);

    boolean importTestData();

    int getDescDays();

    CharSequence[] getYearList(long accountBookId);

    List<AccountRecord> listRecordsByKeyword(String keyword);

    Map<Account, Double> getAccountTotals(long accountBookId, long accountId, long start, int fieldId);

    List<CombineDate> listCombinedDates(AccountRecordDAOImpl.QueryCondition queryCondition);

    /**
     * accountGeneralId is a boxed Integer, so callers may pass null, unlike the primitive ids
     * elsewhere here.
     */
    AccountRecord findByIdAndKey(Integer accountGeneralId, String defaultCurrencyCode);

    /**
     * Removes several records in one call by their ids, with a cause string, and returns a
     * boolean.
     */
    boolean removeRecords(long[] ids, String cause);

    Map<String, Double>[] getTotals(long id);

    int countRecords(long first, long second);

    List<AccountRecord> listRecordsByName(String name);
}
