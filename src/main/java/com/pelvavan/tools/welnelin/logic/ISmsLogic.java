/*
 * Declares SMS handling: an inbox scan reporting to a ProgressListener, parsing sender, body and
 * date into a MoneySms, converting a FinancialMessage to an AccountRecord, and listing
 * SMS-receiving apps as ResolveInfo.
 */
package com.pelvavan.tools.welnelin.logic;

import android.content.pm.ResolveInfo;

import com.pelvavan.tools.welnelin.bank.FinancialMessage;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.MoneySms;
import com.pelvavan.tools.welnelin.utils.ProgressListener;

import java.util.Date;
import java.util.List;

public abstract interface ISmsLogic {

	public abstract void scanAndSaveInbox(ProgressListener progressListener);

	public abstract MoneySms getMoneySmsFromContent(String address, String body,
			Date date);

	public abstract List<ResolveInfo> getSmsReceivableApps();

	public abstract AccountRecord getAccountRecordFromMoneySms(FinancialMessage message);

}
