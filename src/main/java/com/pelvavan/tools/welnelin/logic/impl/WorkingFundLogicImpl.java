/*
 * Keeps working-fund rows in step with account records. addBorrow, addLoan and addReimbursement
 * stamp types 4, 5 and 3 on a record. saveWorkingFund then creates an open fund in state 0 and
 * links the record back to it. finishWorkingFund applies a payment, which either lowers the stored
 * amount or ends the fund, and adds a matching record. markBadDebt writes a type 12 record and
 * moves the fund to state 2. Deletion reverses an open fund's balance effect and queues cloud
 * deletion through SyncLogic. The class is a lazy singleton whose collaborators come from
 * DAOFactory and LogicFactory.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.AlreadyBadDebtException;
import com.pelvavan.tools.welnelin.logic.exception.DelayMoneyAlreadyFinishException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.WorkingFundDAO;
import com.pelvavan.tools.welnelin.global.LabelHelper;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.logic.WorkingFundLogic;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.welnelin.api.entity.DeletedCloudEntity;

import java.util.List;

/**
 * 资金往来管理实现类
 */
public class WorkingFundLogicImpl implements WorkingFundLogic {

	private static WorkingFundLogic instance;
	private Context appContext;
	private WorkingFundDAO workingFundDao;
	private AccountRecordDAO accountRecordDao;
	private IAccountRecordLogic accountRecordLogic;
	private AccountLogic accountBalanceLogic;
	private SyncLogic syncLogic;

	private WorkingFundLogicImpl(Context context) {
		// All collaborators are resolved once from the application context and kept for the
		// singleton's lifetime.
		appContext = context.getApplicationContext();
		workingFundDao = DAOFactory.getWorkingFundDAO(appContext);
		accountRecordDao = DAOFactory.getAccountRecordDAO(appContext);
		accountRecordLogic = LogicFactory.getAccountRecordLogic(appContext);
		accountBalanceLogic = LogicFactory.getAccountLogic(appContext);
		syncLogic = LogicFactory.getCloudSyncLogic(appContext);
	}

	/**
	 * Not synchronized, and the first context passed wins.
	 */
	static WorkingFundLogic getInstance(Context context) {
		if (instance == null) {
			instance = new WorkingFundLogicImpl(context);
		}
		return instance;
	}

	@Override
	public boolean addBorrow(AccountRecord record) throws EmptyAccountRecordNameException,
	                                                               AccountBookNotExistException,
	                                                               EmptyCurrencyException,
	                                                               UnSupportCopyException {
		if (record == null) {
			return false;
		}
		// A null record returns false without throwing. The type is set before saving because
		// saveWorkingFund copies the record's type into the fund.
		record.setType(4);
		return saveWorkingFund(record);

	}

	@Override
	public boolean addLoan(AccountRecord record) throws EmptyAccountRecordNameException,
	                                                              AccountBookNotExistException,
	                                                              EmptyCurrencyException,
	                                                              UnSupportCopyException {
		if (record == null) {
			return false;
		}
		// Same flow as addBorrow, with type 5.
		record.setType(5);
		return saveWorkingFund(record);
	}

	@Override
	public boolean addReimbursement(AccountRecord record) throws EmptyAccountRecordNameException,
	                                                                   AccountBookNotExistException,
	                                                                   EmptyCurrencyException,
	                                                                   UnSupportCopyException {
		if (record == null) {
			return false;
		}
		// Same flow as addBorrow, with type 3.
		record.setType(3);
		return saveWorkingFund(record);
	}

	/**
	 * 保存资金往来信息
	 */
	private boolean saveWorkingFund(AccountRecord record) throws EmptyAccountRecordNameException,
	                                                                     AccountBookNotExistException,
	                                                                     EmptyCurrencyException,
	                                                                     UnSupportCopyException {
		// The fund copies the record's type, money, gain (as remark) and occurAt (as start time),
		// and starts in state 0. deleteWorkingFund(long) reverses the balance only while the fund
		// is in state 0.
		WorkingFund fund = new WorkingFund();
		fund.setAccountRecordType(record.getType());
		fund.setMoney(record.getMoney());
		fund.setRemark(record.getGain());
		fund.setState(0);
		fund.setStartTime(record.getOccurAt());
		// With an account, the fund takes that account's currency and uid. Without one, it gets
		// the default currency's sign and no account uid is set.
		if (record.getAccount() != null) {
			fund.setCurrencySign(record.getAccount().getCurrency());
			fund.setAccountUid(record.getAccount().getUid());
		} else {
			fund.setCurrencySign(accountRecordLogic.getDefaultCurrency().getSign());
		}
		boolean result = workingFundDao.save(fund);
		// Only a saved fund links back. The record gets its type label and the fund uid, then is
		// updated. An AccountRecordAlreadyExistException there is only printed, so the method still returns true
		// with the fund saved.
		if (result) {
			record.setName(LabelHelper.getTypeLabel(appContext, record.getType()));
			record.setWorkingFundUid(fund.getUid());
			try {
				accountRecordLogic.updateRecord(record, true);
			} catch (AccountRecordAlreadyExistException ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public List<WorkingFund> listWorkingFunds() {
		return workingFundDao.findAll();
	}

	@Override
	public List<WorkingFund> getWorkingFunds() {
		// Only states 0 and 2 are listed, so funds in state 1 are left out.
		return workingFundDao.listByStates(new int[] { 0, 2 });
	}


	@Override
	public boolean deleteWorkingFund(AccountRecord record) {
		if (record == null) {
			return false;
		}
		// When a linked fund exists, it is deleted with deleteWorkingFund(long). Otherwise the
		// record is just re-enabled. Both branches return true.
		WorkingFund fund = workingFundDao.findByUid(record.getWorkingFundUid());
		if (fund != null) {
			// The fund found by uid is deleted through its id, which also reverses the balance if
			// the fund is still open.
			this.deleteWorkingFund(fund.getId());
		} else {
			accountRecordLogic.setRecordEnabled(record.getId(), true);
		}
		return true;
	}

	@Override
	public void deleteWorkingFund(long fundId) {
		WorkingFund fund = workingFundDao.findById(fundId);
		if (fund != null) {
			// The balance is reversed only for open funds. Types 3 and 5 add the money back, and
			// type 4 subtracts it. For example, an open type 4 fund of 100 calls
			// adjustAccountBalance(uid, -100). Any other type adjusts by 0.
			if (fund.getState() == 0) {
				double money = 0;
				switch (fund.getAccountRecordType()) {
					case 3:
					case 5:
						money = fund.getMoney();
						break;
					case 4:
						money = -fund.getMoney();
						break;
				}
				//1、更新账户余额
				accountBalanceLogic.adjustAccountBalance(fund.getAccountUid(), money);
				//2、更新账户记录标识
				accountRecordLogic.setRecordFlag(fund.getUid(), false);
			}
			// The cloud deletion is queued only when existsById reports the fund's id. This method
			// makes no delete call on workingFundDao itself.
			if (workingFundDao.existsById(fund.getId())) {
				syncLogic.addDeletedEntity(DeletedCloudEntity.TYPE_WORKING_FUND, fund.getUid());
			}
		}
	}

	@Override
	public void finishWorkingFund(WorkingFund fund, AccountRecord record) throws DelayMoneyAlreadyFinishException {
		// A null fund returns silently. The passed fund carries this payment in its money, while
		// theFund is the stored row with the outstanding amount.
		if (fund == null) {
			return;
		}
		WorkingFund theFund = workingFundDao.findById(fund.getId());
		if (theFund != null) {

			// The state check uses the passed-in fund, not the stored one, so a stale state field
			// decides whether DelayMoneyAlreadyFinishException is thrown.
			if (fund.getState() == 1) {
				throw new DelayMoneyAlreadyFinishException();
			}

			boolean isFinished = false;
			// A payment equal to or above the stored amount ends the fund through existsInRange
			// with 1. It returns early when that call gives false or when no record is passed. For
			// example, with 100 stored and a payment of 30, the else branch stores 70 instead.
			if (theFund.getMoney() <= fund.getMoney()) {
				long now = DateUtils.now();
				isFinished = workingFundDao.existsInRange(fund.getId(), 1, now);
				if (isFinished) {
					fund.setEndTime(now);
				}
				if (!isFinished || record == null) {
					return;
				}
			} else {
				//设置还款后的金额
				workingFundDao.updateMoney(theFund.getId(), theFund.getMoney() - fund.getMoney());
			}
			//更新对应坏账记录的金额
			AccountRecord lastRecord = accountRecordDao.findByUuidAndType(theFund.getUid(), 12);
			if (lastRecord != null) {
				lastRecord.setMoney(theFund.getMoney() - fund.getMoney());
				accountRecordDao.save(lastRecord);
			}
			//添加新的记录
			if (record != null) {
				record.setCurrencySign(fund.getCurrencySign());
				record.setMoney(fund.getMoney());
				record.setGain(fund.getRemark());
				switch (fund.getAccountRecordType()) {
					case 3:
						record.setType(8);
						record.setName(appContext.getString(R.string.text_reimbursed));
						break;
					case 5:
						record.setType(7);
						record.setName(appContext.getString(R.string.text_return_in));
						break;
					case 4:
						record.setType(6);
						record.setName(appContext.getString(R.string.text_return_out));
						break;
				}
				try {
					// The latest record for the fund uid is read before the new one is saved, so
					// it is the previous record, and the new record refers to it by uid.
					AccountRecord recentRecord = accountRecordDao.findLastByUuid(fund.getUid());
					if (recentRecord != null) {
						record.setRefUid(recentRecord.getUid());
					}
					accountRecordLogic.updateRecord(record, true);
					if (recentRecord != null) {
						// This call runs after updateRecord and passes the previous record's id
						// together with the new record's uid.
						accountRecordDao.existsByAccountAndName(recentRecord.getId(), record.getUid());
					}
				} catch (Exception ex) {
					// Any exception is logged and swallowed. The money update made earlier stays
					// in place.
					LogUtils.logException("DelayMoneyLogicImpl.setFinish:", ex);
				}
			}
		}
	}

	@Override
	public boolean markBadDebt(WorkingFund fund) throws AlreadyBadDebtException {
		if (fund == null)
			return false;
		// Only the passed object's state is checked, so a fund already in state 2 is rejected.
		if (fund.getState() == 2) {
			throw new AlreadyBadDebtException();
		}
		// The newest record for the fund supplies the reference uid and the account book. Without
		// one, the current account book is used. If there is no current book, the method returns
		// false before anything is written.
		AccountRecord record = accountRecordDao.findLastByUuid(fund.getUid());
		AccountRecord badDeptRecord = new AccountRecord();
		badDeptRecord.setType(12);
		badDeptRecord.setName(appContext.getString(R.string.text_bad_debt));
		// The bad-debt record is type 12 and carries the fund's full money. finishWorkingFund
		// later updates this same record.
		badDeptRecord.setMoney(fund.getMoney());
		badDeptRecord.setWorkingFundUid(fund.getUid());
		badDeptRecord.setCurrencySign(fund.getCurrencySign());
		badDeptRecord.setGain(fund.getRemark());
		if (record != null) {
			badDeptRecord.setRefUid(record.getUid());
			badDeptRecord.setAccountBookId(record.getAccountBookId());
		} else {
			AccountBook currentBook = AccountBookLogic.getInstance(appContext).getCurrentAccountBook();
			if (currentBook == null) {
				return false;
			}
			badDeptRecord.setAccountBookId(currentBook.getId());
		}
		try {
			accountRecordLogic.updateRecord(badDeptRecord, true);
			if (record != null) {
				accountRecordDao.existsByAccountAndName(record.getId(), badDeptRecord.getUid());
			}
			long now = DateUtils.now();
			// The DAO call with state 2 decides the result. On true, the passed fund is given the
			// end time and state 2, so calling again on it throws AlreadyBadDebtException.
			boolean result = workingFundDao.existsInRange(fund.getId(), 2, now);
			if (result) {
				fund.setEndTime(now);
				fund.setState(2);
			}
			return result;
		} catch (Exception ex) {
			// Exceptions are logged and the method returns false, even if updateRecord has already
			// saved the bad-debt record.
			LogUtils.logException("setBadDebt", ex);
		}
		return false;
	}

	@Override
	public int getWorkingFundCount() {
		return workingFundDao.count();
	}

	@Override
	public void saveWorkingFund(WorkingFund fund) {
		// This overload saves a WorkingFund directly. A null fund is a no-op.
		if (fund == null) {
			return;
		}
		workingFundDao.save(fund);
	}

	@Override
	public void clearWorkingFunds() {
		// The funds are read and handed to syncLogic before deleteAll, so their uids can still be
		// queued for cloud deletion.
		List<WorkingFund> funds = workingFundDao.findAll();
		syncLogic.addDeletedWorkingFunds(funds);
		workingFundDao.deleteAll();
	}

	/**
	 * 判断记录类型是否属于资金往来相关类型
	 */
	@Override
	public boolean isWorkingFundType(int type) {
		// Types 2 through 10 and 12 count as working-fund types; 11 and every other value return
		// false. This class itself sets 3 to 8 and 12, while 2, 9 and 10 appear only in this
		// check.
		switch (type) {
			case 4:
			case 12:
			case 5:
			case 3:
			case 8:
			case 7:
			case 6:
			case 2:
			case 10:
			case 9:
				return true;
		}
		return false;
	}
}
