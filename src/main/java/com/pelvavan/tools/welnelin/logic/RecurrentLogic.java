package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.cyclictask.CyclicEngine;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.model.Recurrent;

import java.util.List;
import java.util.Map;

/**
 * 周期记账：保存、启停、删除周期项，到期时由循环任务引擎生成记录或提醒。
 */
public interface RecurrentLogic extends CyclicEngine {

    /**
     * 按周期项生成一条记录
     */
    void record(Recurrent recurrent);

    /**
     * 从现在起推迟 delayMillis 毫秒
     */
    void delay(long recurrentId, long delayMillis);

    boolean saveRecurrent(Recurrent recurrent) throws AccountBookNotExistException;

    boolean setEnabled(long recurrentId, boolean isEnabled) throws AccountBookNotExistException;

    List<Recurrent> listRecurrents();

    boolean delete(long recurrentId);

    int getRecurrentCount();

    void clearRecurrents();

    /**
     * 提前记账：生成记录并跳过下一次
     */
    void recordAhead(Recurrent recurrent);

    /**
     * 跳过下一次
     */
    void skipAhead(Recurrent recurrent);

    /**
     * {支出, 收入}
     */
    double[] getMonthlyTotals();

    /**
     * 指定年月（月份从 0 起）各支出分类的周期金额
     */
    Map<String, Double> getRecurrentBalances(int year, int month);

    Recurrent getNextRecurrent();

    /**
     * 今天到期的周期项数量
     */
    int getTipCount();
}
