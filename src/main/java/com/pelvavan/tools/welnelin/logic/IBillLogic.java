/*
 * Fetches, lists and deletes bills, builds last-week and last-month bills, and changes a bill's
 * period type or record ids, and both of those changes may throw NotFoundAccountRecordException.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.logic.exception.NotFoundAccountRecordException;
import com.pelvavan.tools.welnelin.model.Bill;

import java.util.List;

public interface IBillLogic {

    Bill getBill(long billId);

    boolean createLastWeekBills();

    boolean updateBillType(long billId, BillType billType) throws NotFoundAccountRecordException;

    boolean updateBillIds(long billId, long[] recordIds) throws NotFoundAccountRecordException;

    boolean createLastMonthBills();

    void deleteBill(long billId);

    List<Bill> listBills();

    int getTipCount();

    boolean isBillSet(long billId);

    /**
     * Declaration order fixes ordinal() and values(), so reordering or inserting constants changes
     * both.
     */
    enum BillType {
        ThisMonth,
        LastMonth,
        LastWeek,
        ThisWeek,
        ThisYear,
        LastYear,
        Custom
    }
}
