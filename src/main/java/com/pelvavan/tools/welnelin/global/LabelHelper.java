/*
 * Maps two sets of integer type codes to display labels read from the app's string resources
 * through the given Context, and the two methods treat unknown codes differently.
 */
package com.pelvavan.tools.welnelin.global;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;

public final class LabelHelper {

    /**
     * Codes 0 to 10 each pick one resource, and any other code leaves resId at 0, which no real
     * resource id uses, so the return line falls back to text_unknown; for example, type 11 or -1
     * returns the text_unknown string.
     */
    public static String getTypeLabel(Context context, int type) {
        int resId;
        switch (type) {
            case 0:
                resId = R.string.text_payout;
                break;

            case 1:
                resId = R.string.text_income;
                break;

            case 2:
                resId = R.string.text_transfer;
                break;

            case 3:
                resId = R.string.text_reimburse;
                break;

            case 4:
                resId = R.string.text_borrow;
                break;

            case 5:
                resId = R.string.text_loan;
                break;

            case 6:
                resId = R.string.text_return_out;
                break;

            case 7:
                resId = R.string.text_return_in;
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

            default:
                resId = 0;
                break;
        }

        return context.getString(resId == 0 ? R.string.text_unknown : resId);
    }

    /**
     * Covers codes 0 to 4, 6 and 8, and any other code, including 5 and 7, returns an empty string
     * rather than an unknown label, so callers get no visible text for it. The string is fetched
     * inside each case, so the default reads no resource.
     */
    public static String getAccountTypeLabel(Context context, int type) {
        String label;
        switch (type) {
            case 0:
                label = context.getString(R.string.account_type_cash);
                break;

            case 1:
                label = context.getString(R.string.account_type_bank);
                break;

            case 2:
                label = context.getString(R.string.account_type_card);
                break;

            case 3:
                label = context.getString(R.string.account_type_other_card);
                break;

            case 4:
                label = context.getString(R.string.account_type_zhifubao);
                break;

            case 6:
                label = context.getString(R.string.account_type_mobile);
                break;

            case 8:
                label = context.getString(R.string.account_type_weixin);
                break;

            default:
                label = "";
                break;
        }

        return label;
    }
}
