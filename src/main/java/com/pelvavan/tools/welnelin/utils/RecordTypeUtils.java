package com.pelvavan.tools.welnelin.utils;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;

/**
 * 帮助类,用以对不同的记录类型进行显示.
 */
public class RecordTypeUtils {

    /**
     * 根据不同的记录类型,得到记录名称
     *
     * @param context    context
     * @param recordType the type of record
     * @return label for record type.
     */
    public static String getRecordTypeLabel(Context context, int recordType) {
        int strResId = 0;
        switch (recordType) {
            case 0:
                strResId = R.string.account_record_total_payout;
                break;
            case 1:
                strResId = R.string.account_record_total_income;
                break;
            case 2:
                strResId = R.string.text_transfer;
                break;
            case 3:
                strResId = R.string.text_reimburse;
                break;
            case 4:
                strResId = R.string.text_borrow;
                break;
            case 5:
                strResId = R.string.text_loan;
                break;
            case 6:
                strResId = R.string.text_return_out;
                break;
            case 7:
                strResId = R.string.text_return_in;
                break;
            case 8:
                strResId = R.string.text_reimbursed;
                break;
            case 9:
                strResId = R.string.text_transfer_out;
                break;
            case 10:
                strResId = R.string.text_transfer_in;
                break;
            case 11:
                strResId = R.string.note_default_name;
                break;
        }
        return strResId > 0 ? context.getString(strResId) : null;
    }


    /**
     * 根据不同的记录类型,得到记录图标
     *
     * @param recordType the type of record
     * @return icon for record type.
     */
    public static int getRecordTypeIcon(int recordType) {
        int iconResId = 0;
        switch (recordType) {
            case 1:
                iconResId = R.drawable.ico_income;
                break;
            case 0:
            case 12:
                iconResId = R.drawable.ico_payout;
                break;
            case 5:
            case 7:
                iconResId = R.drawable.ico_loan;
                break;
            case 3:
            case 8:
                iconResId = R.drawable.ico_reimburse;
                break;
            case 4:
            case 6:
                iconResId = R.drawable.ico_borrow;
                break;
            case 11:
                iconResId = R.drawable.ico_note;
                break;
            case 10:
            case 9:
                iconResId = R.drawable.ico_transfer;
                break;
        }
        return iconResId;
    }

    /**
     * Outflow types get "-" and inflow types get "+"; any other type, or an amount of zero or
     * less, gets no added sign.
     */
    public static String formatSignedAmount(double amount, int type) {
        StringBuilder builder = new StringBuilder();
        if(amount>0){
            switch (type){
                case 0:
                case 3:
                case 5:
                case 6:
                case 9:
                    builder.append("-");
                    break;
                case 12:
                    builder.append("-");
                    break;
                case 1:
                case 4:
                case 7:
                case 8:
                case 10:
                    builder.append("+");
                    break;
                default:
                    break;
            }
        }

        // A negative amount keeps its own minus sign from the formatting.
        builder.append(MoneyUtils.formatMoney(amount));

        return builder.toString();
    }

}
