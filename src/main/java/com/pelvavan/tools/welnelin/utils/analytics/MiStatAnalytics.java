/*
 * Forwards the app's analytics events to the MiStat SDK through its static MiStatInterface calls,
 * as one implementation of AnalyticsReporter. Each report method sends one or two fixed category
 * and key strings from the constants below. Most user actions go out as calculate events with a
 * value of 1, a few as count events, and startup state as string or numeric property events. The
 * constructor has to run before any report, because it initializes the SDK and stores the
 * application context that the startup property reports read through LogicFactory and BankManager.
 */
package com.pelvavan.tools.welnelin.utils.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Budget;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import java.util.List;

/**
 * 小米统计
 */
public class MiStatAnalytics implements AnalyticsReporter {

    /**
     * These category and key strings are sent to the SDK as they stand, so editing one makes later
     * events arrive under a new key, separate from those already recorded.
     */
    private static final String FLOW_COUNT = "流水账数量";
    private static final String INVEST_LICAI_CLICK = "在其他对话框中点击投资理财";
    private static final String UPGRADE_START_DOWNLOAD = "升级开始下载安装包";
    private static final String UPGRADE_SUCCESS_DOWNLOAD = "升级成功下载安装包";
    private static final String STATS_CHART_TYPE = "显示图表统计类型";
    private static final String AD_CONFIG_UPDATE = "更新广告配置成功";
    private static final String AD_DOWNLOAD_SUCCESS = "下载启动图片成功";
    private static final String AD_DOWNLOAD_FAIL = "下载启动图片失败";
    private static final String STARTUP_REGISTER_SHOWN = "启动设置页面显示了注册对话框";
    private static final String REGISTER_BUTTON_CLICK = "点击启动设置注册对话框的注册按钮";
    private static final String CANCEL_REGISTER_CLICK = "点击启动设置注册对话框的取消按钮";
    private static final String SHARE_SUCCESS = "分享成功";
    private static final String SHARE_CANCEL = "分享取消";
    private static final String USER_REJECT = "用户拒绝";
    private static final String USER_BACK = "用户返回";
    private static final String GUIDE_REGISTER_CLICK = "新手向导页点击注册";
    private static final String GUIDE_SHARE_CLICK = "新手向导页点击分享";
    private static final String GUIDE_BOOK_COUNT = "引导记账笔数";
    private static final String SCAN_TICKET_CLICK = "点击首页扫描小票菜单";
    private static final String DOWNLOAD_APP = "下载软件";
    private static final String CATEGORY_INVEST = "投资";
    private static final String CATEGORY_BOOKKEEPING = "记账";
    private static final String CATEGORY_AD = "广告";
    private static final String CATEGORY_HOME_RECORD_BAR = "首页记账条";
    private static final String CATEGORY_DEFAULT = "默认";
    private static final String CATEGORY_UPGRADE = "升级";
    private static final String CATEGORY_STATS = "统计";
    private static final String CATEGORY_FINANCIAL_SMS = "财务短信模版";
    private static final String CATEGORY_URL = "网址";
    private static final String CATEGORY_WEIXIN_SHARE = "微信分享";
    private static final String CATEGORY_SOFTWARE_RECOMMEND = "软件推荐";
    /**
     * Passed together with APP_ID and the channel string resource to MiStatInterface.initialize in
     * the constructor.
     */
    private static final String APP_KEY = "YOUR_MISTAT_APP_KEY";
    private static final String APP_ID = "YOUR_MISTAT_APP_ID";
    private static final String ADD_OR_EDIT_ACCOUNT = "新增或修改流水账";
    private static final String SPLASH_AD_SHOW = "开屏广告展示";
    private static final String SPLASH_AD_CLICK = "开屏广告点击";
    private static final String QUICK_RECORD = "快速记账";
    private static final String POINT_OUT = "指出";
    private static final String INCOME = "收入";
    private static final String NOTE = "笔记";
    private static final String OTHER = "其他";
    private static final String CHECK_UPGRADE = "检查升级";
    private static final String FEEDBACK = "问题反馈";
    private static final String RATE = "五星评价";
    private static final String SHARE_BILL = "分享账单";
    private static final String SETTINGS_CLICK = "点击设置";
    private static final String FOLLOW_WEIXIN_CLICK = "点击关注微信";
    private static final String ABOUT_CLICK = "点击关于";
    private static final String SHARE_APP_CLICK = "点击分享应用";
    private static final String ADDRESS_INPUT = "记账时输入地址";
    private static final String INVEST_BUTTON_CLICK = "当前投资页点击投资按钮";
    private static final String INVEST_DISLIKE_CLICK = "当前投资页点击不感兴趣按钮";
    private static final String INVEST_CLICK_FROM_BOOK = "记账页面投资点击";
    private static final String MENU_CLICK = "首页菜单点击";
    private static final String LOGIN_PASSWORD = "登陆密码";
    private static final String TOTAL_BUDGET = "总预算";
    private static final String BOOK_COUNT = "账本数量";
    /**
     * Always the application context, set once in the constructor, so it stays valid after any
     * Activity that created this reporter is gone.
     */
    private Context context;

    /**
     * Protected, so instances come from this package or from subclasses; each construction calls
     * initialize again with the same id, key and channel.
     */
    protected MiStatAnalytics(Context context) {
        this.context = context.getApplicationContext();
        MiStatInterface.initialize(this.context, APP_ID, APP_KEY, this.context.getString(R.string.channel_id));
        // The upload policy is set right after initialization and before any event is recorded;
        // the arguments are passed to the SDK unchanged.
        MiStatInterface.setUploadPolicy(2, 0L);
    }

    @Override
    public void reportPageResume(Activity activity) {
        // Pairs with recordPageEnd in reportPagePause; only the start call names the page, so
        // resume and pause must be called in turn for the same activity.
        MiStatInterface.recordPageStart(activity, null);
    }

    @Override
    public void reportPagePause(Activity activity) {
        MiStatInterface.recordPageEnd();
    }

    @Override
    public void reportAddOrEditBill() {
        // A count event with no value, unlike the calculate events below, which pass 1 for each
        // call.
        MiStatInterface.recordCountEvent(CATEGORY_BOOKKEEPING, ADD_OR_EDIT_ACCOUNT);
    }

    @Override
    public void reportQuickRecordIconClick() {
        // Home record bar events share one category and differ only by key: quick record here,
        // then income, expense, note and other below.
        MiStatInterface.recordCalculateEvent(CATEGORY_HOME_RECORD_BAR, QUICK_RECORD, 1);
    }

    @Override
    public void reportShareBill() {
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, SHARE_BILL, 1);
    }

    @Override
    public void reportSettingsMenuClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, SETTINGS_CLICK, 1);
    }

    @Override
    public void reportFollowWeixinMenuClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, FOLLOW_WEIXIN_CLICK, 1);
    }

    @Override
    public void reportAboutMenuClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, ABOUT_CLICK, 1);
    }

    @Override
    public void reportShareMenuClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, SHARE_APP_CLICK, 1);
    }

    @Override
    public void reportFeedbackMenuClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, FEEDBACK, 1);
    }

    @Override
    public void reportRatingMenuClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, RATE, 1);
    }

    @Override
    public void reportCheckUpdateMenuClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, CHECK_UPGRADE, 1);
    }

    @Override
    public void reportHomeMenuClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, MENU_CLICK, 1);
    }

    @Override
    public void reportInvestButtonClick(Activity activity) {
        // The activity argument is not read; the click is recorded under the invest category
        // whatever page calls it.
        MiStatInterface.recordCalculateEvent(CATEGORY_INVEST, INVEST_CLICK_FROM_BOOK, 1);
    }

    @Override
    public void reportInvestNotInterestedClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_INVEST, INVEST_DISLIKE_CLICK, 1);
    }

    @Override
    public void reportInvestPageInvestClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_INVEST, INVEST_BUTTON_CLICK, 1);
    }

    @Override
    public void reportIncomeRecordClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_HOME_RECORD_BAR, INCOME, 1);
    }

    @Override
    public void reportExpenseRecordClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_HOME_RECORD_BAR, POINT_OUT, 1);
    }

    @Override
    public void reportRemarkRecordClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_HOME_RECORD_BAR, NOTE, 1);
    }

    @Override
    public void reportOtherRecordClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_HOME_RECORD_BAR, OTHER, 1);
    }

    @Override
    public void reportAddressSelected() {
        MiStatInterface.recordCalculateEvent(CATEGORY_BOOKKEEPING, ADDRESS_INPUT, 1);
    }

    @Override
    public void reportSplashAdShown(String action) {
        // Two events per showing: a fixed total key, and a second key taken from the caller's
        // action string, so one call with action "x" adds 1 to the total and 1 to "x".
        MiStatInterface.recordCalculateEvent(CATEGORY_AD, SPLASH_AD_SHOW, 1);
        MiStatInterface.recordCalculateEvent(CATEGORY_AD, action, 1);
    }

    @Override
    public void reportSplashAdClicked() {
        MiStatInterface.recordCountEvent(CATEGORY_AD, SPLASH_AD_CLICK);
    }

    private void reportPasswordStatus() {
        // Sent as a string property, so the value reflects the pattern-password setting at the
        // moment of the call.
        MiStatInterface.recordStringPropertyEvent(CATEGORY_DEFAULT, LOGIN_PASSWORD,
                LogicFactory.getPasswordLogic(context).isLocalPatternPwdEnabled() ? "启用" : "未启用");
    }

    private void reportBudgetStatus() {
        Budget budget = LogicFactory.getBudgetLogic(context).getBudget();
        // A null budget and a budget of 0 or less both report the same "not set" value; a budget
        // of 500 reports "set".
        MiStatInterface.recordStringPropertyEvent(CATEGORY_DEFAULT, TOTAL_BUDGET, budget != null && budget.getMoney() > 0 ? "已设置" : "未设置");
    }

    private void reportAccountCount() {
        // The application context is cast to Application because these LogicFactory getters take
        // that type; the current count is sent as a numeric property.
        MiStatInterface.recordNumericPropertyEvent(CATEGORY_DEFAULT, BOOK_COUNT, LogicFactory.getAccountBookLogic((Application) context.getApplicationContext()).getAccountBookCount());
    }

    private void reportFlowCount() {
        MiStatInterface.recordNumericPropertyEvent(CATEGORY_DEFAULT, FLOW_COUNT, LogicFactory.getAccountRecordLogic((Application) context.getApplicationContext()).getRecordCount());
    }

    @Override
    public void reportInvestFromDialog() {
        MiStatInterface.recordCalculateEvent(CATEGORY_INVEST, INVEST_LICAI_CLICK, 1);
    }

    @Override
    public void reportUpgradeDownloadSuccess() {
        MiStatInterface.recordCalculateEvent(CATEGORY_UPGRADE, UPGRADE_SUCCESS_DOWNLOAD, 1);
    }

    @Override
    public void reportUpgradeDownloadStart() {
        MiStatInterface.recordCalculateEvent(CATEGORY_UPGRADE, UPGRADE_START_DOWNLOAD, 1);
    }

    @Override
    public void reportChartTypeShown() {
        MiStatInterface.recordCalculateEvent(CATEGORY_STATS, STATS_CHART_TYPE, 1);
    }

    @Override
    public void ignore() {
    }

    /**
     * Public and also called from reportStartupStats; when BankManager returns null nothing is
     * sent, and an empty list sends nothing as well.
     */
    public void reportFinancialMessages() {
        BankManager bankManager = BankManager.getInstance(context);
        List<FinancialMessage> messages = bankManager.getFinancialMessages();
        if (messages != null) {
            for (FinancialMessage message : messages) {
                // Each message is reported under its sender number, with its type (expense,
                // income, transfer or other) as the value.
                MiStatInterface.recordStringPropertyEvent(CATEGORY_FINANCIAL_SMS, message.getAddress(), String.valueOf(message.getType()));
            }
        }
    }

    @Override
    public void reportStartupStats() {
        // The five property reports run in this order on the calling thread and each reads local
        // data synchronously; if one throws, the ones after it are skipped.
        reportPasswordStatus();
        reportBudgetStatus();
        reportAccountCount();
        reportFlowCount();
        reportFinancialMessages();
    }

    @Override
    public void ignoreValue(String eventId) {
        // The key is whatever string the caller passes, so each distinct value becomes its own
        // event under the URL category.
        MiStatInterface.recordCalculateEvent(CATEGORY_URL, eventId, 1);
    }

    @Override
    public void ignoreCode(int position) {
        // The position counts from zero and is shown counting from one; the parentheses make the
        // addition numeric before concatenation, so position 2 gives "首页第3屏" rather than "首页第21屏".
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, "首页第" + (position + 1) + "屏", 1);
    }

    @Override
    public void reportSplashDownloadFailed() {
        MiStatInterface.recordCalculateEvent(CATEGORY_AD, AD_DOWNLOAD_FAIL, 1);
    }

    @Override
    public void reportSplashDownloadSuccess() {
        MiStatInterface.recordCalculateEvent(CATEGORY_AD, AD_DOWNLOAD_SUCCESS, 1);
    }

    @Override
    public void reportAdConfigUpdated() {
        MiStatInterface.recordCalculateEvent(CATEGORY_AD, AD_CONFIG_UPDATE, 1);
    }

    @Override
    public void reportRegisterDialogShown() {
        // The three register-dialog events are grouped under the invest category, next to the
        // invest button clicks.
        MiStatInterface.recordCalculateEvent(CATEGORY_INVEST, STARTUP_REGISTER_SHOWN, 1);
    }

    @Override
    public void reportRegisterButtonClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_INVEST, REGISTER_BUTTON_CLICK, 1);
    }

    @Override
    public void reportRegisterCancelClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_INVEST, CANCEL_REGISTER_CLICK, 1);
    }

    @Override
    public void reportShareResult(int errorCode) {
        // WeChat share result codes: 0 success, -2 cancelled, -4 denied
        switch (errorCode) {
            case 0:
                MiStatInterface.recordCalculateEvent(CATEGORY_WEIXIN_SHARE, SHARE_SUCCESS, 1);
                break;
            case -2:
                MiStatInterface.recordCalculateEvent(CATEGORY_WEIXIN_SHARE, SHARE_CANCEL, 1);
                break;
            case -4:
                MiStatInterface.recordCalculateEvent(CATEGORY_WEIXIN_SHARE, USER_REJECT, 1);
                break;
            // Any code other than 0, -2 or -4, for example -1, is counted under the user-back key.
            default:
                MiStatInterface.recordCalculateEvent(CATEGORY_WEIXIN_SHARE, USER_BACK, 1);
                break;
        }
    }

    @Override
    public void reportNewbieRegisterClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, GUIDE_REGISTER_CLICK, 1);
    }

    @Override
    public void reportNewbieShareClick() {
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, GUIDE_SHARE_CLICK, 1);
    }

    @Override
    public void reportGuideHasRecords(int count) {
        // The caller's count is passed through as a numeric property with no range check, so 0 or
        // a negative value is sent unchanged.
        MiStatInterface.recordNumericPropertyEvent(CATEGORY_DEFAULT, GUIDE_BOOK_COUNT, count);
    }

    @Override
    public void reportScanReceiptMenuClick() {
        // Uses the default category like the other home menu clicks, not the bookkeeping one.
        MiStatInterface.recordCalculateEvent(CATEGORY_DEFAULT, SCAN_TICKET_CLICK, 1);
    }

    @Override
    public void ignoreMessage(String app) {
        // The caller's app name is the property value under one fixed key, so each call reports
        // one app name for that key.
        MiStatInterface.recordStringPropertyEvent(CATEGORY_SOFTWARE_RECOMMEND, DOWNLOAD_APP, app);
    }

}
