/*
 * Drives recurring debt entries on top of CyclicTaskEngine: each entry's next alarm is computed by
 * getNextTime from a base time, and when the engine reports a due time or missed entries,
 * addFromList advances each entry's alarm and, by its method code, writes an account record or
 * collects it for a broadcast and notification. Saving, enabling and delaying an entry recompute
 * or store its alarm and call schedule, so the engine can take its wake time from
 * getNextBroadcastTime. The summary methods replay each entry's recurrence from a window's start
 * into day-of-month buckets to total projected payout and income.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Application;
import android.content.Intent;

import com.pelvavan.tools.cyclictask.CyclicTaskEngine;
import com.pelvavan.tools.cyclictask.looper.InvalidLoopGapValueListException;
import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.IAccountBookDAO;
import com.pelvavan.tools.welnelin.dao.IIndebtednessDAO;
import com.pelvavan.tools.welnelin.logic.IIndebtednessLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Indebtedness;
import com.pelvavan.tools.welnelin.model.IndetSummary;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class IndebtednessLogicImpl extends CyclicTaskEngine<Indebtedness> implements IIndebtednessLogic {

    private IIndebtednessDAO mIndebtednessDAO;
    private IAccountBookDAO mAccountBookDAO;
    private Application mContext;

    private static IIndebtednessLogic instance;
    /**
     * One Calendar is reused by every buildDayMoneys call only to read the day of month of an
     * occurrence.
     */
    private static final Calendar TEMP_CAL = Calendar.getInstance();

    static IIndebtednessLogic getInstance(Application context) {
        if (instance == null) {
            instance = new IndebtednessLogicImpl(context);
        }
        return instance;
    }

    private IndebtednessLogicImpl(Application context) {
        super(context);
        mIndebtednessDAO = DAOFactory.getIndebtednessDAO(context);
        mAccountBookDAO = DAOFactory.getAccountBookDAO(context);
        mContext = context;
    }

    @Override
    protected void onCyclicTimeChanged(long time) {
        // Loads the entries whose stored alarm time matches the time the engine reports.
        List<Indebtedness> list = mIndebtednessDAO.findListByAlarmTime(time);
        addFromList(list);
    }

    /**
     * add new account record from list
     *
     * @param list
     */
    private void addFromList(List<Indebtedness> list) {
        int addedCount = 0;
        List<Indebtedness> alarmList = new ArrayList<Indebtedness>();
        if (list != null) {
            for (Indebtedness inde : list) {
                // The base time is reset to now first, so the next alarm is computed from when the
                // entry fired rather than from its old alarm.
                inde.setBaseTimeMillis(System.currentTimeMillis());
                updateNextAlarmTime(inde);

                // Methods 0 and 1 both write a record, but only method 1 adds to addedCount;
                // method 2 is only collected for the broadcast; any other value only gets its
                // alarm advanced.
                switch (inde.getMethod()) {
                    case 0:
                        addAccountRecord(inde);
                        break;
                    case 1:
                        addAccountRecord(inde);
                        addedCount++;
                        break;
                    case 2:
                        alarmList.add(inde);
                    default:
                        break;
                }

            }
        }
        // Both calls run even for a null or empty list; the broadcast returns early in that case,
        // while the notification still receives the empty list and the count.
        sendIndebtBroadcast(alarmList);
        NotifyBarLogicImpl.getInstance(mContext).showIndetednessNoitify(alarmList, addedCount);
    }

    private void sendIndebtBroadcast(List<Indebtedness> list) {
        if (list == null || list.isEmpty()) return;
        Intent intent = new Intent("com.brivino.indebtedness.ACTION_ALARM");
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            try {
                // Each entry is serialized with toJSON at its list index; one that throws is
                // printed and the loop carries on with the next.
                array.put(i, list.get(i).toJSON());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        intent.putExtra("datas", array.toString());
        mContext.sendBroadcast(intent);
    }

    private void updateNextAlarmTime(Indebtedness inde) {
        try {
            // If getNextTime throws, the error is logged and the stored alarm time is left as it
            // was.
            mIndebtednessDAO.updateAlarmTime(inde.getId(), getNextTime(inde));
        } catch (InvalidLoopGapValueListException e) {
            Logger.e("onCyclicTime", e);
        }
    }

    @Override
    protected long getNextBroadcastTime() {
        return mIndebtednessDAO.findLastestAlarmTime();
    }

    @Override
    public void addAccountRecord(Indebtedness inde) {
        if (inde == null) return;
        AccountBook accountBook = inde.getAccountBook();
        if (accountBook != null) {
            // The book and account are fetched again by uid so the record uses stored rows; a
            // missing book ends the method without a record.
            accountBook = AccountBookLogicImpl.getInstance(mContext).getAccountBookByUuid(accountBook.getUid());
        }
        if (accountBook == null) {
            Logger.i("addAccountRecordFromTask:accountBook is null");
            return;
        }
        AccountRecord accountRecord = new AccountRecord();
        accountRecord.setName(inde.getCategoryName());
        Account account = inde.getAccount();
        if (account != null) {
            account = AccountLogicImpl.getInstance(mContext).getAccountByUUID(account.getUid());
            accountRecord.setAccount(account);
        }
        // The record's category carries only the UUID copied from the entry.
        Category category = new Category();
        category.setUid(inde.getCategoryUUID());

        accountRecord.setCategory(category);
        accountRecord.setGain(inde.getGain());
        accountRecord.setMoney(inde.getMoney());
        accountRecord.setType(inde.getAccountRecordType());
        if (accountBook != null) {
            accountRecord.setAccountBookId(accountBook.getId());
        }
        Logger.i(accountRecord.toString());
        try {
            // Saving goes through the account record logic, and any exception is logged instead of
            // reaching the caller.
            AccountRecordLogicImpl.getInstance(mContext).toggleSave(accountRecord, true);
        } catch (Exception e) {
            Logger.e("addAccountRecordFromTask", e);
        }
    }

    @Override
    public void delay(long id, long delayedTime) {
        Indebtedness inde = mIndebtednessDAO.find(id);
        if (inde != null) {
            // Example: a delayedTime of 600000 sets the alarm ten minutes from now, then schedule
            // runs; an unknown id changes nothing.
            long alarmTime = System.currentTimeMillis() + delayedTime;
            mIndebtednessDAO.updateAlarmTime(id, alarmTime);
            schedule();
        }
    }

    @Override
    public boolean toggleSaveIndebtedness(Indebtedness inde)
            throws AccountBookNotExistException {
        if (inde == null) return false;
        if (inde.getAccountBook() == null) {
            throw new AccountBookNotExistException();
        }

        // find the accountBook id By uuid
        if (inde.getAccountBook().getId() == 0L) {
            AccountBook ab = mAccountBookDAO.findByUuid(inde.getAccountBook().getUid());
            if (ab != null) {
                inde.setAccountBook(ab);
            } else {
                throw new AccountBookNotExistException();
            }
        }
        inde.setMoney(MoneyUtils.getMoneyValue(inde.getMoney()));
        boolean result = false;
        try {
            // The next alarm is rebuilt from now before update or save; schedule runs only on
            // success, and an invalid loop gap is logged and returns false.
            inde.setBaseTimeMillis(System.currentTimeMillis());
            buildNextTime(inde);
            if (inde.getId() > 0) {
                result = mIndebtednessDAO.update(inde);
            } else {
                result = mIndebtednessDAO.save(inde);
            }
            if (result) {
                schedule();
            }
        } catch (InvalidLoopGapValueListException e) {
            Logger.e("toggleSaveTask", e);
        }
        return result;
    }

    @Override
    public boolean setEnabled(long indebtednessId, boolean isEnabled)
            throws AccountBookNotExistException {
        boolean result = false;
        Indebtedness inde = mIndebtednessDAO.find(indebtednessId);
        if (inde != null) {
            inde.setEnabled(isEnabled);
            // Enabling or disabling goes through the full save path, so the next alarm and the
            // schedule are recomputed too.
            result = toggleSaveIndebtedness(inde);
        }
        return result;
    }

    @Override
    public List<Indebtedness> getIndebtednessList() {
        return mIndebtednessDAO.findAll();
    }

    @Override
    public boolean delete(long id) {
        return mIndebtednessDAO.delete(id);
    }

    @Override
    public int getCount() {
        return mIndebtednessDAO.countAll();
    }

    @Override
    public int getId() {
        return 1;
    }

    @Override
    protected void onFindMissList(List<Indebtedness> missList) {
        addFromList(missList);
    }

    @Override
    protected List<Indebtedness> getMissList() {
        return mIndebtednessDAO.findBeforeList();
    }

    @Override
    public void deleteAll() {
        mIndebtednessDAO.deleteAll();
    }

    @Override
    public void preFinish(Indebtedness inde) {
        // The record is written first; if skip throws, the alarm update is skipped and the error
        // is discarded.
        addAccountRecord(inde);
        try {
            skip(inde);
            updateNextAlarmTime(inde);
        } catch (InvalidLoopGapValueListException e) {
        }
    }

    @Override
    public void skipIndebtedness(Indebtedness inde) {
        try {
            skip(inde);
            updateNextAlarmTime(inde);
        } catch (InvalidLoopGapValueListException e) {
        }
    }

    private class IndetSummaryCompare implements Comparator<IndetSummary> {

        @Override
        public int compare(IndetSummary lhs, IndetSummary rhs) {
            // Sorts summaries by ascending day of month.
            return lhs.getDay() > rhs.getDay() ? 1 : (lhs.getDay() < rhs.getDay() ? -1 : 0);
        }

    }

    @Override
    public double[] sumByMonth() {
        double payout = 0;
        double income = 0;
        double[] datas = null;

        // The DAO's first list is extended in place with the entries of the other two loop types.
        List<Indebtedness> indeList = mIndebtednessDAO.findListByLoopType(1);
        indeList.addAll(mIndebtednessDAO.findListByLoopType(3));
        indeList.addAll(mIndebtednessDAO.findListByLoopType(2));

        Calendar cal = Calendar.getInstance();
        // The projection window is fixed: from midnight on the first of January to midnight on the
        // first of February of the year set here.
        cal.set(Calendar.YEAR, 2011);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        long start = cal.getTimeInMillis();
        cal.set(Calendar.MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        long end = cal.getTimeInMillis();

        Map<Integer, List<Indebtedness>> dayMoneys = new HashMap<Integer, List<Indebtedness>>();

        try {
            buildDayMoneys(indeList, start, end, dayMoneys);

            Object[] keys = dayMoneys.keySet().toArray();
            List<Indebtedness> indeDatas;
            if (keys != null) {
                // Totals run across all days: record type 0 adds to payout, type 1 to income,
                // other types are skipped; a loop-gap error yields {0, 0}.
                for (Object key : keys) {
                    indeDatas = dayMoneys.get(Integer.valueOf(key.toString()));

                    if (indeDatas != null) {
                        for (Indebtedness inde : indeDatas) {
                            int type = inde.getAccountRecordType();
                            if (type == 0) {
                                payout += inde.getMoney();
                            } else if (type == 1) {
                                income += inde.getMoney();
                            }
                        }
                    }
                }
            }
            datas = new double[]{payout, income};
        } catch (InvalidLoopGapValueListException e) {
            e.printStackTrace();
            datas = new double[]{0, 0};
        }

        return datas;
    }

    @Override
    public List<IndetSummary> getIndetSummaryList(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes every field first, so startTime is exactly midnight on day 1; month uses
        // Calendar's zero-based numbering.
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        long startTime = cal.getTimeInMillis();
        cal.set(Calendar.DAY_OF_MONTH, max);
        // Midnight of the last day plus one day gives the first midnight after the month, e.g. day
        // 30 of a 30-day month plus 86400000 ms.
        long endTime = cal.getTimeInMillis() + 86400000L;
        List<Indebtedness> indeList;
        Map<Integer, List<Indebtedness>> dayMoneys = new HashMap<Integer, List<Indebtedness>>();

        try {
            // An error in one loop type stops the types after it, but days already filled are kept
            // in the summary.
            indeList = mIndebtednessDAO.findListByLoopType(1);
            buildDayMoneys(indeList, startTime, endTime, dayMoneys);

            indeList = mIndebtednessDAO.findListByLoopType(3);
            buildDayMoneys(indeList, startTime, endTime, dayMoneys);

            indeList = mIndebtednessDAO.findListByLoopType(2);
            buildDayMoneys(indeList, startTime, endTime, dayMoneys);
        } catch (InvalidLoopGapValueListException e) {
        }

        List<IndetSummary> ret = new ArrayList<IndetSummary>();
        Object[] keys = dayMoneys.keySet().toArray();
        List<Indebtedness> list;
        for (Object key : keys) {
            IndetSummary summary = new IndetSummary();
            summary.setDay(Integer.valueOf(key.toString()));
            double payout = 0;
            double income = 0;
            list = dayMoneys.get(key);
            for (Indebtedness inde : list) {
                int type = inde.getAccountRecordType();
                if (type == 0) {
                    payout += inde.getMoney();
                } else if (type == 1) {
                    income += inde.getMoney();
                }
            }
            // Balance is income minus payout, e.g. 500 income and 200 payout give 300.
            summary.setBalance(income - payout);
            summary.setIncomeValue(income);
            summary.setPayoutValue(payout);
            ret.add(summary);
        }

        Collections.sort(ret, new IndetSummaryCompare());
        return ret;

    }

    private void buildDayMoneys(List<Indebtedness> indeList, long startTime, long endTime,
                                Map<Integer, List<Indebtedness>> dayMoneys) throws InvalidLoopGapValueListException {
        long nextTime;
        if (indeList != null) {
            for (Indebtedness inde : indeList) {
                // Each entry is replayed from startTime, with each occurrence becoming the base
                // for the next; the loop ends only when getNextTime returns a time at or past
                // endTime.
                nextTime = startTime;
                do {
                    // This overwrites the entry's base time, so after the call the entry holds its
                    // last replayed base.
                    inde.setBaseTimeMillis(nextTime);
                    nextTime = getNextTime(inde);
                    if (nextTime >= endTime) break;
                    TEMP_CAL.setTimeInMillis(nextTime);
                    int dayOfMonth = TEMP_CAL.get(Calendar.DAY_OF_MONTH);
                    List<Indebtedness> list = dayMoneys.get(dayOfMonth);
                    if (list == null) {
                        list = new ArrayList<Indebtedness>();
                    }
                    // The same entry object is added once per occurrence, so a daily entry lands
                    // in the bucket of each day it recurs in the window.
                    list.add(inde);
                    dayMoneys.put(dayOfMonth, list);
                } while (true);
            }
        }
    }

    @Override
    public Indebtedness getNextIndebteness() {
        return mIndebtednessDAO.findNext();
    }
}
