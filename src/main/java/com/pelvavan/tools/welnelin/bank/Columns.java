/*
 * Holds the column-name strings used as keys for message, owner, bank, amount, timing and
 * repeat-schedule fields. Interface fields are implicitly public static final. Code should
 * reference these constants rather than retyping the literals, because some values differ from
 * their constant names.
 */
package com.pelvavan.tools.welnelin.bank;

public interface Columns {
    String COL_ID = "_id";
	String COL_OWNER_NAME = "owner_name";
	String COL_OWNER_SEX = "owner_sex";
	String COL_DISPLAY_NAME = "display_name";
	String COL_CATEGORY_ID = "category_id";
	String COL_FROM_ADDRESS = "from_address";
	String COL_MESSAGE = "messsage";
	String COL_MONEY = "money";
	String COL_CONTENT = "content";

	String COL_MONEY_TYPE = "money_type";
	String COL_TYPE = "type";
	String COL_BANK_ID = "bank_id";
	String COL_BANK_NAME = "bank_name";
	String COL_BANK_CARD_ID = "bank_card_id";
	String COL_CREATE_TIME = "create_time";
	String COL_ACCORDING_TIME = "according_time";
	String COL_RECEIVE_AT = "receive_at";
	String COL_LOOP_TYPE = "loop_type";
	String COL_LOOP_SIZE = "loop_size";
	String COL_LOOP_GAP_LIST = "loop_gap_list";
	String COL_RECEIVER_NUMBERS = "receiver_numbers";
	String COL_RECEIVER_PERSONS = "receiver_persons";
	String COL_ALARM_TIME = "alarm_time";
	String COL_END_DATE = "end_date";
	String COL_END_NUMBER = "end_number";
	String COL_FINACIAL_MESSAGE_ID = "finacial_message_id";
}
