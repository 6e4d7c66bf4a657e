/*
 * Pull task that applies cloud account books to the local store. deleteEntity removes the book by
 * uid; saveEntity updates the book matching the uid or inserts a new one.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.AccountBookDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.AccountBookCloudEntity;

public class AccountBookPullTask extends BasePullTask<AccountBookCloudEntity> {

    public AccountBookPullTask(Context context) {
        super(context);
        dao = DAOFactory.getAccountBookDAO(context);
    }

    private AccountBookDAO dao;

    protected void pullPage(long startTime, int page, ApiDataResult resultConcurrentCallback) {
        // Requests every change since startTime in one call; the page number is not passed on.
        syncDataApi.pullAccountBook(startTime, resultConcurrentCallback);
    }

    protected void deleteEntity(AccountBookCloudEntity cloudEntity) {
        dao.deleteByUid(cloudEntity.getUid());
    }

    protected void saveEntity(AccountBookCloudEntity entity) {
        String uid = entity.getUid();
        // An existing book is looked up by uid. If none is found, a new one is created.
        AccountBook accountBook = dao.findByUid(uid);
        if (accountBook == null) {
            accountBook = new AccountBook();
        }
        accountBook.setCreateAt(entity.getCreateTime());
        accountBook.setName(entity.getName());
        accountBook.setDataType(entity.getDataType());
        // The color arrives as a string and is parsed as an int; a non-numeric value throws
        // NumberFormatException.
        accountBook.setRgbColor(Integer.valueOf(entity.getColor()));
        accountBook.setSyncAction(2);
        accountBook.setUid(entity.getUid());
        // The default flag maps to type 0, and any other book gets type 1.
        accountBook.setType(entity.isDefault() ? 0 : 1);
        // A positive id means the book came from findByUid and is saved in place; a new book is
        // added.
        if (accountBook.getId() > 0) {// update
            dao.save(accountBook);
        } else {
            dao.add(accountBook);
        }
    }
}
