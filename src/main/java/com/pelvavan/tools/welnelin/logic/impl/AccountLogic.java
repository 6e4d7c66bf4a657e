/*
 * Manages capital accounts: the default set, saving, deleting, enabling, the default account
 * (state 1), transfers and balance changes. Deletions are reported to the cloud sync logic. One
 * cached instance is built from the application context. A state 1 account cannot be deleted or
 * disabled, and updateAccount moves state 1 from the current default to the given account.
 * saveAccount, updateAccount, setAccountEnabled and adjustAccountBalance reset the sync action to
 * 0 before saving.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pelvavan.tools.welnelin.AppBroadcasts;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.CurrencyDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.exception.DisabledAccountNotAllowedException;
import com.pelvavan.tools.welnelin.logic.exception.AccountAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountCannotDeleteException;
import com.pelvavan.tools.welnelin.exception.AccountDisableException;
import com.pelvavan.tools.welnelin.logic.exception.TelephoneFarePlusNotFoundException;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.Transfer;
import com.pelvavan.tools.welnelin.utils.CurrencyUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.welnelin.api.entity.DeletedCloudEntity;

import java.util.List;
import java.util.Map;

public class AccountLogic extends BaseLogic implements
        com.pelvavan.tools.welnelin.logic.AccountLogic {
    /**
     * Cached single instance, filled lazily by getInstance.
     */
    private static com.pelvavan.tools.welnelin.logic.AccountLogic instance;
    private AccountDAO accountDao;
    private CurrencyDAO currencyDao;
    private AccountRecordDAO recordDao;
    private SyncLogic syncManager;

    private AccountLogic(Context mContext) {
        super(mContext.getApplicationContext());
        accountDao = DAOFactory.getAccountDAO(appContext);
        currencyDao = DAOFactory.getCurrencyDAO(appContext);
        recordDao = DAOFactory.getAccountRecordDAO(appContext);
        syncManager = LogicFactory.getCloudSyncLogic(appContext);
    }

    /**
     * Builds the instance on the first call only; later calls ignore the context they pass.
     */
    static com.pelvavan.tools.welnelin.logic.AccountLogic getInstance(Context mContext) {
        if (instance == null) {
            instance = new AccountLogic(mContext);
        }
        return instance;
    }

    @Override
    public void createDefaultAccounts() {
        // Every default account uses the default currency's sign. Each one is passed to contains
        // in turn, and the cash account is the only one built with 1 as its third argument.
        String sign = CurrencyUtils.getDefaultCurrency(appContext).getSign();
        String cashName = appContext.getString(R.string.default_data_account_cash);
        accountDao.contains(new Account(cashName, 0, 1, sign));
        String bankName = appContext.getString(R.string.default_data_account_bank);
        Account bankAccount = new Account(bankName, 1, 0, sign);
        bankAccount.setBankId(1000);
        accountDao.contains(bankAccount);
        String cardName = appContext.getString(R.string.defualt_data_account_card);
        Account cardAccount = new Account(cardName, 2, 0, sign);
        cardAccount.setBankId(1008);
        accountDao.contains(cardAccount);
        String busCardName = appContext.getString(R.string.default_data_account_bus_card);
        Account busCardAccount = new Account(busCardName, 3, 0, sign);
        accountDao.contains(busCardAccount);
        String zhifubaoName = appContext.getString(R.string.account_type_zhifubao);
        Account zhifubaoAccount = new Account(zhifubaoName, 4, 0, sign);
        accountDao.contains(zhifubaoAccount);
        String weixinName = appContext.getString(R.string.account_type_weixin);
        // Only these last two set enabled explicitly: the one built with 8 is turned on and the
        // one built with 6 is turned off. 6 is also the value applyBankMessage passes to
        // findFirstByType.
        Account weixinAccount = new Account(weixinName, 8, 0, sign);
        weixinAccount.setEnabled(true);
        accountDao.contains(weixinAccount);
        String mobileName = appContext.getString(R.string.account_type_mobile);
        Account mobileAccount = new Account(mobileName, 6, 0, sign);
        mobileAccount.setEnabled(false);
        accountDao.contains(mobileAccount);
    }

    @Override
    public List<Account> listAccounts(boolean filterNoRecord, long accountBookId) {
        AppConfigManager appConfig = AppConfigManager.getInstance(appContext);
        // The sort order comes from app config; filterNoRecord and the book id go to the DAO
        // unchanged.
        return accountDao.findByFilter(filterNoRecord, accountBookId, appConfig.getAccountListOrderBy());
    }

    @Override
    public boolean saveAccount(Account account)
            throws AccountAlreadyExistException {
        if (account == null) {
            throw new IllegalArgumentException("argument is null");
        }
        // The id decides the path below: above 0 updates a stored account, and 0 or less goes
        // through contains.
        long id = account.getId();
        // An existing default account (state 1) is enabled on save; others keep their state.
        if (id > 0 && account.getState() == 1) {
            account.setEnabled(true);
        }
        account.setSyncAction(0);
        onStart();
        boolean result = false;
        if (id > 0) {
            // For an existing account, the stored row's currency is compared with the incoming
            // one. When they differ, updateUuidRef is called with the account uid and the new sign
            // before the save. If no row is found, this step is skipped.
            Account oldAccount = accountDao.findById(id);
            String oldCurrencySign = account.getCurrency();
            boolean isSameCurrency = oldAccount != null && oldAccount.getCurrency().equals(oldCurrencySign);
            if (oldAccount != null && !isSameCurrency) {
                String accountUid = account.getUid();
                recordDao.updateUuidRef(accountUid, oldCurrencySign);
            }
            result = accountDao.save(account);
        } else {
            // For a new account, the boolean from contains stands as the save result.
            result = accountDao.contains(account);
        }
        try {
            // After a successful save, a state 1 account is enabled in storage and made the
            // default. updateAccount checks the in-memory enabled flag, so a new state 1 account
            // built as disabled throws DisabledAccountNotAllowedException. That skips onDestroy
            // but still returns the save result.
            if (result && account.getState() == 1) {
                setAccountEnabled(account.getId(), true);
                updateAccount(account);
            }
            onDestroy();
            return result;
        } catch (DisabledAccountNotAllowedException e) {
            // the save result is still returned below
        } catch (AccountDisableException e) {
            e.printStackTrace();
            return result;
        } finally {
            // onStop runs on every exit; onDestroy is reached only when neither exception is
            // thrown.
            onStop();
        }
        return result;
    }

    @Override
    public boolean deleteAccount(long accountId)
            throws DefaultAccountCannotDeleteException {
        // An unknown id returns false, and a state 1 account throws rather than being deleted.
        Account account = accountDao.findById(accountId);
        if (account != null) {
            if (account.getState() == 1) {
                throw new DefaultAccountCannotDeleteException();
            }
            // Only when deleteById succeeds is the account's uid reported to the sync logic with
            // code 2.
            if (accountDao.deleteById(accountId)) {
                syncManager.addDeletedEntity(DeletedCloudEntity.TYPE_CAPITAL_ACCOUNT, account.getUid());
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean applyTransfer(Transfer transfer) {
        if (transfer != null) {
            long fid = transfer.getFromAccountId();
            long tid = transfer.getToAccountId();
            // updateRate must succeed before any record is written. The amount is passed as a
            // float, and both record amounts below are set from the same float value.
            boolean result = accountDao.updateRate(fid, tid, transfer.getMoney()
                    .floatValue());
            if (result) {
                Account account1 = accountDao.findById(transfer.getFromAccountId());
                AccountRecord out = new AccountRecord();
                out.setAccountBookId(transfer.getAccountBookId());
                out.setName(appContext.getString(R.string.text_transfer_out));
                out.setCurrencySign(account1.getCurrency());
                out.setAccount(account1);
                out.setMoney(transfer.getMoney().floatValue());
                out.setGain(transfer.getGain());
                out.setOccurAt(transfer.getOccurAt());
                // The outgoing half is type 9 and the incoming half type 10. Each takes its own
                // account's currency sign and shares the transfer's book, gain and time.
                out.setType(9);
                out.setSyncAction(0);
                recordDao.contains(out);
                long id = out.getId();
                String name = out.getUid();
                Account account2 = accountDao.findById(transfer.getToAccountId());
                AccountRecord in = new AccountRecord();
                in.setAccountBookId(transfer.getAccountBookId());
                in.setName(appContext.getString(R.string.text_transfer_in));
                in.setCurrencySign(account2.getCurrency());
                in.setAccount(account2);
                in.setMoney(transfer.getMoney().floatValue());
                in.setGain(transfer.getGain());
                in.setOccurAt(transfer.getOccurAt());
                in.setType(10);
                in.setSyncAction(0);
                recordDao.contains(in);
                long id1 = in.getId();
                String name1 = in.getUid();
                // Cross-links the pair: the out record's id goes with the in record's uid, and the
                // in record's id with the out record's uid. All four values are read after
                // contains has run on each record.
                recordDao.existsByAccountAndName(id, name1);
                recordDao.existsByAccountAndName(id1, name);
            }
            return result;
        }
        return false;
    }

    @Override
    public int getAccountCount() {
        return accountDao.count();
    }

    @Override
    public Map<String, Double> getAccountBalances() {
        return accountDao.getBalances();
    }

    @Override
    public Currency[] getCurrencies() {
        // Copies the DAO list into an array; an empty list gives an empty array.
        return currencyDao.findAll().toArray(new Currency[0]);
    }

    @Override
    public CharSequence[] getAccountNames() {
        // These names come from the currency DAO, not the account DAO.
        return currencyDao.getNames();
    }

    @Override
    public Account getDefaultAccount() {
        return accountDao.getDefaultAccount();
    }

    @Override
    public Account getAccountByUid(String name) {
        return accountDao.findByUid(name);
    }

    @Override
    public void deleteAllAccounts() {
        // The list is read before deleteAll so the sync logic still receives every account being
        // removed.
        List<Account> accountList = accountDao.findAll();
        syncManager.addDeletedAccounts(accountList);
        accountDao.deleteAll();
    }

    @Override
    public boolean updateAccount(Account account)
            throws DisabledAccountNotAllowedException {
        if (account != null) {
            if (!account.isEnabled()) {
                throw new DisabledAccountNotAllowedException();
            }
            // If the given account is already the default, nothing is written and true is
            // returned. Otherwise the old default is set to state 0 and saved first, then the
            // given account is set to 1 and saved. Only the second save's result is returned.
            Account defaultAccount = getDefaultAccount();
            if (defaultAccount != null) {
                if (account.getId() == defaultAccount.getId()) return true;
                defaultAccount.setState(0);
                defaultAccount.setSyncAction(0);
                accountDao.save(defaultAccount);
            }
            account.setState(1);
            account.setSyncAction(0);
            return accountDao.save(account);
        }
        return false;
    }

    @Override
    public float getTotalBalance() {
        return accountDao.getTotalBalance();
    }

    @Override
    public void adjustAccountBalance(String uid, double delta) {
        // The account is saved with sync action 0 before its balance is adjusted by uid; an
        // unknown uid does nothing and sends no broadcast.
        Account account = getAccountByUid(uid);
        if (account != null) {
            account.setSyncAction(0);
            accountDao.save(account);
            accountDao.adjustBalanceByUid(uid, delta);
            AppBroadcasts.sendAccountChanged(appContext);
        }
    }

    /**
     * Looks up a fixed package name; NameNotFoundException means it is not installed.
     */
    private boolean isFareAppInstalled() {
        try {
            appContext.getPackageManager().getApplicationInfo(
                    "com.brivino.android.plus.telephonefareplus", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void refreshBalances()
            throws TelephoneFarePlusNotFoundException {
        if (!isFareAppInstalled()) {
            throw new TelephoneFarePlusNotFoundException();
        }
        ContentResolver resolver = appContext.getContentResolver();
        resolver.query(Uri.parse("content://faresms/query"), null, null,
                null, null);
    }

    @Override
    public boolean applyBankMessage(FinancialMessage financialMessage) {
        boolean isUpdated = false;
        // A message applies only when its body equals the fixed string, and only to the first
        // account of type 6. Its balance is replaced by the rounded message balance rather than
        // adjusted. Without such a message or account, false is returned.
        if (financialMessage != null && "10086".equals(financialMessage.getBody())) {
            Account phoneAccount = accountDao.findFirstByType(6);
            if (phoneAccount != null) {
                phoneAccount.setBalance(MoneyUtils.round(financialMessage
                        .getBalance()));
                isUpdated = accountDao.save(phoneAccount);
            }
        }
        return isUpdated;
    }

    @Override
    public List<Account> listWarningAccounts() {
        return accountDao.findWarningAccounts();
    }

    @Override
    public Account getAccountByType(int accountType) {
        return accountDao.findFirstByType(accountType);
    }

    @Override
    public Account getAccountById(long accountId) {
        return accountDao.findById(accountId);
    }

    @Override
    public Account getAccountByBankId(int bankId) {
        return accountDao.findByBankId(bankId);
    }

    @Override
    public void deleteAccountsOfType(int type) {
        // The matching accounts are handed to the sync logic before deleteByType is called with the
        // same type.
        List<Account> accountList = accountDao.findByType(type);
        syncManager.addDeletedAccounts(accountList);
        accountDao.deleteByType(type);
    }

    @Override
    public void setAccountEnabled(long id, boolean enabled)
            throws AccountDisableException {
        Account account = accountDao.findById(id);
        if (account != null) {
            // Only disabling a state 1 account throws; enabling it is allowed. An unknown id is
            // ignored without error.
            if (!enabled && account.getState() == 1) {
                throw new AccountDisableException();
            }
            account.setEnabled(enabled);
            account.setSyncAction(0);
            accountDao.save(account);
        }
    }

    @Override
    public Account getAccountByTypeAndName(int type,
                                           String accoutName) {
        return accountDao.findByTypeAndName(type, accoutName);
    }

    @Override
    public Account[] getAccountArray() {
        // Takes the unfiltered list with book 0 and no order, and returns its first two accounts,
        // or null when fewer than two exist.
        List<Account> list = accountDao.findByFilter(false,0,null);
        if(list.size() >= 2){
            return new Account[]{list.get(0),list.get(1)};
        } else {
            return null;
        }
    }


}
