package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountBookCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountBookNameException;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.model.AccountBook;

import java.util.List;

/**
 * Only one account book is current at a time.
 */
public interface AccountBookLogic {

    List<AccountBook> listAccountBooks();

    List<AccountBook> listAccountBooksExcept(long accountBookId);

    AccountBook getCurrentAccountBook();

    AccountBook getAccountBook(long accountBookId);

    /**
     * Deletes the book with its records and bills. Throws when the id names no book, or when it is
     * the default book (type 0) and canForce is false; doReset undoes the records' effect on
     * account balances.
     */
    boolean deleteAccountBook(long accountBookId, boolean doReset, boolean canForce)
            throws AccountBookNotExistException, DefaultAccountBookCannotDeleteException;

    /**
     * Throws when the book has an empty name, so nothing gets saved in that case.
     */
    boolean saveAccountBook(AccountBook accountBook) throws EmptyAccountBookNameException;

    boolean setDefaultAccountBook(AccountBook accountBook);

    int getAccountBookCount();

    AccountBook getAccountBookByUid(String uid);

    void deleteAllAccountBooks();
}
