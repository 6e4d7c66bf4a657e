/*
 * Holds the app's shared constants in one interface: keys for intent extras and bundles, field and
 * column names, broadcast action strings, currency codes, fixed directories, MIME types and small
 * integer codes for flags, options, scopes, levels, modes and kinds. Interface fields are
 * implicitly public static final, and the primitive and String ones here are compile-time
 * constants. The compiler therefore copies each value into every class that reads it, so after a
 * value changes, every user must be recompiled. A key's string value, not its Java name, is what
 * gets matched, so two names with one value act as the same key.
 */
package com.pelvavan.tools.welnelin.global;

public interface AppConstants {

    int PAGE_LIMIT = 1000;
    int MAX_DAY_COUNT = 28;

    /**
     * ISO 4217 three-letter currency codes for the renminbi, the US dollar, the Hong Kong dollar
     * and the New Taiwan dollar.
     */
    String CURRENCY_CNY = "CNY";
    String CURRENCY_USD = "USD";
    String CURRENCY_HKD = "HKD";
    String CURRENCY_TWD = "TWD";
    String GUID_KEY = "guid";
    /**
     * FLAG_OFF and FLAG_ON hold 0 and 1, the same values as FLAG_ZERO and FLAG_ONE further down,
     * so comparing against either pair gives the same result.
     */
    int FLAG_OFF = 0;
    int FLAG_ON = 1;

    //extra key
    String EXTRA_KEY_ACTION_TYPE = "extra_key_action_type";
    String EXTRA_KEY_INDEX_LIST = "extra_key_inde_list";
    String EXTRA_KEY_PRE_FINISH = "extra_key_pre_finish";
    String EXTRA_KEY_FILE_NAME = "extra_key_file_name";
    String DATA_KEY = "data";
    String EXTRA_KEY_RECORD_SOURCE_LIST = "extra_iaccount_record_source_list";
    String EXTRA_KEY_BILL = "extra_key_bill";
    String EXTRA_KEY_URL = "extra_key_url";
    String EXTRA_KEY_SIZE = "extra_key_size";
    /**
     * Holds the same string as PACKAGE_NAME_KEY, so putting both into one Bundle or map writes a
     * single entry, and the later put replaces the earlier one.
     */
    String EXTRA_KEY_PACKAGE_NAME = "package_name";
    String WEB_DISK_TYPE_KEY = "web_disk_type";
    String TEMPLATE_KEY = "template";
    String YEAR_KEY = "year";
    String THIRD_AUTH_KEY = "thirdAuth";
    /**
     * This camel-case value differs from the snake_case value of THIRD_DATA_TYPE_NAME_KEY, so the
     * two are separate keys that never match each other.
     */
    String THIRD_DATA_TYPE_KEY = "thirdDataType";
    String SOFTWARE_TAG_KEY = "software_tag";
    String ACTION_CATEGORY = "com.pelvavan.tools.welnelin.CATEGORY";
    /**
     * A fully qualified class name held as plain text, which the compiler does not check, so after
     * that activity class is moved or renamed this string no longer names it until edited to
     * match.
     */
    String LOGIN_ACTIVITY_CLASS = "com.pelvavan.tools.welnelin.activity.LoginActivity";

    String CATEGORY_UID_KEY = "category_uid";
    String PRICE_KEY = "price";
    String TITLE_KEY = "title";
    String DATE_KEY = "date";
    String SELLER_NICK_KEY = "seller_nick";
    String TID_KEY = "tid";
    String FIRST_PINYIN_LETTERS_KEY = "first_pinyin_letters";
    String ALL_PINYIN_LETTERS_KEY = "all_pinyin_letters";
    String WARN_BALANCE_KEY = "warn_balance";
    String IS_WARN_ENABLED_KEY = "is_warn_enabled";
    String DISPLAY_NAME_KEY = "display_name";
    String NUMBER_KEY = "number";
    String TYPE_KEY = "type";
    String BANK_ID_KEY = "bank_id";
    String LABEL_KEY = "label";
    String NAME_KEY = "name";
    String ICON_URL_KEY = "icon_url";
    String PACKAGE_NAME_KEY = "package_name";
    String URL_KEY = "url";
    String DESCRIPTION_KEY = "description";
    String SIZE_KEY = "size";
    String AUTHOR_KEY = "author";
    String VER_CODE_KEY = "ver_code";
    String UID_KEY = "uid";
    String SYNC_ACTION_KEY = "sync_action";
    String THIRD_DATA_TYPE_NAME_KEY = "third_data_type";


    //ACTION
    String ACTION_APPWIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";
    /**
     * These action strings share the package prefix that ACTION_CATEGORY also uses, and a
     * receiver's intent filter must carry exactly the same string to get the matching intent.
     */
    String ACTION_ACCOUNT_CHANGED = "com.pelvavan.tools.welnelin.ACTION_ACCOUNT_CHANGED";
    String ACTION_BACKUP_STATE = "com.pelvavan.tools.welnelin.ACTION_BACKUP_STATE";
    String ACTION_WEBVIEW_DOWNLOAD = "com.pelvavan.tools.welnelin.ACTION_WEBVIEW_DOWNLOAD";
    String ACTION_MONEY_SMS = "com.pelvavan.tools.welnelin.ACTION_MONEY_SMS";
    String ACTION_RESTORE = "com.pelvavan.tools.welnelin.ACTION_RESTORE";
    String ACTION_CLOUD_SYNC = "com.pelvavan.tools.welnelin.ACTION_CLOUD_SYNC";

    //基础共有列
    String ID_COLUMN = "_id";
    String CATEGORY_GENERAL_ID_KEY = "category_general_id";
    String CATEGORY_NAME_KEY = "category_name";
    String GAIN_KEY = "gain";
    String START_AT_KEY = "start_at";
    /**
     * Same value as TYPE_KEY, just as MONEY_FIELD_KEY matches MONEY_KEY and GAIN_FIELD_KEY matches
     * GAIN_KEY, so each pair names one key.
     */
    String TYPE_COLUMN = "type";
    String TIME_UNIT_KEY = "time_unit";
    String ACCOUNT_GENERAL_ID_KEY = "account_general_id";
    String ACCOUNT_BOOK_GENERAL_ID_KEY="account_book_general_id";
    String MONEY_KEY = "money";
    String CURRENCY_KEY = "currency";
    String ACCOUNT_RECORD_TYPE_KEY = "account_record_type";
    String ALARM_TIME_KEY = "alarm_time";

    String ACCORDING_TIME_KEY = "according_time";
    String LOOP_GAP_LIST_KEY = "loop_gap_list";
    String METHOD_KEY = "method";
    String IS_ENABLED_KEY = "is_enabled";

    String ACCOUNT_BOOK_UID_KEY="account_book_uid";
    String ACCOUNT_UID_KEY = "account_uid";

    //官方微博
    String WEIBO_URL = "http://social.example/app";
    String EXTRA_KEY_VERSION = "extra_key_version";
    String EXTRA_KEY_GRAPH_TIME_BY = "extra_key_graph_time_by";
    String EXTRA_KEY_CYCLIC_TASK = "extra_key_cyclic_task";
    String EXTRA_KEY_DELAY_MONEY = "extra_key_delay_money";

    //短信正文
    String SMS_BODY_KEY = "sms_body";
    //评论条数
    String EXTRA_KEY_COMMENT_COUNT = "extra_key_comment_count";
    //保存ID
    String EXTRA_KEY_ID = "extra_key_id";
    //备份状态
    String EXTRA_KEY_BACKUP_STATE = "extra_key_backup_state";
    //备份时间：毫秒数
    String EXTRA_KEY_BACKUP_MILLIS = "extra_key_backup_millis_seconds";
    //百分比
    String EXTRA_KEY_PERCENT = "extra_key_percent";
    String EXTRA_KEY_BASE_CURRENCY = "extra_key_base_currency";
    String EXTRA_KEY_COUNT = "extra_key_count";
    String QUERY_CONDITION_KEY = "query_condition";
    String OPEN_CAMERA_KEY = "open_camera";

    String REMARK_KEY = "remark";
    String IMAGE_LIST_KEY = "image_list";
    String FILE_KEY = "file";

    /**
     * Both paths begin and end with a slash, so they join a root path that has no trailing slash,
     * and a file name can follow directly: "/sdcard" plus PIC_DIR plus "a.jpg" gives
     * "/sdcard/WelneLin/pic/a.jpg".
     */
    String PIC_DIR = "/WelneLin/pic/";
    String TEMP_DIR = "/WelneLin/temp/";

    /**
     * OPTION_FILTER_1 to 3 and OPTION_1 to 3 hold the same numbers, and as plain ints nothing
     * stops a constant from one group being passed where the other is expected, where it compares
     * equal.
     */
    int OPTION_FILTER_1 = 1;
    int OPTION_FILTER_2 = 2;
    int OPTION_FILTER_3 = 3;
    int OPTION_FILTER_0 = 0;
    int OPTION_1 = 1;
    int OPTION_2 = 2;
    int OPTION_3 = 3;

    String THIRD_DATA_ID_KEY = "third_data_id";
    String SMS_ID_KEY = "sms_id";

    int SCOPE_ONE = 1;
    int SCOPE_TWO = 2;
    int SCOPE_THREE = 3;
    int SCOPE_FOUR = 4;
    int SCOPE_FIVE = 5;


    String ACCOUNT_BOOK_ID_KEY = "account_book_id";
    String ACCOUNT_BOOK_NAME_KEY = "account_book_name";
    String ACCOUNT_BOOK_KEY = "account_book";
    String ACCOUNT_RECORD_ID_KEY = "account_record_id";
    String ART_TYPE_KEY = "art_type";
    String USER_ACCOUNT_RECORD_KEY = "user_account_record_key";
    String KEYWORD_KEY = "keyword";
    String MONEY_FIELD_KEY = "money";
    String GAIN_FIELD_KEY = "gain";
    String ADDRESS_KEY = "address";

    String EXTRA_KEY_START_TIME = "extra_key_start_time";
    String EXTRA_KEY_END_TIME = "extra_key_end_time";
    String EXTRA_KEY_CATEGORY = "extra_key_category";
    String EXTRA_KEY_CATEGORY_NAME = "extra_key_category_name";
    String EXTRA_KEY_CATEGORY_ID = "extra_key_category_id";

    String EXTRA_KEY_LOGIN_REDIRECT_CLASS = "extra_key_after_login_redirect_class";

    String EXTRA_KEY_ACCOUNT = "extra_key_account";
    String EXTRA_KEY_ACCOUNT_ID = "extra_key_account_id";
    String EXTRA_KEY_IGNORE_PASSWORD = "extra_key_ingore_password";

    String SUPPORT_EMAIL = "support@mail.example";

    int LEVEL_FOUR = 4;
    int LEVEL_FIVE = 5;
    int LEVEL_SIX = 6;
    int LEVEL_SEVEN = 7;
    int LEVEL_EIGHT = 8;

    int FLAG_ONE = 1;
    int FLAG_TWO = 2;
    @Deprecated
    int FLAG_ZERO = 0;
    int FLAG_THREE = 3;

    /**
     * Same value as FLAG_ONE, so code that compares against either constant behaves the same.
     */
    @Deprecated
    int FLAG_ONE_LEGACY = 1;

    int FLAG_TWO_LEGACY = 2;


    int MODE_ZERO = 0;

    int MODE_ONE = 1;

    long MIN_DATE_MILLIS =-30607576200000L;

    int TYPE_ZERO = 0;

    int TYPE_ONE = 1;


    String WECHAT_PACKAGE = "com.tencent.mm";

    String PARTNER_URL="http://www.haodai.com/?ref=REF_ID_PLACEHOLDER";

    int KIND_ZERO=0;

    int KIND_ONE=1;

    int KIND_TWO=2;


    String REFERENCE_HEX = "308201a33082010ca00302010202044b3182a0300d06092a864886f70d01010505003015311330110603550403130a64757368656e676a756e3020170d3039313232333032333832345a180f33303038303432353032333832345a3015311330110603550403130a64757368656e676a756e30819f300d06092a864886f70d010101050003818d00308189028181008c0be2a8020a42f250291db9a134d4dc0cabad92402cd9dec6b9789f595a3460a99194ce77ab4a6f8cdde36fdce75f15e3c9457586aa229c024ca1af61318cb15745ceb7a321da2c57696887684e4594720303ac5f1f30e9a3d9b76818356571de52711c7c65f3999e911a79210e078948c7de93333ceb897f0fa8dc853edf150203010001300d06092a864886f70d0101050500038181000b189031f23e2ef02302efd5b8096db481d1cd1c3cd3f4a803b8eb03a160263e921a64e76f28794eccb6b5d97072d453fe8c8e567ba58d4aa4150b87bf69bd4c78605d405af2576c489a9434f449e33c9b8f09428649f6afd6be5733d136e76f1d8e9cde28390b64fc46f198b31e2db0647f3e2531ecbfc9f7e710acb65fa787";
    int CODE_NONE = 0;
    int CODE_FIRST = 1;
    int CODE_SECOND = 2;

    /**
     * The codes run from 100 to 115 but skip 101 and 108, so a loop or an array offset over that
     * span meets two values with no constant.
     */
    int CODE_100 = 100;
    int CODE_102 = 102;
    int CODE_103 = 103;
    int CODE_104 = 104;
    int CODE_105 = 105;
    int CODE_106 = 106;
    int CODE_107 = 107;
    int CODE_109 = 109;
    int CODE_110 = 110;
    int CODE_111 = 111;
    int CODE_112 = 112;
    int CODE_113 = 113;
    int CODE_114 = 114;
    int CODE_115 = 115;


    //程序名
    String APP_NAME = "WelneLin";
    //APK的MIME
    String MIME_APK = "application/vnd.android.package-archive";
    String MIME_SMS = "vnd.android-dir/mms-sms";
    String MIME_PLAIN_TEXT = "plain/text";

    int ZERO_VALUE = 0;


}
