/*
 * Runs recurring entries on top of CyclicTaskEngine. processTasks and onAlarmTriggered both route
 * due recurrents into processDueRecurrents, which stores each one's next run and then writes an
 * account record or adds it to an alarm broadcast and notification. saveRecurrent, setEnabled and
 * delay change stored run times and then call reschedule. Deletes and clears queue uids for cloud
 * sync. getMonthlyTotals and getRecurrentBalances project recurrents onto a month by stepping
 * computeNextAlarmTime from the month start and counting triggers before its end.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.cyclictask.CyclicTaskEngine;
import com.pelvavan.tools.cyclictask.loop.LoopException;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.dao.AccountBookDAO;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.RecurrentDAO;
import com.pelvavan.tools.welnelin.logic.AppLogic;
import com.pelvavan.tools.welnelin.logic.RecurrentLogic;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.welnelin.api.entity.DeletedCloudEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The suppressed lint check concerns the HashMap keyed by Integer day used in getMonthlyTotals.
 */
@SuppressLint("UseSparseArrays")
public class RecurrentLogicImpl extends CyclicTaskEngine<Recurrent> implements RecurrentLogic {

    private static RecurrentLogic instance;

    /**
     * Shared by groupByDayOfMonth to read a trigger's day of month. getMonthlyTotals declares its
     * own local calendar that shadows this one.
     */
    private final static Calendar calendar = Calendar.getInstance();

    private AccountDAO accountDao;

    private RecurrentDAO recurrentDao;

    private AccountBookDAO accountBookDao;

    private SyncLogic syncLogic;

    private AppLogic recurrentNotifier;

    static RecurrentLogic getInstance(Context context) {
        if (instance == null) {
            instance = new RecurrentLogicImpl(context);
        }

        return instance;
    }

    private RecurrentLogicImpl(Context context) {
        super(context.getApplicationContext());
        accountDao = DAOFactory.getAccountDAO(getContext());
        recurrentDao = DAOFactory.getRecurrentDAO(getContext());
        accountBookDao = DAOFactory.getAccountBookDAO(getContext());
        syncLogic = LogicFactory.getCloudSyncLogic(getContext());
        recurrentNotifier = LogicFactory.getNotificationLogic(getContext());
    }

    @Override
    protected void onAlarmTriggered(long alarmTime) {
        processDueRecurrents(recurrentDao.listByAccount(alarmTime));
    }

    /**
     * 处理到期的周期
     *
     * @param duelist 待处理的周期列表
     */
    private void processDueRecurrents(List<Recurrent> duelist) {
        // Recurrents with method 2 are collected here for one broadcast and notification, and
        // addCount counts only method 1 records.
        List<Recurrent> alarmList = new ArrayList<Recurrent>();
        int addCount = 0;
        if (duelist != null) {
            for (Recurrent recurrent : duelist) {
                // The base time is reset to now before the next run is computed, so the next run
                // is measured from the current time and stored before any record is written.
                recurrent.setBaseTimeMillis(System.currentTimeMillis());
                updateNextRun(recurrent);
                // Method 1 records and is counted, method 2 only joins the alarm list, and method
                // 0 records without being counted. Any other method only gets its next run
                // updated.
                switch (recurrent.getMethod()) {
                    case 1: // 自动添加
                        record(recurrent);
                        addCount++;
                        break;
                    case 2: // 闹钟提醒
                        alarmList.add(recurrent);
                        break;
                    case 0:
                        record(recurrent);
                        break;
                }
            }
        }
        // The broadcast is skipped for an empty list, but the notifier is always called, with the
        // list and the count of auto-added records.
        sendAlarmBroadcast(alarmList);
        recurrentNotifier.showRecurrents(alarmList, addCount);
    }

    private void sendAlarmBroadcast(List<Recurrent> recurrents) {
        if (recurrents != null && !recurrents.isEmpty()) {
            Intent intent = new Intent("com.brivino.indebtedness.ACTION_ALARM");
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < recurrents.size(); i++) {
                // The array goes into the "datas" extra as a JSON string, and a recurrent whose
                // conversion throws is printed and left out.
                try {
                    jsonArray.put(i, recurrents.get(i).toJSON());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            intent.putExtra("datas", jsonArray.toString());
            getContext().sendBroadcast(intent);
        }
    }

    private void updateNextRun(Recurrent recurrent) {
        try {
            // If no next time can be computed, the exception is logged and the stored next run
            // stays unchanged.
            long alarmTime = computeNextAlarmTime(recurrent);
            recurrentDao.setNextRun(recurrent.getId(), alarmTime);
        } catch (LoopException e) {
            LogUtils.logException("onCyclicTime", e);
        }
    }

    @Override
    protected long computeAlarmTime() {
        return recurrentDao.countAll();
    }

    @Override
    public void record(Recurrent recurrent) {
        if (recurrent == null) {
            return;
        }
        // The account book is reloaded by uid so the record carries the stored book's id. A
        // missing or unknown book is logged and nothing is written.
        AccountBook accountBook = recurrent.getAccountBook();
        if (accountBook != null) {
            accountBook = accountBookDao.findByUid(accountBook.getUid());
        }
        if (accountBook == null) {
            LogUtils.log("addAccountRecordFromTask:accountBook is null");
            return;
        }
        AccountRecord accountRecord = new AccountRecord();
        accountRecord.setName(recurrent.getCategoryName());
        Account taskAccount = recurrent.getAccount();
        // The account is also reloaded by uid, and if nothing is stored under that uid the
        // record's account becomes null.
        if (taskAccount != null) {
            taskAccount = accountDao.findByUid(taskAccount.getUid());
            accountRecord.setAccount(taskAccount);
        }
        // The category carries only the uid, while the record name comes from the recurrent's
        // category name.
        Category taskCategory = new Category();
        taskCategory.setUid(recurrent.getCategoryUUID());
        accountRecord.setCategory(taskCategory);
        accountRecord.setGain(recurrent.getGain());
        accountRecord.setMoney(recurrent.getMoney());
        accountRecord.setType(recurrent.getAccountRecordType());
        if (accountBook != null) {
            accountRecord.setAccountBookId(accountBook.getId());
        }
        LogUtils.log(accountRecord.toString());
        try {
            // Any failure while saving is logged and not rethrown, so record never throws to its
            // callers.
            AccountRecordLogic.getInstance(getContext()).updateRecord(accountRecord, true);
        } catch (Exception e) {
            LogUtils.logException("addAccountRecordFromTask", e);
        }
    }

    @Override
    public void delay(long recurrentId, long postponeTime) {
        Recurrent persistRecurrent = recurrentDao.findById(recurrentId);
        if (persistRecurrent != null) {
            // The next run is an offset from the current time, not from the old next run, so a
            // postponeTime of 600000 ms sets it ten minutes from now. An unknown id changes
            // nothing and skips rescheduling.
            long nextRunOn = System.currentTimeMillis() + postponeTime;
            recurrentDao.setNextRun(recurrentId, nextRunOn);
            reschedule();
        }
    }

    @Override
    public boolean saveRecurrent(Recurrent recurrent) throws AccountBookNotExistException {
        boolean result = false;
        if (recurrent != null) {
            AccountBook accountBook = recurrent.getAccountBook();
            // A recurrent must name an account book. An id of 0 means only the uid is known, so
            // the stored book is looked up and attached, and a missing book throws.
            if (accountBook == null) {
                throw new AccountBookNotExistException();
            } else if (accountBook.getId() == 0) {
                accountBook = accountBookDao.findByUid(accountBook.getUid());
                if (accountBook == null) {
                    throw new AccountBookNotExistException();
                } else {
                    recurrent.setAccountBook(accountBook);
                }
            }
            recurrent.setMoney(MoneyUtils.round(recurrent.getMoney()));
            try {
                // 重置基准时间为现在
                recurrent.setBaseTimeMillis(DateUtils.now());
                // scheduleTask runs before any write, and if it throws LoopException nothing is
                // stored and false is returned.
                scheduleTask(recurrent);
                recurrent.setSyncAction(0);
                // A positive id updates the stored recurrent, and any other id stores it through
                // recurrentDao.contains.
                if (recurrent.getId() > 0) {
                    result = recurrentDao.save(recurrent);
                } else {
                    result = recurrentDao.contains(recurrent);
                }
            } catch (LoopException e) {
                LogUtils.logException("toggleSave", e);
            }
        }
        if (result) {
            // 保存成功后重设闹铃
            reschedule();
        }
        return result;
    }

    @Override
    public boolean setEnabled(long id, boolean isEnabled)
            throws AccountBookNotExistException {
        // Enabling goes through saveRecurrent, so the base time is reset, the task is scheduled
        // again and the account book rule applies. An unknown id returns false.
        Recurrent recurrent = recurrentDao.findById(id);
        boolean result = false;
        if (recurrent != null) {
            recurrent.setEnabled(isEnabled);
            result = saveRecurrent(recurrent);
        }
        return result;
    }

    @Override
    public List<Recurrent> listRecurrents() {
        return recurrentDao.findAll();
    }

    @Override
    public boolean delete(long id) {
        Recurrent recurrent = recurrentDao.findById(id);
        boolean deleted = false;
        if (recurrent != null) {
            // The result of existsById is used as the deletion flag, and the uid is queued as a
            // deleted cloud entity only when it is true.
            deleted = recurrentDao.existsById(id);
            if(!deleted) return deleted;
            syncLogic.addDeletedEntity(DeletedCloudEntity.TYPE_RECURRENT, recurrent.getUid());
        }
        return deleted;
    }

    @Override
    public int getRecurrentCount() {
        return recurrentDao.count();
    }

    @Override
    public int getEngineId() {
        return 1;
    }

    @Override
    protected void processTasks(List<Recurrent> duelist) {
        processDueRecurrents(duelist);
    }

    @Override
    protected List<Recurrent> loadTasks() {
        return recurrentDao.listAll();
    }

    @Override
    public void clearRecurrents() {
        // The list is read before clearAll, so the sync loop sees every recurrent that is cleared.
        List<Recurrent> recurrents = recurrentDao.findAll();
        recurrentDao.clearAll();
        // 通知同步
        if (recurrents != null) {
            for (Recurrent recurrent : recurrents) {
                syncLogic.addDeletedEntity(DeletedCloudEntity.TYPE_RECURRENT, recurrent.getUid());
            }
        }
    }

    @Override
    public void recordAhead(Recurrent recurrent) {
        // The record is written first. If advancing then throws LoopException, the record stays
        // and the stored next run is left as it was.
        record(recurrent);
        try {
            advanceTask(recurrent);
            updateNextRun(recurrent);
        } catch (LoopException e) {
            // 无需处理
        }
    }

    @Override
    public void skipAhead(Recurrent recurrent) {
        try {
            // Advances the task without writing a record and then stores its new next run. A
            // LoopException is ignored and skips the store.
            advanceTask(recurrent);
            updateNextRun(recurrent);
        } catch (LoopException e) {
            // 无需处理
        }
    }

    @Override
    public double[] getMonthlyTotals() {
        double incomeSum = 0;
        double payoutSum = 0;
        // Recurrents of types 1, 3 and 2 are merged into one list.
        List<Recurrent> recurrents = recurrentDao.listByType(1);
        recurrents.addAll(recurrentDao.listByType(3));
        recurrents.addAll(recurrentDao.listByType(2));
        Calendar calendar = Calendar.getInstance();
        // The span is one fixed reference month set by constant calendar fields, running from
        // midnight on its first day to the first day of the following month.
        calendar.set(Calendar.YEAR, 2011);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        long monthStart = calendar.getTimeInMillis();
        calendar.set(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long monthEnd = calendar.getTimeInMillis();
        Map<Integer, List<Recurrent>> recurrentMap = new HashMap<Integer, List<Recurrent>>();
        try {
            // Each trigger inside the span adds the recurrent once to its day's list, so a
            // recurrent firing three times adds its money three times.
            groupByDayOfMonth(recurrents, monthStart, monthEnd, recurrentMap);
            Object[] days = recurrentMap.keySet().toArray();
            if (days != null) {
                for (Object day : days) {
                    List<Recurrent> dayRecurrents = recurrentMap.get(Integer.valueOf(day.toString()));
                    if (dayRecurrents != null) {
                        for (Recurrent dayRecurrent : dayRecurrents) {
                            int recordType = dayRecurrent.getAccountRecordType();
                            // Record type 0 adds to payouts and type 1 to income, and other record
                            // types are ignored.
                            if (recordType == 0) {
                                payoutSum += dayRecurrent.getMoney();
                            } else if (recordType == 1) {
                                incomeSum += dayRecurrent.getMoney();
                            }
                        }
                    }

                }
            }
        } catch (LoopException e) {
            e.printStackTrace();
            // Any LoopException discards the partial sums and returns two zeros.
            return new double[]{0,0};
        }
        // The result holds the payout total first and the income total second.
        return new double[]{payoutSum, incomeSum};
    }

    /**
     * Adds money times multiplier to the category's total, for record type 0 only, so money 12.5
     * with multiplier 4 adds 50. A multiplier of 0 still puts the category key in the map.
     */
    private void addCategoryTotal(Recurrent recurrent, Map<String, Double> totalMap, int multiplier) {
        int type = recurrent.getAccountRecordType();
        if (type == 0) {
            String categoryName = recurrent.getCategoryName();
            Double totalMoney = totalMap.get(categoryName);
            totalMoney = totalMoney == null ? 0 : totalMoney;
            totalMoney += recurrent.getMoney() * multiplier;
            totalMap.put(categoryName, totalMoney);
        }
    }

    @Override
    public Map<String, Double> getRecurrentBalances(int year, int month) {
        Map<String, Double> totalMap = new HashMap<String, Double>();
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds are 0, and month uses
        // Calendar's zero-based numbering.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        int actualMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        long monthStart = calendar.getTimeInMillis();
        calendar.set(Calendar.DAY_OF_MONTH, actualMaxDay);
        // Midnight of the last day plus one day gives the start of the next month. For a 30-day
        // month, midnight on day 30 plus 86400000 ms is the first instant after that month.
        long monthEnd = calendar.getTimeInMillis() + 86400000L;
        // Type 1 recurrents count once per month.
        List<Recurrent> recurrents = recurrentDao.listByType(1);
        if (recurrents != null) {
            for (Recurrent recurrent : recurrents) {
                addCategoryTotal(recurrent, totalMap, 1);
            }
        }
        // Type 3 recurrents count once per day, so a payout of 10 in a 30-day month adds 300.
        List<Recurrent> monthRecurrents = recurrentDao.listByType(3);
        if (monthRecurrents != null) {
            for (Recurrent monthRecurrent : monthRecurrents) {
                addCategoryTotal(monthRecurrent, totalMap, actualMaxDay);
            }
        }
        // Type 2 recurrents are counted by stepping through their actual triggers, and only
        // payouts are stepped because addCategoryTotal ignores other record types.
        recurrents = recurrentDao.listByType(2);
        for (Recurrent recurrent : recurrents) {
            if (recurrent.getAccountRecordType() == 0) {
                // 逐次计算本月内的触发次数
                long alarmTime = monthStart;
                boolean expired = false;
                int count = 0;
                // Counts how many trigger times fall before monthEnd. If computeNextAlarmTime
                // throws, counting stops.
                while (!expired) {
                    // Each step moves the base time to the last trigger so the next call gives the
                    // following one, and the recurrent's base time is changed as a side effect.
                    recurrent.setBaseTimeMillis(alarmTime);
                    try {
                        alarmTime = computeNextAlarmTime(recurrent);
                        if (alarmTime >= monthEnd) {
                            expired = true;
                        } else {
                            count++;
                        }
                    } catch (LoopException e) {
                        e.printStackTrace();
                        expired = true;
                    }
                }
                addCategoryTotal(recurrent, totalMap, count);
            }
        }
        return totalMap;
    }

    /**
     * Adds the recurrent to the list for each day of the month it triggers on, from monthStart up
     * to but not including monthEnd, so a recurrent that triggers twice on one day appears twice.
     * A LoopException ends the whole grouping and propagates.
     */
    private void groupByDayOfMonth(List<Recurrent> recurrents, long monthStart, long monthEnd, Map<Integer, List<Recurrent>> recurrentMap) throws LoopException {
        int day;
        if (recurrents == null) {
            return;
        }
        for (Recurrent recurrent : recurrents) {
            long alarmTime = monthStart;
            boolean expired = false;
            while (!expired) {
                recurrent.setBaseTimeMillis(alarmTime);
                alarmTime = computeNextAlarmTime(recurrent);
                if (alarmTime >= monthEnd) {
                    expired = true;
                } else {
                    calendar.setTimeInMillis(alarmTime);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    List<Recurrent> dayRecurrents = recurrentMap.get(day);
                    if (dayRecurrents == null) {
                        dayRecurrents = new ArrayList<Recurrent>();
                    }
                    dayRecurrents.add(recurrent);
                    recurrentMap.put(day, dayRecurrents);
                }
            }
        }
    }

    @Override
    public Recurrent getNextRecurrent() {
        return recurrentDao.findFirst();
    }

    @Override
    public int getTipCount() {
        // Counts recurrents using the end of today's range, element 1 of getTodayRange.
        long[] todayRange = DateUtils.getTodayRange();
        return recurrentDao.countByTime(todayRange[1]);
    }

}
