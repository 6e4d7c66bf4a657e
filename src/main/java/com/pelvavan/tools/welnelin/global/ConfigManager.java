/*
 * Wraps the app's default SharedPreferences as typed getters and setters for settings, timestamps
 * and last-used values. Keys come either from string constants in this class or from string
 * resources resolved through the held Context. Each setter opens an editor, writes its value or
 * values, and commits before returning. Each getter supplies its own default, and that default
 * decides behavior when the key has never been written. getInstance builds a new wrapper on every
 * call, so the preferences file is the only state that instances share.
 */
package com.pelvavan.tools.welnelin.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import com.pelvavan.tools.welnelin.R;

/**
 * 系统设置/参数信息管理类
 * 
 */
public class ConfigManager {
	/** 版本号标记 */
	public static final String PREFERENCES_VERSION_CODE_KEY = "version_code_key";
	/** Google验证标记 */
	public static final String PREFERENCES_GOOGLE_AUTH_KEY = "google_auth_key";
	/** 用户cookie标记 */
	public static final String PREFERENCES_USER_COOKIE_TOKEN_KEY = "cookie_key";
	/** 用户最近一次录入账单信息的时间 */
	public static final String PREFERENCES_LAST_ADD_ACCOUNT_RECORD_KEY = "last_add_accounts_key";
	/** 用户第一次运行标记 */
	private static final String PREFERENCES_FIRST_RUN_TAG_KEY = "preferences_first_run_tag";
	/** 上次选择的位置信息 */
	private static final String PREFERENCES_LAST_LOCATION = "preferences_last_location";
	/** 首次备份标记位 */
	public static final String PREFERENCES_FIRST_BACKUP_TAG = "first_backup_tag";
	/** 第一次使用快捷记账标记 */
	private static final String PREF_KEY_FIRST_USE_FAST_ADD_KEY = "pref_key_first_use_fast_add_key";
	/** 最近一次添加帐目时间 */
	public static final String PREF_LAST_ADD_ACCOUNT_TIME = "pref_last_add_account_key";
	/** 最近一次提醒添加时间 */
	public static final String PREF_LAST_REMIND_ADD_ACCOUNT_TIME = "pref_last_remind_add_account_time_key";
	/** 生成账单的时间 */
	public static final String PREF_KEY_CREATE_BILL_TIME = "pref_key_create_bill_time";
	/** 下次自动备份时间 */
	private static final String PREF_KEY_NEXT_BACKUP_TIME = "pref_key_next_backup_time";
	/** 上次兑换的金额 */
	private static final String PREF_KEY_EXCHANGE_VALUE = "pref_key_exchange_value";
	/** 上次兑换的基础货币标识 */
	private static final String PREF_KEY_EXCHANGE_BASE_SIGN = "pref_key_exchange_base_sign";
	/** 上次兑换的目标货币标识 */
	private static final String PREF_KEY_EXCHANGE_TARGET_SIGN = "pref_key_exchange_target_sign";
	/** 上次兑换时的汇率 */
	private static final String PREF_KEY_EXCHANGE_COUNT = "pref_key_exchange_count";
	/** 上一次首页显示的概览项目索引 */
	private static final String PREF_KEY_LAST_HOME_AREA_INDEX = "pref_key_last_home_area_index";
	/** 是否保留最近的自动备份文件 */
	private static final String PREF_KEY_KEEP_RECENT_BACKUP_FILE = "pref_key_keep_recent_backup_file";
	/** 上次检查银行账号库的时间 */
	private static final String PREF_KEY_LAST_CHECK_BANK_NUMBER_LIB_TIME = "pref_last_check_bank_number_lib_time";
	/** 上一次检查版本更新的时间 */
	private static final String PREF_KEY_LAST_CHECK_VERION_TIME = "pref_last_check_version_time";
	/** 银行账号库的版本号 */
	private static final String PREF_KEY_BANK_NUMBER_LIB_VER_KEY = "bank_number_lib_ver_key";
	/** 账目列表排序字段 */
	private static final String PREF_KEY_ACCOUNT_LIST_ORDER_BY_KEY = "account_list_order_by_key";
	/** 同意版权协议 */
	private static final String PREF_KEY_AGREE_LISENCE_KEY = "agree_lisence_key";
	/** 上次插件更新时间 */
	private static final String PREF_KEY_LAST_REFRESH_PLUGINS = "last_refresh_plugins";
	/** 最近一次的报表数据更新时间 */
	public static final String PREFERENCES_LAST_REPORT_DATA_TIME = "last_report_data_time";
	private static final String PREF_KEY_WALLPAPER_PATH = "wallpaper_path";
	/**
	 * Resolves the resource-string keys and loads the fallback wallpaper drawable.
	 */
	private Context mContext;
	/**
	 * The single store that every getter and setter in this class reads and writes.
	 */
	private SharedPreferences sp;

	private ConfigManager(Context context) {
		mContext = context;
		sp = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Nothing is cached, so two instances point at the same default preferences, and a value
	 * committed through one is read back by the other.
	 */
	public static ConfigManager getInstance(Context context) {
		ConfigManager cm = new ConfigManager(context);
		return cm;

	}

	/**
	 * 设置自动备份状态
	 * 
	 */
	public void setLocallyAutoBackup(boolean isAutoBackup) {
		Editor editor = sp.edit();
		editor.putBoolean(getLocallyAutoBackupKey(), isAutoBackup);
		// commit writes synchronously; its boolean success result is not checked here or in the
		// other setters.
		editor.commit();
	}

	private String getLocallyAutoBackupKey() {
		return mContext
				.getString(R.string.preferences_auto_backup_key);
	}

	public boolean isLocallyAutoBackup() {
		// Defaults to true, so local auto backup counts as on until it is explicitly turned off.
		boolean result = sp.getBoolean(getLocallyAutoBackupKey(), true);
		return result;
	}

	/**
	 * 设置是否自动备份到网络
	 * 
	 */
	public void setNetworkAutoBackup(boolean isBackup) {
		Editor editor = sp.edit();
		editor.putBoolean(PREF_KEY_IS_NETWORK_AUTO_BACKUP, isBackup);
		editor.commit();
	}

	/**
	 * Declaring this static constant below the methods that use it is legal, because instance
	 * methods may refer to static fields declared later.
	 */
	private static final String PREF_KEY_IS_NETWORK_AUTO_BACKUP = "pref_key_is_auto_backup_to_internet";

	public boolean isNetworkAutoBackup() {
		// Network auto backup also defaults to on.
		return sp.getBoolean(PREF_KEY_IS_NETWORK_AUTO_BACKUP, true);
	}

	/**
	 * 是否应生成账单
	 * 
	 */
	public boolean isAutoCreateBill() {
		// The key is a string resource with a default of true; this class has no matching setter.
		return sp.getBoolean(
				mContext.getString(R.string.preferences_auto_create_bill_key),
				true);
	}

	private String getAutoCreateWeekBillKey() {
		return mContext
				.getString(R.string.preferences_auto_create_lastweek_bill_key);
	}

	/**
	 * 是否应生成最近一周账单
	 * 
	 */
	public boolean isAutoCreateLastWeekBill() {
		return sp.getBoolean(getAutoCreateWeekBillKey(), true);
	}

	/**
	 * 设置是否应生成最近一周账单
	 * 
	 */
	public void setAutoCreateLastWeekBill(boolean isCreate) {
		Editor editor = sp.edit();
		editor.putBoolean(getAutoCreateWeekBillKey(), isCreate);
		editor.commit();
	}

	/**
	 * 设置是否应生成最近一月账单
	 * 
	 */
	public void setAutoCreateLastMonthBill(boolean isCreate) {
		Editor editor = sp.edit();
		editor.putBoolean(getAutoCreateMonthBillKey(), isCreate);
		editor.commit();
	}

	private String getAutoCreateMonthBillKey() {
		return mContext
				.getString(R.string.preferences_auto_create_lastmonth_bill_key);
	}

	/**
	 * 是否应生成最近一月账单
	 * 
	 */
	public boolean isAutoCreateLastMonthBill() {
		// Resolves the same resource key as getAutoCreateMonthBillKey, so this getter and
		// setAutoCreateLastMonthBill act on one entry.
		return sp
				.getBoolean(
						mContext.getString(R.string.preferences_auto_create_lastmonth_bill_key),
						true);
	}

	private String getReceiveMoneySmsKey() {
		return mContext
				.getString(R.string.preferences_add_accounts_from_sms_key);
	}

	/**
	 * 是否应从短信添加入账
	 * 
	 */
	public boolean isAddFromSms() {
		return sp.getBoolean(getReceiveMoneySmsKey(), true);
	}

	/**
	 * 设置是否应从短信添加入账
	 * 
	 */
	public void setReceiveMoneySms(boolean isReceive) {
		Editor editor = sp.edit();
		editor.putBoolean(getReceiveMoneySmsKey(), isReceive);
		editor.commit();
	}

	/**
	 * 判断是否第一次运行
	 * 
	 */
	public boolean isFirstRun() {
		// On a fresh install the key is absent, so this returns true until setNotFirstRun writes
		// false.
		boolean result = sp.getBoolean(PREFERENCES_FIRST_RUN_TAG_KEY, true);
		return result;
	}

	/**
	 * 判断是否第一次备份
	 * 
	 */
	public boolean isFirstBackup() {
		return sp.getBoolean(PREFERENCES_FIRST_BACKUP_TAG, true);
	}

	public void setNotFirstBackup() {
		Editor editor = sp.edit();
		editor.putBoolean(PREFERENCES_FIRST_BACKUP_TAG, false);
		editor.commit();
	}

	/**
	 * 设置非第一次运行
	 * 
	 */
	public void setNotFirstRun() {
		Editor editor = sp.edit();
		editor.putBoolean(PREFERENCES_FIRST_RUN_TAG_KEY, false);
		editor.commit();
		// Also records the current version code, so completing the first run leaves
		// getLastestVersionCode holding the value VersionManager returned.
		updateLastestVersionCode();
	}

	private String getWidgetIngorePasswordKey() {
		return mContext.getString(R.string.preferences_ingore_widget_password_key);
	}

	/**
	 * 是否在挂件中忽略密码
	 * 
	 */
	public boolean isWidgetIngorePassword() {
		// Defaults to true, so the widget skips the password unless this is set to false.
		return sp.getBoolean(getWidgetIngorePasswordKey(), true);
	}

	public void setWidgetIngorePassword(boolean isIngonre) {
		Editor editor = sp.edit();
		editor.putBoolean(getWidgetIngorePasswordKey(), isIngonre);
		editor.commit();
	}

	/**
	 * 是否自动更新
	 * 
	 */
	public boolean isAutoUpdate() {
		return sp.getBoolean(
				mContext.getString(R.string.preferences_auto_update_key),
				true);
	}

	/**
	 * 获取最近一次检查版本升级的时间
	 * 
	 */
	public long getLastCheckVersionTime() {
		// A value of 0 means no check has been recorded yet.
		return sp.getLong(PREF_KEY_LAST_CHECK_VERION_TIME, 0L);
	}

	/**
	 * 设置最近一次检查版本升级的时间
	 * 
	 */
	public void setLastCheckVersionTime(long time) {
		Editor editor = sp.edit();
		editor.putLong(PREF_KEY_LAST_CHECK_VERION_TIME, time);
		editor.commit();
	}

	/**
	 * 是否自启动
	 * 
	 */
	public boolean isAutoStart() {
		return sp.getBoolean(
				mContext.getString(R.string.preferences_auto_start_key),
				true);
	}

	/**
	 * 设置上次地图选定的位置
	 * 
	 */
	public void setLastLocation(String currAddress) {
		Editor editor = sp.edit();
		editor.putString(PREFERENCES_LAST_LOCATION, currAddress);
		editor.commit();
	}

	/**
	 * 获取上次选择的位置，备用
	 * 
	 */
	public String getLastLocation() {
		// Returns null when no location has ever been stored.
		return sp.getString(PREFERENCES_LAST_LOCATION, null);
	}

	/**
	 * 上一次登录的版本信息
	 * 
	 */
	public int getLastestVersionCode() {
		// Returns 0 when no version code has been stored yet.
		return sp.getInt(PREFERENCES_VERSION_CODE_KEY, 0);
	}

	/**
	 * 设置最近一次登录的版本信息
	 * 
	 */
	public void updateLastestVersionCode() {
		Editor editor = sp.edit();
		editor.putInt(PREFERENCES_VERSION_CODE_KEY,
				VersionManager.getVersionCode(mContext));
		editor.commit();
	}

	public void setGoogleAuth(String auth) {
		Editor editor = sp.edit();
		editor.putString(PREFERENCES_GOOGLE_AUTH_KEY, auth);
		editor.commit();
	}

	public String getGoogleAuth() {
		// Returns null until setGoogleAuth stores a value.
		return sp.getString(PREFERENCES_GOOGLE_AUTH_KEY, null);
	}

	/**
	 * 获取最后一次账目统计更新日期
	 * 
	 */
	public long getLastReportDateTime() {
		return sp.getLong(PREFERENCES_LAST_REPORT_DATA_TIME, 0L);
	}

	/**
	 * 更新最近一次账目统计日期的更新时间
	 * 
	 */
	public void updateLastReportDateTime() {
		Editor editor = sp.edit();
		// Uses the wall-clock time, so the stored value moves with changes to the device clock, as
		// do all the update*Time methods.
		editor.putLong(PREFERENCES_LAST_REPORT_DATA_TIME,
				System.currentTimeMillis());
		editor.commit();
	}

	/**
	 * 清空用户cookie
	 * 
	 */
	public void clearUserCookieToken() {
		Editor editor = sp.edit();
		// Removes the key rather than writing an empty value, so getUserCookieToken falls back to
		// its default.
		editor.remove(PREFERENCES_USER_COOKIE_TOKEN_KEY);
		editor.commit();
	}

	/**
	 * 设置用户cookie
	 * 
	 */
	public void setUserCookieToken(String cookie) {
		Editor editor = sp.edit();
		editor.putString(PREFERENCES_USER_COOKIE_TOKEN_KEY, cookie);
		editor.commit();
	}

	/**
	 * 获取用户cookie
	 * 
	 */
	public String getUserCookieToken() {
		// Returns an empty string, not null, when no cookie is stored or after
		// clearUserCookieToken.
		return sp.getString(PREFERENCES_USER_COOKIE_TOKEN_KEY, "");
	}

	public boolean isShareChecked() {
		String key = mContext
				.getString(R.string.preferences_share_checked_key);
		// Defaults to false, unlike most flags here.
		return sp.getBoolean(key, false);
	}

	/**
	 * 最近一次创建账目的时间
	 * 
	 */
	public long getLastAddTime() {
		return sp.getLong(PREF_LAST_ADD_ACCOUNT_TIME, 0L);
	}

	/**
	 * 最近一次提醒用户创建入账
	 * 
	 */
	public long getLastRemindAddTime() {
		return sp.getLong(PREF_LAST_REMIND_ADD_ACCOUNT_TIME, 0L);
	}

	/**
	 * 更新最近一次创建账目的时间
	 * 
	 */
	public void updateLastAddTime() {
		Editor editor = sp.edit();
		editor.putLong(PREF_LAST_ADD_ACCOUNT_TIME, System.currentTimeMillis());
		editor.commit();
	}

	/**
	 * 更新最近一次提醒用户创建入账
	 * 
	 */
	public void updateLastRemindAddTime() {
		Editor editor = sp.edit();
		editor.putLong(PREF_LAST_REMIND_ADD_ACCOUNT_TIME,
				System.currentTimeMillis());
		editor.commit();
	}

	/**
	 * 获取 提醒用户的提醒时间间隔
	 * 
	 */
	public long getRemindGapTime() {
		// Converts days to milliseconds. The 24L makes the product long before it can grow large,
		// for example the default 2 days gives 2 * 86,400,000 = 172,800,000.
		return getRemindGapDayCount() * 24L * 60 * 60 * 1000L;
	}

	public void setRemindGapDayCount(int dayCount) {
		String key = mContext.getString(R.string.pref_remind_key);
		Editor editor = sp.edit();
		// Stored as text because getRemindGapDayCount reads it with getString, and
		// SharedPreferences throws ClassCastException when a key holds a different type from the
		// one requested.
		editor.putString(key, dayCount + "");
		editor.commit();
	}

	/**
	 * 获取提醒用户每次创建入账的时间间隔
	 * 
	 */
	public int getRemindGapDayCount() {
		String key = mContext.getString(R.string.pref_remind_key);
		// Integer.valueOf throws NumberFormatException if the stored text is not a decimal
		// integer; the key falls back to "2" when absent.
		int day = Integer.valueOf(sp.getString(key, "2"));
		return day;
	}

	private String getRemindTimeKey() {
		return mContext.getString(R.string.pref_remind_time_key);
	}

	/**
	 * 获取提醒时间点
	 * 
	 */
	public long getRemindTime() {
		String key = getRemindTimeKey();
		// A time of day stored as milliseconds after midnight. The default is 20 * 3,600,000 + 30
		// * 60,000 = 73,800,000, which is 20:30.
		long defValue = (20 * 60 * 60 * 1000L + 30 * 60 * 1000L);
		return sp.getLong(key, defValue);
	}

	public int[] getRemindTimeArray() {
		long rt = getRemindTime();
		// Whole hours, for example 73,800,000 / 3,600,000 = 20.
		int hourOfDay = (int) (rt / (60 * 60 * 1000L));
		// Minutes from the remainder inside the hour, for example 73,800,000 % 3,600,000 =
		// 1,800,000 and 1,800,000 / 60,000 = 30, giving {20, 30}.
		int minute = (int) (rt % (60 * 60 * 1000L) / (60 * 1000L));
		return new int[] { hourOfDay, minute };
	}

	/**
	 * 设置提醒时间点
	 * 
	 */
	public void setRemindTime(int hourOfDay, int minute) {
		String key = getRemindTimeKey();
		// The inverse of getRemindTimeArray. The 1000L keeps the arithmetic in long; for example 8
		// and 15 give 28,800,000 + 900,000 = 29,700,000.
		long val = hourOfDay * 3600 * 1000L + minute * 60 * 1000L;
		Editor editor = sp.edit();
		editor.putLong(key, val);
		editor.commit();
	}

	/**
	 * 获取生成账单的时间
	 * 
	 */
	public long getBillCreateTime() {
		// The default is 8 * 3,600,000 = 28,800,000 ms, the same millisecond unit that
		// getRemindTime uses for its time of day.
		return sp.getLong(PREF_KEY_CREATE_BILL_TIME, 8 * 60 * 60 * 1000L);
	}

	public void setBillCreateTime(long time) {
		Editor editor = sp.edit();
		editor.putLong(PREF_KEY_CREATE_BILL_TIME, time);
		editor.commit();
	}

	public boolean isPreventSms() {
		String key = mContext.getString(R.string.pref_prevent_sms_key);
		// Defaults to false.
		return sp.getBoolean(key, false);
	}

	/**
	 * 设置下次自动备份时间
	 * 
	 */
	public void setNextBackupTime(long time) {
		Editor editor = sp.edit();
		editor.putLong(PREF_KEY_NEXT_BACKUP_TIME, time);
		editor.commit();
	}

	/**
	 * 下次自动备份时间
	 * 
	 */
	public long getNextBackupTime() {
		// A value of 0 means no next backup time has been set.
		return sp.getLong(PREF_KEY_NEXT_BACKUP_TIME, 0L);
	}

	/**
	 * 设置上次汇率兑换结果
	 * 
	 */
	public void setLastExchange(String baseSign, String targetSign,
			float value, float count) {
		// All four values go through one editor, so a single commit stores them together.
		Editor editor = sp.edit();
		editor.putFloat(PREF_KEY_EXCHANGE_VALUE, value);
		editor.putString(PREF_KEY_EXCHANGE_BASE_SIGN, baseSign);
		editor.putString(PREF_KEY_EXCHANGE_TARGET_SIGN, targetSign);
		editor.putFloat(PREF_KEY_EXCHANGE_COUNT, count);
		editor.commit();
	}

	/**
	 * 获取上次的汇率 兑换结果
	 * 
	 */
	public Object[] getLastExchange() {
		// The base sign gates the whole result: null means nothing has been saved. Otherwise the
		// array holds base, target, result and count in that order, with the two floats boxed as
		// Float, and count defaults to 1.
		String base = sp.getString(PREF_KEY_EXCHANGE_BASE_SIGN, null);
		Object[] vals = null;
		if (base != null) {
			String target = sp.getString(PREF_KEY_EXCHANGE_TARGET_SIGN, null);
			float result = sp.getFloat(PREF_KEY_EXCHANGE_VALUE, 0F);
			float count = sp.getFloat(PREF_KEY_EXCHANGE_COUNT, 1F);
			vals = new Object[] { base, target, result, count };
		}
		return vals;
	}

	public boolean isBackupShowNotify() {
		String key = mContext.getString(R.string.pref_backup_notify_key);
		// Defaults to false, so backup notifications stay off until they are enabled.
		return sp.getBoolean(key, false);
	}

	/**
	 * 设置主界面显示下标
	 * 
	 */
	public void setLastHomeAreaIndex(int index) {
		Editor editor = sp.edit();
		editor.putInt(PREF_KEY_LAST_HOME_AREA_INDEX, index);
		editor.commit();
	}

	/**
	 * 上次主界面显示的下标
	 * 
	 */
	public int getLastHomeAreaIndex() {
		// Defaults to index 1, not 0.
		return sp.getInt(PREF_KEY_LAST_HOME_AREA_INDEX, 1);
	}

	private String getAccountRecordTypeKey() {
		return mContext
				.getString(R.string.pref_key_account_record_view_type);
	}

	/**
	 * Returns the value stored under the view-type key, not a key itself; the same holds for
	 * getAccountRecordMonthViewType.
	 */
	public String getAccountRecordListViewType() {
		return mContext
				.getString(R.string.pref_key_account_record_view_type_list);
	}

	public String getAccountRecordMonthViewType() {
		return mContext
				.getString(R.string.pref_key_account_record_view_type_month);
	}

	public String getDefaultAccountRecordViewType() {
		// Falls back to the list view type when no type has been stored.
		return sp.getString(getAccountRecordTypeKey(),
				getAccountRecordListViewType());
	}

	public void setAccountRecordViewType(String type) {
		Editor editor = sp.edit();
		editor.putString(getAccountRecordTypeKey(), type);
		editor.commit();
	}

	private String getShowFastAddAtHomeKey() {
		return mContext
				.getString(R.string.pref_key_fast_add_show_at_home);
	}

	/**
	 * 是否在主界面显示快速添加按钮
	 * 
	 */
	public boolean isShowFastAddAtHome() {
		return sp.getBoolean(getShowFastAddAtHomeKey(), true);
	}

	public boolean isFirstUseFastAdd() {
		// Defaults to true until setFirstUseFastAdd(false) is called.
		return sp.getBoolean(PREF_KEY_FIRST_USE_FAST_ADD_KEY, true);
	}

	public void setFirstUseFastAdd(boolean isFirstUse) {
		Editor editor = sp.edit();
		editor.putBoolean(PREF_KEY_FIRST_USE_FAST_ADD_KEY, isFirstUse);
		editor.commit();
	}

	public boolean isMoneySmsIngorePassword() {
		String key = mContext.getString(R.string.pref_key_money_sms_password);
		// Defaults to true.
		return sp.getBoolean(key, true);
	}

	/**
	 * 是否保留最近自动备份的文件
	 * 
	 */
	public boolean isKeepRecentBackupFile() {
		// Keeping the recent backup file defaults to on.
		return sp.getBoolean(PREF_KEY_KEEP_RECENT_BACKUP_FILE, true);
	}

	public void setKeepRecentBackupFile(boolean isKeep) {
		Editor editor = sp.edit();
		editor.putBoolean(PREF_KEY_KEEP_RECENT_BACKUP_FILE, isKeep);
		editor.commit();
	}

	/**
	 * 获取最近一次检查银行账号库的时间
	 * 
	 */
	public long getLastCheckBankNumberLibTime() {
		return sp.getLong(PREF_KEY_LAST_CHECK_BANK_NUMBER_LIB_TIME, 0L);
	}

	/**
	 * 更新最近一次检查银行账号库时间
	 * 
	 */
	public void updateLastCheckBankNumberLibTime() {
		Editor editor = sp.edit();
		editor.putLong(PREF_KEY_LAST_CHECK_BANK_NUMBER_LIB_TIME,
				System.currentTimeMillis());
		editor.commit();
	}

	public int getBankNumberLibVer() {
		// Returns -1 when nothing is stored, so it is told apart from a stored version 0.
		return sp.getInt(PREF_KEY_BANK_NUMBER_LIB_VER_KEY, -1);
	}

	public void setBankNumberLibVer(int ver) {
		Editor editor = sp.edit();
		editor.putInt(PREF_KEY_BANK_NUMBER_LIB_VER_KEY, ver);
		editor.commit();
	}

	public void setAccountListOrderBy(String orderBy) {
		Editor editor = sp.edit();
		editor.putString(PREF_KEY_ACCOUNT_LIST_ORDER_BY_KEY, orderBy);
		editor.commit();
	}

	public String getAccountListOrderBy() {
		String key = PREF_KEY_ACCOUNT_LIST_ORDER_BY_KEY;
		// Defaults to the text "balance" when no ordering has been saved.
		return sp.getString(key, "balance");
	}

	public void setAgreeLisence() {
		Editor editor = sp.edit();
		editor.putBoolean(PREF_KEY_AGREE_LISENCE_KEY, true);
		editor.commit();
	}

	public long getLastRefreshPlugins() {
		return sp.getLong(PREF_KEY_LAST_REFRESH_PLUGINS, 0L);
	}

	public void updateLastRefreshPlugins() {

		Editor editor = sp.edit();
		editor.putLong(PREF_KEY_LAST_REFRESH_PLUGINS,
				System.currentTimeMillis());
		editor.commit();
	}

	public boolean isAgreeLisence() {
		// Defaults to false, and setAgreeLisence only ever writes true, so there is no way to
		// clear the agreement through this class.
		return sp.getBoolean(PREF_KEY_AGREE_LISENCE_KEY, false);
	}

	public void setWidgetSmsBillBankName(int widgetId, String bankName) {
		Editor editor = sp.edit();
		// The widget id itself is the key, for example widget 5 is stored under "5", in the same
		// namespace as every other preference key.
		editor.putString(String.valueOf(widgetId), bankName);
		editor.commit();
	}

	public String getWidgetSmsBillBankName(int widgetId) {
		// Returns null for a widget id with no stored bank name.
		return sp.getString(String.valueOf(widgetId), null);
	}

	private String getMatchWebImageKey() {
		return mContext.getString(R.string.pref_key_match_web_image);
	}

	public boolean isMatchWebImageEnabled() {
		// Defaults to false.
		return sp.getBoolean(getMatchWebImageKey(), false);
	}

	public void setMatchWebImageEnabled(boolean isEnabled) {
		Editor editor = sp.edit();
		editor.putBoolean(getMatchWebImageKey(), isEnabled);
		editor.commit();
	}

	/**
	 * Generic accessors for callers with their own keys. Each type must be read with the type it
	 * was written with, or SharedPreferences throws ClassCastException.
	 */
	public void setValue(String key, String value) {
		Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public String getValue(String key, String def) {
		return sp.getString(key, def);
	}

	/**
	 * AccountBookColorUtils uses this int getter and setter pair for its palette index.
	 */
	public int getValue(String key, int def) {
		return sp.getInt(key, def);
	}

	public void setValue(String key, int value) {
		Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void setWallpaperPath(String path) {
		// The path is stored as a string through the generic setter.
		setValue(PREF_KEY_WALLPAPER_PATH, path);
	}

	public Bitmap getWallpaper() {
		Bitmap bm;
		// With no stored path the bundled drawable is used. BitmapFactory.decodeFile returns null
		// for a missing or undecodable file, so callers can still receive null.
		String path = getValue(PREF_KEY_WALLPAPER_PATH, null);
		if (path != null) {
			bm = BitmapFactory.decodeFile(path);
		} else {
			Resources r = mContext.getResources();
			bm = BitmapFactory.decodeResource(r, R.drawable.wallpaper);
		}
		return bm;
	}
}
