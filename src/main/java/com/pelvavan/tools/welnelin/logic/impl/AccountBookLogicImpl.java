/*
 * Account book logic over the account-book, account, record and bill DAOs, handed out as one
 * lazily built shared instance. Most methods forward straight to a DAO. The real work is in
 * delete: it checks the book, can reverse each record's effect on its account balance, and then
 * removes records, bills and the book inside one transaction begun with beginTranscation.
 * toggleSave validates and fills in a book, picks insert or update by id, and afterwards reapplies
 * the default flag and refreshes reminder colours. getInstance must run before use, and destory
 * drops the instance so that the next call rebuilds it.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Application;
import android.database.Cursor;

import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.IAccountBookDAO;
import com.pelvavan.tools.welnelin.dao.IAccountDAO;
import com.pelvavan.tools.welnelin.dao.IAccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.IBillDAO;
import com.pelvavan.tools.welnelin.global.AccountBookColorUtils;
import com.pelvavan.tools.welnelin.logic.IAccountBookLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountBookCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountBookNameException;
import com.pelvavan.tools.welnelin.model.AccountBook;

import java.util.List;

public class AccountBookLogicImpl extends BaseLogic implements IAccountBookLogic {

	private IAccountBookDAO mAccountBookDAO;
	private IAccountDAO mAccountDAO;
	private IAccountRecordDAO mAccountRecordDAO;
	private IBillDAO mBillDAO;
	/**
	 * Built on the first getInstance call and kept until destory sets it back to null; the DAOs
	 * are fetched only once, in the constructor.
	 */
	private static  IAccountBookLogic instance;
	
	static IAccountBookLogic getInstance(Application application){
		if(instance == null){
			instance = new AccountBookLogicImpl(application);
		}
		return instance;
	}
	
	private AccountBookLogicImpl(Application context) {
		super(context);
		mAccountBookDAO = DAOFactory.getAccountBookDAO(context);
		mAccountRecordDAO = DAOFactory.getAccountRecordDAO(context);
		mBillDAO = DAOFactory.getBillDAO(context);
		mAccountDAO = DAOFactory.getAccountDAO(context);
	}

	@Override
	public List<AccountBook> getAccountBookList() {
		return mAccountBookDAO.findAll();
	}

	@Override
	public boolean delete(long accountBookId, boolean isRecoverAccount) throws AccountBookNotExistException,DefaultAccountBookCannotDeleteException {
		AccountBook ab = mAccountBookDAO.find(accountBookId);
		if(ab == null){
			throw new AccountBookNotExistException();
		}
		// Type 0 marks the default book, and it is refused before any transaction starts.
		if(ab.getType() == 0){
			throw new DefaultAccountBookCannotDeleteException();
		}
		Cursor cursor = null;
		beginTranscation();//事务
		try {
			// Reverses each record's effect on its account: a row of type 1 with price 30 calls
			// updateBalance(uuid, -30), a row of type 0 adds 30, and rows of any other type leave
			// the balance alone.
			if(isRecoverAccount){
				cursor = mAccountRecordDAO.findListWithAccount(accountBookId);
				if(cursor.moveToFirst()){
					do{
						String accountUuid = cursor.getString(cursor.getColumnIndex("account_id"));
						float money = cursor.getFloat(cursor.getColumnIndex("price"));
						int accountType = cursor.getInt(cursor.getColumnIndex("type"));
						if(accountType == 1){
							mAccountDAO.updateBalance(accountUuid, -money);
						}else if(accountType == 0){
							mAccountDAO.updateBalance(accountUuid, money);
						}
					}while(cursor.moveToNext());
				}
			}
			// Records and bills go before the book itself, all within the same transaction, so a
			// failure leaves none of them removed once the transaction ends unmarked.
			mAccountRecordDAO.deleteByAccountBookId(accountBookId);
			mBillDAO.deleteByAccountBookId(accountBookId);
			mAccountBookDAO.delete(accountBookId,1);
			// Reached only if every step above returned normally; an exception skips it, and
			// endTranscation in finally then closes the transaction without it.
			setTransactionSuccessful();
		}finally{
			// The cursor stays null when balances are not recovered, hence the check before
			// closing.
			if(cursor != null){
				cursor.close();
			}
			endTranscation();//事务
		}
		return true;
	}

	@Override
	public AccountBook getDefaultAccountBook() {
		return mAccountBookDAO.findByTypeDefault();
	}

	@Override
	public AccountBook getAccountBookById(long accountBookId) {
		return mAccountBookDAO.find(accountBookId);
	}

	@Override
	public AccountBook toggleById(long accountBookId) {
		// Id 0 stands for "no particular book" and resolves to the default book.
		return accountBookId == 0?getDefaultAccountBook():getAccountBookById(accountBookId);
	}

	@Override
	public int getCount() {
		return mAccountBookDAO.countAll();
	}


	@Override
	public boolean toggleSave(AccountBook accountBook) throws EmptyAccountBookNameException {
		boolean result = false;
		if(accountBook == null){
			throw new IllegalArgumentException("accountBook is null");
		}
		// A colour of 0 is replaced with the first palette colour before the name check, so the
		// passed object is changed even when the method then throws.
		if(accountBook.getRgbColor() == 0){
			accountBook.setRgbColor(mContext.getResources().getColor(R.color.account_book_color_01));
		}
		if(accountBook.getName() == null || accountBook.getName().equals("")){
			throw new EmptyAccountBookNameException();
		}
		// Id 0 means not yet stored, so the book is inserted; any other id updates the existing
		// row.
		if(accountBook.getId() == 0L){//缺省ID为0
			result = mAccountBookDAO.save(accountBook);
		}else{
			result = mAccountBookDAO.update(accountBook);
		}
		if(result){
			// The default flag is applied only after a successful save or update, using the same
			// object.
			boolean isSetDefault = accountBook.getType() == 0;
			if(isSetDefault){
				setDefaultAccountBook(accountBook);
			}
			AccountBookColorUtils.updateRemindRgbColor(mContext);
		}
		Logger.i("save accountbook type is "+ accountBook.getType()+",result="+result);
		return result;
	}

	@Override
	public boolean setDefaultAccountBook(AccountBook accountBook) {
		return mAccountBookDAO.setDefault(accountBook);
	}
	
	@Override
	public List<AccountBook> getAccountBookList(long exceptedAccountBookId) {
		return mAccountBookDAO.findListExclude(exceptedAccountBookId);
	}

	@Override
	public int getCount(String exceptString) {
		return mAccountBookDAO.count(exceptString);
	}

	@Override
	public long[] getIdArray() {
		return mAccountBookDAO.findIds();
	}

	@Override
	public void delete(long... accountBookIds) {
		if(accountBookIds != null){
			for(long accountBookId : accountBookIds){
				try {
					delete(accountBookId, true);
				} catch (AccountBookNotExistException e) {
				} catch (DefaultAccountBookCannotDeleteException e) {
				}
			}
		}
	}

	@Override
	public boolean isAccountBookHasItem(long accountBookId, long datePickerStart,
			long datePickerEnd) {
		return mAccountRecordDAO.isHasItem(accountBookId,
				datePickerStart,datePickerEnd);
	}
	/**
	 * 删除账本时需要判账本是缺省账本，若是，不删除
	 * @param allAccountBook
	 */
	@Override
	public void deleteAccountBooksIngoreDefault(List<AccountBook> allAccountBook) {
		if(allAccountBook != null){
			for(AccountBook accountBook : allAccountBook){
				try {
					accountBook.setType(1);
					// Passes false, so account balances keep the effect of the deleted records; a
					// missing or default book is logged and the loop goes on.
					delete(accountBook.getId(),false);
				} catch (AccountBookNotExistException e) {
					Logger.e(e);
				} catch (DefaultAccountBookCannotDeleteException e) {
					Logger.e(e);
				}
				
			}
		}
	}

	/**
	 * After this, the next getInstance call builds a new instance with fresh DAOs.
	 */
	public static void destory() {
		instance = null;
	}

	@Override
	public AccountBook getAccountBookByUuid(String accountBookUUID) {
		return mAccountBookDAO.findByUuid(accountBookUUID);
	}

}
