/*
 * Data access for bank bills, adding a save for whole bills to the base operations.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.bank.BankBill;

public interface  IBankBillDAO extends IBaseDAO<BankBill> {
	boolean save(BankBill bankBill);
}
