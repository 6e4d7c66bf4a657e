/*
 * Sends the app's usage events to Baidu Mobile Statistics through StatService, implementing
 * AnalyticsReporter. Most public report methods map one UI or app event to a fixed string event ID
 * and a label, then go through logEvent into sendEvent, which calls StatService.onEvent with the
 * application context. A few methods call sendEvent directly, with the same effect. The
 * constructor configures StatService once, and page resume and pause calls are forwarded to it as
 * they are. reportStartupStats sends a snapshot of app state (password, budget, account-book and
 * record counts), at most once for each day that DateUtils.isToday recognises, and uses
 * AppConfigManager to remember when it last ran.
 */
package com.pelvavan.tools.welnelin.utils.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Budget;
import com.pelvavan.tools.welnelin.ui.AccountDetailActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.utils.DateUtils;

/**
 * The constructor is protected, so instances come from this package or from subclasses.
 */
public class BaiduAnalyticsReporter implements AnalyticsReporter {

	/**
	 * Holds the application context rather than the caller's context, so the reporter does not
	 * keep an Activity alive; every event and logic lookup uses it.
	 */
	private Context appContext;

    /**
     * Stores the application context first, then sets the key, the channel read from
     * R.string.channel_id and a once-a-day send strategy on StatService before any event is
     * logged.
     */
    protected BaiduAnalyticsReporter(Context context) {
        appContext = context.getApplicationContext();
        StatService.setAppKey(APP_KEY);
        StatService.setAppChannel(context.getString(R.string.channel_id));
        StatService.setSendLogStrategy(context, SendStrategyEnum.ONCE_A_DAY, 0);
    }
    
	/**
	 * Any exception from StatService.onEvent is caught and dropped, so a failed analytics call
	 * never reaches the screen or the logic that triggered it.
	 */
	private static void sendEvent(Context context, String eventId,String eventLabel, int value){
		try {
			StatService.onEvent(context, eventId, eventLabel, value);
		} catch (Exception e) {
		}
	}
	
	private static final String LOGIN_PASSWORD_ENABLED = "9";
	/**
	 * Sends an event only when the local pattern password is on; when it is off, nothing is
	 * reported.
	 */
	private void reportLoginPasswordEnabled(){
		boolean isPasswordEnabled = LogicFactory.getPasswordLogic(appContext).isLocalPatternPwdEnabled();
		if(isPasswordEnabled){
			logEvent(LOGIN_PASSWORD_ENABLED, "启用了登录密码", 1);
		}
	}
	
	/**
	 * Reports only when a budget exists and its money is above zero, so a null budget or a budget
	 * of zero sends no event.
	 */
	private void reportBudgetSet(){
		Budget budget = LogicFactory.getBudgetLogic(appContext).getBudget();
		if(budget != null && budget.getMoney() > 0){
			logEvent(BUDGET_SET, "设置了当前月份的预算", 1);
		}
	}
	
	@Override
	public void reportPageResume(Activity activity) {
		StatService.onResume(activity);
	}

	@Override
	public void reportPagePause(Activity activity) {
		StatService.onPause(activity);
	}
	

	private static final String ADD_OR_EDIT_BILL_CLICK = "1";
	/**
	 * Shared path for most events: it always passes the stored application context, so callers
	 * supply only the ID, the label and the value.
	 */
	private void logEvent(String eventId, String eventTitle, int value) {
		sendEvent(appContext, eventId, eventTitle,value);
	}
	
    @Override
    public final void reportAddOrEditBill() {
        logEvent(ADD_OR_EDIT_BILL_CLICK, "新增或编辑流水账", 1);
    }

    private static final String QUICK_RECORD_ICON_CLICK = "4";
    @Override
    public final void reportQuickRecordIconClick() {
        logEvent(QUICK_RECORD_ICON_CLICK, "点击首页快速记账图标", 1);
    }

    private static final String SHARE_BILL_CLICK = "6";
    @Override
    public final void reportShareBill() {
        logEvent(SHARE_BILL_CLICK, "晒账单", 1);
    }
    
    @Override
    public void reportSettingsMenuClick() {
    	logEvent(HOME_SETTINGS_MENU_CLICK, "点击首页设置菜单项", 1);
    }
    @Override
    public void reportFollowWeixinMenuClick() {
    	logEvent(HOME_FOLLOW_WEIXIN_MENU_CLICK, "点击首页关注微信菜单项", 1);
    }
    @Override
    public void reportAboutMenuClick() {
    	logEvent(HOME_ABOUT_MENU_CLICK, "点击首页关于菜单项", 1);
    }
    @Override
    public void reportShareMenuClick() {
    	logEvent(HOME_SHARE_MENU_CLICK, "点击首页分享菜单项", 1);
    }
    @Override
    public void reportFeedbackMenuClick() {
    	logEvent(HOME_FEEDBACK_MENU_CLICK, "点击首页反馈菜单项", 1);
    }
    @Override
    public void reportRatingMenuClick() {
    	logEvent(HOME_RATING_MENU_CLICK, "点击首页五星评价菜单项", 1);
    }
    @Override
    public void reportCheckUpdateMenuClick() {
    	logEvent(HOME_CHECK_UPDATE_MENU_CLICK, "点击首页检查更新菜单项", 1);
    }
    
    
    /**
     * A compile-time constant, so the constructor can read it even though it is declared further
     * down in the class.
     */
    private static final String APP_KEY = "YOUR_BAIDU_APP_KEY";
    private static final String NOTE_COUNT_NONE = "10";
    private static final String NOTE_COUNT_1_TO_50 = "11";
    private static final String NOTE_COUNT_51_TO_100 = "12";
    private static final String NOTE_COUNT_101_TO_150 = "13";
    private static final String NOTE_COUNT_151_TO_200 = "14";
    private static final String NOTE_COUNT_201_TO_250 = "15";
    private static final String NOTE_COUNT_251_TO_300 = "16";
    private static final String NOTE_COUNT_301_TO_350 = "17";
    private static final String NOTE_COUNT_351_TO_400 = "18";
    private static final String NOTE_COUNT_OVER_400 = "19";
    /**
     * Puts the account-book count into one of four bucket events, checked in order: exactly 1, up
     * to 5, up to 10, then above. For example, a count of 7 fails the first two tests and reports
     * ACCOUNT_COUNT_6_TO_10 ("22").
     */
    private void reportAccountCount(){
    	String eventId = null;
    	String eventLabel = null;
        // On Android, getApplicationContext returns the Application object, which is why this cast
        // holds.
        int count = LogicFactory.getAccountBookLogic((Application) appContext.getApplicationContext()).getAccountBookCount();
        if (count == 1) {
        	eventId = ACCOUNT_COUNT_1;
        	eventLabel = "1个账本";
        } else if (count <= 5) {
        	eventId = ACCOUNT_COUNT_2_TO_5;
        	eventLabel = "2-5个账本";
        } else if (count <= 10) {
        	eventId = ACCOUNT_COUNT_6_TO_10;
        	eventLabel = "6-10个账本";
        } else {
        	eventId = ACCOUNT_COUNT_OVER_10;
        	eventLabel = "11个以上账本";
        }
        logEvent(eventId, eventLabel, 1);
    }

    @Override
    public void reportHomeMenuClick() {
    	logEvent(HOME_MENU_CLICK, "首页菜单点击", 1);
    }

    private static final String SPLASH_DOWNLOAD_FAILED = "92";
    private static final String SPLASH_DOWNLOAD_SUCCESS = "93";
    private static final String AD_CONFIG_UPDATE_SUCCESS = "94";
    private static final String SPLASH_AD_SHOWN = "82";
    private static final String SPLASH_AD_CLICK = "83";
    private static final String INVEST_FROM_DIALOG = "84";
    private static final String BACKGROUND_RETAIN = "24";
    private static final String ACCOUNT_COUNT_1 = "20";
    private static final String ACCOUNT_COUNT_2_TO_5 = "21";
    private static final String ACCOUNT_COUNT_6_TO_10 = "22";
    private static final String ACCOUNT_COUNT_OVER_10 = "23";
    private static final String HOME_MENU_CLICK = "62";
    private static final String BUDGET_SET = "81";
    private static final String HOME_SETTINGS_MENU_CLICK = "63";
    private static final String HOME_FOLLOW_WEIXIN_MENU_CLICK = "64";
    private static final String HOME_ABOUT_MENU_CLICK = "65";
    private static final String HOME_RATING_MENU_CLICK = "66";
    private static final String HOME_FEEDBACK_MENU_CLICK = "67";
    private static final String HOME_SHARE_MENU_CLICK = "68";
    private static final String HOME_CHECK_UPDATE_MENU_CLICK = "69";
    private static final String CHART_TYPE_SHOWN = "87";
    private static final String INVEST_NOT_INTERESTED_CLICK = "60";
    private static final String RECORD_PAGE_INVEST_CLICK = "57";
    private static final String ACCOUNT_DETAIL_INVEST_CLICK = "59";

    private static final String INCOME_RECORD_CLICK = "25";
    private static final String EXPENSE_RECORD_CLICK = "26";
    private static final String REMARK_RECORD_CLICK = "27";
    private static final String OTHER_RECORD_CLICK = "28";
    private static final String ADDRESS_SELECTED = "29";
    
    /**
     * Puts the total record count into ten buckets: zero, then steps of 50 up to 400, then above
     * 400.
     */
    private void reportNoteCount(){
    	Application application = (Application) appContext.getApplicationContext();
    	String eventId = null;
    	String eventLabel = null;
        int count = LogicFactory.getAccountRecordLogic(application).getRecordCount();
        // The else-if chain stops at the first upper bound that fits. For example, 137 is above
        // 100 but not above 150, so it reports NOTE_COUNT_101_TO_150 ("13"), and 401 falls through
        // to NOTE_COUNT_OVER_400.
        if (count == 0) {
        	eventId = NOTE_COUNT_NONE;
        	eventLabel = "没有记过帐";
        } else if (count <= 50) {
        	eventId = NOTE_COUNT_1_TO_50;
        	eventLabel = "1-50笔帐";
        } else if (count <= 100) {
        	eventId = NOTE_COUNT_51_TO_100;
        	eventLabel = "51-100笔帐";
        } else if (count <= 150) {
        	eventId = NOTE_COUNT_101_TO_150;
        	eventLabel = "101-150笔帐";
        } else if (count <= 200) {
        	eventId = NOTE_COUNT_151_TO_200;
        	eventLabel = "151-200笔帐";
        } else if (count <= 250) {
        	eventId = NOTE_COUNT_201_TO_250;
        	eventLabel = "201-250笔帐";
        } else if (count <= 300) {
        	eventId = NOTE_COUNT_251_TO_300;
        	eventLabel = "251-300笔帐";
        } else if (count <= 350) {
        	eventId = NOTE_COUNT_301_TO_350;
        	eventLabel = "301-350笔帐";
        } else if (count <= 400) {
        	eventId = NOTE_COUNT_351_TO_400;
        	eventLabel = "351-400笔帐";
        } else{
        	eventId = NOTE_COUNT_OVER_400;
        	eventLabel = "400笔帐以上";
        }
        // Calls sendEvent with the Application directly; since that is the same application
        // context, this matches what logEvent would send.
        sendEvent(application, eventId, eventLabel, 1);
    }

    @Override
    public void reportInvestButtonClick(Activity activity){
		// Uses exact class equality, so a subclass of either activity matches neither branch. Any
		// other activity reports nothing.
		Class<?> clazz = activity.getClass();
    	if(clazz.equals(AccountRecordEditActivity.class)){
    		logEvent(RECORD_PAGE_INVEST_CLICK, "记账页面的投资按钮点击", 1);
    	}else if(clazz.equals(AccountDetailActivity.class)){
    		logEvent(ACCOUNT_DETAIL_INVEST_CLICK, "账户详情页面的投资按钮点击", 1);
    	}
    }

    @Override
	public void reportInvestNotInterestedClick() {
		logEvent(INVEST_NOT_INTERESTED_CLICK, "当前投资页的不感兴趣按钮点击", 1);
	}
    
    private static final String INVEST_PAGE_INVEST_CLICK = "58";
	@Override
	public void reportInvestPageInvestClick() {
		logEvent(INVEST_PAGE_INVEST_CLICK, "当前投资页的投资按钮点击", 1);
	}
	
	@Override
	public void reportIncomeRecordClick() {
		// Uses sendEvent with appContext directly, which is the same as going through logEvent.
		sendEvent(appContext, INCOME_RECORD_CLICK, "点击记账条收入", 1);
	}

	@Override
	public void reportExpenseRecordClick() {
		sendEvent(appContext, EXPENSE_RECORD_CLICK, "点击记账条支出", 1);
	}

	@Override
	public void reportRemarkRecordClick() {
		sendEvent(appContext, REMARK_RECORD_CLICK, "点击记账条记事", 1);
	}

	@Override
	public void reportOtherRecordClick() {
		sendEvent(appContext, OTHER_RECORD_CLICK, "点击记账条其他", 1);
	}
	
	@Override
	public void reportAddressSelected() {
		sendEvent(appContext, ADDRESS_SELECTED, "记账时选择或填写了地址", 1);
	}

	private void reportBackgroundRetain(){
		logEvent(BACKGROUND_RETAIN, "后台留存", 1);
	}

	@Override
	public void reportSplashAdShown(String adName) {
		// The adName argument is not sent. This event and the splash-ad click pass 3 as the event
		// value, where the other events pass 1.
		logEvent(SPLASH_AD_SHOWN, "开屏广告展示", 3);
	}

	@Override
	public void reportSplashDownloadFailed() {
		logEvent(SPLASH_DOWNLOAD_FAILED, "下载启动图片失败", 1);
	}

	@Override
	public void reportSplashDownloadSuccess() {
		logEvent(SPLASH_DOWNLOAD_SUCCESS, "下载启动图片成功", 1);
	}

	@Override
	public void reportAdConfigUpdated() {
		logEvent(AD_CONFIG_UPDATE_SUCCESS, "更新广告配置成功", 1);
	}

	@Override
	public void reportSplashAdClicked() {
		logEvent(SPLASH_AD_CLICK, "开屏广告点击", 3);
	}

	@Override
	public void reportInvestFromDialog() {
		logEvent(INVEST_FROM_DIALOG, "在其他对话框中点击投资理财", 1);
	}

	private static final String UPGRADE_DOWNLOAD_SUCCESS = "85";
	@Override
	public void reportUpgradeDownloadSuccess() {
		logEvent(UPGRADE_DOWNLOAD_SUCCESS, "升级成功下载安装包", 1);
	}

	private static final String UPGRADE_DOWNLOAD_START = "86";
	@Override
	public void reportUpgradeDownloadStart() {
		logEvent(UPGRADE_DOWNLOAD_START, "升级开始下载安装包", 1);
	}

	@Override
	public void reportChartTypeShown() {
		logEvent(CHART_TYPE_SHOWN, "显示图标统计类型", 1);
	}

	@Override
	public void reportRegisterDialogShown() {
		logEvent(REGISTER_DIALOG_SHOWN, "设置页面显示了注册对话框", 1);
	}

	@Override
	public void reportRegisterCancelClick() {
		logEvent(REGISTER_CANCEL_CLICK, "点击启动设置注册对话框的取消按钮", 1);		
	}

	@Override
	public void reportRegisterButtonClick() {
		logEvent(REGISTER_BUTTON_CLICK, "点击启动设置注册对话框的注册按钮", 1);		
	}

	private static final String SHARE_SUCCESS = "105";
	private static final String SHARE_CANCEL = "106";
	private static final String SHARE_USER_REJECT = "107";
	private static final String SHARE_USER_RETURN = "108";
	@Override
	public void reportShareResult(int code) {
		switch(code){
		case 0:
			logEvent(SHARE_SUCCESS, "分享成功", 1);
			break;
		case -2:
			logEvent(SHARE_CANCEL, "分享取消", 1);
			break;
		case -4:
			logEvent(SHARE_USER_REJECT, "用户拒绝", 1);
			break;
		default:
			logEvent(SHARE_USER_RETURN, "用户返回", 1);
			break;
		}
	}

	@Override
	public void reportGuideHasRecords(int recordCount) {
		// Any positive count reports GUIDE_HAS_RECORDS. Zero, or a negative count, reports
		// GUIDE_NO_RECORDS.
		if(recordCount > 0){
			logEvent(GUIDE_HAS_RECORDS, "引导记账页有记账", 1);
		}else{
			logEvent(GUIDE_NO_RECORDS, "引导记账页没有记账", 1);
		}
	}
	@Override
	public void reportNewbieRegisterClick() {
		logEvent(NEWBIE_REGISTER_CLICK, "新手向导点击注册按钮", 1);
	}

	@Override
	public void reportNewbieShareClick() {
		logEvent(NEWBIE_SHARE_CLICK, "新手向导点击分享按钮", 1);
	}

	private static final String NEWBIE_REGISTER_CLICK = "110";
	private static final String NEWBIE_SHARE_CLICK = "111";
	private static final String GUIDE_HAS_RECORDS = "113";
	private static final String GUIDE_NO_RECORDS = "114";
	private static final String REGISTER_DIALOG_SHOWN = "95";
	private static final String REGISTER_BUTTON_CLICK = "96";
	private static final String REGISTER_CANCEL_CLICK = "97";
	@Override
	public void ignore() {
		
	}

	@Override
	public void ignoreValue(String value) {
		
	}

	@Override
	public void ignoreCode(int code) {
		
	}
	
	private static final String SCAN_RECEIPT_MENU_CLICK = "116";
	@Override
	public void reportScanReceiptMenuClick() {
		logEvent(SCAN_RECEIPT_MENU_CLICK, "点击首页扫描小票菜单", 1);
	}

	@Override
	public void ignoreMessage(String message) {
		
	}

	@Override
	public final void reportStartupStats() {
		AppConfigManager appConfigManager = AppConfigManager.getInstance(appContext);
		long lastAccountStatsTime = appConfigManager.getLastReportDataTime();
		// The snapshot reports run only if the stored time does not fall on today, so repeated
		// launches on the same day send them once.
		if (!DateUtils.isToday(lastAccountStatsTime)) {
			// The five reports run before the time is marked. If one throws outside sendEvent's
			// catch, for example in a LogicFactory lookup, the mark is skipped and the next
			// startup tries again.
			reportLoginPasswordEnabled();
			reportBackgroundRetain();
			reportAccountCount();
			reportNoteCount();
			reportBudgetSet();
			// Records now as the last report time. This gates further snapshot reports until
			// DateUtils.isToday no longer treats this time as today.
			appConfigManager.markLastReportDataTime();
		}
	}
}
