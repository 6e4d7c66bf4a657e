/*
 * Holds the element and attribute names used in the exported XML files; RestoreHandler matches
 * parsed tags against them, mostly with exact, case-sensitive equals. Several constants share a
 * value with another, so a tag name alone does not identify a field, and the reader relies on its
 * section flags to tell them apart. Changing any value stops files written with the old name from
 * matching.
 */
package com.pelvavan.tools.welnelin.logic.backup.locale;

public interface XmlFileTagName {

	// ===================公共
	public static final String NAME = "Name";
	public static final String STATE = "State";
	public static final String REMARK = "Remark";
	public static final String MONEY = "Money";
	public static final String CATEGORY_TYPE = "CategoryType";

	// ===================Data 部分

	public static final String DATA = "Data";
	/**
	 * Attribute of the Data root element giving the item count that RestoreHandler reports as the
	 * total.
	 */
	public static final String ATTR_TOTAL = "total";

	// ===================AccountBook 部分
	public static final String ACCOUNT_BOOK = "AccountBook";
	/**
	 * Same string as NAME; RestoreHandler applies any Name tag outside a record list to the
	 * current book.
	 */
	public static final String ACCOUNT_BOOK_NAME = NAME;
	public static final String ACCOUNT_BOOK_TYPE = "AccountBookType";
	/**
	 * Matched case-insensitively in RestoreHandler and only inside an AccountBook;
	 * INDE_ACCOUNT_BOOK_UUID has the same value.
	 */
	public static final String ACCOUNT_BOOK_UUID = "AccountBookUUID";

	// ===================Category 部分
	public static final String CATEGORY_LIST = "CategoryList";
	public static final String CATEGORY = "Category";
	/**
	 * Same value as INDE_CATEGORY_NAME, so only the enclosing section tells the two apart.
	 */
	public static final String CATEGORY_NAME = "CategoryName";
	public static final String CATEGORY_COLOR = "CategoryColor";
	public static final String CATEGORY_LAST_USE_AT = "LastUseAt";
	public static final String CATEGORY_PARENT_GENERAL_ID = "ParentGeneralId";
	public static final String CATEGORY_CHILD_COUNT = "ChildCount";
	public static final String CATEGORY_FIRST_LETTERS ="FirstLetters";
	public static final String CATEGORY_ALL_LETTERS="AllLetters";
	public static final String CATEGORY_GENERAL_ID="CategoryGeneralId";
	public static final String CATEGORY_PARENT_ID_LIST="ParentIdList";
	
	// ===================Account 部分
	public static final String ACCOUNT_LIST = "AccountList";
	/**
	 * Differs from ACCOUNT_RECORD only by the final letter; the exact comparison keeps an Account
	 * element apart from an Accounts record.
	 */
	public static final String ACCOUNT = "Account";
	public static final String ACCOUNT_ENABLE = "Enable";
	public static final String ACCOUNT_GENERAL_ID = "AccountGeneralId";
	public static final String ACCOUNT_STATE = "AccountState";
	public static final String ACCOUNT_BALANCE = "AccountBalance";
	public static final String ACCOUNT_NAME = "AccountName";
	/**
	 * Same string as REMARK.
	 */
	public static final String ACCOUNT_REMARK = REMARK;
	public static final String ACCOUNT_BANK_ID = "BankId";
	public static final String ACCOUNT_CURRENCY = "AccountCurrency";
	public static final String ACCOUNT_TYPE = "AccountType";
	public static final String ACCOUNT_IS_WARN_ENABLED = "IsWarnEnabled";
	public static final String ACCOUNT_WARN_BALANCE = "WarnBalance";

	// ===================AccountRecord
	public static final String ACCOUNT_RECORD = "Accounts";
	/**
	 * A generic name: in RestoreHandler an opening List tag switches to record parsing and its
	 * closing tag ends it.
	 */
	public static final String ACCOUNT_RECORD_LIST = "List";
	public static final String OCCUR_AT="OccurAt";
	public static final String CREATE_AT = "CreateAt";
	public static final String ACCOUNT_RECORD_TYPE = "AccountRecordType";
	public static final String START_TIME="StartTime";
	public static final String END_TIME="EndTime";
	public static final String ADDRESS="Address";
	public static final String SCORE="Score";
	public static final String PIC="Pic";
	
	// ===================InDe
	public static final String INDE_LIST="CyclicTaskList";
	/**
	 * Marks a cyclic task; RestoreHandler builds an Indebtedness for each Inde element.
	 */
	public static final String INDE = "Inde";
	public static final String INDE_ACCORDING_TIME="AccordingTime";
	public static final String INDE_CATEGORY_UUID="CategoryUuid";
	public static final String INDE_ACCOUNT_UUID="AccountUuid";
	public static final String INDE_ACCOUNT_BOOK_UUID="AccountBookUUID";
	public static final String  INDE_START_AT="StartAt";
	public static final String IS_ENABLED="IsEnabled";
	public static final String INDE_ALARM_TIME="AlarmTime";
	public static final String INDE_CATEGORY_NAME="CategoryName";
	/**
	 * INDE_MONEY, INDE_ART, INDE_GAIN and INDE_LOOP_TYPE repeat the values of MONEY,
	 * ACCOUNT_RECORD_TYPE, GAIN and TYPE.
	 */
	public static final String INDE_MONEY="Money";
	public static final String INDE_ART="AccountRecordType";
	public static final String INDE_GAIN="Gain";
	public static final String INDE_LOOP_GAP_LIST="LoopGapList";
	public static final String INDE_LOOP_TYPE="Type";
	public static final String INDE_LOOP_SIZE="LoopSize";
	
	// ===================WorkingFund
	public static final String WORKING_FUND_LIST="WorkingFundList";
	public static final String WORKING_FUND="WorkingFund";
	public static final String CURRENCY="Currency"; 
	
	
	/**
	 * Inside a record list the encoded attribute of the Gain element is read at its opening tag,
	 * before its text.
	 */
	public static final String GAIN = "Gain";
	/**
	 * Attribute on Gain; only the value "1" marks the gain as encoded.
	 */
	public static final String ATTR_ENCODED = "encoded";
	public static final String ACCOUNT_UUID = "account_uuid";
	public static final String UUID = "uuid";
	/**
	 * Matched case-insensitively and only inside an AccountBook; its text must parse as a decimal
	 * int or it is ignored.
	 */
	public static final String RGB_COLOR = "RGB_Color";
	public static final String TYPE = "Type";
	public static final String INDE_METHOD = "method";

}
