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

    List<AccountBook> listAccountBooksByUser(long userId);

    AccountBook getCurrentAccountBook();

    AccountBook getAccountBook(long accountBookId);

    /**
     * Throws when the id names no book; the flags choose whether cached data is dropped and
     * whether views reload.
     */
    boolean switchAccountBook(long accountBookId, boolean invalidateCache, boolean refresh)
            throws AccountBookNotExistException, DefaultAccountBookCannotDeleteException;

    /**
     * Throws when the book has an empty name, so nothing gets saved in that case.
     */
    boolean saveAccountBook(AccountBook accountBook) throws EmptyAccountBookNameException;

    boolean setDefaultAccountBook(AccountBook accountBook);

    int getAccountBookCount();

    AccountBook getAccountBookByName(String name);

    void reloadAccountBooks();
}
