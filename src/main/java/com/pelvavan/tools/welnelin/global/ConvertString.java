/*
 * Turns integer codes from Constants into localized display text. Each method switches on a code
 * and reads the matching string resource through the given Context, so the result follows the
 * device language.
 */
package com.pelvavan.tools.welnelin.global;

import static com.pelvavan.tools.welnelin.global.Constants.*;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;

public final class ConvertString {
    /**
     * 账户记录类型转换为字符串
     * @param accountRecordType
     * @return
     */
    public static String getAccountRecordTypeStr(Context context, int accountRecordType) {
        // 0 serves as the not-found marker because Android resource ids are never 0. A code
        // without a case, such as ART_NOTE (11) or ART_BAD_DEBT (12), leaves it at 0.
        int resId = 0;
        switch (accountRecordType) {
            case ART_PAYOUT: // 支出
                resId = R.string.text_payout;
                break;
            case ART_INCOME: // 收入
                resId = R.string.text_income;
                break;
            case ART_TRANSFER: // 转账
                resId = R.string.text_transfer;
                break;
            case ART_REIMBURSE: // 记录报销
                resId = R.string.text_reimburse;
                break;
            case ART_BORROW: // 记录借入
                resId = R.string.text_borrow;
                break;
            case ART_LOAN: // 记录借出
                resId = R.string.text_loan;
                break;
            case ART_RETURN_OUT: // 偿还借款
                resId = R.string.text_return_out;
                break;
            case ART_RETURN_IN: // 收回借款
                resId = R.string.text_return_in;
                break;
            case ART_REIMBURSED: // 已报销
                resId = R.string.text_reimbursed;
                break;
            case ART_TRANSFER_OUT:
                resId = R.string.text_transfer_out;
                break;
            case ART_TRANSFER_IN: // 记录转入
                resId = R.string.text_transfer_in;
                break;
            default:
                break;
        }
        // Unknown record codes fall back to the text_unknown string instead of failing; for
        // example, both -1 and 12 return that text.
        if (resId == 0) {
            resId = R.string.text_unknown;
        }
        return context.getString(resId);
    }

	/**
	 * 账户类型转换为字符串
	 * @param accountType
	 * @return
	 */
	public static String getAccountTypeText(Context context, int accountType) {
		String text;
		switch (accountType){
		case ACCOUNT_TYPE_CASH:
			text = context.getString(R.string.account_type_cash);
			break;
		case ACCOUNT_TYPE_BANK:
			text = context.getString(R.string.account_type_bank);
			break;
		case ACCOUNT_TYPE_CARD:
			text = context.getString(R.string.account_type_card);
			break;
		case ACCOUNT_TYPE_OTHER_CARD:
			text = context.getString(R.string.account_type_other_card);
			break;
		case ACCOUNT_TYPE_ZHIFUBAO:
			text = context.getString(R.string.account_type_zhifubao);
			break;
		case ACCOUNT_TYPE_KUAIQIAN:
			text = context.getString(R.string.account_type_kuaiqian);
			break;
		case ACCOUNT_TYPE_MOBILE:
			text = context.getString(R.string.account_type_mobile);
			break;
		case ACCOUNT_TYPE_CAIFUTONG:
			text = context.getString(R.string.account_type_caifutong);
			break;
		default:
			// Unlike getAccountRecordTypeStr, an unmatched account type yields an empty string
			// rather than the unknown text, so a value outside 0 to 7 produces a blank label.
			text = "";
			break;
		}
		return text;
	}
}
