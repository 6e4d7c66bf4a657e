/*
 * Applies deletions pulled from the server to local storage. Pages of deleted-entity entries are
 * requested by start time. Each entry then reaches saveEntity or deleteEntity according to its
 * sync action. A deletion picks the DAO from the entry's numeric type and removes the row with
 * that uid. A save does nothing, because a deleted-entity entry carries no fields to store.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.AccountBookDAO;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.CategoryDAO;
import com.pelvavan.tools.welnelin.dao.CategoryRelationDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.PlaceDAO;
import com.pelvavan.tools.welnelin.dao.RecurrentDAO;
import com.pelvavan.tools.welnelin.dao.WorkingFundDAO;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.DeletedCloudEntity;
import com.welnelin.api.entity.SyncEntity;

/**
 * <dl>
 * <dt>DeletedEntityPullTask</dt>
 * <dd>Description:删除任务</dd>
 * </dl>
 */

public class DeletedEntityPullTask extends BasePullTask {

    /**
     * One DAO per entity kind that deleteLocal can remove, all built from the same context in the
     * constructor.
     */
    private AccountDAO capitalAccountDao;
    private AccountBookDAO accountBookDao;
    private AccountRecordDAO accountRecordDao;
    private PlaceDAO placeDao;
    private CategoryRelationDAO categoryRelationDao;
    private CategoryDAO categoryDao;
    private RecurrentDAO recurrentDao;
    private WorkingFundDAO workingFundDao;

    public DeletedEntityPullTask(Context context) {
        super(context);
        capitalAccountDao = DAOFactory.getAccountDAO(context);
        accountBookDao = DAOFactory.getAccountBookDAO(context);
        accountRecordDao = DAOFactory.getAccountRecordDAO(context);
        placeDao = DAOFactory.getPlaceDAO(context);
        categoryRelationDao = DAOFactory.getCategoryRelationDAO(context);
        categoryDao = DAOFactory.getCategoryDAO(context);
        recurrentDao = DAOFactory.getRecurrentDAO(context);
        workingFundDao = DAOFactory.getWorkingFundDAO(context);
    }

    /**
     * The page argument is not passed on; each request asks for deleted entities from the given
     * start time only.
     */
    @Override
    protected void pullPage(long start, int page, ApiDataResult callback) {
        syncDataApi.pullDeletedEntity(start, callback);
    }

    /**
     * Entries with the save action need no local write here, so they go to a no-op hook rather
     * than a cast that stores data.
     */
    @Override
    protected void saveEntity(SyncEntity item) {
        skipDeleted((DeletedCloudEntity) item);

    }

    /**
     * The cast assumes every entry this task receives is a DeletedCloudEntity, since
     * pullDeletedEntity is its only source.
     */
    @Override
    protected void deleteEntity(SyncEntity item) {
        deleteLocal((DeletedCloudEntity) item);
    }


    /**
     * Chooses the DAO by type code and deletes by uid. For example, type 8 with uid "a1" calls
     * placeDao.deleteByUid("a1"). The case order does not matter because each case breaks.
     */
    protected void deleteLocal(DeletedCloudEntity item) {
        int type = item.getType();
        String uid = item.getUid();
        switch (type) {
            case 2:  // 资金账户
                capitalAccountDao.deleteByUid(uid);
                break;
            case 5:  // 关联流水
                categoryRelationDao.deleteByUid(uid);
                break;
            case 3:  // 账本
                accountBookDao.deleteByUid(uid);
                break;
            case 1:  // 流水记录
                accountRecordDao.deleteByUid(uid);
                break;
            case 8:  // 商圈
                placeDao.deleteByUid(uid);
                break;
            case 7:  // 周期记账
                recurrentDao.deleteByUid(uid);
                break;
            case 4:  // 流水分类
                categoryDao.deleteByUid(uid);
                break;
            case 6:  // 经费
                workingFundDao.deleteByUid(uid);
                break;
            // An unknown type code removes nothing and raises no error, so new kinds from the
            // server are skipped silently.
            default:
                break;
        }
    }

    /**
     * Intentionally empty; keeps saveEntity total for this entity kind.
     */
    protected void skipDeleted(DeletedCloudEntity item) {
        // Deleted entities carry nothing to store locally.
    }
}
