/*
 * Supplies month-based account totals for a graph, holding an account book id and a currency sign.
 * getTimeArray labels two periods, and the index of a label is the time argument
 * getTimeAccountRecord expects: 0 for the current month and 1 for the previous one.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;

import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.TimeAccountRecord;
import com.pelvavan.tools.welnelin.utils.DateUtils;

public class MonthGraphImpl implements IGraph {

	private Context mContext;
	private long mAccountBookId;
	private String mCurrencySign;
	
	public MonthGraphImpl(Context context,long bookId,String currencySign){
		// Keeps the application context, so this object does not hold on to the caller's activity.
		mContext=context.getApplicationContext();
		mAccountBookId=bookId;
		mCurrencySign=currencySign;
	}

	@Override
	public String[] getTimeArray() {
		// The order of these labels matches the switch cases in getTimeAccountRecord.
		return new String[] {"本月","上月"};
	}

	@Override
	public TimeAccountRecord getTimeAccountRecord(String timeStr,int time) {
		// timeStr is not read; only the index chooses the range, and any index other than 0 or 1
		// leaves the range null so the method returns null.
		long[] dateLong=null;
		switch(time){
		case 0:
			dateLong=DateUtils.getCurrentMonthRange();
			break;
		case 1:
			dateLong=DateUtils.getLastMonthRange();
			break;
		}
		TimeAccountRecord record=null;
		if(dateLong!=null){
			Currency currency=LogicFactory.getCurrencyLogic(mContext).getCurrencyBySign(mCurrencySign);
			// The currency is looked up again on every call, then the record is queried for the
			// book over the chosen millisecond range.
			record=LogicFactory.getAccountRecordLogic(mContext).getTimeRecord(mAccountBookId, currency, dateLong,2);
		}
		return record;
	}
}
