/*
 * Uploads capital accounts to the server. Accounts in state 2 are loaded and counted through the
 * DAO, each is mapped to JSON with a nested balance object, and after sending, the DAO's
 * hasType(2) is called.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CapitalAccountPushTask extends BasePushTask<Account> {

    private AccountDAO capitalAccountDao;

    public CapitalAccountPushTask(Context paramContext) {
        super(paramContext);
        capitalAccountDao = DAOFactory.getAccountDAO(paramContext);
    }



    /**
     * Returns every account from findByState(2); the limit is not applied.
     */
    @Override
    protected List<Account> loadPending(int limit) {
        return capitalAccountDao.findByState(2);
    }

    /**
     * Field names here are the server's keys. Aliases like aliasName, tailNum and positionNum map
     * from getAlias, getTailNumber and getOrderBy.
     */
    @Override
    protected JSONObject toJson(Account entity) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("uid", entity.getUid());
        object.put("type", entity.getType());
        object.put("state", entity.getState());
        object.put("remark", entity.getRemark());
        object.put("bankId", entity.getBankId());
        // A later put under "balance" replaces this plain number, because JSONObject.put
        // overwrites an existing key.
        object.put("balance", entity.getBalance());
        object.put("aliasName", entity.getAlias());
        object.put("isEnabled", entity.isEnabled());
        object.put("tailNum", entity.getTailNumber());
        object.put("warnBalance", entity.getWarnBalance());
        object.put("positionNum", entity.getOrderBy());
        object.put("syncAction", entity.getSyncAction());
        object.put("isBalanceWarnEnabled", entity.isWarnEnabled());
        // createTime and updateTime are always sent as 0.
        object.put("createTime", 0L);
        object.put("updateTime", 0L);
        JSONObject balanceObj = new JSONObject();
        balanceObj.put("currency", entity.getCurrency());
        balanceObj.put("balance", entity.getBalance());
        // The final "balance" value is this object holding currency and balance.
        object.put("balance", balanceObj);
        return object;
    }

    /**
     * A zero from countByState(2) makes start() finish without uploading.
     */
    @Override
    public int taskTimeKey() {
        return capitalAccountDao.countByState(2);
    }

    @Override
    protected void sendToServer(String data, ApiDataResult<VoidEntity> dataApiDataResult) {

        syncDataApi.pushBankAccount(data, dataApiDataResult);

    }


    /**
     * The passed accounts are not used; only hasType(2) is called.
     */
    @Override
    protected void markSynced(List<Account> accounts) {
        capitalAccountDao.hasType(2);
    }
}
