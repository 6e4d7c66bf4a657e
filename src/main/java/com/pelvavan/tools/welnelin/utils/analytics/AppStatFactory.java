/*
 * Acts as a lazily created, shared reporter that fans each analytics event out to two underlying
 * reporters built from the first context it is given. Every interface method except ignore loops
 * over the reporter array in its fixed order and passes the same arguments through unchanged. None
 * of the loops catches exceptions, so a reporter that throws stops the event from reaching the
 * reporters after it.
 */
package com.pelvavan.tools.welnelin.utils.analytics;

import android.app.Activity;
import android.content.Context;

public class AppStatFactory implements AnalyticsReporter {

    /**
     * Created by the first getInstance call and returned by every later one; the contexts passed
     * to those later calls are not used.
     */
    private static AnalyticsReporter instance;

    /**
     * Fixed at construction and never replaced, so every forwarded event goes to the same two
     * reporters in the same order.
     */
    private AnalyticsReporter[] reporters;

    public static AnalyticsReporter getInstance(Context context) {
        if(instance == null) {
            // Only the context of this first call is handed to both reporters.
            instance = new AppStatFactory(context);
        }
        return instance;
    }

    private AppStatFactory(Context context) {
        // Array order sets the call order used by every forwarding method below.
        reporters = new AnalyticsReporter[] {
                new BaiduAnalyticsReporter(context),
                new MiStatAnalytics(context)
        };
    }


    @Override
    public void reportPageResume(Activity activity) {
        // Each event goes first to the reporter at index 0, then to the one at index 1.
        for (AnalyticsReporter reporter : reporters)
            reporter.reportPageResume(activity);
    }

    @Override
    public void reportPagePause(Activity activity) {
        // Forwarded separately from reportPageResume, so resume and pause reach the same reporters
        // as a pair.
        for (AnalyticsReporter reporter : reporters)
            reporter.reportPagePause(activity);
    }

    @Override
    public void reportAddOrEditBill() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportAddOrEditBill();
    }

    @Override
    public void reportQuickRecordIconClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportQuickRecordIconClick();
    }

    @Override
    public void reportShareBill() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportShareBill();
    }

    @Override
    public void reportSettingsMenuClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportSettingsMenuClick();
    }

    @Override
    public void reportFollowWeixinMenuClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportFollowWeixinMenuClick();
    }

    @Override
    public void reportAboutMenuClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportAboutMenuClick();
    }

    @Override
    public void reportShareMenuClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportShareMenuClick();
    }

    @Override
    public void reportFeedbackMenuClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportFeedbackMenuClick();
    }

    @Override
    public void reportRatingMenuClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportRatingMenuClick();
    }

    @Override
    public void reportCheckUpdateMenuClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportCheckUpdateMenuClick();
    }

    @Override
    public void reportScanReceiptMenuClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportScanReceiptMenuClick();
    }

    @Override
    public void reportHomeMenuClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportHomeMenuClick();
    }

    @Override
    public void reportInvestButtonClick(Activity activity) {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportInvestButtonClick(activity);
    }

    @Override
    public void reportInvestNotInterestedClick() {
        // Forwarded like the others; the blank line after the loop does not change behaviour.
        for (AnalyticsReporter reporter : reporters)
            reporter.reportInvestNotInterestedClick();

    }

    @Override
    public void reportInvestPageInvestClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportInvestPageInvestClick();
    }

    @Override
    public void reportIncomeRecordClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportIncomeRecordClick();
    }

    @Override
    public void reportExpenseRecordClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportExpenseRecordClick();
    }

    @Override
    public void reportRemarkRecordClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportRemarkRecordClick();
    }

    @Override
    public void reportAddressSelected() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportAddressSelected();
    }

    @Override
    public void reportOtherRecordClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportOtherRecordClick();
    }

    @Override
    public void reportSplashAdShown(String url) {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportSplashAdShown(url);
    }

    @Override
    public void reportSplashAdClicked() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportSplashAdClicked();
    }

    @Override
    public void reportSplashDownloadFailed() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportSplashDownloadFailed();
    }

    @Override
    public void reportSplashDownloadSuccess() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportSplashDownloadSuccess();
    }

    @Override
    public void reportAdConfigUpdated() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportAdConfigUpdated();
    }

    @Override
    public void reportStartupStats() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportStartupStats();
    }

    @Override
    public void reportInvestFromDialog() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportInvestFromDialog();
    }

    @Override
    public void reportUpgradeDownloadSuccess() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportUpgradeDownloadSuccess();
    }

    @Override
    public void reportUpgradeDownloadStart() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportUpgradeDownloadStart();
    }

    @Override
    public void reportChartTypeShown() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportChartTypeShown();
    }

    /**
     * ignore is the single method here that calls no reporter.
     */
    @Override
    public void ignore() {
        // Not forwarded to the reporters.
    }

    @Override
    public void reportShareResult(int status) {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportShareResult(status);
    }

    @Override
    public void ignoreValue(String value) {
        // Unlike ignore, this variant is forwarded, so each reporter receives the value.
        for (AnalyticsReporter reporter : reporters)
            reporter.ignoreValue(value);
        
    }

    @Override
    public void ignoreCode(int result) {
        // Forwarded with the same int, as with reportShareResult.
        for (AnalyticsReporter reporter : reporters)
            reporter.ignoreCode(result);
    }

    @Override
    public void reportRegisterDialogShown() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportRegisterDialogShown();
    }

    @Override
    public void reportRegisterButtonClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportRegisterButtonClick();
    }

    @Override
    public void reportRegisterCancelClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportRegisterCancelClick();
    }

    @Override
    public void ignoreMessage(String message) {
        // The message string reaches every reporter unchanged, like ignoreValue.
        for (AnalyticsReporter reporter : reporters)
            reporter.ignoreMessage(message);
    }

    @Override
    public void reportNewbieRegisterClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportNewbieRegisterClick();
    }

    @Override
    public void reportNewbieShareClick() {
        for (AnalyticsReporter reporter : reporters)
            reporter.reportNewbieShareClick();
    }

    @Override
    public void reportGuideHasRecords(int num) {
        // The record count is passed through as is, with no range check at this layer.
        for (AnalyticsReporter reporter : reporters)
            reporter.reportGuideHasRecords(num);
    }

}
