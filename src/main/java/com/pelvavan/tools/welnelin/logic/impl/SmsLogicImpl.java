/*
 * Turns incoming SMS text into money records and drives the inbox scan. getMoneySmsFromContent
 * pulls amounts out of a message body and, unless the DAO already holds a matching record, wraps
 * the first amount in a MoneySms. The FinancialMessage methods build an AccountRecord and attach
 * an account chosen by the bank detected in the message. scanAndSaveInbox hands the inbox analysis
 * to the shared BankManager and relays its progress to the caller's listener. One instance,
 * created on the first getInstance call, keeps the Application, the record DAO and the BankManager
 * for all later calls.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.Bank;
import com.pelvavan.tools.welnelin.bank.BankCardUtils;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.FinancialMessage;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.IAccountRecordDAO;
import com.pelvavan.tools.welnelin.logic.IAccountLogic;
import com.pelvavan.tools.welnelin.logic.ISmsLogic;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.MoneySms;
import com.pelvavan.tools.welnelin.utils.MoneyParser;
import com.pelvavan.tools.welnelin.utils.ProgressListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SmsLogicImpl implements ISmsLogic {

    private Application mContext;
    private static ISmsLogic instance;

    private IAccountRecordDAO mAccountRecordDAO;
    private BankManager mBankManager;

    private SmsLogicImpl(Application context) {
        this.mContext = context;
        this.mAccountRecordDAO = DAOFactory.getAccountRecordDAO(mContext);
        this.mBankManager=BankManager.getInstacne(mContext);
    }

    /**
     * Lazily builds the single instance; the context passed on the first call is the one kept, and
     * later arguments are ignored.
     */
    static ISmsLogic getInstance(Application context) {
        if (instance == null) {
            instance = new SmsLogicImpl(context);
        }
        return instance;
    }

    @Override
    public MoneySms getMoneySmsFromContent(String body, String fromNumber, Date date) {
        MoneySms moneySms = null;
        if (body != null) {
            // Only the first extracted amount is used below; a body with no amounts yields null
            // rather than an empty MoneySms.
            List<Double> moneys = MoneyParser.extractMoneyAmounts(body);
            if (moneys == null || moneys.isEmpty()) {
                return null;
            }
            // A stored record matching this amount, text and receive time means the message was
            // already recorded, so the method returns null for it.
            AccountRecord ar = mAccountRecordDAO.find(moneys.get(0), body, date.getTime());
            if (ar == null) {
                String categoryName;
                if (fromNumber == null) {
                    categoryName = mContext.getString(R.string.sms_unknown_number);
                } else {
                    categoryName = mContext.getString(R.string.sms_account_record_name, fromNumber);
                }
                moneySms = new MoneySms();
                moneySms.setCategoryName(categoryName);
                moneySms.setFromNumber(fromNumber);
                moneySms.setMoney(moneys.get(0));
                moneySms.setReceiveAt(date.getTime());
                moneySms.setSmsContent(body);
            }
        }
        return moneySms;
    }

    /**
     * Copies the message text, amount and receive time into a new record; a null message gives
     * null, and no account is set here.
     */
    public AccountRecord getAccountRecordFromFinancialMessage(FinancialMessage fm) {
        AccountRecord ret = null;
        if (fm == null) {
            return ret;
        }
        ret = new AccountRecord();
        ret.setGain(fm.getMessage());
        ret.setMoney(fm.getMoney());
        ret.setOccurAt(fm.getReceiveAt());
        return ret;
    }

    @Override
    public AccountRecord getAccountRecordFromMoneySms(FinancialMessage fm) {
        if (fm == null) {
            return null;
        }
        IAccountLogic accountLogic = AccountLogicImpl.getInstance(mContext);
        AccountRecord accountRecord = getAccountRecordFromFinancialMessage(fm);
        // The bank is detected from both the message text and the sender address; when none is
        // found, or no account is linked to its id, the record falls back to the account returned
        // for type 2.
        Bank bank = BankCardUtils.getBank(mContext, fm.getMessage(), fm.getFromAddress());
        Account account = null;
        if (bank != null) {
            account = accountLogic.getAccountByBankId(bank.getId());
        }
        Logger.i(account + "");
        if (account == null) {
            account = AccountLogicImpl.getInstance(mContext).getAccountByType(2);
        }
        accountRecord.setAccount(account);
        return accountRecord;
    }
    

    @Override
    public void scanAndSaveInbox(final ProgressListener listener) {
    	mBankManager.clearCachedData();
    	mBankManager.analyze(mContext, new BankManager.OnAnalyzeListener() {
    		// -1 marks that onStart has not been sent yet, so the first progress callback reports
    		// the total exactly once; if analysis finishes with no progress calls, onEnd receives
    		// -1.
    		int mTotal = -1;
			
			@Override
			public void onProcess(String message, int total, int index) {
				 if (mTotal == -1) {
		                listener.onStart(total);
		                mTotal = total;
		            }
		            listener.onProgress(index, message);
			}
			
			@Override
			public void onFinish() {
				listener.onEnd(mTotal);
			}
		});
    }
    
    @Override
    public List<ResolveInfo> getSmsReceivableApps() {
        PackageManager pm = mContext.getPackageManager();
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // Lists every receiver registered for the SMS_RECEIVED broadcast action; flags of 0 add no
        // extra filtering, and the results are copied into a new list.
        List<ResolveInfo> apps = pm.queryBroadcastReceivers(intent, 0);
        List<ResolveInfo> result = new ArrayList<ResolveInfo>();
        for (ResolveInfo ri : apps) {
            result.add(ri);
        }
        return result;
    }

}
