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

/**
 * 资金往来（借入、借出、报销）：新建、还款结清、坏账、删除。
 */
public interface WorkingFundLogic {

    /**
     * 借入，记录类型 4
     */
    boolean addBorrow(AccountRecord record) throws EmptyAccountRecordNameException,
            AccountBookNotExistException, EmptyCurrencyException, UnSupportCopyException;

    /**
     * 借出，记录类型 5
     */
    boolean addLoan(AccountRecord record) throws EmptyAccountRecordNameException,
            AccountBookNotExistException, EmptyCurrencyException, UnSupportCopyException;

    /**
     * 报销，记录类型 3
     */
    boolean addReimbursement(AccountRecord record) throws EmptyAccountRecordNameException,
            AccountBookNotExistException, EmptyCurrencyException, UnSupportCopyException;

    List<WorkingFund> listWorkingFunds();

    /**
     * 未结清的（状态 0 和坏账 2）
     */
    List<WorkingFund> getWorkingFunds();

    boolean deleteWorkingFund(AccountRecord record);

    void deleteWorkingFund(long workingFundId);

    /**
     * fund 的金额为本次还款金额；record 不为空时生成还款记录
     */
    void finishWorkingFund(WorkingFund fund, AccountRecord record) throws DelayMoneyAlreadyFinishException;

    boolean markBadDebt(WorkingFund fund) throws AlreadyBadDebtException;

    int getWorkingFundCount();

    void saveWorkingFund(WorkingFund fund);

    void clearWorkingFunds();

    boolean isWorkingFundType(int type);
}
