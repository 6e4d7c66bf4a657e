/*
 * Account logic over the account, currency and record DAOs, handed out as one lazily built shared
 * instance. Most methods forward straight to a DAO. toggleAccount rejects a name the DAO already
 * matches, then inserts or updates inside a transaction, pushes a changed currency down to the
 * account's records, and applies the default flag for state 1. transfer lets the DAO move the
 * money and, only on success, writes a linked pair of outgoing and incoming records. The remaining
 * methods enforce rules on the default account, report whether a helper package is installed, and
 * overwrite a balance from a financial message.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.FinancialMessage;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.IAccountDAO;
import com.pelvavan.tools.welnelin.dao.IAccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.ICurrencyDAO;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.logic.IAccountLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.exception.DisabledAccountNotAllowedException;
import com.pelvavan.tools.welnelin.logic.exception.TelephoneFarePlusNotFoundException;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.Transfer;
import com.pelvavan.tools.welnelin.utils.BroadcastUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.List;
import java.util.Map;

public class AccountLogicImpl extends BaseLogic implements IAccountLogic {

	private ICurrencyDAO mCurrencyDAO;
	private IAccountDAO mAccountDAO;
	private IAccountRecordDAO mAccountRecordDAO;
	
	/**
	 * Built on the first getInstance call and cleared by destory; the DAOs are fetched once in the
	 * constructor.
	 */
	private static IAccountLogic instance;
	
	static IAccountLogic getInstance(Application application){
		if(instance == null){
			instance = new AccountLogicImpl(application);
		}
		return instance;
	}
	
	private AccountLogicImpl(Application context) {
		super(context);
		mAccountDAO = DAOFactory.getAccountDAO(context);
		mCurrencyDAO = DAOFactory.getCurrencyDAO(context);
		mAccountRecordDAO = DAOFactory.getAccountRecordDAO(context);
	}

	@Override
	public List<Account> getAccountList(boolean isShowDisabled) {
		ConfigManager cm = ConfigManager.getInstance(mContext);
		// The sort order comes from the stored configuration on each call, so a changed setting
		// applies to the next list.
		return mAccountDAO.findAll(cm.getAccountListOrderBy(),isShowDisabled);
	}

	@Override
	public boolean toggleAccount(Account account) throws AccountAlreadyExistException {
		boolean result = false;
		if(account == null){
			throw new IllegalArgumentException("argument is null");
		}
		// A default account is set enabled before saving, so setDefault below cannot fail on it.
		if(account.getState() == 1) account.setEnabled(true);
		// Any account returned for this name and id pair counts as a clash; getAccountByName uses
		// the same lookup with id 0.
		Account temp = mAccountDAO.find(account.getName(),account.getId());
		if(temp != null){
			throw new AccountAlreadyExistException();
		}
		beginTranscation();
		try {
			// A positive id is an existing account: its stored currency is compared first, so its
			// records can be switched to the new currency before the account row is updated.
			if(account.getId() > 0){
				
				Account oldAccount = mAccountDAO.find(account.getId());
				//如果币种变化，整个账户的明细币种也要更新
				if(oldAccount != null && (!oldAccount.getCurrency().equals(account.getCurrency()))){
					mAccountRecordDAO.updateCurrencyByAccountUuid(account.getUUID(),account.getCurrency());
				}
				result = mAccountDAO.update(account);
			}else{
				result = mAccountDAO.save(account);
			}
			if(result){
				// State 1 marks the default account, and setDefault is called only after the row
				// was written.
				if(account.getState() == 1){ //默认账户
					setDefault(account);
				}
			}
			setTransactionSuccessful();
		} catch (DisabledAccountNotAllowedException e) {
		}finally{
			endTranscation();
		}
		return result;
	}

	@Override
	public boolean delete(long accountId) throws DefaultAccountCannotDeleteException {
		Account account = mAccountDAO.find(accountId);
		// State 1 is the default account, which can never be removed through this method.
		if(account.getState() == 1){
			throw new DefaultAccountCannotDeleteException();
		}
		return mAccountDAO.delete(accountId);
	}

	@Override
	public boolean transfer(Transfer transfer) {
		boolean result = false;
		if(transfer == null){
			return result;
		}
		// Balances move first; the two records are written only when the DAO reports that the
		// transfer succeeded.
		result = mAccountDAO.transfer(transfer.getFromAccountId(),
				transfer.getToAccountId(),transfer.getMoney());
		if(result){
			Account account = mAccountDAO.find(transfer.getFromAccountId().longValue());
			AccountRecord accountRecord = new AccountRecord();
			accountRecord.setAccountBookId(transfer.getAccountBookId());
			accountRecord.setName(mContext.getString(R.string.text_transfer_out));
			accountRecord.setCurrencySign(account.getCurrency());
			accountRecord.setAccount(account);
			accountRecord.setMoney(transfer.getMoney().floatValue());
			accountRecord.setGain(transfer.getGain());
			accountRecord.setOccurAt(transfer.getOccurAt());
			// Type 9 is the outgoing side of a transfer, with the source account's currency.
			accountRecord.setType(9);
			//转出到一账户，一条记账记录
			mAccountRecordDAO.save(accountRecord);
			// Id and UUID are read back after save because they are needed to link the two records
			// afterwards.
			long outId = accountRecord.getId();
			String outUUID = accountRecord.getUUID();
			//转入另一账户，一条记账记录
			account = mAccountDAO.find(transfer.getToAccountId().longValue());
			AccountRecord accountRecord2 = new AccountRecord();
			accountRecord2.setAccountBookId(transfer.getAccountBookId());
			accountRecord2.setName(mContext.getString(R.string.text_transfer_in));
			accountRecord2.setCurrencySign(account.getCurrency());
			accountRecord2.setAccount(account);
			accountRecord2.setMoney(transfer.getMoney().floatValue());
			accountRecord2.setGain(transfer.getGain());
			accountRecord2.setOccurAt(transfer.getOccurAt());
			// Type 10 is the incoming side, with the target account's currency; for a transfer of
			// 100 from A to B, A gets a type-9 record of 100 and B a type-10 record of 100.
			accountRecord2.setType(10);
			mAccountRecordDAO.save(accountRecord2);
			long inId = accountRecord2.getId();
			String inUUID = accountRecord2.getUUID();
			//两条明细互相记录对方的UUID
			mAccountRecordDAO.updateRefUUID(outId,inUUID);
			mAccountRecordDAO.updateRefUUID(inId,outUUID);
		}
		return result;
	}

	
	@Override
	public Account getAccountByName(String accountName) {
		// Id 0 is passed so that the name lookup is not tied to any particular account id.
		return mAccountDAO.find(accountName,0L);
	}

	@Override
	public String[] getAccountNameList(String exeptTransferTarget) {
		return mAccountDAO.findNameArray(exeptTransferTarget);
	}

	@Override
	public int getCount() {
		return mAccountDAO.countAll();
	}

	@Override
	public Map<String, Double> sum() {
		return mAccountDAO.sum();
	}

	@Override
	public Currency[] getCurrencyList() {
		List<Currency> ret = mCurrencyDAO.findAll();
		return ret.toArray(new Currency[0]);
	}

	@Override
	public CharSequence[] getCurrencySignList() {
		return mCurrencyDAO.findSignList();
	}

	@Override
	public Account getDefaultAccount() {
		return mAccountDAO.findDefault();
	}

	public static void destory() {
		instance = null;
	}

	@Override
	public Account getAccountByUUID(String accountUUID) {
		return mAccountDAO.findByUuid(accountUUID);
	}

	@Override
	public void deleteAll() {
		mAccountDAO.deleteAll();
	}
	
	@Override
	public void createDefaultAccount() {
		mAccountDAO.initData();
	}

	@Override
	public boolean setDefault(Account account) throws DisabledAccountNotAllowedException {
		boolean result = false;
		if(account == null){
			return result;
		}
		if(!account.isEnabled()){
			throw new DisabledAccountNotAllowedException();
		}
		return mAccountDAO.setDefault(account);
	}

	@Override
	public float getMaxBalanceAbs() {
		return mAccountDAO.getMaxBanlanceAbs();
	}

	@Override
	public void updateBalance(String accountId, double appendAmount) {
		mAccountDAO.updateBalance(accountId,appendAmount);
		// The broadcast goes out after the DAO update, so listeners see the new balance.
		BroadcastUtils.sendMoneyAmountChangedBroadcast(mContext);
	}
	
	private boolean isSyncTelephonePlusInstalled() {
		try {
			// getApplicationInfo throws NameNotFoundException for a package that is not installed,
			// and that case is turned into false.
			mContext.getPackageManager().getApplicationInfo("com.brivino.android.plus.telephonefareplus",0 );
			return true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return false;
	}
	@Override
	public void sendSyncTelephoneFareSms() throws TelephoneFarePlusNotFoundException{
		// Checked before the content resolver is used, so nothing is queried when the package is
		// absent.
		if(!isSyncTelephonePlusInstalled()){
			throw new TelephoneFarePlusNotFoundException();
		}
		ContentResolver cr = mContext.getContentResolver();  
        Uri uri = Uri.parse("content://faresms/query"); 
        cr.query(uri, null, null, null, null);
	}

	@Override
	public boolean syncMobileAccountBalance(FinancialMessage broadcast) {
		boolean result = false;
		// Only messages whose sender address equals "10086" are accepted; every other message, and
		// null, returns false.
		if(broadcast == null || !"10086".equals(broadcast.getFromAddress())){
			return false;
		}
		// The int literal selects the find(int) overload, the same one getAccountByType uses, so 6
		// is an account type here, not an id.
		Account account = mAccountDAO.find(6);//获取手机账户
		if(account != null){
			// The parsed amount replaces the balance rather than being added to it.
			account.setBalance(MoneyUtils.getMoneyValue(broadcast.getMoney()));
			result = mAccountDAO.update(account);
		}
		return result;
	}

	@Override
	public List<Account> getWarningAccountList() {
		return mAccountDAO.findBalanceLowerList();
	}

	@Override
	public boolean isHasBalanceLowerAccount() {
		return mAccountDAO.isHasBalanceLower();
	}

	@Override
	public Account getAccountByType(int accountType) {
		// accountType is an int, so this calls find(int), whereas getAccountById passes a long and
		// calls find(long).
		return mAccountDAO.find(accountType);
	}

	@Override
	public Account getAccountById(long accountId) {
		return mAccountDAO.find(accountId);
	}

	@Override
	public Account getAccountByBankId(int bankId) {
		return mAccountDAO.findByBankId(bankId);
	}

	@Override
	public void setEnabled(long accountId, boolean isEnabled) {
		mAccountDAO.setEnabled(accountId, isEnabled);
	}

}
