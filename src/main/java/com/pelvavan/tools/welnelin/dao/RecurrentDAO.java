/*
 * Declares access to recurring tasks stored in repeat_task. It lists them by run type, state or
 * account, moves one task's next run time with setNextRun, counts them, and looks them up by id,
 * uid, category name or as the first row.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.Recurrent;

import java.util.List;

/**
 * 周期性任务
 */
public interface RecurrentDAO extends Dao<Recurrent> {
    public static final String RECURRENT_TABLE = "repeat_task";

    List<Recurrent> listByType(int runType);

    void setNextRun(long id, long runTime);

    boolean existsById(long id);

    boolean deleteByUid(String uid);

    long countAll();

    Recurrent findByCategoryName(String categoryName);

    List<Recurrent> listByState(int state);

    List<Recurrent> listByAccount(long accountId);

    int countByState(int state);

    Recurrent findById(long id);

    Recurrent findByUid(String uid);

    int countByTime(long time);

    boolean hasState(int state);

    List<Recurrent> listAll();

    Recurrent findFirst();
}
