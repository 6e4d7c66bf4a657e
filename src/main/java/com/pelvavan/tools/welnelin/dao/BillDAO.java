/*
 * Declares bill storage on the bill table: lookup by id, counting by state, state changes, closing
 * and deletion.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.Bill;

/**
 * 账单操作接口
 */
public interface BillDAO extends Dao<Bill> {

    String TABLE_NAME = "bill";

    /**
     * The two values stored in the state column: 0 means open and 1 means closed. countByState
     * takes one of them.
     */
    int STATE_OPEN = 0;
    int STATE_CLOSED = 1;

    String COLUMN_ID = "id";
    String COLUMN_ACCOUNT_BOOK_ID = "account_book_id";
    String COLUMN_NAME = "name";
    String COLUMN_START_TIME = "start_time";
    String COLUMN_END_TIME = "end_time";
    String COLUMN_STATE = "state";
    String COLUMN_CREATE_AT = "create_at";

    /**
     * 根据ID查询账单
     */
    Bill findById(long id);

    /**
     * 根据 STATE_OPEN,STATE_CLOSED 统计账单数量
     */
    int countByState(int state);

    /**
     * 更新账单
     */
    boolean updateState(long id, int state);

    /**
     * 删除指定账单
     */
    boolean deleteById(long id);

    /**
     * 关闭账单
     */
    boolean close(long id);

}
