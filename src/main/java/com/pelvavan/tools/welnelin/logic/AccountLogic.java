/*
 * Declares account operations: creating, updating, enabling or disabling and deleting accounts,
 * looking them up by id, uid, bank id, type, or type and name, and changing balances through a
 * delta, a Transfer or a parsed bank message. Failures the caller must handle come back as checked
 * exceptions, for example on a duplicate save or on deleting the default account.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.logic.exception.DisabledAccountNotAllowedException;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountCannotDeleteException;
import com.pelvavan.tools.welnelin.exception.AccountDisableException;
import com.pelvavan.tools.welnelin.logic.exception.AccountAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.TelephoneFarePlusNotFoundException;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.Transfer;

import java.util.List;
import java.util.Map;

public interface AccountLogic {

  void setAccountEnabled(long accountId, boolean enabled) throws AccountDisableException;

  boolean updateAccount(Account account) throws DisabledAccountNotAllowedException;

  Account getDefaultAccount();

  boolean saveAccount(Account account) throws AccountAlreadyExistException;

  float getTotalBalance();

  /**
   * Identifies the account by uid, unlike the id-based lookups.
   */
  void adjustAccountBalance(String uid, double delta);

  CharSequence[] getAccountNames();

  boolean applyTransfer(Transfer transfer);

  int getAccountCount();

  boolean deleteAccount(long accountId) throws DefaultAccountCannotDeleteException;

  Account getAccountByBankId(int bankId);

  Account getAccountById(long accountId);

  Account getAccountByType(int accountType);

  void createDefaultAccounts();

  void deleteAccountsOfType(int accountType);

  Currency[] getCurrencies();

  List<Account> listWarningAccounts();

  Account[] getAccountArray();

  Account getAccountByUid(String accountName);

  Account getAccountByTypeAndName(int accountType, String accountName);

  /**
   * The only method here that can throw TelephoneFarePlusNotFoundException.
   */
  void refreshBalances() throws TelephoneFarePlusNotFoundException;

  void deleteAllAccounts();

  /**
   * Takes both a switch for disabled accounts and an account book id.
   */
  List<Account> listAccounts(boolean includeDisabled, long accountBookId);

  boolean applyBankMessage(FinancialMessage message);

  Map<String, Double> getAccountBalances();
}
