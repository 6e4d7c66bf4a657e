/*
 * Declares storage operations for BankNumber entries: bulk clearing, counting, lookup by type or
 * address, and insertion.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.bank.BankNumber;

import java.util.List;

public interface BankNumberDAO extends Dao<BankNumber> {

	void clearAll();

	int getTotal();

	long countNumbers();

	List<BankNumber> findByType(int type);

	boolean insertNumber(BankNumber number);

	BankNumber findByAddress(String address);
}
