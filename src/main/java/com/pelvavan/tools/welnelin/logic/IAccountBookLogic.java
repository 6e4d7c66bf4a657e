/*
 * Declares the operations on account books: lookups by id, UUID or category item, counts, saving,
 * default handling and deletion. delete(long, boolean) declares checked exceptions for a missing
 * book and for the default book. toggleSave declares one for an empty name.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountBookCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountBookNameException;
import com.pelvavan.tools.welnelin.model.AccountBook;

import java.util.List;

public interface IAccountBookLogic {

	public AccountBook getAccountBookById(long id);

	public List<AccountBook> getAccountBookList();

	public boolean setDefaultAccountBook(AccountBook accountBook);

	public boolean toggleSave(AccountBook accountBook) throws EmptyAccountBookNameException;

	public boolean delete(long id, boolean isForce)
			throws AccountBookNotExistException,
			DefaultAccountBookCannotDeleteException;

	public AccountBook getDefaultAccountBook();

	public AccountBook getAccountBookByUuid(String accountBookUUID);

	public boolean isAccountBookHasItem(long accountBookId, long itemId, long typeId);

	public List<AccountBook> getAccountBookList(long categoryItemId);

	public int getCount(String query);

	public int getCount();

	/**
	 * Unlike the two-argument delete, this varargs form declares no checked exceptions, so callers
	 * are not made to handle a missing or default book here.
	 */
	public void delete(long... ids);

	public AccountBook toggleById(long id);

	public void deleteAccountBooksIngoreDefault(List<AccountBook> toBeDeletedAccountBooks);

	public long[] getIdArray();
}
