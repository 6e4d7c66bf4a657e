/*
 * Declares data access for stored financial messages and for the bank cards and credit-card bills
 * read from them, on top of the generic Dao operations.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.bank.model.BankBill;
import com.pelvavan.tools.welnelin.bank.model.BankCard;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;

import java.util.List;

public interface FinancialMessageDAO extends Dao<FinancialMessage> {

	FinancialMessage findByTypeAndAddress(int type, String fromAddress);

	BankCard findBankCard(String address);
	
	List<FinancialMessage> findByTypeList(int type);

	void updateBankCard(int month, String typeName, int endNumber);

	BankBill findBankBill(BankCard card);

	/**
	 * Despite its name, the first parameter is a type value, like the type argument of
	 * findByTypeAndAddress.
	 */
	FinancialMessage findLatestByTypeAndAddress(int creditCardBill, String fromAddress);

	boolean insertMessage(FinancialMessage message);

	int getTotalCount();

	int getUnreadCount();

	List<FinancialMessage> getPendingMessages();

	boolean deleteById(long id);

	List<FinancialMessage> getBillMessages();

	List<FinancialMessage> getTransferMessages();

	List<BankCard> getBankCards();

	FinancialMessage findById(long id);

	List<BankBill> getBankBills();

	int getBankCardCount();

}
