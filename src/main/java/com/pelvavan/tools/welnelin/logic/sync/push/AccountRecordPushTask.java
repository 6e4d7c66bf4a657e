/*
 * Uploads account records to the server in batches. Each record is turned into JSON with a nested
 * amount object. Its references are added as uids when present: account book, capital account,
 * category, working fund and reference uid. After a batch is sent, the sent ids are collected and
 * passed to moveToBook with 2.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pelvavan.tools.welnelin.dao.AccountBookDAO;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Place;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class AccountRecordPushTask extends BasePushTask<AccountRecord> {

    private AccountBookDAO accountBookDao;
    private AccountRecordDAO accountRecordDao;

    public AccountRecordPushTask(Context paramContext) {
        super(paramContext);
        accountBookDao = DAOFactory.getAccountBookDAO(paramContext);
        accountRecordDao = DAOFactory.getAccountRecordDAO(paramContext);
    }

    /**
     * The count of records for code 2 decides whether start() pushes at all.
     */
    @Override
    public int taskTimeKey() {
        return accountRecordDao.countByType(2);
    }

    /**
     * Required fields are always written. Optional references are written only when non-null, so
     * the server sees missing keys rather than nulls.
     */
    @Override
    protected JSONObject toJson(AccountRecord entity) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", entity.getUid());
        jsonObject.put("name", entity.getName());
        jsonObject.put("syncAction", entity.getSyncAction());
        jsonObject.put("createTime", entity.getCreateAt());
        jsonObject.put("updateTime", entity.getUpdateAt());
        jsonObject.put("occurTime", entity.getOccurAt());
        jsonObject.put("thirdDataId", entity.getThirdDataId());
        jsonObject.put("thirdDataType", entity.getThirdDataType());


        // The currency and money are grouped under "amount", for example {"currency": c,
        // "balance": m}.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("currency", entity.getCurrencySign());
        jsonObj.put("balance", entity.getMoney());
        jsonObject.put("amount", jsonObj);

        jsonObject.put("type", entity.getType());

        String remark = entity.getGain();
        String refUid = entity.getRefUid();
        Category category = entity.getCategory();
        String workfundUid = entity.getWorkingFundUid();
        Account account = entity.getAccount();
        Place place = entity.getPlace();
        // The record holds only the book's id, so the book is loaded to get its uid. If the lookup
        // returns null, accountBookUid is left out.
        AccountBook accountBook = accountBookDao.getById(entity.getAccountBookId());

        if (remark != null) {
            jsonObject.put("remark", remark);
        }
        if (refUid != null) {
            jsonObject.put("refUid", refUid);
        }
        if (workfundUid != null) {
            jsonObject.put("workfundUid", workfundUid);
        }
        // Only the place's name is sent, under "shopName", not its uid.
        if (place != null) {
            jsonObject.put("shopName", place.getName());
        }
        if (account != null) {
            jsonObject.put("capitalAccountUid", account.getUid());
        }
        if (accountBook != null) {
            jsonObject.put("accountBookUid", accountBook.getUid());
        }
        if (category != null) {
            jsonObject.put("categoryUid", category.getUid());
        }
        return jsonObject;
    }

    /**
     * Requests up to limit rows from offset 0 with code 2. With pageSize 50, each batch holds at
     * most 50 records.
     */
    @Override
    protected List<AccountRecord> loadPending(int limit) {
        return accountRecordDao.findPage(2, 0, limit);
    }

    /**
     * Builds the id list from the records that were sent, in list order, so only that batch is
     * passed on.
     */
    @Override
    protected void markSynced(List<AccountRecord> tasks) {
        List<Long> records = new ArrayList<>();
        for (AccountRecord task : tasks ) {
            records.add(task.getId());
        }

        // Passes code 2 and the sent ids together in one call.
        accountRecordDao.moveToBook(2, records);

    }

    @Override
    protected void sendToServer(String data, ApiDataResult<VoidEntity> dataApiDataResult) {

        syncDataApi.pushAccountRecord(data, dataApiDataResult);

    }
}
