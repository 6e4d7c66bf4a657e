/*
 * Defines the element and attribute names of the backup XML format, which RestoreHandler matches
 * against localName during import.
 */
package com.pelvavan.tools.welnelin.logic.backup;

/**
 * Several constants share one value, such as NAME and ACCOUNT_BOOK_NAME, REMARK and
 * ACCOUNT_REMARK, GAIN and INDE_GAIN, or MONEY and INDE_MONEY, so a tag's meaning depends on the
 * section it sits in, and the parser tells them apart with its section flags.
 */
public interface XmlFileTagName {

	/** 属性 */
	String UUID = "uuid";
	/**
	 * Attribute names rather than elements: total carries the item count on the Data element and
	 * encoded marks an encoded Gain value.
	 */
	String ATTR_TOTAL = "total";
	String ATTR_ENCODED = "encoded";

	/** 资金明细 */
	String ACCOUNT_RECORD_LIST = "List";
	/**
	 * The record list element is named List and each record element Accounts, so these values, not
	 * the constant names, are what appear in the file.
	 */
	String DATA = "Data";
	String NAME = "Name";
	String PIC = "Pic";
	String STATE = "State";
	String REMARK = "Remark";
	String SCORE = "Score";
	String TYPE = "Type";
	String CREATE_AT = "CreateAt";
	String START_TIME = "StartTime";
	String END_TIME = "EndTime";
	String OCCUR_AT = "OccurAt";
	String ACCOUNT_RECORD = "Accounts";
	String ACCOUNT_RECORD_TYPE = "AccountRecordType";
	String ACCOUNT_GENERAL_ID = "AccountGeneralId";
	String CATEGORY_GENERAL_ID = "CategoryGeneralId";
	String GAIN = "Gain";
	String IS_ENABLED = "IsEnabled";

	/** 账号 */
	String ACCOUNT_LIST = "AccountList";
	String ACCOUNT = "Account";
	String ACCOUNT_TYPE = "AccountType";
	/**
	 * Uses lower case with an underscore, unlike the other account tags; RestoreHandler compares
	 * most tags case-sensitively.
	 */
	String ACCOUNT_UUID = "account_uuid";
	String ACCOUNT_NAME = "AccountName";
	String ACCOUNT_STATE = "AccountState";
	String ACCOUNT_CURRENCY = "AccountCurrency";
	String ACCOUNT_REMARK = "Remark";
	String ACCOUNT_ENABLE = "Enable";
	String ACCOUNT_BALANCE = "AccountBalance";
	String ACCOUNT_BANK_ID = "BankId";
	String ACCOUNT_WARN_BALANCE = "WarnBalance";
	String ACCOUNT_IS_WARN_ENABLED = "IsWarnEnabled";

	/** 账簿 */
	String ACCOUNT_BOOK = "AccountBook";
	String ACCOUNT_BOOK_UUID = "AccountBookUUID";
	String ACCOUNT_BOOK_TYPE = "AccountBookType";
	String ACCOUNT_BOOK_NAME = "Name";
	String RGB_COLOR = "RGB_Color";
	String CURRENCY = "Currency";

	/** 分类 */
	String CATEGORY = "Category";
	String CATEGORY_LIST = "CategoryList";
	String CATEGORY_NAME = "CategoryName";
	String CATEGORY_FIRST_LETTERS = "FirstLetters";
	String CATEGORY_ALL_LETTERS = "AllLetters";
	String CATEGORY_COLOR = "CategoryColor";
	String CATEGORY_TYPE = "CategoryType";
	String CATEGORY_CHILD_COUNT = "ChildCount";
	String CATEGORY_LAST_USE_AT = "LastUseAt";
	String CATEGORY_PARENT_ID_LIST = "ParentIdList";
	String CATEGORY_PARENT_GENERAL_ID = "ParentGeneralId";

	/** 联系人 */
	String ADDRESS = "Address";

	/** 待收待付类*/
	String INDE = "Inde";
    String INDE_LIST = "CyclicTaskList";
    String INDE_ACCOUNT_BOOK_UUID = "AccountBookUUID";
    String INDE_ACCOUNT_UUID = "AccountUuid";
    String INDE_CATEGORY_UUID = "CategoryUuid";
    String INDE_START_AT = "StartAt";
    String INDE_GAIN = "Gain";
    String INDE_MONEY = "Money";
    String INDE_ALARM_TIME = "AlarmTime";
    String INDE_ACCORDING_TIME = "AccordingTime";
    String INDE_ART = "AccountRecordType";
    String INDE_LOOP_TYPE = "Type";
    String INDE_LOOP_SIZE = "LoopSize";
    String INDE_LOOP_GAP_LIST = "LoopGapList";
    String INDE_CATEGORY_NAME = "CategoryName";
    String INDE_METHOD = "method";
	
	/** 小金库 */
	String WORKING_FUND_LIST = "WorkingFundList";
	String WORKING_FUND = "WorkingFund";
	String MONEY = "Money";
	
}
