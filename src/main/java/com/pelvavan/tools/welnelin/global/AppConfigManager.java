/*
 * Typed getters and setters for the app's stored preferences, built on the put/get methods
 * inherited from PreferenceHelper. Keys are either string constants in this class or string
 * resources resolved through the context on each call. Every getter passes its own default, which
 * is returned when nothing is stored under the key. getInstance returns a new wrapper each time
 * and the object caches no values, so all state lives in the preference store. Some values are
 * encoded: times of day as milliseconds since midnight, reminder days as text, moments as
 * System.currentTimeMillis timestamps, and daily open counts under a key suffixed with the date.
 */
package com.pelvavan.tools.welnelin.global;

import android.content.Context;
import android.text.format.DateFormat;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.PackageInfoUtils;

public class AppConfigManager extends PreferenceHelper {
    /**
     * Lookups use the exact key text, so changing any of these strings leaves values already
     * stored under the old key unreachable.
     */
    private static final String LAST_ADD_NOTE_ACCOUNT_BOOK_ID_KEY = "last_add_note_account_book_id";
    private static final String FIRST_RUN_APP_TIME_KEY = "first_run_app_time";
    public static final String LAST_ADD_ACCOUNTS_KEY = "last_add_accounts_key";
    public static final String VERSION_CODE_KEY = "version_code_key";
    public static final String GOOGLE_AUTH_KEY = "google_auth_key";
    public static final String LAST_REPORT_DATA_TIME_KEY = "last_report_data_time";
    public static final String COOKIE_KEY = "cookie_key";
    public static final String FIRST_BACKUP_TAG_KEY = "first_backup_tag";
    public static final String PREF_LAST_ADD_ACCOUNT_KEY = "pref_last_add_account_key";
    public static final String PREF_LAST_REMIND_ADD_ACCOUNT_TIME_KEY = "pref_last_remind_add_account_time_key";
    public static final String PREF_CREATE_BILL_TIME_KEY = "pref_key_create_bill_time";

    private static final String LAST_LOCATION_KEY = "preferences_last_location";
    private static final String FIRST_RUN_TAG_KEY = "preferences_first_run_tag";
    private static final String NEXT_BACKUP_TIME_KEY = "pref_key_next_backup_time";
    private static final String EXCHANGE_BASE_SIGN_KEY = "pref_key_exchange_base_sign";
    private static final String EXCHANGE_TARGET_SIGN_KEY = "pref_key_exchange_target_sign";
    private static final String EXCHANGE_VALUE_KEY = "pref_key_exchange_value";
    private static final String EXCHANGE_VALUE2_KEY = "pref_key_exchange_value2";
    private static final String EXCHANGE_COUNT_KEY = "pref_key_exchange_count";
    private static final String LAST_HOME_AREA_INDEX_KEY = "pref_key_last_home_area_index";
    private static final String FIRST_USE_FAST_ADD_KEY = "pref_key_first_use_fast_add_key";
    private static final String KEEP_RECENT_BACKUP_FILE_KEY = "pref_key_keep_recent_backup_file";
    private static final String LAST_CHECK_VERSION_TIME_KEY = "pref_last_check_version_time";
    private static final String LAST_CHECK_BANK_NUMBER_LIB_TIME_KEY = "pref_last_check_bank_number_lib_time";
    private static final String BANK_NUMBER_LIB_VER_KEY = "bank_number_lib_ver_key";
    private static final String ACCOUNT_LIST_ORDER_BY_KEY = "account_list_order_by_key";
    /**
     * Keep this key text exactly as written, because existing agreement flags are stored under it.
     */
    private static final String AGREE_LICENSE_KEY = "agree_lisence_key";
    private static final String LAST_REFRESH_PLUGINS_KEY = "last_refresh_plugins";
    /**
     * 同步到互联网
     */
    private static final String AUTO_BACKUP_TO_INTERNET_KEY = "pref_key_is_auto_backup_to_internet";
    /**
     * 主页壁纸的路径
     */
    private static final String WALLPAPER_PATH_KEY = "wallpaper_path";
    /**
     * 首页的关注微信菜单项是否已点击
     */
    private static final String HOME_FOLLOW_WEIXIN_CLICKED_KEY = "is_home_follow_weixin_menu_item_clicked";

    protected AppConfigManager(Context context) {
        super(context);
    }

    public static AppConfigManager getInstance(Context context) {
        // Creates a new wrapper on every call rather than reusing one.
        return new AppConfigManager(context);
    }

    /**
     * 保存上次添加备注是的账本id
     */
    public void setLastAddNoteAccountBookId(long accountBookId) {
        putLong(LAST_ADD_NOTE_ACCOUNT_BOOK_ID_KEY, accountBookId);
    }

    /**
     * 获取上次添加备注的账本id
     */
    public long getLastAddNoteAccountBookId() {
        // Returns 0 when no account book id has been saved.
        return getLong(LAST_ADD_NOTE_ACCOUNT_BOOK_ID_KEY, 0);
    }

    /**
     * 获取第一次运行软件的时间
     */
    public long getFirstRunAppTime() {
        // -1 marks that no first-run time has been stored yet.
        long firstRunAppTime = getLong(FIRST_RUN_APP_TIME_KEY, -1);
        if (firstRunAppTime == -1) {
            // Saves the current time and then calls this method again to read it back, so the
            // first call and every later call return the same stored timestamp.
            initFirstRunAppTime();
            firstRunAppTime = getFirstRunAppTime();
        }
        return firstRunAppTime;
    }

    /**
     * 首次运行记录时间
     */
    public void initFirstRunAppTime() {
        // Overwrites any earlier value, so calling this again moves the recorded first-run time to
        // now.
        putLong(FIRST_RUN_APP_TIME_KEY, System.currentTimeMillis());
    }

    /**
     * 是否开启自动备份
     */
    public void setAutoBackup(boolean isAutoBackup) {
        putBoolean(autoBackupKey(), isAutoBackup);
    }

    private String autoBackupKey() {
        // The key is the resource string, resolved on each call, so it matches any other code that
        // uses the same resource as its key.
        return context.getString(R.string.preferences_auto_backup_key);
    }

    /**
     * 是否开启自动备份
     */
    public boolean isAutoBackup() {
        // Auto backup counts as on until it is explicitly turned off.
        return getBoolean(autoBackupKey(), true);
    }

    /**
     * 设置自动备份到互联网
     */
    public void setAutoBackupToInternet(boolean isAutoBackupToInternet) {
        putBoolean(AUTO_BACKUP_TO_INTERNET_KEY, isAutoBackupToInternet);
    }

    public boolean isAutoBackupToInternet() {
        // Also defaults to on when unset.
        return getBoolean(AUTO_BACKUP_TO_INTERNET_KEY, true);
    }

    public boolean isHomeFollowWeixinMenuItemClicked() {
        return getBoolean(HOME_FOLLOW_WEIXIN_CLICKED_KEY, false);
    }

    public void markHomeFollowWeixinMenuItemClicked() {
        putBoolean(HOME_FOLLOW_WEIXIN_CLICKED_KEY, true);
    }

    private String autoCreateBillKey() {
        return context.getString(R.string.preferences_auto_create_bill_key);
    }

    /**
     * 是否自动生成账单(包括自动生成上个星期和上个月账单账单)
     */
    public boolean isAutoCreateBill() {
        return getBoolean(autoCreateBillKey(), true);
    }

    /**
     * 设置是否自动生成账单
     */
    public void setAutoCreateBill(boolean isAutoCreateBill) {
        putBoolean(autoCreateBillKey(), isAutoCreateBill);
        // Switching the master setting also overwrites the last-month and last-week settings with
        // the same value; setting those two individually leaves the master setting unchanged.
        setAutoCreateLastMonthBill(isAutoCreateBill);
        setAutoCreateLastWeekBill(isAutoCreateBill);
    }

    private String autoCreateLastWeekBillKey() {
        return context.getString(R.string.preferences_auto_create_lastweek_bill_key);
    }

    /**
     * 是否自动生成上个星期账单
     */
    public boolean isAutoCreateLastWeekBill() {
        return getBoolean(
            autoCreateLastWeekBillKey(), true);
    }

    /**
     * 设置是否生成上个星期账单
     */
    public void setAutoCreateLastWeekBill(boolean isAutoCreateLastWeekBill) {
        putBoolean(autoCreateLastWeekBillKey(),
            isAutoCreateLastWeekBill);
    }

    /**
     * 设置是否生成上个月的账单
     */
    public void setAutoCreateLastMonthBill(boolean isAutoCreateLastMonthBill) {
        putBoolean(autoCreateLastMonthBillKey(),
            isAutoCreateLastMonthBill);
    }

    private String autoCreateLastMonthBillKey() {
        return context.getString(R.string.preferences_auto_create_lastmonth_bill_key);
    }

    /**
     * 是否自动生成上个月账单
     */
    public boolean isAutoCreateLastMonthBill() {
        // Looks up inline the same resource key that autoCreateLastMonthBillKey returns.
        return getBoolean(
            context.getString(R.string.preferences_auto_create_lastmonth_bill_key), true);
    }

    private String addAccountsFromSmsKey() {
        return context.getString(R.string.preferences_add_accounts_from_sms_key);
    }

    /**
     * 是否从短信中提取并添加账单
     */
    public boolean isAddAccountsFromSms() {
        // Defaults to on when unset.
        return getBoolean(addAccountsFromSmsKey(), true);
    }

    /**
     * 设置从短信中提取账单
     */
    public void setAddAccountsFromSms(boolean isAddAccountsFromSms) {
        putBoolean(addAccountsFromSmsKey(), isAddAccountsFromSms);
    }

    /**
     * 是否是第一次运行
     */
    public boolean isFirstRun() {
        // Stays true until clearFirstRun stores false.
        return getBoolean(FIRST_RUN_TAG_KEY, true);
    }

    /**
     * 是否是第一次备份
     */
    public boolean isFirstBackup() {
        return getBoolean(FIRST_BACKUP_TAG_KEY, true);
    }

    /**
     * 清除首次备份的tag
     */
    public void clearFirstBackup() {
        putBoolean(FIRST_BACKUP_TAG_KEY, false);
    }

    /**
     * 首次运行
     */
    public void clearFirstRun() {
        putBoolean(FIRST_RUN_TAG_KEY, false);
        // Also records the installed version code, so getVersionCode returns it from the first run
        // on.
        saveVersionCode();
    }

    private String ignoreWidgetPasswordKey() {
        return context.getString(R.string.preferences_ingore_widget_password_key);
    }

    /**
     * 桌面插件是否忽略密码，默认是忽略密码。
     */
    public boolean isIgnoreWidgetPassword() {
        return getBoolean(ignoreWidgetPasswordKey(), true);
    }

    public void setIgnoreWidgetPassword(boolean ignore) {
        putBoolean(ignoreWidgetPasswordKey(), ignore);
    }

    private String autoUpdateKey() {
        return context.getString(R.string.preferences_auto_update_key);
    }

    /**
     * 是否自动更新
     */
    public boolean isAutoUpdate() {
        return getBoolean(autoUpdateKey(), true);
    }

    /**
     * 设置是否自动更新
     */
    public void setAutoUpdate(boolean isAutoUpdate) {
        putBoolean(autoUpdateKey(), isAutoUpdate);
    }

    /**
     * 是否应该检查版本更新
     */
    public boolean isVersionCheckDue() {
        // Passes the time of the last markVersionCheckTime call, or 0 if it was never called, to
        // DateUtils.isOutdated, which decides whether a check is due.
        return DateUtils.isOutdated(getLong(LAST_CHECK_VERSION_TIME_KEY, 0));
    }

    public void markVersionCheckTime() {
        putLong(LAST_CHECK_VERSION_TIME_KEY, System.currentTimeMillis());
    }

    /**
     * 保存上次位置
     */
    public void setLastLocation(String lastLocation) {
        putString(LAST_LOCATION_KEY, lastLocation);
    }

    @Deprecated
    public String getLastLocation() {
        // Returns null when no location has been saved.
        return getString(LAST_LOCATION_KEY, null);
    }

    public int getVersionCode() {
        // Returns 0 until saveVersionCode has run, for example before clearFirstRun.
        return getInt(AppConfigManager.VERSION_CODE_KEY, 0);
    }

    /**
     * 保存版本号
     */
    public void saveVersionCode() {
        // Stores the version code of the running package as PackageInfoUtils reports it.
        putInt(AppConfigManager.VERSION_CODE_KEY, PackageInfoUtils.getVersionCode(context));
    }

    public void setGoogleAuth(String auth) {
        putString(AppConfigManager.GOOGLE_AUTH_KEY, auth);
    }

    public String getGoogleAuth() {
        return getString(AppConfigManager.GOOGLE_AUTH_KEY, null);
    }

    public long getLastReportDataTime() {
        return getLong(LAST_REPORT_DATA_TIME_KEY, 0);
    }

    public void markLastReportDataTime() {
        putLong(LAST_REPORT_DATA_TIME_KEY, System.currentTimeMillis());
    }

    public void clearCookie() {
        // Stores null for the cookie; getCookie returns an empty string whenever no cookie value
        // is found.
        putString(COOKIE_KEY, null);
    }

    public void setCookie(String cookie) {
        putString(COOKIE_KEY, cookie);
    }

    public String getCookie() {
        return getString(COOKIE_KEY, "");
    }

    public boolean isShareChecked() {
        // Read inline from a resource key; false when unset.
        return getBoolean(context.getString(R.string.preferences_share_checked_key), false);
    }

    /**
     * 获得上次添加账本的时间戳
     */
    public long getLastAddAccountTime() {
        // Returns 0 when no account addition has been marked.
        return getLong(PREF_LAST_ADD_ACCOUNT_KEY, 0);
    }

    /**
     * 上次添加账本提醒的时间
     */
    public long getLastRemindAddAccountTime() {
        return getLong(PREF_LAST_REMIND_ADD_ACCOUNT_TIME_KEY, 0);
    }

    /**
     * 标记最后添加账本的时间
     */
    public void markLastAddAccountTime() {
        putLong(PREF_LAST_ADD_ACCOUNT_KEY, System.currentTimeMillis());
    }

    /**
     * 标记最后提醒添加账本的时间
     */
    public void markLastRemindAddAccountTime() {
        putLong(PREF_LAST_REMIND_ADD_ACCOUNT_TIME_KEY,
            System.currentTimeMillis());
    }

    /**
     * 提醒的时间间隔（毫秒）
     */
    public long getRemindIntervalMillis() {
        // Converts days to milliseconds at 86400000 per day, e.g. the default 2 days gives
        // 172800000.
        return getRemindDays() * 86400000L;
    }

    /**
     * 设置提醒天数
     */
    public void setRemindDays(int days) {
        // Days are stored as decimal text, not as an int, and getRemindDays parses them back.
        putString(context.getString(R.string.pref_remind_key), String.valueOf(days));
    }

    /**
     * 获得提醒天数
     */
    public int getRemindDays() {
        // Parses the stored text, or the default "2"; text that isn't a decimal integer makes
        // Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(getString(context.getString(R.string.pref_remind_key), "2"));
    }

    private String remindTimeKey() {
        return context.getString(R.string.pref_remind_time_key);
    }

    public long getRemindTime() {
        // Milliseconds since midnight; the default 70200000 is 19 hours 30 minutes, as
        // getRemindTimeHourMinute computes.
        return getLong(remindTimeKey(), 70200000L);
    }

    public int[] getRemindTimeHourMinute() {
        long time = getRemindTime();
        // Takes whole hours by integer division, then the leftover milliseconds as minutes, e.g.
        // 70200000 gives hour 19 and minute 30.
        int hour = (int) (time / 3600000L);
        int minute = (int) (time % 3600000L / 60000L);
        return new int[]{hour, minute};
    }

    /**
     * 设置提醒的时间
     *
     * @param hour   小时
     * @param minute 分钟数
     */
    public void setRemindTime(int hour, int minute) {
        // Inverse of getRemindTimeHourMinute, e.g. 8:15 stores 8 * 3600000 + 15 * 60000 =
        // 29700000.
        putLong(remindTimeKey(), hour * 3600000L + minute * 60000L);
    }

    /**
     * 获取生成账单的时间
     */
    public long getCreateBillTime() {
        // Defaults to 28800000 ms, which is 8 hours.
        return getLong(PREF_CREATE_BILL_TIME_KEY, 28800000L);
    }

    /**
     * 设置生成账单的时间
     */
    public void setCreateBillTime(long time) {
        putLong(PREF_CREATE_BILL_TIME_KEY, time);
    }

    public boolean isPreventSms() {
        // Read inline from a resource key; false when unset.
        return getBoolean(context.getString(R.string.pref_prevent_sms_key), false);
    }

    /**
     * 设置下次备份的时间戳
     *
     * @param times 备份时间
     */
    public void setNextBackupTime(long times) {
        putLong(NEXT_BACKUP_TIME_KEY, times);
    }

    /**
     * 获取下次备份的时间戳
     */
    public long getNextBackupTime() {
        // Returns 0 when no next backup time has been saved.
        return getLong(NEXT_BACKUP_TIME_KEY, 0);
    }

    /**
     * 保存汇率
     *
     * @param baseSign   基础币种
     * @param targetSign 目标币种
     * @param value      相等的基础币种数量
     * @param value2     相等的目标币种数量
     */
    public void saveExchangeSettings(String baseSign, String targetSign, float value,
                                     float value2, float count) {
        // Writes all five values; getExchangeSettings takes a stored base sign to mean the rest
        // are present.
        putFloat(EXCHANGE_VALUE_KEY, value);
        putFloat(EXCHANGE_VALUE2_KEY, value2);

        putString(EXCHANGE_BASE_SIGN_KEY, baseSign);
        putString(EXCHANGE_TARGET_SIGN_KEY, targetSign);
        putFloat(EXCHANGE_COUNT_KEY, count);
    }

    /**
     * 获取最后一次汇率
     *
     * @return 基准币种符号，目标币种，基准币种的比例，目标币种的比例，数目；未保存时为null
     */
    public Object[] getExchangeSettings() {
        // The base sign alone decides whether settings exist: without it null is returned.
        // Otherwise missing values fall back to null for the target sign, 0 for both ratios and 1
        // for count, and the floats are boxed into the array.
        String baseSign = getString(EXCHANGE_BASE_SIGN_KEY, null);
        if (baseSign != null) {
            String targetSign = getString(EXCHANGE_TARGET_SIGN_KEY, null);
            float value = getFloat(EXCHANGE_VALUE_KEY, 0);
            float value2 = getFloat(EXCHANGE_VALUE2_KEY, 0);
            float count = getFloat(EXCHANGE_COUNT_KEY, 1);
            return new Object[]{baseSign, targetSign, value, value2, count};
        }
        return null;
    }

    private String backupNotifyKey() {
        return context.getString(R.string.pref_backup_notify_key);
    }

    /**
     * 获取备份是否通知
     */
    public boolean isBackupNotify() {
        // Off unless enabled.
        return getBoolean(backupNotifyKey(), false);
    }

    /**
     * 设置备份是否通知
     */
    public void setBackupNotify(boolean isBackup) {
        putBoolean(backupNotifyKey(), isBackup);
    }

    /**
     * 上次首页选中的面板
     */
    public void setLastHomeAreaIndex(int index) {
        putInt(LAST_HOME_AREA_INDEX_KEY, index);
    }

    /**
     * 上次首页选中的选项卡
     */
    public int getLastHomeAreaIndex() {
        // Defaults to index 1 when no tab has been saved.
        return getInt(LAST_HOME_AREA_INDEX_KEY, 1);
    }

    private String accountRecordViewTypeKey() {
        return context.getString(R.string.pref_key_account_record_view_type);
    }

    /**
     * 列表显示
     */
    public String getAccountRecordViewTypeList() {
        // These resource strings are the stored values for the view type, not keys.
        return context.getString(R.string.pref_key_account_record_view_type_list);
    }

    /**
     * 日历显示
     */
    public String getAccountRecordViewTypeMonth() {
        return context.getString(R.string.pref_key_account_record_view_type_month);
    }

    /**
     * 获取账本列表显示类型
     */
    public String getAccountRecordViewType() {
        // Falls back to the list view type value when nothing is stored.
        return getString(accountRecordViewTypeKey(), getAccountRecordViewTypeList());
    }

    /**
     * 设置账本列表显示类型
     */
    public void setAccountRecordViewType(String accountRecordViewType) {
        putString(accountRecordViewTypeKey(), accountRecordViewType);
    }

    private String fastAddShowAtHomeKey() {
        return context.getString(R.string.pref_key_fast_add_show_at_home);
    }

    /**
     * 在主界面显示快速记账
     */
    public boolean isFastAddShowAtHome() {
        // Shown on the home screen by default.
        boolean ret = getBoolean(fastAddShowAtHomeKey(), true);
        return ret;
    }

    public void setFastAddShowAtHome(boolean b) {
        putBoolean(fastAddShowAtHomeKey(), b);
    }

    /**
     * 是否第一次使用快速记账
     */
    public boolean isFirstUseFastAdd() {
        // True until setFirstUseFastAdd(false) is called.
        return getBoolean(FIRST_USE_FAST_ADD_KEY, true);
    }

    /**
     * 设置第一次使用快速记账
     */
    public void setFirstUseFastAdd(boolean b) {
        putBoolean(FIRST_USE_FAST_ADD_KEY, b);
    }

    private String moneySmsPasswordKey() {
        return context.getString(R.string.pref_key_money_sms_password);
    }

    /**
     * 是否短信密码
     */
    public boolean isMoneySmsPassword() {
        // Defaults to true when unset.
        return getBoolean(moneySmsPasswordKey(), true);
    }

    /**
     * 设置短信密码
     */
    public void setMoneySmsPassword(boolean b) {
        putBoolean(moneySmsPasswordKey(), b);
    }

    /**
     * @return true if recent backup file are kept automatically
     */
    public boolean isKeepRecentBackupFile() {
        boolean ret = getBoolean(KEEP_RECENT_BACKUP_FILE_KEY, true);
        return ret;
    }

    public void setKeepRecentBackupFile(boolean keep) {
        putBoolean(KEEP_RECENT_BACKUP_FILE_KEY, keep);
    }

    /**
     * @return time when last check
     */
    public long getLastCheckBankNumberLibTime() {
        // Returns 0 when the check was never marked.
        return getLong(LAST_CHECK_BANK_NUMBER_LIB_TIME_KEY, 0);
    }

    /**
     * mark last time when checking for update
     */
    public void markLastCheckBankNumberLibTime() {
        long now = System.currentTimeMillis();
        putLong(LAST_CHECK_BANK_NUMBER_LIB_TIME_KEY, now);
    }

    /**
     * get current bank number library version code
     */
    public int getBankNumberLibVersion() {
        // -1 means no library version has been recorded.
        return getInt(BANK_NUMBER_LIB_VER_KEY, -1);
    }

    /**
     * set latest bank number library version code
     */
    public void setBankNumberLibVersion(int version) {
        putInt(BANK_NUMBER_LIB_VER_KEY, version);
    }

    public void setAccountListOrderBy(String orderBy) {
        putString(ACCOUNT_LIST_ORDER_BY_KEY, orderBy);
    }

    public String getAccountListOrderBy() {
        // Defaults to ordering by "balance".
        return getString(ACCOUNT_LIST_ORDER_BY_KEY,
            "balance");
    }

    /**
     * 同意许可协议
     */
    public void agreeLicense() {
        // Only ever stores true; no method in this class sets it back to false.
        putBoolean(AGREE_LICENSE_KEY, true);
    }

    public long getLastRefreshPluginsTime() {
        // Returns 0 when plugins were never refreshed.
        return getLong(LAST_REFRESH_PLUGINS_KEY, 0);
    }

    public void markLastRefreshPlugins() {
        putLong(LAST_REFRESH_PLUGINS_KEY, System.currentTimeMillis());
    }

    public boolean isLicenseAgreed() {
        return getBoolean(AGREE_LICENSE_KEY,
            false);
    }

    public void setIndexedString(int i, String s) {
        // The key is the decimal text of the index, e.g. index 5 is stored under "5", so these
        // entries share the key space with every other key here.
        putString(String.valueOf(i), s);
    }

    public String getIndexedString(int i) {
        // Returns null when nothing is stored at that index.
        return getString(String.valueOf(i), null);
    }

    private String matchWebImageKey() {
        return context.getString(R.string.pref_key_match_web_image);
    }

    @Deprecated
    public boolean isMatchWebImage() {
        return getBoolean(matchWebImageKey(), false);
    }

    @Deprecated
    public void setMatchWebImage(boolean b) {
        putBoolean(matchWebImageKey(), b);
    }

    public void setWallpaperPath(String wallpaperPath) {
        putString(WALLPAPER_PATH_KEY, wallpaperPath);
    }

    public boolean isVibrateOnKeypad() {
        return getBoolean(context.getString(R.string.pref_key_vibrate_on_numeric_keypad), true);
    }

    public void setVibrateOnKeypad(boolean b) {
        putBoolean(context.getString(R.string.pref_key_vibrate_on_numeric_keypad), b);
    }

    private String dailyOpenCountKey(long date) {
        // Formats the timestamp's local date as yyyyMMdd and appends it, giving a separate key for
        // each calendar day; keys for past days stay stored.
        String dateStr = DateFormat.format("yyyyMMdd", date).toString();
        String key = "open_app_time_count_" + dateStr;
        return key;
    }

    /**
     * 界面创建时调用，记入当天的打开次数
     */
    public void onActivityCreate() {
        // Each call adds one to today's open count.
        incrementDailyOpenCount();
    }

    public int getDailyOpenCount() {
        // Returns 0 on a day with no recorded opens.
        return getInt(dailyOpenCountKey(System.currentTimeMillis()), 0);
    }

    public void incrementDailyOpenCount() {
        String key = dailyOpenCountKey(System.currentTimeMillis());
        // Reads today's count, defaulting to 0, and stores it plus one, so the first open of a day
        // stores 1.
        putInt(key, getInt(key, 0) + 1);
    }

    /**
     * 短信账单小部件显示的银行
     */
    public void setWidgetBankName(int widgetId, String bankName) {
        // Keyed by widget id, so each widget instance keeps its own bank name.
        putString("widget_bank_" + widgetId, bankName);
    }

    public String getWidgetBankName(int widgetId) {
        // Returns null for a widget with no saved bank.
        return getString("widget_bank_" + widgetId, null);
    }

    public long getLastCheckTime() {
        // Reads the same timestamp that markVersionCheckTime writes and isVersionCheckDue checks;
        // 0 if never marked.
        return getLong(LAST_CHECK_VERSION_TIME_KEY, 0);
    }
}
