/*
 * Declares BankBill data access: the generic Dao operations plus an existence check.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.bank.model.BankBill;

public interface BankBillDAO extends Dao<BankBill> {

    boolean exists(BankBill bill);

}
