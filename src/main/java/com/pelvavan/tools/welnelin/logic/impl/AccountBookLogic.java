/*
 * Manages account books through the book, record, bill and account DAOs, and reports deletions to
 * the cloud sync logic. One cached instance is built from the application context, and reset drops
 * it. Deleting a book can first undo the balance effect of its records on their accounts. It then
 * removes the book's data and queues the record and book uids for sync. Saving fills in a default
 * color, requires a name and resets the sync action to 0. After a successful save it may set the
 * default book and refreshes the remind color.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.AccountBookDAO;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.BillDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountBookNameException;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountBookCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.global.AccountBookColorUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.welnelin.api.entity.DeletedCloudEntity;

import java.util.ArrayList;
import java.util.List;

public class AccountBookLogic extends BaseLogic implements
        com.pelvavan.tools.welnelin.logic.AccountBookLogic {
    /**
     * Cached single instance; getInstance fills it lazily and reset clears it.
     */
    private static com.pelvavan.tools.welnelin.logic.AccountBookLogic instance;
    private BillDAO billDao;
    private AccountDAO accountDao;
    private AccountBookDAO bookDao;
    private AccountRecordDAO recordDao;
    private SyncLogic syncManager;

    private AccountBookLogic(Context mContext) {
        // The cached instance holds the application context, not the caller's, and every DAO below
        // is built from it.
        super(mContext.getApplicationContext());
        billDao = DAOFactory.getBillDAO(appContext);
        accountDao = DAOFactory.getAccountDAO(appContext);
        bookDao = DAOFactory.getAccountBookDAO(appContext);
        recordDao = DAOFactory.getAccountRecordDAO(appContext);
        syncManager = LogicFactory.getCloudSyncLogic(appContext);
    }

    /**
     * Builds the instance on the first call only; later calls ignore the context they pass.
     */
    static com.pelvavan.tools.welnelin.logic.AccountBookLogic getInstance(Context mContext) {
        if (instance == null) {
            instance = new AccountBookLogic(mContext);
        }
        return instance;
    }

    @Override
    public List<AccountBook> listAccountBooks() {
        return bookDao.findAll();
    }

    @Override
    public boolean deleteAccountBook(long accountBookId, boolean doReset, boolean canForce)
            throws AccountBookNotExistException, DefaultAccountBookCannotDeleteException {
        AccountBook accountBook = bookDao.getById(accountBookId);
        if (accountBook == null) {
            throw new AccountBookNotExistException();
        }
        // A type 0 book can only be deleted when canForce is true, which deleteAllAccountBooks
        // always passes; an unknown id throws before any write.
        if (accountBook.getType() == 0 && !canForce) {
            throw new DefaultAccountBookCannotDeleteException();
        }
        // onStart comes before the writes. onDestroy runs only after every step below succeeds,
        // while onStop in finally runs on every path, including an exception.
        onStart();
        try {
            // Holds the uid of every record in the book, collected whether or not balances are
            // reset, so sync hears of each removed record.
            List<String> removeIdList = new ArrayList<String>();
            List<AccountRecord> recordList = recordDao.findByAccount(accountBookId);
            if (recordList != null) {
                for (AccountRecord record : recordList) {
                    String uid = record.getUid();
                    // With doReset, each record's effect on its account is undone: a type 1 record
                    // of 50 takes 50 off the account, and a type 0 record of 30 adds 30 back.
                    // Other types and records without an account are left alone.
                    if (record.getAccount() != null && doReset) {
                        String account = record.getAccount().getUid();
                        double gain = record.getMoney();
                        int recordType = record.getType();
                        if (recordType == 1) {
                            accountDao.adjustBalanceByUid(account, -gain);
                        } else if (recordType == 0) {
                            accountDao.adjustBalanceByUid(account, gain);
                        }
                    }
                    removeIdList.add(uid);
                }
            }
            // The steps run in order: hasCategory, billDao.close, the book row, and only then the
            // record uids and the book uid go to the sync logic.
            recordDao.hasCategory(accountBookId);
            billDao.close(accountBookId);
            bookDao.deleteById(accountBookId);
            syncManager.addDeletedRecordUids(removeIdList);
            syncManager.addDeletedEntity(DeletedCloudEntity.TYPE_ACCOUNT_BOOK, accountBook.getUid());
            onDestroy();
        } finally {
            onStop();
        }
        // True is the only normal result; a failure surfaces as an exception.
        return true;
    }

    @Override
    public AccountBook getCurrentAccountBook() {
        return bookDao.getDefault();
    }

    @Override
    public AccountBook getAccountBook(long accountBookId) {
        return bookDao.getById(accountBookId);
    }

    @Override
    public int getAccountBookCount() {
        return bookDao.count();
    }

    @Override
    public boolean saveAccountBook(AccountBook accountBook)
            throws EmptyAccountBookNameException {
        if (accountBook == null) {
            throw new IllegalArgumentException("accountBook is null");
        }
        // A color of 0 counts as unset and is replaced by the first book color resource. This
        // happens before the name check, so a rejected book can still come back with its color
        // changed.
        if (accountBook.getRgbColor() == 0) {
            accountBook.setRgbColor(appContext.getResources().getColor(R.color.account_book_color_01));
        }
        String name = accountBook.getName();
        // Null and empty names are rejected; a name made only of spaces passes.
        if (name == null || name.equals("")) {
            throw new EmptyAccountBookNameException();
        }
        accountBook.setSyncAction(0);
        boolean result = false;
        // An id of 0 means a new book, which is added; any other id updates the stored row.
        if (accountBook.getId() == 0) {
            result = bookDao.add(accountBook);
        } else {
            result = bookDao.save(accountBook);
        }
        if (result) {
            // After a successful save, a book of type 0 is passed to setDefaultAccountBook.
            if (accountBook.getType() == 0) {
                setDefaultAccountBook(accountBook);
            }
            // Runs after every successful save, whatever the book's type.
            AccountBookColorUtils.updateRemindRgbColor(appContext);
        }
        LogUtils.log("save accountbook type is "+accountBook.getType()+",result="+result);
        return result;
    }

    @Override
    public boolean setDefaultAccountBook(AccountBook accountBook) {
        return bookDao.setDefault(accountBook);
    }

    @Override
    public List<AccountBook> listAccountBooksExcept(long accountBookId) {
        return bookDao.findAllExcept(accountBookId);
    }

    /**
     * Forces the deletion of every listed book without resetting balances; missing or default-book
     * errors are logged so the loop goes on.
     */
    @Override
    public void deleteAllAccountBooks() {
        List<AccountBook> accountBooks = listAccountBooks();
        for (AccountBook accountBook : accountBooks) {
            try {
                deleteAccountBook(accountBook.getId(), false, true);
            } catch (AccountBookNotExistException e) {
                LogUtils.logException(e);
            } catch (DefaultAccountBookCannotDeleteException e) {
                LogUtils.logException(e);
            }
        }
    }

    /**
     * Makes the next getInstance build a fresh instance with new DAO references.
     */
    public static void reset() {
        instance = null;
    }

    @Override
    public AccountBook getAccountBookByUid(String uid) {
        return bookDao.findByUid(uid);
    }
}
