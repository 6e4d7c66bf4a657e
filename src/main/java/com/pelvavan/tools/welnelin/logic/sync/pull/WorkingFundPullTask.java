/*
 * Pulls working-fund records and upserts them by uid into local WorkingFund rows, copying money,
 * time span, state, account uid and currency sign. Deletes remove the row by uid.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.WorkingFundDAO;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.SyncEntity;
import com.welnelin.api.entity.WorkingFundCloudEntity;

public class WorkingFundPullTask extends BasePullTask {

    private WorkingFundDAO workingFundDao;

    public WorkingFundPullTask(Context context) {
        super(context);
        workingFundDao = DAOFactory.getWorkingFundDAO(context);
    }


    /**
     * The page is ignored; only the start time selects what the server returns.
     */
    @Override
    protected void pullPage(long start, int page, ApiDataResult callback) {
        syncDataApi.pullWorkingFund(start, callback);
    }

    @Override
    protected void saveEntity(SyncEntity item) {
        saveLocal((WorkingFundCloudEntity) item);
    }

    @Override
    protected void deleteEntity(SyncEntity item) {
        deleteLocal((WorkingFundCloudEntity) item);
    }

    protected void deleteLocal(WorkingFundCloudEntity entity) {
        workingFundDao.deleteByUid(entity.getUid());
    }

    /**
     * Upserts by uid. An id above zero means findByUid returned a stored row, which is saved;
     * otherwise a new row is inserted.
     */
    protected void saveLocal(WorkingFundCloudEntity entity) {

        String uid = entity.getUid();
        WorkingFund workingFund = workingFundDao.findByUid(uid);

        // A new object gets no uid here because the uid is set below for both new and existing
        // rows.
        if (workingFund == null) {
            workingFund = new WorkingFund();
        }
        workingFund.setAccountRecordType(entity.getAccountRecordType());
        workingFund.setAccountUid(entity.getCapitalAccountUid());
        workingFund.setCurrencySign(entity.getCurrencySign());
        // Sync action 2 is written before the save or insert.
        workingFund.setSyncAction(2);
        workingFund.setUid(entity.getUid());
        // The start time, end time and state come straight from the server entry without
        // conversion.
        workingFund.setEndTime(entity.getEndTime());
        workingFund.setMoney(entity.getMoney());
        workingFund.setRemark(entity.getRemark());
        workingFund.setStartTime(entity.getStartTime());
        workingFund.setState(entity.getState());

        if (workingFund.getId() > 0)
            workingFundDao.save(workingFund);
        else
            workingFundDao.insert(workingFund);
    }
}
