/*
 * Collects the app's shared compile-time values in one interface: Intent extra and Bundle keys,
 * broadcast actions, request, result and notification codes, and the integer codes for record
 * types, account types, states and modes. Other classes read them by name, as ConvertString does
 * through a static import. Codes within a group are compared with switch or ==, so each code's
 * number, not its name, is what must stay stable.
 */
package com.pelvavan.tools.welnelin.global;

/**
 * Every field in an interface is implicitly public, static and final, so the modifiers on each
 * line change nothing. Because each field is a compile-time constant, javac copies its value into
 * every class that uses it, and those classes must be rebuilt when a value here changes.
 */
public interface Constants {
	// App Configuration
	public final static String APP_PACKAGE = "com.pelvavan.tools.welnelin";
	public final static String APP_CATEGORY = "com.pelvavan.tools.welnelin.CATEGORY";
	public final static String FEEDBACK_EMAIL = "feedback@support.example";
	public final static String LOG_TAG = "WelneLin";
	public final static int MAX_ACCOUNT_BOOK_COUNT = 28;
	public final static String APP_DOWNLOADED_APK_DIR = "/sdcard/.welnelin/packages";
	
	// Config
	public final static String GUID = "guid";
	/**
	 * The literal needs its l suffix because 30607576200000 does not fit in an int; without it the
	 * line would not compile.
	 */
	public final static long INVALIDE_TIME = -30607576200000l;

	// Base currency
	public final static String CURRENCY_CNY = "CNY";
	public final static String CURRENCY_HKD = "HKD";
	public final static String CURRENCY_USD = "USD";
	public final static String CURRENCY_TWD = "TWD";

	// File Configuration
	public final static String PIC_SAVE_PATH = "/WelneLin/pic/";
	/**
	 * Both file paths begin and end with a slash, so a root without a trailing slash can go in
	 * front and a file name straight after. For example, root "/x" + TEMP_PATH + "a.png" gives
	 * "/x/WelneLin/temp/a.png".
	 */
	public final static String TEMP_PATH = "/WelneLin/temp/";
	
	// Account record type
	public final static int ART_PAYOUT = 0;          // 支出
	/**
	 * The thirteen record type codes cover 0 to 12 with each number used once, but not in
	 * declaration order. ART_BAD_DEBT takes 12 while the transfer-out, transfer-in and note codes
	 * take 9 to 11, so the next free code is 13.
	 */
	public final static int ART_INCOME = 1;          // 收入
	public final static int ART_TRANSFER = 2;        // 转账
	public final static int ART_REIMBURSE = 3;       // 报销
	public final static int ART_BORROW = 4;          // 借入
	public final static int ART_LOAN = 5;            // 借出
	public final static int ART_RETURN_OUT = 6;      // 偿还借款
	public final static int ART_RETURN_IN = 7;       // 收回借款
	public final static int ART_REIMBURSED = 8;      // 已报销
	/**
	 * ConvertString.getAccountRecordTypeStr has no case for this code or for ART_NOTE, so both
	 * come back as the unknown-type text.
	 */
	public final static int ART_BAD_DEBT = 12;       // 坏账
	public final static int ART_TRANSFER_OUT = 9;    // 转出
	public final static int ART_TRANSFER_IN = 10;    // 转入
	public final static int ART_NOTE = 11;           // 记事

	// Account state
	public final static int ACCOUNT_STATE_DEFAULT = 1;
	/**
	 * ACCOUNT_STATE_DEFAULT is 1 and ACCOUNT_STATE_NORMAL is 0, the reverse of
	 * ACCOUNT_BOOK_TYPE_DEFAULT and ACCOUNT_BOOK_TYPE_NORMAL below, so copying a value between the
	 * two groups flips its meaning.
	 */
	public final static int ACCOUNT_STATE_NORMAL = 0;
	// Account type
	public final static int ACCOUNT_TYPE_CASH = 0;                // 现金账户
	/**
	 * The eight account type codes run 0 to 7 without gaps; ConvertString.getAccountTypeText has a
	 * case for each and returns an empty string for any other value.
	 */
	public final static int ACCOUNT_TYPE_BANK = 1;                // 银行账户
	public final static int ACCOUNT_TYPE_CARD = 2;                // 本行卡账户
	public final static int ACCOUNT_TYPE_OTHER_CARD = 3;          // 它行卡账户
	public final static int ACCOUNT_TYPE_ZHIFUBAO = 4;            // 支付宝账户
	public final static int ACCOUNT_TYPE_KUAIQIAN = 5;            // 快钱账户
	public final static int ACCOUNT_TYPE_MOBILE = 6;              // 手机账户
	public final static int ACCOUNT_TYPE_CAIFUTONG = 7;           // 财付通账户

	// Intent
	public final static String EXTRA_KEY_ID = "extra_key_id";
	/**
	 * A sender and a receiver match an extra on its string value, not on the constant name.
	 * Renaming a constant changes nothing at runtime, while editing its text changes the key that
	 * every user of the constant reads and writes.
	 */
	public final static String EXTRA_KEY_COMMENT_COUNT="extra_key_comment_count";
	public final static String EXTRA_KEY_PACKAGE_NAME = "package_name";
	public final static String EXTRA_KEY_VERSION = "extra_key_version";
	public final static String EXTRA_KEY_ADDRESS = "address";
	public final static String EXTRA_KEY_TEMPLATE = "template";
	public final static String EXTRA_KEY_INGORE_PASSWORD = "extra_key_ingore_password";
	public final static String EXTRA_KEY_SMS_BODY = "sms_body";
	public final static String EXTRA_KEY_QUERY_CONDITION = "query_condition";
	public final static String EXTRA_KEY_ACCOUNT = "extra_key_account";
	public final static String EXTRA_KEY_ACCOUNT_ID = "extra_key_account_id";
	public final static String EXTRA_KEY_ACCOUNT_RECORD = "user_account_record_key";
	public final static String EXTRA_KEY_DATA = "data";
	public static final String EXTRA_KEY_MONEY = "money";
	public static final String EXTRA_KEY_GAIN = "gain";
	public static final String EXTRA_KEY_IACCOUNT_RECORD_SOURCE_LIST = "extra_iaccount_record_source_list";
	public final static String EXTRA_KEY_ART = "art_type";
	public final static String EXTRA_KEY_CATEGORY_GENERAL_ID = "extra_key_category_id";
	public final static String EXTRA_KEY_CATEGORY_NAME = "extra_key_category_name";
	public final static String EXTRA_KEY_ACCOUNT_BOOK = "account_book";
	public final static String EXTRA_KEY_ACTION_TYPE = "extra_key_action_type";
	public final static String EXTRA_KEY_BASE_CURRENCY = "extra_key_base_currency";
	public final static String EXTRA_KEY_COUNT = "extra_key_count";
	public final static String EXTRA_KEY_SIZE = "extra_key_size";
	public static final String EXTRA_KEY_BACKUP_STATE = "extra_key_backup_state";
	public static final String EXTRA_KEY_BACKUP_MILLIS_SECONDS = "extra_key_backup_millis_seconds";
	public static final String EXTRA_KEY_WEB_DISK_TYPE = "web_disk_type";
	public static final String EXTRA_KEY_FILE_NAME = "extra_key_file_name";
	public static final String EXTRA_KEY_URL = "extra_key_url";
	public static final String EXTRA_KEY_BILL = "extra_key_bill";
	public final static String EXTRA_KEY_ACCOUNT_BOOK_ID = "account_book_id";
	public final static String EXTRA_KEY_ACCOUNT_BOOK_NAME = "account_book_name";
	public static final String EXTRA_KEY_ACCOUNT_RECORD_ID = "account_record_id";
	public final static String EXTRA_KEY_INDE_LIST = "extra_key_inde_list";
	public final static String EXTRA_KEY_CYCLIC_TASK = "extra_key_cyclic_task";
	public final static String EXTRA_KEY_CATEGORY = "extra_key_category";
	public static final String EXTRA_KEY_GRAPH_TIME_BY = "extra_key_graph_time_by";
	public static final String EXTRA_KEY_YEAR = "year";
	public static final String EXTRA_KEY_START_TIME = "extra_key_start_time";
	public static final String EXTRA_KEY_END_TIME = "extra_key_end_time";
	public static final String EXTRA_KEY_PERCENT = "extra_key_percent";
	public static final String EXTRA_KEY_OPEN_CAMERA = "open_camera";
	public static final String EXTRA_KEY_PRE_FINSIH = "extra_key_pre_finish";
	public final static String EXTRA_KEY_AFTER_LOGIN_REDIRECT_CLASS = "extra_key_after_login_redirect_class";
	public final static String EXTRA_KEY_DELAY_MONEY = "extra_key_delay_money";
	public static final String EXTRA_KEY_KEYWORD = "keyword";

	// Bundle column
	public static final String COL_ID = "_id";
	/**
	 * COL_ID is "_id", the column name Android's CursorAdapter requires in any Cursor it binds.
	 */
	public static final String COL_TYPE = "type";
	public static final String COL_LABEL = "label";
	public static final String COL_IS_WARN_ENABLED = "is_warn_enabled";
	public static final String COL_WARN_BALANCE = "warn_balance";
	public static final String COL_DESCRIPTION = "description";
	public static final String COL_CURRENCY = "currency";
	public static final String COL_NUMBER = "number";
	public static final String COL_NAME = "name";
	/**
	 * Shares the text "type" with COL_TYPE, so in one Bundle or ContentValues the two constants
	 * read and write the same entry.
	 */
	public static final String COL_LOOP_TYPE = "type";
	public static final String COL_LOOP_GAP_LIST = "loop_gap_list";
	public static final String COL_TIME_UNIT = "time_unit";
	public static final String COL_START_AT = "start_at";
	public static final String COL_IS_ENABLED = "is_enabled";
	public static final String COL_CATEGORY_NAME = "category_name";
	public static final String COL_METHOD = "method";
	public static final String COL_TITLE = "title";
	public static final String COL_DATE = "date";
	public static final String COL_ALARM_TIME = "alarm_time";
	public static final String COL_URL = "url";
	public static final String COL_PRICE = "price";
	public static final String COL_SELLER_NICK = "seller_nick";
	public static final String COL_MONEY = "money";
	public static final String COL_AUTHOR = "author";
	public static final String COL_TID = "tid";
	public static final String COL_VER_CODE = "ver_code";
	public static final String COL_ICON_URL = "icon_url";
	public static final String COL_SIZE = "size";
	public static final String COL_PACKAGE_NAME = "package_name";
	public static final String COL_FIRST_LETTERS = "first_pinyin_letters";
	public static final String COL_ALL_PINYIN_LETTERS = "all_pinyin_letters";
	public static final String COL_DISPLAY_NAME = "display_name";
	public static final String COL_ACCOUNT_BOOK_UID = "account_book_uid";
	public static final String COL_ACCOUNT_BOOK_GENERAL_ID = "account_book_general_id";
	public static final String COL_ACCOUNT_UID = "account_uid";
	public static final String COL_ACCOUNT_GENERAL_ID= "account_general_id";
	public static final String COL_CATEGORY_UID = "category_uid";
	public static final String COL_CATEGORY_GENERAL_ID = "category_general_id";
	public static final String COL_ART = "account_record_type";
	public static final String COL_GAIN = "gain";
	public static final String COL_ACCORDING_TIME = "according_time";
	public static final String COL_BANK_ID = "bank_id";
	
	// Broadcast Action
	public final static String ACTION_MONEY_SMS = "com.pelvavan.tools.welnelin.ACTION_MONEY_SMS";
	/**
	 * A BroadcastReceiver filter must list the exact action string. The text of the WebView
	 * download action has no underscore inside WEBVIEW, although its constant name does.
	 */
	public final static String ACTION_WEB_VIEW_DOWNLOAD = "com.pelvavan.tools.welnelin.ACTION_WEBVIEW_DOWNLOAD";
	/**
	 * This value is the platform's AppWidgetManager.ACTION_APPWIDGET_UPDATE action, the one
	 * Android sends to widget providers, not an action under the app's own package.
	 */
	public final static String ACTION_UPDATE_WIDGET = "android.appwidget.action.APPWIDGET_UPDATE";
	public final static String ACTION_BACKUP_STATE = "com.pelvavan.tools.welnelin.ACTION_BACKUP_STATE";
	public final static String ACTION_RESTORE = "com.pelvavan.tools.welnelin.ACTION_RESTORE";	
	public final static String ACCOUNT_CHANGED_ACTION = "com.pelvavan.tools.welnelin.ACTION_ACCOUNT_CHANGED";


	// Request code
	public final static int REQUEST_CODE_PIC = 1;
	/**
	 * Request codes 1 to 8 are distinct, which lets one onActivityResult tell apart the activities
	 * started with startActivityForResult.
	 */
	public final static int REQUEST_CODE_DETAIL = 2;
	public final static int REQUEST_CODE_CAMERA = 3;
	public final static int REQUEST_CODE_PAINT = 4;
	public final static int REQUEST_CODE_CHANGE_SKIN = 5;
	public final static int REQUEST_CODE_UNINSTALL = 6;
	public final static int REQUEST_CODE_FRESH_GUID = 7;
	public final static int REQUEST_CODE_TEMPLOATE = 8;    // 查看模版
	
	// Result code
	public static final int RESULT_CODE_NO_NEED_UPDATE = 1000;
	/**
	 * Result codes are 101 to 107 and 1000, all above Activity.RESULT_CANCELED (0), RESULT_OK (-1)
	 * and RESULT_FIRST_USER (1), so none can be confused with the platform's own results.
	 */
	public static final int RESULT_CODE_ACCOUNT_BOOK = 101;
	public static final int RESULT_CODE_UPDATE_ACCOUNTS_SUCCESS = 102;
	public static final int RESULT_CODE_CANCEL_ACCOUNTS_ACTIVITY = 103;
	public static final int RESULT_CODE_START_UPDATE = 104;
	public static final int RESULT_CODE_PASSWORD_CHANGED = 105;
	public static final int RESULT_CODE_NEED_RELOAD_DATA = 106;
	public static final int RESULT_CODE_IMPORT_SET_FINISH = 107;
	
	// Notification id
	public final static int NOTIFY_ID_NEW_MONEY_SMS = 100;
	/**
	 * NotificationManager keys a notification by its id within the app, so posting with an id that
	 * is already showing replaces that notification instead of adding a second one.
	 */
	public final static int NOTIFY_ID_PLUGIN_UPDATE = 102;
	public final static int NOTIFY_ID_REMIND_ADD = 102;
	public final static int NOTIFY_ID_NEW_BILL = 103;
	public final static int NOTIFY_ID_NEW_VERSION = 104;
	public final static int NOTIFY_ID_DATA_MGR = 105;
	public final static int NOTIFY_ID_INDE = 106;
	public static final int NOTIFY_ID_SYNC_MOBILE = 107;
	public static final int NOTIFY_ID_ACCOUNT_WARN = 109;
	public static final int NOTIFY_ID_BACKUP_STATE = 110;
	public static final int NOTIFY_ID_WEBVIEW_DOWNLOAD = 111;


	// Money SMS Type
	public final static int MONEY_SMS_NUMBER_TYPE_WHITE = 0;
	public final static int MONEY_SMS_NUMBER_TYPE_BLACK = 1;

	// Backup state
	public final static int BACKUP_STATE_START = 1;
	/**
	 * Backup states are 1 to 3 and 0 is not taken, so an int left at 0 matches none of them.
	 */
	public final static int BACKUP_STATE_SUCCESS = 2;
	public final static int BACKUP_STATE_FAILURE = 3;

	// Cyclic engine id
	public final static int CYCLIC_ENGINE_ID_INDE = 1;
	public final static int CYCLIC_ENGINE_ID_BILL = 2;
	public final static int CYCLIC_REMIND_ADD = 3;
	public static final int CYCLIC_AUTO_BACKUP = 4;

	// User type
	@Deprecated
	public final static int USER_TYPE_BACKUP_DATA = 1;

	// MIME type
	public final static String MIME_TYPE_TEXT = "plain/text";
	public final static String MIME_TYPE_SMS = "vnd.android-dir/mms-sms";
	public static final String MIME_TYPE_APK = "application/vnd.android.package-archive";
	
	// indeMethodType
	public final static int INDE_METHOD_TYPE_ADD = 0;
	/**
	 * ADD_AND_ALARM (1) is its own value, not a bit combination of ADD (0) and ALARM (2), since 0
	 * | 2 is 2. Test it with ==, not with a mask.
	 */
	public final static int INDE_METHOD_TYPE_ADD_AND_ALARM = 1;
	public final static int INDE_METHOD_TYPE_ALARM = 2;

	// Password type
	@Deprecated
	public final static int PWD_TYPE_NUM_LOCAL = 0;
	/**
	 * Password type 1 is not used in this group; the deprecated numeric type above holds 0 and the
	 * two pattern types hold 2 and 3.
	 */
	public final static int PWD_TYPE_PATTERN_LOCAL_SECOND = 2;
	public final static int PWD_TYPE_PATTERN_LOCAL = 3;

	// This Week or Last Week
	public final static int WEEK_TYPE_THIS = 0;
	public final static int WEEK_TYPE_LAST = 1;
	
	// Score
	public final static int FINA_SCORE_CREDIT_PAYOUT_COUNT = 0;
	/**
	 * Score codes cover 0 to 8 once each, but FINA_SCORE_INTERNET_PAYOUT_COUNT takes 8 out of
	 * order. The two monthly codes use the FIAN_ prefix, so a search for FINA_ misses them.
	 */
	public final static int FINA_SCORE_CREDIT_PAYOUT_PERCENT = 1;
	public final static int FINA_SCORE_INTERNET_PAYOUT_PERCENT = 2;
	public final static int FINA_SCORE_INTERNET_PAYOUT_COUNT = 8;
	public final static int FINA_SCORE_MAIN_PAYOUT = 3;
	public final static int FINA_SCORE_MAIN_INCOME = 4;
	public final static int FINA_SCORE_USUALLY_PAYOUT = 5;
	public final static int FIAN_SCORE_EVERY_MONTH_INDE_PAYOUT = 6;
	public final static int FIAN_SCORE_EVERY_MONTH_INDE_INCOME = 7;

	public static final int ACCOUNT_RECORD_STATE_NORMAL = 0;

	// Account book type
	public final static int ACCOUNT_BOOK_TYPE_DEFAULT = 0;
	public final static int ACCOUNT_BOOK_TYPE_NORMAL = 1;

	// Working fund state
	public final static int WORKING_FUND_STATE_END = 1;                      // 已还清
	public final static int WORKING_FUND_STATE_BAD_DEBT = 2;                 // 坏账
	public final static int WORKING_FUND_STATE_IN_PROGRESS = 0;              // 借贷中
	public final static int MODE_GUEST = 1;                                  // 游客模式
	public final static int MODE_ADMIN = 0;                                  // 管理员模式
    /**
     * The two record view codes start at 1, while the time-by codes below start at 0. TIME_BY_WEEK
     * is 1 and TIME_BY_MONTH is 2, so ordering by value does not follow period length.
     */
    public final static int ACCOUNT_RECORD_VIEW_LIST = 1;                    // 列表模式
    public final static int ACCOUNT_RECORD_VIEW_MONTH = 2;                   // 月历模式
    public final static int TIME_BY_YEAR = 0;                                // 按年
    public final static int TIME_BY_WEEK = 1;                                // 按周
    public final static int TIME_BY_MONTH = 2;                               // 按月
}
