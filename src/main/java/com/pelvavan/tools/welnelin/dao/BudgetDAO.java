/*
 * Declares budget storage on the budget table, adding lookup of the budget for one year and month
 * to the generic Dao operations.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.Budget;

/**
 * 预算数据操作接口
 */
public interface BudgetDAO extends Dao<Budget> {

    String TABLE_NAME = "budget";

    String COLUMN_ID = "_id";
    String COLUMN_NAME = "name";
    String COLUMN_MONEY = "money";
    String COLUMN_YEAR = "year";
    String COLUMN_MONTH = "month";
    String COLUMN_UID = "uid";

    /**
     * 根据年、月查找预算
     * 
     * @param year 年
     * @param month 月
     */
    Budget findByYearAndMonth(int year, int month);

}
