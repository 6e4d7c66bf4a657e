/*
 * Turns bank SMS data into accounts and account records, and runs the SMS scan. A scan resets the
 * shared BankManager and parses through a fresh BankParseListener. saveScanResult then replaces
 * the bank-derived accounts with ones built from the parsed cards, imports each parsed message as
 * a record linked to those accounts, and finally sets the new accounts' balances. buildMoneySms
 * and createRecord handle single messages, and the class is a lazily created singleton bound to
 * the application context.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.AccountAlreadyExistException;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.model.BankCard;
import com.pelvavan.tools.welnelin.bank.model.BankInfo;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.BankMessageLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.MoneySms;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.MoneyParser;
import com.pelvavan.tools.welnelin.utils.ProgressListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BankSmsLogicImpl implements BankMessageLogic {

    private static BankMessageLogic instance;

    private Context context;

    private AccountDAO accountDao;

    private AccountRecordDAO moneyDao;

    private BankManager smsReader;

    private AccountLogic accountLogic;

    private IAccountRecordLogic recordLogic;

    private BankSmsLogicImpl(Context context) {
        // Keeping the application context lets the singleton outlive whichever component first
        // asked for it, and every DAO and logic below is built from it.
        this.context = context.getApplicationContext();
        accountDao = DAOFactory.getAccountDAO(this.context);
        moneyDao = DAOFactory.getAccountRecordDAO(this.context);
        accountLogic = LogicFactory.getAccountLogic(this.context);
        recordLogic = LogicFactory.getAccountRecordLogic(this.context);
        smsReader = BankManager.getInstance(this.context);
    }

    /**
     * The instance is created on the first call, and the context passed to any later call is
     * ignored.
     */
    static BankMessageLogic getInstance(Context context) {
        if (instance == null) {
            instance = new BankSmsLogicImpl(context);
        }

        return instance;
    }

    @Override
    public MoneySms buildMoneySms(String smsContent, String fromNum, Date sendDate) {
        MoneySms sms = null;
        // Returns null for absent text, for text with no amount, or for a message already stored,
        // and null means no MoneySms is produced.
        if (smsContent == null) {
            return sms;
        }
        // Only the first amount found is used, both for the duplicate check and as the money
        // value.
        List<Double> moneys = MoneyParser.extractMoneyAmounts(smsContent);
        if (moneys == null || moneys.isEmpty()) {
            return sms;
        }
        // A stored record with the same first amount, content and time in milliseconds counts as a
        // duplicate. Once an amount is found, sendDate must be non-null because getTime is called
        // on it.
        if (moneyDao.findByAmount(moneys.get(0).doubleValue(),
                smsContent, sendDate.getTime()) != null) {
            return sms;
        }
        String recordName;
        // A missing sender gets the unknown-number name instead of the one formatted from fromNum.
        if (fromNum == null) {
            recordName = context
                    .getString(R.string.sms_unknown_number);
        } else {
            recordName = context.getString(
                    R.string.sms_account_record_name, fromNum);
        }
        sms = new MoneySms();
        sms.setCategoryName(recordName);
        sms.setFromNumber(fromNum);
        sms.setMoney(moneys.get(0));
        sms.setReceiveAt(sendDate.getTime());
        sms.setSmsContent(smsContent);
        return sms;
    }

    /**
     * Copies only the address, balance and receive time, and leaves the account and the
     * third-party fields for the caller, as createRecord does.
     */
    public AccountRecord toAccountRecord(FinancialMessage bankMessage) {
        if (bankMessage == null) {
            return null;
        }
        AccountRecord record = new AccountRecord();
        record.setGain(bankMessage.getAddress());
        record.setMoney(bankMessage.getBalance());
        record.setOccurAt(bankMessage.getReceiveTime());
        return record;
    }

    @Override
    public AccountRecord createRecord(
            FinancialMessage message) {
        if (message == null) {
            return null;
        }
        AccountLogic logic = accountLogic;
        AccountRecord record = toAccountRecord(message);
        // The account is matched by the message's bank id, and when there is no bank or no match
        // the account of type 2 is used instead.
        BankInfo bankInfo = message.getBank();
        Account account = null;
        if (bankInfo != null) {
            account = logic.getAccountByBankId(bankInfo.getId());
        }
        LogUtils.log("" + account);
        if (account == null) {
            account = accountLogic.getAccountByType(2);
        }
        // The message memo becomes the record's third-party data id, tagged with data type 2.
        record.setThirdDataId(message.getMemo());
        record.setThirdDataType(2);
        record.setAccount(account);
        return record;
    }

    @Override
    public Map<String, Long> getAccountRecordIdMap(Integer type) {
        // type must not be null, because unboxing it with intValue throws NullPointerException.
        return moneyDao.countByGroup(type.intValue());
    }

    @Override
    public void scanSms(ProgressListener listener) {
        // The reader is reset before each parse, and each scan gets a new listener whose sessionId
        // starts at -1, so onStart fires again for this scan.
        smsReader.reset();
        smsReader.parse(context, new BankParseListener(this, listener));
    }

    @Override
    public List<ResolveInfo> getSmsReceivers() {
        PackageManager pm = context.getPackageManager();

        // Asks for every broadcast receiver registered for incoming SMS, with no flags, and copies
        // the result into a new list.
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        List<ResolveInfo> resolveInfoList = pm.queryBroadcastReceivers(intent, 0);
        List<ResolveInfo> smsReceivers = new ArrayList<ResolveInfo>();

        for (int index = 0; index < resolveInfoList.size(); index++) {
            smsReceivers.add(resolveInfoList.get(index));
        }
        return smsReceivers;
    }

    @Override
    public void saveScanResult() {
        // The order matters: accounts are rebuilt first so importSmsRecords can look them up, and
        // the card balances are applied last, after the records are imported.
        List<Account> accounts = buildAccountsFromBank();
        importSmsRecords();
        for(Account account: accounts) {
            accountDao.adjustBalanceById(account.getId(), account.getBalance());
        }
    }

    private List<Account> buildAccountsFromBank() {
        List<BankCard> accounts = smsReader.getBankCards();
        List<Account> defaultAccounts = new ArrayList<Account>();
        // With no parsed cards the method returns before deleting anything, so existing accounts
        // of types 1 and 2 survive an empty scan.
        if (accounts == null || accounts.isEmpty()) {
            return defaultAccounts;
        }
        AccountLogic accountLogic = LogicFactory.getAccountLogic(context);
        // Accounts of types 1 and 2 are deleted before the cards are saved again, so a repeated
        // scan replaces them instead of adding copies.
        accountLogic.deleteAccountsOfType(1);
        accountLogic.deleteAccountsOfType(2);
        int bankId;
        double balance = 0;
        String alias;
        String currencySign = recordLogic.getDefaultCurrency().getSign();
        String tailNumber;
        for (BankCard data : accounts) {
            Account account = new Account();
            balance = data.getBalance();
            account.setBalance(balance);
            BankInfo bank = data.getBank();
            // With a bank, the alias is the bank name followed by the tail number, so a bank named
            // X with tail "1234" gives "X1234". Without a bank, bank id 0 is stored and no alias
            // is set.
            if (bank != null) {
                tailNumber = data.getEndNumber();
                alias = bank.getName() + tailNumber;
                account.setAlias(alias);
                bankId = bank.getId();
                account.setBankId(bankId);
            } else {
                account.setBankId(0);
            }
            account.setCurrency(currencySign);
            account.setEnabled(true);
            account.setTailNumber(data.getEndNumber());
            // Card type 1 maps to account type 2 and card type 0 maps to account type 1. Any other
            // card type leaves the account type unset.
            int dataType = data.getType();
            if (dataType == 1) {
                account.setType(2);
            } else if (dataType == 0) {
                account.setType(1);
            }
            // Only accounts that saveAccount accepts are returned and later balance-adjusted. An
            // account that already exists is printed and skipped.
            try {
                if (accountLogic.saveAccount(account)) {
                    defaultAccounts.add(account);
                }
            } catch (AccountAlreadyExistException e) {
                e.printStackTrace();
            }
        }
        return defaultAccounts;
    }

    @Override
    public boolean isEnableSearchSms() {
        boolean needImport = LogicFactory.getBackupLogic(context)
                .isBackupAvailable();
        boolean hasAccountRecords = recordLogic.getRecordCount() > 0;
        // True only when there is no backup to import and no account records exist yet.
        return !needImport && !hasAccountRecords;
    }

    private void importSmsRecords() {
        List<FinancialMessage> bankRecords = smsReader.getMessages();
        long accountBookId = LogicFactory.getAccountBookLogic(context)
                .getCurrentAccountBook().getId();
        AccountRecord accountRecord;
        BankInfo bank;
        // All records go into the current account book, whose id is read once before this loop.
        for (FinancialMessage data : bankRecords) {
            accountRecord = new AccountRecord();
            accountRecord.setMoney(data.getBalance());
            accountRecord.setGain(data.getAddress());
            String recordName;
            // Message type 1 becomes an income record of type 1 with the default income title, and
            // any other type becomes a type 0 payout record.
            if (data.getType() == 1) {
                recordName = resolveString(R.string.import_sms_default_income_title);
                accountRecord.setType(1);
            } else {
                recordName = resolveString(R.string.import_sms_default_payout_title);
                accountRecord.setType(0);
            }
            accountRecord.setOccurAt(data.getReceiveTime());
            accountRecord.setName(recordName);
            accountRecord.setAccountBookId(accountBookId);
            bank = data.getBank();
            // The account is looked up from the bank id and the message's tail number, and without
            // a bank the record keeps no account.
            if (bank != null) {
                int bankId = bank.getId();
                String tailNumber = data.getTailNumber();
                Account account = accountLogic
                        .getAccountByTypeAndName(bankId, tailNumber);
                accountRecord.setAccount(account);
            }
            accountRecord.setCurrencySign(data.getCurrency());
            // A failure saving one record is printed and the loop goes on with the next message.
            try {
                recordLogic.updateRecord(accountRecord, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String resolveString(int resId) {
        return context.getString(resId);
    }

}
