package com.pelvavan.tools.welnelin.utils.analytics;

import android.app.Activity;

/**
 * 统计上报接口：百度统计、小米统计各实现一份，AppStatFactory 把每次调用转给二者。
 */
public interface AnalyticsReporter {

    void reportPageResume(Activity activity);

    void reportPagePause(Activity activity);

    void reportAddOrEditBill();

    void reportQuickRecordIconClick();

    void reportShareBill();

    void reportSettingsMenuClick();

    void reportFollowWeixinMenuClick();

    void reportAboutMenuClick();

    void reportShareMenuClick();

    void reportFeedbackMenuClick();

    void reportRatingMenuClick();

    void reportCheckUpdateMenuClick();

    void reportScanReceiptMenuClick();

    void reportHomeMenuClick();

    void reportInvestButtonClick(Activity activity);

    void reportInvestNotInterestedClick();

    void reportInvestPageInvestClick();

    void reportIncomeRecordClick();

    void reportExpenseRecordClick();

    void reportRemarkRecordClick();

    void reportAddressSelected();

    void reportOtherRecordClick();

    void reportSplashAdShown(String url);

    void reportSplashAdClicked();

    void reportSplashDownloadFailed();

    void reportSplashDownloadSuccess();

    void reportAdConfigUpdated();

    /** 每天一次的状态统计（账本数、流水数、预算、密码等） */
    void reportStartupStats();

    void reportInvestFromDialog();

    void reportUpgradeDownloadSuccess();

    void reportUpgradeDownloadStart();

    void reportChartTypeShown();

    /** 合成转发器不转发此调用，各统计也不记录 */
    void ignore();

    /** 微信分享结果码：0 成功，-2 取消，-4 拒绝，其他为返回 */
    void reportShareResult(int status);

    /** 打开的网址 */
    void ignoreValue(String value);

    /** 首页切换到的屏（从 0 起） */
    void ignoreCode(int result);

    void reportRegisterDialogShown();

    void reportRegisterButtonClick();

    void reportRegisterCancelClick();

    /** 推荐软件的下载 */
    void ignoreMessage(String message);

    void reportNewbieRegisterClick();

    void reportNewbieShareClick();

    /** 新手引导页记下的笔数 */
    void reportGuideHasRecords(int num);
}
