/*
 * Pulls recurring-entry records and writes them into local Recurrent rows keyed by uid. Account
 * and account book references from the server are resolved through their DAOs by uid. Category is
 * copied as a uid and name without a lookup. Deletes remove the row by uid.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.AccountBookDAO;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.RecurrentDAO;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.RecurrentCloudEntity;
import com.welnelin.api.entity.SyncEntity;

public class RecurrentPullTask extends BasePullTask {


    /**
     * Used only to resolve the account and account book uids carried by each pulled entry.
     */
    private AccountDAO capitalAccountDao;
    private RecurrentDAO recurrentDao;
    private AccountBookDAO accountBookDao;


    public RecurrentPullTask(Context context) {
        super(context);
        capitalAccountDao = DAOFactory.getAccountDAO(context);
        recurrentDao = DAOFactory.getRecurrentDAO(context);
        accountBookDao = DAOFactory.getAccountBookDAO(context);

    }

    /**
     * The page argument is not used; recurring entries are requested by start time alone.
     */
    @Override
    protected void pullPage(long start, int page, ApiDataResult callback) {
        syncDataApi.pullRecurrent(start, callback);
    }

    @Override
    protected void saveEntity(SyncEntity item) {
        saveLocal((RecurrentCloudEntity) item);
    }

    @Override
    protected void deleteEntity(SyncEntity item) {
        deleteLocal((RecurrentCloudEntity) item);
    }

    protected void deleteLocal(RecurrentCloudEntity entity) {
        recurrentDao.deleteByUid(entity.getUid());
    }

    /**
     * Finds the row by uid or creates one with that uid, then overwrites every mapped field with
     * the server values.
     */
    protected void saveLocal(RecurrentCloudEntity entity) {

        String uid = entity.getUid();
        Recurrent recurrent = recurrentDao.findByUid(uid);
        if (recurrent == null) {
            recurrent = new Recurrent();
            recurrent.setUid(uid);
        }
        recurrent.setAccordingTime(entity.getAccordingTime());
        // Whatever findByUid returns for this uid is stored. It depends on that account already
        // being present locally when this entry is applied.
        recurrent.setAccount(capitalAccountDao.findByUid(entity.getCapitalAccountUid()));
        recurrent.setAccountBook(accountBookDao.findByUid(entity.getAccountBookUid()));
        recurrent.setAccountRecordType(entity.getAccountRecordType());
        recurrent.setAlarmTime(entity.getAlarmTime());
        // The server's base time is stored through the millis setter.
        recurrent.setBaseTimeMillis(entity.getBaseTime());

        recurrent.setCategoryName(entity.getName());
        // The category is kept as a uid and name pair and is not looked up in the category DAO.
        recurrent.setCategoryUUID(entity.getCategoryUid());

        recurrent.setEnabled(entity.isEnable());
        recurrent.setMoney(entity.getAmount());
        recurrent.setMethod(entity.getType());
        // The server's remark goes into the gain field, and the type goes into method.
        recurrent.setGain(entity.getRemark());

        recurrent.setLoopType(entity.getLoopGapType());
        // The loop gap data string is split on "," by CommonUtils into a list of longs.
        recurrent.setLoopGapList(CommonUtils.splitToLongList(entity.getLoopGapData(), ","));
        // Sync action 2 is set after all fields are filled.
        recurrent.setSyncAction(2);


        // An existing row (id > 0) is saved; a new row goes through contains.
        if (recurrent.getId() > 0)
            recurrentDao.save(recurrent);
        else
            recurrentDao.contains(recurrent);


    }


}
