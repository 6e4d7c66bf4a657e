/*
 * Declares access to working-fund entries in the delay_money table. Each entry carries a general
 * id, remark, state, money amount, currency, account record type, start and end times and an
 * account uuid. Callers list and count entries by state, change only the amount of one row through
 * updateMoney, and save, find or delete entries by id or uid.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.WorkingFund;

import java.util.List;

public interface WorkingFundDAO extends Dao<WorkingFund>{
    public static final String DELAY_MONEY_TABLE = "delay_money";
    public static final String ID_COLUMN = "_id";
    public static final String GENERAL_ID_COLUMN = "general_id";
    public static final String REMARK_COLUMN = "remark";
    public static final String STATE_COLUMN = "state";
    public static final String MONEY_COLUMN = "money";
    public static final String CURRENCY_COLUMN = "currency";
    public static final String ACCOUNT_RECORD_TYPE_COLUMN = "account_record_type";
    public static final String START_TIME_COLUMN = "start_time";
    public static final String END_TIME_COLUMN = "end_time";
    public static final String ACCOUNT_UUID_COLUMN = "account_uuid";

    int countByState(int state);

    /**
     * 根据状态查询列表
     */
    List<WorkingFund> listByStates(int... states);

    public void updateMoney(long id, double money);

    public boolean existsById(long  id);

    /**
     * Takes an id, a state and a timestamp together.
     */
    public boolean existsInRange(long id, int state, long ts);

    boolean save(WorkingFund workingFund);

    boolean deleteByUid(String uid);

    boolean hasState(int state);

    WorkingFund findById(long id);

    WorkingFund findByUid(String uid);

    List<WorkingFund> listByType(int isAll);

}
