package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.AccountBookDAO;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.CurrencyDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl.QueryCondition;
import com.pelvavan.tools.welnelin.global.LabelHelper;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.PlaceLogic;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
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
import com.pelvavan.tools.welnelin.utils.CurrencyUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.welnelin.api.entity.DeletedCloudEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 账目记录的业务逻辑：保存、修改、删除记录时同步调整所属账户的余额，以及各种统计。
 * 支出类记录（支出、报销、借出、还款、转出）减少余额，收入类记录（收入、借入、收款、已报销、转入）增加余额。
 */
public class AccountRecordLogic extends BaseLogic implements IAccountRecordLogic {

    private static IAccountRecordLogic instance;
    private AccountRecordDAO recordDao;
    private AccountDAO accountDao;
    private AccountBookDAO bookDao;
    private CurrencyDAO currencyDao;
    private SyncLogic syncLogic;
    private PlaceLogic placeLogic;

    private AccountRecordLogic(Context context) {
        super(context.getApplicationContext());
        recordDao = DAOFactory.getAccountRecordDAO(appContext);
        accountDao = DAOFactory.getAccountDAO(appContext);
        bookDao = DAOFactory.getAccountBookDAO(appContext);
        currencyDao = DAOFactory.getCurrencyDAO(appContext);
        syncLogic = LogicFactory.getCloudSyncLogic(appContext);
        placeLogic = LogicFactory.getPlaceLogic(appContext);
    }

    static IAccountRecordLogic getInstance(Context context) {
        if (instance == null) {
            instance = new AccountRecordLogic(context);
        }
        return instance;
    }

    /**
     * 记录类型对余额的方向：-1 减少，1 增加，0 不影响（如备注）
     */
    private static int getBalanceSign(int type) {
        switch (type) {
            case 0:
            case 3:
            case 5:
            case 6:
            case 9:
            case 12:
                return -1;
            case 1:
            case 4:
            case 7:
            case 8:
            case 10:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * 把一条记录的金额按方向计入（direction 为 1）或退出（为 -1）它的账户
     */
    private void applyToBalance(AccountRecord record, int direction) {
        if (record == null || record.getAccount() == null) {
            return;
        }
        double change = getBalanceSign(record.getType()) * record.getMoney() * direction;
        if (change != 0) {
            accountDao.adjustBalanceByUid(record.getAccount().getUid(), change);
        }
    }

    // ---------------- 保存、修改、删除 ----------------

    /**
     * id 为 0 时新增，否则修改；updateBalance 为 true 时调整账户余额（修改时先退回旧记录的金额）
     */
    @Override
    public boolean updateRecord(AccountRecord record, boolean updateBalance)
            throws EmptyAccountRecordNameException, AccountBookNotExistException,
            EmptyCurrencyException, UnSupportCopyException, AccountRecordAlreadyExistException {
        if (record == null) {
            throw new IllegalArgumentException("record is null");
        }
        String name = record.getName();
        if (name == null || name.length() == 0) {
            throw new EmptyAccountRecordNameException();
        }
        if (bookDao.getById(record.getAccountBookId()) == null) {
            throw new AccountBookNotExistException();
        }
        String sign = record.getCurrencySign();
        if ((sign == null || sign.length() == 0) && record.getAccount() != null) {
            sign = record.getAccount().getCurrency();
            record.setCurrencySign(sign);
        }
        if (sign == null || sign.length() == 0) {
            throw new EmptyCurrencyException();
        }
        // 新地点先存入地点表，记录里只保存它的 id
        if (record.getPlace() != null && record.getPlace().getId() <= 0) {
            placeLogic.savePlace(record.getPlace());
        }
        record.setSyncAction(0);
        boolean result;
        onStart();
        try {
            if (record.getId() == 0) {
                String uid = record.getUid();
                if (uid != null && recordDao.hasRefUuid(uid)) {
                    throw new AccountRecordAlreadyExistException();
                }
                result = recordDao.insert(record);
                if (result && updateBalance) {
                    applyToBalance(record, 1);
                }
            } else {
                AccountRecord oldRecord = recordDao.findById(record.getId());
                record.setUpdateAt(System.currentTimeMillis());
                result = recordDao.save(record);
                if (result && updateBalance) {
                    applyToBalance(oldRecord, -1);
                    applyToBalance(record, 1);
                }
            }
            onDestroy();
        } finally {
            onStop();
        }
        return result;
    }

    /**
     * 复制一条记录，新记录记在当前时间；转账、借贷等类型不支持复制
     */
    @Override
    public AccountRecord saveRecord(AccountRecord record) throws EmptyAccountRecordNameException,
            AccountBookNotExistException, EmptyCurrencyException, UnSupportCopyException,
            AccountRecordAlreadyExistException {
        if (record == null || isReadOnlyType(record.getType())) {
            throw new UnSupportCopyException();
        }
        AccountRecord copy = new AccountRecord();
        copy.copyFrom(record);
        copy.setId(0);
        copy.setUid(null);
        copy.setRefUid(null);
        copy.setThirdDataId(null);
        long now = System.currentTimeMillis();
        copy.setCreateAt(now);
        copy.setUpdateAt(now);
        copy.setOccurAt(now);
        return updateRecord(copy, true) ? copy : null;
    }

    /**
     * 不能复制的记录类型：只有支出和收入可以复制
     */
    @Override
    public boolean isReadOnlyType(int type) {
        return type != 0 && type != 1;
    }

    private boolean deleteRecord(AccountRecord record, boolean recover) {
        boolean result = recordDao.removeById(record.getId());
        if (result) {
            if (recover) {
                applyToBalance(record, -1);
            }
            syncLogic.addDeletedEntity(DeletedCloudEntity.TYPE_ACCOUNT_RECORD, record.getUid());
        }
        return result;
    }

    /**
     * 删除一条记录；recover 为 true 时把金额退回账户。转账的另一半记录一并删除。
     */
    @Override
    public boolean setRecordEnabled(long id, boolean recover) {
        AccountRecord record = recordDao.findById(id);
        if (record == null) {
            return false;
        }
        onStart();
        try {
            boolean result = deleteRecord(record, recover);
            if (result && record.getRefUid() != null) {
                AccountRecord refRecord = recordDao.findFirstByUuid(record.getRefUid());
                if (refRecord != null) {
                    deleteRecord(refRecord, recover);
                }
            }
            onDestroy();
            return result;
        } finally {
            onStop();
        }
    }

    /**
     * 删除某个周转金的全部记录
     */
    @Override
    public void setRecordFlag(String workingFundUid, boolean recover) {
        List<AccountRecord> records = recordDao.findByDescription(workingFundUid);
        if (records != null) {
            for (AccountRecord record : records) {
                deleteRecord(record, recover);
            }
        }
    }

    private void deleteInRange(long accountBookId, long[] range, boolean recover) {
        List<AccountRecord> records = recordDao.findByAccountAndRange(accountBookId, range[0], range[1], null);
        if (records != null) {
            onStart();
            try {
                for (AccountRecord record : records) {
                    deleteRecord(record, recover);
                }
                onDestroy();
            } finally {
                onStop();
            }
        }
    }

    private static long[] getDayRange(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return new long[]{start, c.getTimeInMillis() - 1};
    }

    private static long[] getMonthRange(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return DateUtils.getMonthRange(c);
    }

    /**
     * 删除账本中某一天的全部记录
     */
    @Override
    public void updateRecordsFlag(long accountBookId, long time, boolean recover) {
        deleteInRange(accountBookId, getDayRange(time), recover);
    }

    /**
     * 删除账本中某一月的全部记录
     */
    @Override
    public void updateRecordState(long accountBookId, long time, boolean recover) {
        deleteInRange(accountBookId, getMonthRange(time), recover);
    }

    /**
     * 账本中某一天的记录数
     */
    @Override
    public int countByTime(long accountBookId, long time) {
        long[] range = getDayRange(time);
        return recordDao.countByRangeAndAccount(accountBookId, range[0], range[1]);
    }

    /**
     * 账本中某一月的记录数
     */
    @Override
    public int countBetween(long accountBookId, long time) {
        long[] range = getMonthRange(time);
        return recordDao.countByRangeAndAccount(accountBookId, range[0], range[1]);
    }

    /**
     * 账本在一段时间内的记录数，账本 id 为 0 时统计全部账本
     */
    @Override
    public int countRecords(long accountBookId, long start) {
        return recordDao.countByRangeAndAccount(accountBookId, start, System.currentTimeMillis());
    }

    /**
     * 把记录移到另一个账本
     */
    @Override
    public boolean isSameAccount(long recordId, long accountBookId) {
        return recordDao.existsAccountAndCategory(recordId, accountBookId);
    }

    @Override
    public void updateRecordName(long id, String newName) {
        AccountRecord record = recordDao.findById(id);
        if (record != null) {
            // 导入 csv 时调用：newName 是账户编号（uid）一列，记录归到这个账户，金额从原账户移到这个账户
            applyToBalance(record, -1);
            record.setAccount(accountDao.findByUid(newName));
            record.setSyncAction(0);
            recordDao.save(record);
            applyToBalance(record, 1);
        }
    }

    /**
     * 把记录归到给定分类
     */
    @Override
    public boolean removeRecords(long[] ids, String categoryUid) {
        return recordDao.removeIds(ids, categoryUid);
    }

    /**
     * 按模板记一笔账，金额取模板上输入的金额
     */
    @Override
    public AccountRecord createFromTemplate(Template template) {
        AccountRecord record = new AccountRecord();
        record.setType(template.getType());
        record.setMoney(template.getDefaultMoney());
        if (template.getAccountBook() != null) {
            record.setAccountBookId(template.getAccountBook().getId());
        }
        Account account = template.getAccount();
        record.setAccount(account);
        Category category = template.getCategory();
        record.setCategory(category);
        if (category != null) {
            record.setName(category.getName());
        }
        record.setCurrencySign(account != null ? account.getCurrency() : getDefaultCurrency().getSign());
        try {
            return updateRecord(record, true) ? record : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 快速记一笔支出：当前账本、默认账户、默认币种
     */
    @Override
    public AccountRecord findByAmount(double amount) {
        AccountRecord record = new AccountRecord();
        record.setType(0);
        record.setMoney(amount);
        record.setName(LabelHelper.getTypeLabel(appContext, 0));
        AccountBook book = bookDao.getDefault();
        if (book != null) {
            record.setAccountBookId(book.getId());
        }
        Account account = accountDao.getDefaultAccount();
        record.setAccount(account);
        record.setCurrencySign(account != null ? account.getCurrency() : getDefaultCurrency().getSign());
        try {
            return updateRecord(record, true) ? record : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 导入测试数据：在当前账本记一笔示例支出
     */
    @Override
    public boolean importTestData() {
        return findByAmount(20) != null;
    }

    /**
     * 批量导入，账本、账户和分类用于每一条；已存在的记录跳过
     */
    @Override
    public int importRecords(List<IAccountRecordSource> sources, AccountBook accountBook,
            Account account, Category category) throws EmptyAccountRecordNameException,
            AccountBookNotExistException, EmptyCurrencyException {
        int count = 0;
        if (sources == null) {
            return count;
        }
        for (IAccountRecordSource source : sources) {
            AccountRecord record = source.getAccountRecord(appContext);
            if (accountBook != null) {
                record.setAccountBookId(accountBook.getId());
            }
            record.setAccount(account);
            if (category != null) {
                record.setCategory(category);
                record.setName(category.getName());
            }
            try {
                if (updateRecord(record, true)) {
                    count++;
                }
            } catch (UnSupportCopyException e) {
                e.printStackTrace();
            } catch (AccountRecordAlreadyExistException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    // ---------------- 查询 ----------------

    @Override
    public boolean hasRecords() {
        return recordDao.count() > 0;
    }

    @Override
    public int getRecordCount() {
        return recordDao.count();
    }

    @Override
    public int countByAccount(long accountBookId) {
        return recordDao.countByAccount(accountBookId);
    }

    @Override
    public int countInAccountBooks(List<AccountBook> accountBooks) {
        return recordDao.countByAccountBooks(accountBooks);
    }

    @Override
    public int countQuery(QueryCondition condition) {
        return recordDao.countByCondition(condition);
    }

    @Override
    public List<AccountRecord> queryRecordPage(QueryCondition condition, int offset, int pageSize) {
        return recordDao.queryPaged(condition, offset, pageSize);
    }

    @Override
    public List<AccountRecord> listRecordsByAccount(long accountBookId) {
        return recordDao.findByAccount(accountBookId);
    }

    @Override
    public List<AccountRecord> listRecordsBetween(long accountBookId, long start, long end) {
        return recordDao.findByAccountAndRange(accountBookId, start, end, null);
    }

    @Override
    public List<AccountRecord> listRecordsByKeywordBetween(long accountBookId, long start, long end, String keyword) {
        return recordDao.findByAccountAndRange(accountBookId, start, end, keyword);
    }

    @Override
    public List<AccountRecord> listRecordsByNameBetween(long accountBookId, String name, long start, long end) {
        return recordDao.findByNameAndRange(accountBookId, name, start, end);
    }

    /**
     * 分类已被删除、名称为 name 的记录
     */
    @Override
    public List<AccountRecord> listRecordsByKeyword(String name) {
        return recordDao.findByUuid(name);
    }

    /**
     * 某个账户（按 uid）的记录
     */
    @Override
    public List<AccountRecord> listRecordsByName(String accountUid) {
        return recordDao.findByRefUuid(accountUid);
    }

    /**
     * 按 uid 找记录，如转账记录所指的另一半
     */
    @Override
    public AccountRecord findByKeyword(String uid) {
        return recordDao.findFirstByUuid(uid);
    }

    @Override
    public AccountRecord findByNameAndType(String name, int type) {
        return recordDao.findByRefUuidAndType(name, type);
    }

    /**
     * 按第三方数据（短信、淘宝交易）找记录
     */
    @Override
    public AccountRecord findByIdAndKey(Integer thirdDataType, String thirdDataId) {
        return recordDao.findByCategoryAndRef(thirdDataType, thirdDataId);
    }

    @Override
    public boolean existsRecord(long accountBookId, long start, long end) {
        return recordDao.existsByRange(accountBookId, start, end);
    }

    @Override
    public long getLatestTime() {
        return recordDao.getLastRowId();
    }

    /**
     * 账本中最早和最晚一条记录的时间
     */
    @Override
    public long[] getRecordIds(long accountBookId) {
        return recordDao.findIdsByAccount(accountBookId);
    }

    /**
     * 账本中有记录的年份，从今年往前排到最早一条记录的年份
     */
    @Override
    public CharSequence[] getYearList(long accountBookId) {
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        int firstYear = thisYear;
        if (recordDao.countByAccount(accountBookId) > 0) {
            calendar.setTimeInMillis(recordDao.findIdsByAccount(accountBookId)[0]);
            firstYear = Math.min(thisYear, calendar.get(Calendar.YEAR));
        }
        CharSequence[] years = new CharSequence[thisYear - firstYear + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(thisYear - i);
        }
        return years;
    }

    /**
     * 记过账的天数
     */
    @Override
    public int getDescDays() {
        return recordDao.countDays();
    }

    /**
     * 从第一条记录到今天的天数，没有记录时为 0
     */
    @Override
    public int getStatusCode() {
        if (recordDao.count() == 0) {
            return 0;
        }
        return DateUtils.daysBetween(recordDao.findIdsByAccount(0)[0], DateUtils.now()) + 1;
    }

    /**
     * 按记账时刻（小时）统计，最常记账的小时在前
     */
    @Override
    public int[] getTypeCodes() {
        Map<Integer, Integer> counts = recordDao.getTypeCounts();
        int[] hours = new int[counts.size()];
        int i = 0;
        for (Integer hour : counts.keySet()) {
            hours[i++] = hour;
        }
        return hours;
    }

    /**
     * 某父分类及其子分类下各名称的金额合计
     */
    @Override
    public LinkedHashMap<String, Double> getOrderedTotals(String parentCategoryUid) {
        return recordDao.sumByDate(parentCategoryUid);
    }

    @Override
    public List<CombineAccountRecord> listCombinedRecords(QueryCondition condition) {
        return recordDao.queryCombined(condition);
    }

    /**
     * 汇总页的各行：第一行是自定义时间段（由界面询问起止日期），其后是有记录的各月，最近的在前
     */
    @Override
    public List<CombineDate> listCombinedDates(QueryCondition condition) {
        List<CombineDate> list = recordDao.groupByDate(condition);
        CombineDate custom = new CombineDate();
        custom.setDescription(appContext.getString(R.string.combine_date));
        list.add(0, custom);
        return list;
    }

    @Override
    public Map<Account, Double> getAccountTotals(long accountBookId, long start, long end, int type) {
        return recordDao.sumByAccount(accountBookId, type, start, end);
    }

    // ---------------- 币种 ----------------

    @Override
    public List<Currency> listCurrencies() {
        return currencyDao.findAll();
    }

    @Override
    public Currency getDefaultCurrency() {
        Currency currency = currencyDao.getDefault();
        return currency != null ? currency : CurrencyUtils.getDefaultCurrency(appContext);
    }

    /**
     * 设为默认币种；updateAccounts 为 true 时所有账户都改用此币种
     */
    @Override
    public boolean setCurrencyEnabled(Currency currency, boolean updateAccounts) {
        boolean result = currencyDao.existsByName(currency.getSign());
        if (result && updateAccounts) {
            accountDao.setCurrencyForAll(currency.getSign());
        }
        return result;
    }

    // ---------------- 合计 ----------------

    private QueryCondition newCondition(long accountBookId, long[] range, int type) {
        QueryCondition condition = new QueryCondition();
        if (accountBookId > 0) {
            condition.setAccountBook(new AccountBook(accountBookId));
        }
        if (range != null) {
            condition.setRange(range);
        }
        condition.setTypes(type);
        return condition;
    }

    /**
     * 返回 {收入, 支出}，各按币种合计
     */
    @SuppressWarnings("unchecked")
    private Map<String, Double>[] sumIncomeAndPayout(AccountBook accountBook, long[] range) {
        long bookId = accountBook == null ? 0 : accountBook.getId();
        return new Map[]{recordDao.sumByCondition(newCondition(bookId, range, 1)),
                recordDao.sumByCondition(newCondition(bookId, range, 0))};
    }

    /**
     * 返回 {支出, 收入}，各按币种合计
     */
    @SuppressWarnings("unchecked")
    private Map<String, Double>[] sumPayoutAndIncome(QueryCondition condition) {
        QueryCondition payout = condition.copy();
        payout.setTypes(0);
        QueryCondition income = condition.copy();
        income.setTypes(1);
        return new Map[]{recordDao.sumByCondition(payout), recordDao.sumByCondition(income)};
    }

    /**
     * 返回 {支出, 收入}
     */
    @Override
    public Map<String, Double>[] getQueryTotalsByCurrency(QueryCondition condition) {
        return sumPayoutAndIncome(condition);
    }

    /**
     * 返回 {收入, 支出}
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Double>[] getQueryTotals(QueryCondition condition) {
        Map<String, Double>[] totals = sumPayoutAndIncome(condition);
        return new Map[]{totals[1], totals[0]};
    }

    /** 今天 */
    @Override
    public Map<String, Double>[] getBookTotalsByCurrency(AccountBook accountBook) {
        return sumIncomeAndPayout(accountBook, DateUtils.getTodayRange());
    }

    /** 昨天 */
    @Override
    public Map<String, Double>[] getBookTotals(AccountBook accountBook) {
        return sumIncomeAndPayout(accountBook, DateUtils.getYesterdayRange());
    }

    /** 本周 */
    @Override
    public Map<String, Double>[] getBookTotalsByType(AccountBook accountBook) {
        return sumIncomeAndPayout(accountBook, DateUtils.getThisWeekRange());
    }

    /** 上周 */
    @Override
    public Map<String, Double>[] getBookTotalsByDate(AccountBook accountBook) {
        return sumIncomeAndPayout(accountBook, DateUtils.getLastWeekRange());
    }

    /** 本月 */
    @Override
    public Map<String, Double>[] getBookTotalsByName(AccountBook accountBook) {
        return sumIncomeAndPayout(accountBook, DateUtils.getCurrentMonthRange());
    }

    /** 上月 */
    @Override
    public Map<String, Double>[] getBookTotalsByAccount(AccountBook accountBook) {
        return sumIncomeAndPayout(accountBook, DateUtils.getLastMonthRange());
    }

    /** 今年，账本 id 为 0 时统计全部账本 */
    @Override
    public Map<String, Double>[] getTotals(long accountBookId) {
        return sumIncomeAndPayout(accountBookId > 0 ? new AccountBook(accountBookId) : null,
                DateUtils.getYearToDateRange());
    }

    private double sum(long accountBookId, Currency currency, int type, long start, long end) {
        QueryCondition condition = newCondition(accountBookId, new long[]{start, end}, type);
        if (currency != null) {
            condition.setCurrency(currency.getSign());
        }
        double total = 0;
        for (Double money : recordDao.sumByCondition(condition).values()) {
            total += money;
        }
        return MoneyUtils.round(total);
    }

    /**
     * 返回 {收入, 支出}
     */
    @Override
    public double[] getAmounts(long accountBookId, Currency currency, long start, long end) {
        return new double[]{sum(accountBookId, currency, 1, start, end),
                sum(accountBookId, currency, 0, start, end)};
    }

    /**
     * 账本全部记录的 {支出, 收入}，账本 id 为 0 时统计全部账本
     */
    @Override
    public double[] getAmountsByAccount(long accountBookId) {
        return new double[]{sum(accountBookId, null, 0, QueryCondition.CONDITION_ALL, QueryCondition.CONDITION_ALL),
                sum(accountBookId, null, 1, QueryCondition.CONDITION_ALL, QueryCondition.CONDITION_ALL)};
    }

    /**
     * 某月（month 从 0 开始）给定名称的记录的 {收入, 支出}，names 为 null 时统计全部
     */
    @Override
    public double[] getAmountsByNames(List<String> names, int year, int month) {
        long[] range = DateUtils.getMonthRange(year, month);
        double[] amounts = new double[2];
        for (int i = 0; i < 2; i++) {
            QueryCondition condition = newCondition(0, range, i == 0 ? 1 : 0);
            condition.setCategories(names);
            double total = 0;
            for (Double money : recordDao.sumByCondition(condition).values()) {
                total += money;
            }
            amounts[i] = MoneyUtils.round(total);
        }
        return amounts;
    }

    /**
     * 按币种的合计写成一行文字，如“CNY12.5 USD3”
     */
    @Override
    public String formatTotals(Map<String, Double> totals) {
        return formatTotalsWithSymbol(totals, " ");
    }

    @Override
    public String formatTotalsWithSymbol(Map<String, Double> totals, String separator) {
        StringBuilder builder = new StringBuilder();
        if (totals == null || totals.isEmpty()) {
            builder.append(getDefaultCurrency().getSign()).append(MoneyUtils.formatMoney(0));
            return builder.toString();
        }
        for (Map.Entry<String, Double> entry : totals.entrySet()) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(entry.getKey()).append(MoneyUtils.formatMoney(entry.getValue()));
        }
        return builder.toString();
    }

    // ---------------- 按时间段对比 ----------------

    private TimeMoney newTimeMoney(long accountBookId, Currency currency, long[] range, int value, int unit) {
        TimeMoney timeMoney = new TimeMoney();
        timeMoney.setTimeValue(value);
        timeMoney.setTimeUnit(unit);
        timeMoney.setIncome(sum(accountBookId, currency, 1, range[0], range[1]));
        timeMoney.setPayout(sum(accountBookId, currency, 0, range[0], range[1]));
        return timeMoney;
    }

    /**
     * 本周（weekType 为 1 时上周）每一天的收支
     */
    @Override
    public List<TimeMoney> getTimeMoneyByTypeAndCurrency(int weekType, Currency currency, long accountBookId) {
        long[] week = weekType == 1 ? DateUtils.getLastWeekRange() : DateUtils.getThisWeekRange();
        List<TimeMoney> list = new ArrayList<TimeMoney>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(week[0]);
        for (int i = 0; i < 7; i++) {
            long start = c.getTimeInMillis();
            int day = c.get(Calendar.DAY_OF_MONTH);
            c.add(Calendar.DAY_OF_MONTH, 1);
            list.add(newTimeMoney(accountBookId, currency, new long[]{start, c.getTimeInMillis() - 1}, day, 4));
        }
        return list;
    }

    /**
     * 某年每个月的收支
     */
    @Override
    public List<TimeMoney> getTimeMoneyByType(int year, Currency currency, long accountBookId) {
        List<TimeMoney> list = new ArrayList<TimeMoney>();
        for (int month = 0; month < 12; month++) {
            list.add(newTimeMoney(accountBookId, currency, DateUtils.getMonthRange(year, month), month + 1, 2));
        }
        return list;
    }

    /**
     * 某年每个季度的收支
     */
    @Override
    public List<TimeMoney> getTimeMoneyByCurrency(long accountBookId, Currency currency, int year) {
        List<TimeMoney> list = new ArrayList<TimeMoney>();
        for (int quarter = 0; quarter < 4; quarter++) {
            long start = DateUtils.getMonthRange(year, quarter * 3)[0];
            long end = DateUtils.getMonthRange(year, quarter * 3 + 2)[1];
            list.add(newTimeMoney(accountBookId, currency, new long[]{start, end}, quarter + 1, 3));
        }
        return list;
    }

    private int[] getRecordYears(long accountBookId) {
        long[] scope = recordDao.findIdsByAccount(accountBookId);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(scope[0]);
        int first = c.get(Calendar.YEAR);
        c.setTimeInMillis(scope[1]);
        int last = c.get(Calendar.YEAR);
        int[] years = new int[Math.max(last - first + 1, 1)];
        for (int i = 0; i < years.length; i++) {
            years[i] = first + i;
        }
        return years;
    }

    /**
     * 有记录的每一年的收支
     */
    @Override
    public List<TimeMoney> getMoneyTrend(Currency currency, long accountBookId) {
        List<TimeMoney> list = new ArrayList<TimeMoney>();
        for (int year : getRecordYears(accountBookId)) {
            list.add(newTimeMoney(accountBookId, currency, DateUtils.getYearRange(year), year, 1));
        }
        return list;
    }

    /**
     * 有记录的年份
     */
    @Override
    public String[] getRecordNames(long accountBookId) {
        int[] years = getRecordYears(accountBookId);
        String[] names = new String[years.length];
        for (int i = 0; i < years.length; i++) {
            names[i] = String.valueOf(years[i]);
        }
        return names;
    }

    /**
     * 一段时间内逐日（groupBy 为 0 时逐月）的收支，供折线图使用
     */
    @Override
    public TimeAccountRecord getTimeRecord(long accountBookId, Currency currency, long[] range, int groupBy) {
        int field = groupBy == 0 ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
        List<long[]> slots = new ArrayList<long[]>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(range[0]);
        while (c.getTimeInMillis() <= range[1]) {
            long start = c.getTimeInMillis();
            c.add(field, 1);
            slots.add(new long[]{start, Math.min(c.getTimeInMillis() - 1, range[1])});
        }
        double[] incomeList = new double[slots.size()];
        double[] payoutList = new double[slots.size()];
        double max = 0;
        for (int i = 0; i < slots.size(); i++) {
            long[] slot = slots.get(i);
            incomeList[i] = sum(accountBookId, currency, 1, slot[0], slot[1]);
            payoutList[i] = sum(accountBookId, currency, 0, slot[0], slot[1]);
            max = Math.max(max, Math.max(incomeList[i], payoutList[i]));
        }
        TimeAccountRecord record = new TimeAccountRecord();
        record.setIncomeList(incomeList);
        record.setPayoutList(payoutList);
        record.setMax(max);
        return record;
    }

    /**
     * 丢弃实例，下次取得时重新创建
     */
    public static void reset() {
        instance = null;
    }
}
