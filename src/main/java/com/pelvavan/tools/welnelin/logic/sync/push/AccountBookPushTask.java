/*
 * Uploads account books to the server. The pending count and list come from the DAO using type 2.
 * Each book becomes a JSON object, and after sending, the DAO's hasType(2) is called.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.AccountBookDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBookPushTask extends BasePushTask<AccountBook> {

    private AccountBookDAO accountBookDao;

    public AccountBookPushTask(Context paramContext) {
        super(paramContext);
        accountBookDao = DAOFactory.getAccountBookDAO(paramContext);
    }

    /**
     * isDefault is true only when the book's type is 0. updateTime is always sent as 0. createTime
     * comes from the book's createAt.
     */
    @Override
    protected JSONObject toJson(AccountBook entity) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", entity.getName());
        jsonObject.put("color", entity.getRgbColor());
        jsonObject.put("syncAction", entity.getSyncAction());
        jsonObject.put("isDefault", entity.getType() == 0);
        jsonObject.put("uid", entity.getUid());
        jsonObject.put("createTime", entity.getCreateAt());
        jsonObject.put("updateTime", 0);// modified date
        return jsonObject;
    }

    /**
     * Returns everything findByType(2) yields; the limit argument is not used.
     */
    @Override
    protected List<AccountBook> loadPending(int limit) {
        return accountBookDao.findByType(2);
    }

    /**
     * The sent list is not read; only hasType(2) is called on the DAO.
     */
    @Override
    protected void markSynced(List<AccountBook> list) {
        accountBookDao.hasType(2);
    }

    /**
     * This count becomes syncTime in start(), where zero ends the push at once with success.
     */
    @Override
    public int taskTimeKey() {
        return accountBookDao.countByType(2);
    }

    @Override
    protected void sendToServer(String data, ApiDataResult<VoidEntity> dataApiDataResult) {
        syncDataApi.pushAccountBook(data, dataApiDataResult);
    }


}
