/*
 * Creates and manages bills, each covering one account book over a time range. A bill is made only
 * when that book has records in the range. The last-week and last-month creators make one bill per
 * book for the previous period and consult bill logs so a period is not redone. updateBillType
 * picks a range by bill type. One cached instance holds the DAOs and the record and book logics,
 * and reset drops it.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;
import android.text.format.DateFormat;

import com.pelvavan.tools.welnelin.dao.BillDAO;
import com.pelvavan.tools.welnelin.dao.BillLogDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.exception.NotFoundAccountRecordException;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.IBillLogic;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Bill;
import com.pelvavan.tools.welnelin.model.BillLog;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.List;

/**
 * Bill business class, provide Bill Create/Read/Delete methods
 *
 */
public class BillLogic implements com.pelvavan.tools.welnelin.logic.IBillLogic {
    private static IBillLogic instance;
    private BillDAO billDao;
    private BillLogDAO billLogDao;
    private IAccountRecordLogic accountRecordLogic;
    private AccountBookLogic accountBookLogic;

    private BillLogic(Context mContext) {
        Context appContext = mContext.getApplicationContext();
        billDao = DAOFactory.getBillDAO(appContext);
        billLogDao = DAOFactory.getBillLogDAO(appContext);
        accountRecordLogic = LogicFactory.getAccountRecordLogic(appContext);
        accountBookLogic = LogicFactory.getAccountBookLogic(appContext);
    }

    static IBillLogic getInstance(Context mContext) {
        if (instance == null) {
            instance = new BillLogic(mContext);
        }
        return instance;
    }

    /**
     * create a bill of the account book for the given time range
     * @param accountBookId account book of the bill
     * @param timeRange start and end time of the bill
     * @throws NotFoundAccountRecordException if the account book has no record in the range
     */
    @Override
    public boolean updateBillIds(long accountBookId, long[] timeRange) throws NotFoundAccountRecordException {
        boolean result = false;
        // A null range returns false. Index 0 is the start and index 1 the end, and a zero in
        // either is rejected.
        if (timeRange != null) {
            long startTime = timeRange[0];
            long endTime = timeRange[1];
            if (startTime == 0 || endTime == 0) {
                throw new IllegalArgumentException("invalid start or end time");
            }
            // Records are checked before the bill is built, so a book with none in the range gets
            // the exception and no row.
            if (!accountRecordLogic.existsRecord(accountBookId, startTime, endTime)) {
                throw new NotFoundAccountRecordException();
            }
            Bill bill = new Bill();
            bill.setStartTime(startTime);
            bill.setEndTime(endTime);
            bill.setState(0);
            bill.setAccountBookId(accountBookId);
            // The name is the start and end dates, each in yyyy.MM.dd, joined by a hyphen.
            bill.setName(DateFormat.format("yyyy.MM.dd", startTime) + "-"
                    + DateFormat.format("yyyy.MM.dd", endTime));
            // The boolean from contains is the method's result.
            result = billDao.contains(bill);
        }
        return result;
    }

    @Override
    public List<Bill> listBills() {
        return billDao.findAll();
    }

    @Override
    public Bill getBill(long id) {
        return billDao.findById(id);
    }

    @Override
    public void deleteBill(long id) {
        // Deletion only sets the bill's state to 1; getTipCount counts bills with state 0.
        billDao.updateState(id, 1);
    }


    @Override
    public boolean isBillSet(long id) {
        // Unlike deleteBill, this passes the id to deleteById instead of changing the state.
        return billDao.deleteById(id);
    }

    @Override
    public boolean createLastMonthBills() {
        // Log type 1 covers the month; once a log exists for last month's range, the method
        // returns false without trying again.
        if (isBillLogGenerated(1)) {
            return false;
        }
        long[] range = DateUtils.getLastMonthRange();
        List<AccountBook> accountBooks = accountBookLogic.listAccountBooks();
        boolean isUpdated = false;
        // Books with no records in the range are skipped, and the result is true if at least one
        // bill was added.
        for (AccountBook accountBook : accountBooks) {
            try {
                if (updateBillIds(accountBook.getId(), range)) {
                    isUpdated = true;
                }
            } catch (NotFoundAccountRecordException e) {
            }
        }
        // The month log is written even when no bill was made, so each month's range is tried only
        // once.
        billLogDao.contains(new BillLog(1,
                range[0], range[1]));
        return isUpdated;
    }

    @Override
    public boolean createLastWeekBills() {
        if (isBillLogGenerated(0)) {
            return false;
        }
        long[] range = DateUtils.getLastWeekRange();
        List<AccountBook> accountBooks = accountBookLogic.listAccountBooks();
        boolean isUpdated = false;
        for (AccountBook accountBook : accountBooks) {
            try {
                if (updateBillIds(accountBook.getId(), range)) {
                    isUpdated = true;
                }
            } catch (NotFoundAccountRecordException e) {
            }
        }
        // Unlike the month, the week log is written only when a bill was added, so a week with no
        // records is tried again on the next call.
        if (isUpdated) {
            billLogDao.contains(new BillLog(0, range));
        }
        return isUpdated;
    }


    public static void reset() {
        instance = null;
    }


    @Override
    public int getTipCount() {
        return billDao.countByState(0);
    }

    @Override
    public boolean updateBillType(long accountBookId, BillType billType)
            throws NotFoundAccountRecordException {
        // A billType without a case here leaves the range null and returns false. A chosen range
        // goes through updateBillIds with all its checks.
        long[] range = null;
        switch (billType) {
            case LastWeek:
                range = DateUtils.getLastWeekRange();
                break;
            case LastMonth:
                range = DateUtils.getLastMonthRange();
                break;
            case ThisMonth:
                range = DateUtils.getCurrentMonthRange();
                break;
            case ThisWeek:
                range = DateUtils.getThisWeekRange();
                break;
            case ThisYear:
                range = DateUtils.getYearToDateRange();
                break;
            case LastYear:
                range = DateUtils.getLastYearRange();
                break;
        }
        if (range != null) {
            return updateBillIds(accountBookId, range);
        }
        return false;
    }

    // check given type of bill is generated or not
    private boolean isBillLogGenerated(int billType) {
        long[] range = null;
        // 0 and 1 are the same log types the create methods write; any other value throws.
        switch (billType) {
            case 0:
                range = DateUtils.getLastWeekRange();
                break;
            case 1:
                range = DateUtils.getLastMonthRange();
                break;
        }
        if (range == null) {
            throw new IllegalArgumentException("invalid type!");
        }
        return billLogDao.hasLogInRange(billType, range[0], range[1]);
    }

}
