/*
 * Pull task that mirrors cloud bank accounts into local Account rows matched by uid. deleteEntity
 * removes an account by uid, and saveEntity copies alias, balance, bank, currency, order, state
 * and warning settings onto the found or new account.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.CapitalAccountCloudEntity;

public class CapitalAccountPullTask extends BasePullTask<CapitalAccountCloudEntity> {

    public CapitalAccountPullTask(Context context) {
        super(context);
        dao = DAOFactory.getAccountDAO(context);
    }

    private AccountDAO dao;

    protected void pullPage(long startTime, int page, ApiDataResult resultConcurrentCallback) {
        // One request fetches all changes since startTime; the page argument is unused.
        syncDataApi.pullBankAccount(startTime, resultConcurrentCallback);
    }

    protected void deleteEntity(CapitalAccountCloudEntity cloudEntity) {
        dao.deleteByUid(cloudEntity.getUid());
    }

    protected void saveEntity(CapitalAccountCloudEntity cloudEntity) {
        String uid = cloudEntity.getUid();
        Account bankAccount = dao.findByUid(uid);
        if (bankAccount == null) {
            bankAccount = new Account();
            // Only a new account is given the cloud uid; a found one already carries it.
            bankAccount.setUid(uid);
        }
        bankAccount.setAlias(cloudEntity.getAliasName());
        bankAccount.setBalance(cloudEntity.getBalance());
        bankAccount.setBankId(cloudEntity.getBankId());
        bankAccount.setCurrency(cloudEntity.getCurrency());
        bankAccount.setEnabled(cloudEntity.isEnabled());
        // A null order number keeps the account's current order instead of overwriting it; for a
        // new account, that is its initial value.
        if (cloudEntity.getOrderNum() != null) {
            bankAccount.setOrderBy(cloudEntity.getOrderNum());
        }
        bankAccount.setRemark(cloudEntity.getRemark());
        bankAccount.setState(cloudEntity.getState());
        // Marked with sync action 2, like the other pulled entities.
        bankAccount.setSyncAction(2);
        bankAccount.setTailNumber(cloudEntity.getTailNum());
        bankAccount.setType(cloudEntity.getType());
        bankAccount.setWarnBalance(cloudEntity.getWarnBalance());
        bankAccount.setWarnEnabled(cloudEntity.isBalanceWarnEnabled());
        // A positive id means the account came from findByUid and is saved in place.
        if (bankAccount.getId() > 0) {
            dao.save(bankAccount);
        } else {
            dao.contains(bankAccount);
        }
    }
}
