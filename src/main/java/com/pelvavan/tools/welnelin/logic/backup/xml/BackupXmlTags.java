/*
 * Names of the elements and attributes in the backup XML, shared by XmlUtils and BackupXmlParser.
 * Matches are exact and case-sensitive except where the parser uses equalsIgnoreCase. Several
 * constants share one string, so code testing either name matches the same tag.
 */
package com.pelvavan.tools.welnelin.logic.backup.xml;

public interface BackupXmlTags {
    String LAST_USE_AT = "LastUseAt";
    String FIRST_LETTERS = "FirstLetters";
    String ALL_LETTERS = "AllLetters";
    String BUDGET_MONEY = "BudgetMoney";
    String ACCOUNT = "Account";
    String ACCOUNT_LIST = "AccountList";
    String ACCOUNT_NAME = "AccountName";
    String ACCOUNT_BALANCE = "AccountBalance";
    String ACCOUNT_TYPE = "AccountType";
    String ACCOUNT_CURRENCY = "AccountCurrency";
    String ACCOUNT_GENERAL_ID = "AccountGeneralId";
    String ACCOUNT_STATE = "AccountState";
    String REMARK = "Remark";
    String WARN_BALANCE = "WarnBalance";
    String IS_WARN_ENABLED = "IsWarnEnabled";
    String BANK_ID = "BankId";
    String ENABLE = "Enable";
    String TAIL_NUMBER = "TailNumber";

    /**
     * Attribute of the Data element holding the entity count used as the progress total.
     */
    String TOTAL = "total";
    String PIC = "Pic";
    String CYCLIC_TASK_LIST = "CyclicTaskList";
    /**
     * Element that opens a recurrent section in the parser.
     */
    String INDE = "Inde";
    String GAIN = "Gain";
    String CATEGORY_NAME = "CategoryName";
    String CATEGORY_UUID = "CategoryUuid";
    /**
     * Matched with equalsIgnoreCase, like RGB_COLOR, so case variants of the tag also match.
     */
    String ACCOUNT_BOOK_UUID = "AccountBookUUID";
    /**
     * Root element that XmlUtils.writeXmlFile writes around all content.
     */
    String DATA = "Data";
    String TOTAL_BUDGET = "TotalBudget";

    String TOTAL_BUDGET_YEAR = "TotalBudgetYear";
    String TOTAL_BUDGET_MONTH = "TotalBudgetMonth";
    /**
     * Attribute that XmlUtils.writeTag sets to "1" when the text is Base64; the parser decodes
     * only on that exact value.
     */
    String ENCODED = "encoded";

    String ACCOUNT_UUID = "AccountUuid";
    String MONEY = "Money";
    String ACCOUNT_RECORD_TYPE = "AccountRecordType";
    String TYPE = "Type";
    String START_AT = "StartAt";
    String LOOP_GAP_LIST = "LoopGapList";
    String ALARM_TIME = "AlarmTime";
    String METHOD = "method";
    String ACCORDING_TIME = "AccordingTime";
    String LOOP_SIZE = "LoopSize";
    String IS_ENABLED = "IsEnabled";
    String RECURRENT_UID = "RecurrentUid";
    String WORKING_FUND_LIST = "WorkingFundList";
    String WORKING_FUND = "WorkingFund";
    String UUID = "uuid";
    /**
     * Same string as ACCOUNT_RECORD_TYPE.
     */
    String ACCOUNT_RECORD_KIND = "AccountRecordType";
    /**
     * Same string as REMARK.
     */
    String RECORD_REMARK = "Remark";
    String STATE = "State";
    String END_TIME = "EndTime";
    String ACCOUNT_UUID_ATTR = "account_uuid";
    String START_TIME = "StartTime";
    String RGB_COLOR = "RGB_Color";
    String TOTAL_BUDGET_LIST = "TotalBudgetList";
    String TOTAL_BUDGET_NAME = "TotalBudgetName";
    String TOTAL_BUDGET_MONEY = "TotalBudgetMoney";
    String TOTAL_BUDGET_UID = "TotalBudgetUid";
    String ACCOUNT_RECORD_UID = "AccountRecordUid";

    String NAME = "Name";
    /**
     * Element that starts a new account record.
     */
    String ACCOUNTS = "Accounts";
    String CREATE_AT = "CreateAt";
    String OCCUR_AT = "OccurAt";
    String TYPE_VALUE = "Type";
    String GAIN_VALUE = "Gain";
    String ADDRESS = "Address";
    String ADDRESS_LAST_USE_TIME = "AddressLastUseTime";
    String MONEY_VALUE = "Money";
    String CURRENCY = "Currency";
    String ACCOUNT_BOOK = "AccountBook";
    String ACCOUNT_BOOK_UUID_VALUE = "AccountBookUUID";
    String NAME_VALUE = "Name";
    String SCORE = "Score";
    String ACCOUNT_BOOK_TYPE = "AccountBookType";

    /**
     * Element that groups account records; its end reports the book when no record is pending.
     */
    String LIST = "List";
    String CATEGORY_LIST = "CategoryList";
    String CATEGORY = "Category";
    String CATEGORY_NAME_VALUE = "CategoryName";
    String CATEGORY_GENERAL_ID = "CategoryGeneralId";
    /**
     * Parent uid list of the current category; it must come inside a Category element.
     */
    String PARENT_ID_LIST = "ParentIdList";
    String PARENT_GENERAL_ID = "ParentGeneralId";
    String CHILD_COUNT = "ChildCount";
    String CATEGORY_TYPE = "CategoryType";

}
