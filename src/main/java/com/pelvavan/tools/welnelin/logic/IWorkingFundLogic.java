/*
 * Declares handling of working funds: loans, borrowings and reimbursements created from an
 * AccountRecord, plus bad-debt marking, finishing with a repayment record, deletion by id or by
 * AccountRecord, restore, and lookups. All three create calls declare the same four checked
 * exceptions: empty record name, missing account book, empty currency and unsupported copy.
 * setBadDebt declares an exception for an entry already marked, and setFinish declares one for an
 * entry already finished.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.AlreadyBadDebtException;
import com.pelvavan.tools.welnelin.logic.exception.DelayMoneyAlreadyFinishException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.WorkingFund;

import java.util.List;

public interface IWorkingFundLogic {

	public boolean createLoan(AccountRecord accountRecord) throws EmptyAccountRecordNameException, AccountBookNotExistException, EmptyCurrencyException, UnSupportCopyException;

	public boolean createBorrow(AccountRecord accountRecord) throws EmptyAccountRecordNameException, AccountBookNotExistException, EmptyCurrencyException, UnSupportCopyException;

	public boolean createReimburse(AccountRecord accountRecord) throws EmptyAccountRecordNameException, AccountBookNotExistException, EmptyCurrencyException, UnSupportCopyException;

	public boolean setBadDebt(WorkingFund workingFund) throws AlreadyBadDebtException;

	public void setFinish(WorkingFund workingFund, AccountRecord repayAR) throws DelayMoneyAlreadyFinishException;

	public void delete(long delayMoneyId);

	public void deleteAll();

	public void restore(WorkingFund delayMoney);

	/**
	 * final on an interface method parameter binds neither implementations nor callers.
	 */
	public boolean isWorkingFundType(final int type);

	public boolean deleteByAccountRecord(AccountRecord accountRecord);

	public WorkingFund getWorkingFundByUUID(String uuid);

	public List<WorkingFund> getInProgressList();

	public List<WorkingFund> getList();

	public List<WorkingFund> getAllList();

	public int getCount();

}
