/*
 * Shared string constants naming two tables and the columns the bank storage code uses, so queries
 * can refer to each name through one constant instead of retyping the literal.
 */
package com.pelvavan.tools.welnelin.bank.dao;

public interface BankColumns {

    /**
     * Table names. These constants do not say which of the columns below belong to which table.
     */
    public static final String TABLE_RECEIVER_NUMBERS = "receiver_numbers";
    public static final String TABLE_RECEIVER_PERSONS = "receiver_persons";
    /**
     * The underscore-prefixed id follows the Android convention that CursorAdapter and similar
     * classes require for the row id column, so a cursor over such a table can feed an adapter
     * without aliasing.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DISPLAY_NAME = "display_name";
    public static final String COLUMN_FROM_ADDRESS = "from_address";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_BANK_ID = "bank_id";
    public static final String COLUMN_TAIL_NUMBER = "tail_number";
    public static final String COLUMN_ACCOUNT_BALANCE = "account_balance";
    public static final String COLUMN_PAYMENT_DAY = "payment_day";
    public static final String COLUMN_CREDIT_CARD_BILL_END_DATE = "credit_card_bill_end_date";
    public static final String COLUMN_BANK_CARD_TYPE = "bank_card_type";
    public static final String COLUMN_BANK_NAME = "bank_name";
    public static final String COLUMN_END_NUMBER = "end_number";
    public static final String COLUMN_OWNER_NAME = "owner_name";
    public static final String COLUMN_OWNER_SEX = "owner_sex";

    public static final String COLUMN_MESSAGE = "messsage";

    /**
     * Amount and currency are separate columns, so an amount read without its currency loses its
     * unit.
     */
    public static final String COLUMN_MONEY = "money";
    public static final String COLUMN_CURRENCY = "currency";
    public static final String COLUMN_MONEY_TYPE = "money_type";
    public static final String COLUMN_RECEIVE_AT = "receive_at";

    public static final String COLUMN_SMS_ID = "sms_id";

}
