package com.pelvavan.tools.welnelin.logic;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.bank.FinancialMessage;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.Indebtedness;
import com.pelvavan.tools.welnelin.model.Version;

import java.util.List;

/**
 * Declares calls that post or remove notifications, mostly as show and clear pairs per topic:
 * versions, bills, backups, debts, money SMS, add reminders, telephone fare updates and account
 * warnings. Show methods take the data to present, such as account or indebtedness lists with a
 * day gap, a FinancialMessage, a Version or a timestamp. clearNotify(int) removes a notification
 * by channel number.
 */
public abstract interface INotifyBarLogic {

	public abstract void clearNewVersionNotify();

	public abstract void showNewBillNotify(int count);

	public abstract void clearNewBillNotify();

	public abstract void showBackupStateNotify(int backupStatus, Bundle bundle);

	public abstract void clearBackupStateNotify();

	public abstract void showIndetednessNoitify(List<Indebtedness> indebtednesses, int betweenDays);

	public abstract void clearIndetednessNotify();

	public abstract void clearNewMoneySmsNotify();
	
	public abstract void showSmsNotify(FinancialMessage financialMessage);

	public abstract void clearNotify(int actionChannel);

	public abstract void showVersionNotify(Version version);

	public abstract void clearRemindAddNotify();
	
	public abstract void showRemindAddNotify();

	public abstract void showWebViewDownloadNotify(long when);

	public abstract void showLastFailureNotify();

	public abstract void showTelephoneFareUpdatedNotify(FinancialMessage financialMessage);

	public abstract void clearTelephoneFareUpdatedNotify();

	public abstract void checkShowByDefault();

	public abstract void showAccountWarnNotify(List<Account> accounts);

	public abstract void showPluginNeedUpdateNotify();

	public abstract void clearAccountWarnNotify();

}
