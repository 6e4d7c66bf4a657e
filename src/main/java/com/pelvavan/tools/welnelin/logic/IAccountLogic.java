/*
 * Declares account management: listing with an optional enabled-only filter, default selection,
 * saving, deletion, balance updates, transfers, currency lists, and lookups by id, UUID, bank id,
 * type or name. Balances can be set directly by UUID or synced from a parsed FinancialMessage. The
 * declared exceptions mark the rules: setDefault rejects disabled accounts, toggleAccount rejects
 * an existing account, delete rejects the default account, and sendSyncTelephoneFareSms can fail
 * with TelephoneFarePlusNotFoundException.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.bank.FinancialMessage;
import com.pelvavan.tools.welnelin.logic.exception.AccountAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.exception.DisabledAccountNotAllowedException;
import com.pelvavan.tools.welnelin.logic.exception.TelephoneFarePlusNotFoundException;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.Transfer;

import java.util.List;
import java.util.Map;

/**
 * The abstract modifier is implicit for every interface and changes nothing here.
 */
public abstract interface IAccountLogic {

	public List<Account> getAccountList(boolean enabledOnly);

	public boolean setDefault(Account account) throws DisabledAccountNotAllowedException;

	public boolean toggleAccount(Account account) throws AccountAlreadyExistException;
	
	public boolean delete(long accountId) throws DefaultAccountCannotDeleteException;

	public Account getAccountById(long id);

	public Currency[] getCurrencyList();

	public CharSequence[] getCurrencySignList();

	public void deleteAll();

	public void createDefaultAccount();

	public void updateBalance(String uuid, double balance);

	public float getMaxBalanceAbs();

	public List<Account> getWarningAccountList();

	public Map<String, Double> sum();
	
	public Account getDefaultAccount();
	
	public boolean transfer(Transfer transfer);
	
	public Account getAccountByUUID(String uuid);
	
	public Account getAccountByBankId(int bankId);
	
	public boolean syncMobileAccountBalance(FinancialMessage message);

	public boolean isHasBalanceLowerAccount();

	public String[] getAccountNameList(String currencySign);

	public void sendSyncTelephoneFareSms() throws TelephoneFarePlusNotFoundException;

	public Account getAccountByType(int accountType);

	public Account getAccountByName(String accountName);

	public void setEnabled(long accountId, boolean isEnabled);

	public int getCount();
}
