/*
 * Holds the JSON key names that the entity classes' serialize methods look up, so each key is
 * spelled in one place. Every value is the exact, case-sensitive name read from the incoming
 * JSONObject. Changing a value changes what every reader using that constant looks up, and parsing
 * then fails or skips that field. Several keys are shared across entities: for example, UID and
 * SYNC_ACTION are read by each SyncEntity subclass shown here.
 */
package com.welnelin.api.entity;

public class JSONEntityProperty {

	public static final String JSON_KEY_DATA = "data";
	public static final String JSON_KEY_RESULT_CODE = "resultCode";
	public static final String JSON_KEY_RESULT_TEXT = "resultText";
	public static final String OBJECT_KEY = "objectKey";

	/**
	 * UID and SYNC_ACTION are required keys for PlaceCloudEntity, RecurrentCloudEntity and
	 * WorkingFundCloudEntity, and are passed to the inherited SyncEntity setters. The seven
	 * *_COUNT keys are all required by SyncInfoCloudEntity.
	 */
	public static final String UID = "uid";
	public static final String SYNC_ACTION = "syncAction";
	public static final String ACCOUNT_BOOK_COUNT = "accountBookCount";
	public static final String ACCOUNT_RECORD_COUNT = "accountRecordCount";
	public static final String CAPITAL_ACCOUNT_COUNT = "capitalAccountCount";
	public static final String CATEGORY_COUNT = "categoryCount";
	public static final String WORKING_FUND_COUNT = "workingFundCount";
	public static final String PLACE_COUNT = "placeCount";
	public static final String RECURRENT_COUNT = "recurrentCount";

	/**
	 * DATA_TYPE, DATA_TYPE_NAME, AUTH_URL and USER_FLAG are the four keys ThirdDataEntity
	 * requires.
	 */
	public static final String STATUS = "status";
	public static final String DATA_TYPE = "dataType";
	public static final String DATA_TYPE_NAME = "dataTypeName";
	public static final String AUTH_URL = "authUrl";
	public static final String USER_FLAG = "userFlag";

	/**
	 * Both keys are optional in PaymentEntity, which checks isNull before reading them.
	 */
	public static final String TRADE_NO = "tradeNo";
	public static final String PAID_TIME = "paidTime";

	public static final String ORDER_NO = "orderNo";

	public static final String TAIL_NUM = "tailNum";
	public static final String BALANCE = "balance";
	public static final String TITLE = "title";

	public static final String POSITION_NUM = "positionNum";
	/**
	 * AMOUNT has two shapes. RecurrentCloudEntity reads it as a plain number.
	 * WorkingFundCloudEntity reads it as a nested object holding CURRENCY and VALUE.
	 */
	public static final String AMOUNT = "amount";

	public static final String REF_UID = "refUid";
	public static final String PARENT_UID = "parentUid";
	public static final String ID = "id";
	public static final String ALIAS_NAME = "aliasName";
	public static final String MONEY = "money";
	public static final String REMARK = "remark";
	public static final String EXPIRE = "expire";
	/**
	 * Read with getBoolean by RecurrentCloudEntity into its isEnable field.
	 */
	public static final String IS_ENABLED = "isEnabled";
	public static final String IS_DEFAULT = "isDefault";
	public static final String VALUE = "value";
	public static final String CURRENCY = "currency";
	public static final String SHOW_TYPE = "showType";
	public static final String NAME = "name";
	public static final String URL = "url";
	/**
	 * TYPE is optional in PaymentEntity but required in RecurrentCloudEntity.
	 */
	public static final String TYPE = "type";
	public static final String CAN_SKIP = "canSkip";
	public static final String CREATE_TIME = "createTime";
	public static final String LAST_USE_TIME = "lastUseTime";
	public static final String SHOW_START_TIME = "showStartTime";
	public static final String SHOW_END_TIME = "showEndTime";
	public static final String UPDATE_TIME = "updateTime";
	public static final String OCCUR_TIME = "occurTime";
	public static final String IMAGE = "image";

	public static final String START_TIME = "startTime";
	public static final String END_TIME = "endTime";

	public static final String ALARM_TIME = "alarmTime";
	public static final String COLOR = "color";
	public static final String BALANCE_MONEY = "balanceMoney";
	public static final String BUDGET_MONEY = "budgetMoney";

	public static final String CAPITAL_ACCOUNT_UID = "capitalAccountUid";
	public static final String IS_BALANCE_WARN_ENABLED = "isBalanceWarnEnabled";
	public static final String WARN_BALANCE = "warnBalance";
	public static final String STATE = "state";
	public static final String ACCOUNT_RECORD_TYPE = "accountRecordType";
	public static final String PAYMENT = "payment";
	/**
	 * Constant names and values differ here: PINYIN_ALL maps to "pinyin" and PINYIN_FIRST to
	 * "firstPinyin". Match JSON by the value, not the name.
	 */
	public static final String PINYIN_ALL = "pinyin";
	public static final String PINYIN_FIRST = "firstPinyin";
	public static final String CATEGORY_UID = "categoryUid";
	public static final String SHOP_NAME = "shopName";
	public static final String ACCOUNT_BOOK_UID = "accountBookUid";
	public static final String STAY_TIME = "stayTime";
	public static final String LOOP_GAP_TYPE = "loopGapType";
	public static final String LOOP_GAP_DATA = "loopGapData";
	public static final String ACCORDING_TIME = "accordingTime";
	public static final String BANK_ID = "bankId";
	public static final String BASE_TIME = "baseTime";
	public static final String THIRD_DATA_ID = "thirdDataId";
	public static final String THIRD_DATA_TYPE = "thirdDataType";
	public static final String WORKFUND_UID = "workfundUid";
}
