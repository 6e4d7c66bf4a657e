package com.pelvavan.tools.welnelin.dao;

import android.database.Cursor;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.Account;

import java.util.List;
import java.util.Map;

/**
 * 账户数据操作接口
 */
public interface AccountDAO extends Dao<Account> {

    /**
     * The account table uses "_id", which cursor adapters expect.
     */
    String TABLE_NAME = "account";

    String COLUMN_ID = "_id";
    String COLUMN_NAME = "name";
    String COLUMN_BALANCE = "balance";
    String COLUMN_CURRENCY = "currency";
    String COLUMN_ENABLE = "enable";
    String COLUMN_REMARK = "remark";
    String COLUMN_GENERAL_ID = "general_id";
    String COLUMN_TYPE = "type";
    String COLUMN_STATE = "state";
    String COLUMN_ORDER_BY = "order_by";
    String COLUMN_TAIL_NUMBER = "tail_number";

    /**
     * 根据账户ID更新账户余额
     * 
     * @param accountId 账户ID
     * @param change 变化量
     */
    void adjustBalanceById(long accountId, double change);

    /**
     * 根据账户 uid 调整账户余额
     * 
     * @param uid 账户 uid
     * @param change 变化量
     */
    void adjustBalanceByUid(String uid, double change);

    /**
     * 获取账户余额映射
     */
    Map<String, Double> getBalances();

    /**
     * 根据ID查找账户
     * 
     * @param id 账户ID
     */
    Account findById(long id);

    /**
     * 查找余额低于预警余额且开启预警的账户
     */
    List<Account> findWarningAccounts();

    /**
     * 根据 uid 查找账户
     * 
     * @param uid 账户 uid
     */
    Account findByUid(String uid);

    /**
     * 根据账户类型和名称查找账户
     * 
     * @param type 账户类型
     * @param name 账户名称
     */
    Account findByTypeAndName(int type, String name);

    /**
     * 按 general_id 删除账户
     * 
     * @param uid 账户 uid
     */
    boolean deleteByUid(String uid);

    /**
     * 查询所有账户
     */
    Cursor queryAllAccounts();

    /**
     * 根据ID删除账户
     * 
     * @param id 账户ID
     */
    boolean deleteById(long id);

    /**
     * 获取默认账户
     */
    Account getDefaultAccount();

    /**
     * 根据账户类型查找账户
     * 
     * @param type 账户类型
     */
    Account findFirstByType(int type);

    /**
     * 判断指定类型的账户是否存在
     * 
     * @param type 账户类型
     */
    boolean hasType(int type);

    /**
     * 将所有账户的币种设为指定币种
     * 
     * @param currency 币种
     */
    boolean setCurrencyForAll(String currency);

    /**
     * The total is returned as a float, losing precision compared with the double balances.
     */
    float getTotalBalance();

    List<Account> findByState(int state);

    Account findByBankId(int bankId);

    int countByState(int state);

    boolean deleteByType(int type);

    List<Account> findByType(int type);

    /**
     * Parameter names do not reveal their meaning; follow the implementation when calling.
     */
    boolean updateRate(long time, long longValue, float rate);

    /**
     * The exceptCurrency argument is excluded from the result by currency.
     */
    List<Account> findByFilter(boolean isIncome, long accountId, String exceptCurrency);

}
