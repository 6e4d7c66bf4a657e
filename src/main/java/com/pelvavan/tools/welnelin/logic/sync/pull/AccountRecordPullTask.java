/*
 * Pull task that maps cloud account records onto local records. Each record is matched by uid. Its
 * book, account and category references are resolved from their cloud uids through the matching
 * local DAOs, and then the remaining fields are copied across.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.AccountBookDAO;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.CategoryDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.AccountRecordCloudEntity;

public class AccountRecordPullTask extends BasePullTask<AccountRecordCloudEntity> {

    private AccountBookDAO accountBookDao;
    private AccountDAO accountDao;
    private CategoryDAO categoryDao;
    private AccountRecordDAO accountRecordDao;

    public AccountRecordPullTask(Context context) {
        super(context);
        accountRecordDao = DAOFactory.getAccountRecordDAO(context);
        accountBookDao = DAOFactory.getAccountBookDAO(context);
        categoryDao = DAOFactory.getCategoryDAO(context);
        accountDao = DAOFactory.getAccountDAO(context);

    }

    @Override
    protected void pullPage(long startTime, int page, ApiDataResult resultConcurrentCallback) {
        // One call fetches all changes since startTime; the page argument is ignored.
        syncDataApi.pullAccountRecord(startTime, resultConcurrentCallback);
    }

    @Override
    protected void deleteEntity(AccountRecordCloudEntity cloudEntity) {
        accountRecordDao.deleteByUid(cloudEntity.getUid());
    }

    @Override
    protected void saveEntity(AccountRecordCloudEntity cloudEntity) {
        String uuid = cloudEntity.getUid();
        // Only a newly created record is given the uid; a found record keeps its own.
        AccountRecord record = accountRecordDao.findFirstByUuid(uuid);
        if (record == null) {
            record = new AccountRecord();
            record.setUid(uuid);
        }
        AccountBook accountBook = accountBookDao.findByUid(cloudEntity.getAccountBookUid());
        // When the book uid is unknown locally, the book id is left as it was, which for a new
        // record is the value a fresh AccountRecord starts with.
        if (accountBook != null) {
            record.setAccountBookId(accountBook.getId());
        }
        // An unknown account uid sets the account to whatever findByUid returns for it.
        record.setAccount(accountDao.findByUid(cloudEntity.getBankAccountUid()));
        // The category is taken straight from findByUid using its cloud uid.
        record.setCategory(categoryDao.findByUid(cloudEntity.getCategoryUid()));
        record.setCreateAt(cloudEntity.getCreateTime());
        record.setMoney(cloudEntity.getMoney());
        record.setName(cloudEntity.getName());
        // Sync action is set to 2, the same value the other pull tasks here write.
        record.setSyncAction(2);
        record.setType(cloudEntity.getType());
        record.setRefUid(cloudEntity.getRefUid());
        record.setWorkingFundUid(cloudEntity.getWorkfundUid());
        record.setCurrencySign(cloudEntity.getCurrency());
        record.setOccurAt(cloudEntity.getOccurTime());
        // The cloud remark is stored through setGain.
        record.setGain(cloudEntity.getRemark());
        record.setThirdDataId(cloudEntity.getThirdDataId());
        record.setThirdDataType(cloudEntity.getThirdDataType());
        // A positive id means the record was found by uid and is saved in place.
        if (record.getId() > 0) {// update
            accountRecordDao.save(record);
        } else {
            accountRecordDao.contains(record);
        }
    }
}
