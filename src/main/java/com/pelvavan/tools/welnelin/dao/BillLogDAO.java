/*
 * Declares the bill log store, whose one extra query asks whether a log of a given type exists for
 * a time range.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.BillLog;

/**
 * 账单日志操作接口
 */
public interface BillLogDAO extends Dao<BillLog> {

    String TABLE_NAME = "bill_log";

    /**
     * Values for the type column, passed as the type argument of hasLogInRange.
     */
    int TYPE_CREATE = 0;
    int TYPE_UPDATE = 1;

    String COLUMN_ID = "id";
    String COLUMN_TYPE = "type";
    String COLUMN_START_TIME = "start_time";
    String COLUMN_END_TIME = "end_time";

    /**
     * 判断指定类型和时间范围的日志是否存在
     */
    boolean hasLogInRange(int type, long startTime, long endTime);

}
