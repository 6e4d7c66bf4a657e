/*
 * Maps an account record type code to its localized label, or to null when the code has no label.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;

public final class AccountRecordUtils {
	
	public static String getAccountRecordTypeString(Context c,int type){
		int resId = 0;
		switch(type){
		case 0:
			resId = R.string.text_payout;
			break;
		case 1:
			resId  = R.string.text_income;
			break;
		case 2:
			resId = R.string.text_transfer;
			break;
		case 4:
			resId = R.string.text_borrow;
			break;
		case 5:
			resId = R.string.text_loan;
			break;
		case 6://还钱也是账目支付
			resId = R.string.text_return_out;
			break;
		case 7://收款为账目收入
			resId = R.string.text_return_in;
			break;
		case 3:
			resId = R.string.text_reimburse;
			break;
		case 8:
			resId = R.string.text_reimbursed;
			break;
		case 9:
			resId = R.string.text_transfer_out;
			break;
		case 10:
			resId = R.string.text_transfer_in;
			break;
		}
		// A code without a case keeps resId at 0 and returns null; for example, 11 gives null and
		// 9 gives the transfer-out text.
		return resId >0 ?c.getString(resId):null;
	}

}
