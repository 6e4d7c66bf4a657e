/*
 * Data access for bank numbers. It covers lookup by number, lists capped by a page size and
 * saving, plus the last time the bank number data library was checked and that library's version.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.bank.BankNumber;

import java.util.List;

public interface IBankNumberDAO extends IBaseDAO<BankNumber> {
	BankNumber find(String number);
	
	List<BankNumber> findList(int pageSize);
	
	boolean save(BankNumber bankNumber);
	
	void updateLastCheckBankNumberDataLibTime();
	
	long getLastCheckBankNumberDataLibTime();
	
	int getBankNumberDataLibVer();
}
