/*
 * Builds the first-run guide pager on top of GuideActivity. When SMS scanning is enabled, a scan
 * page goes first and a scan starts at once; otherwise the first page's icon is animated. Each
 * page change hides the old page's icon and plays the drop animation on the new one. During a
 * scan, progress shows on the loading overlay and Back is blocked; when it ends, the scan page
 * shows import counts or a rescan prompt. The last page and its record-count link open
 * NeedRecordActivity and close the guide.
 */
package com.pelvavan.tools.welnelin.ui.guide;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.BankMessageLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.impl.NeedRecordUtils;
import com.pelvavan.tools.welnelin.ui.ctrls.HighlightNumberTextView;
import com.pelvavan.tools.welnelin.utils.ProgressListener;

public class FreshGuideActivity extends GuideActivity {

    private HighlightNumberTextView mResultView;
    private BankMessageLogic mSmsLogic;
    private Animation mAnimDown;
    /**
     * True from the start of a scan until onEnd; it blocks a second scan and the Back key.
     */
    boolean isSearching;
    private HighlightNumberTextView mResultTitleView;
    private View mFoundRecordSignView;
    private View mReScanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSmsLogic = LogicFactory.getBankMessageLogic(this);
        mAnimDown = AnimationUtils.loadAnimation(this, R.anim.fresh_guide_down_anim);
        // Read once so that the page setup and the start action agree.
        boolean isEnableSearchSms = mSmsLogic.isEnableSearchSms();
        if (isEnableSearchSms) {
            // 如果启用扫描短信功能，那么就把一个新的扫描模块放到第一页
            addaFirstStepView();
        }
        // This layout is the first page only when scanning is disabled, and that is the only case
        // in which it gets animated here.
        View firtstView = addStepView(R.layout.fresh_guid1);
        addStepView(R.layout.fresh_guid2);
        addStepView(R.layout.fresh_guid3);
        addLastStepView();
        // Attaches the pages added so far and marks the first nav dot as current.
        render();
        if (isEnableSearchSms) {
            scanSms();
        } else {
            //如果不启用扫描短信功能，那么就让从引导界面都自动播放动画
            playAnim(firtstView);
        }

    }

    private void addLastStepView() {
        View lastPage = addStepView(R.layout.fresh_guid5);
        lastPage.findViewById(R.id.start_need_add).setOnClickListener(this);
        // The count fills the format argument of guide_may_have_record_to_add.
        int recordCount = NeedRecordUtils.getNeedRecordCount(this);
        HighlightNumberTextView needRecordText = (HighlightNumberTextView) lastPage
                .findViewById(R.id.need_record);
        needRecordText.setHighlightNumberText(getString(
                R.string.guide_may_have_record_to_add, recordCount));
        needRecordText.setOnClickListener(this);
        
    }

    private void addaFirstStepView() {
        View scanSmsView = addStepView(R.layout.fresh_guid0);
        // These views exist only when the scan page was added, and saveScanResult writes to them.
        mFoundRecordSignView = scanSmsView.findViewById(R.id.find_record_sign);
        mResultTitleView = (HighlightNumberTextView) scanSmsView.findViewById(R.id.scan_result_title);
        mResultTitleView.setNumberTextSizeResId(R.dimen.fresh_scan_sms_result_title_number_size);
        mReScanView = scanSmsView.findViewById(R.id.rescan_sms);
        mReScanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanSms();
            }
        });
        // The rescan button stays hidden until a scan finds nothing.
        mReScanView.setVisibility(View.GONE);
        mResultView = (HighlightNumberTextView) scanSmsView
                .findViewById(R.id.scan_result);
        mResultView.setNumberTextStyle(Typeface.BOLD);
        mResultView.setNumberTextSizeResId(R.dimen.fresh_scan_sms_info_text_size);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so skip and start_app also go through GuideActivity's
        // handling.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.start_app:
                finish();
                break;
            case R.id.need_record:
            case R.id.start_need_add:
                startActivity(new Intent(this, NeedRecordActivity.class));
                finish();
                break;
        }
    }

    private void playAnim(View currView) {
        View iconView = currView.findViewById(R.id.fresh_guide_icon);
        // Pages without a fresh_guide_icon view are left unchanged.
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.startAnimation(mAnimDown);
        }
    }

    @Override
    protected void onPageChanged(View oldPage, View currPage, int currIndex,
            int total) {
        // Hiding the old icon means it starts hidden again and replays the animation when that
        // page comes back.
        View oldIconView = oldPage.findViewById(R.id.fresh_guide_icon);
        if (oldIconView != null) {
            oldIconView.setVisibility(View.INVISIBLE);
        }
        playAnim(currPage);
    }

    final void scanSms() {
        // Also returns without scanning when the config turns off adding accounts from SMS, which
        // leaves the scan page as laid out.
        if (isSearching || !AppConfigManager.getInstance(this).isAddAccountsFromSms()) {
            return;
        }
        isSearching = true;
        showLoadingView();
        mSmsLogic.scanSms(new ProgressListener() {
            private int mTotal;

            @Override
            public void onStart(int total) {
                mTotal = total;
            }

            @Override
            public void onProgress(int progress, String message) {
                // Integer percentage: progress 37 out of a total of 200 gives 3700 / 200 = 18%.
                setLodingText(progress * 100 / mTotal + "%");
            }

            @Override
            public void onEnd(int result) {
                // Cleared before the results are saved, so Back works again.
                isSearching = false;
                saveScanResult();
                hideLoadingView();
            }
        });

    }

    final void saveScanResult() {
        mSmsLogic.saveScanResult();
        BankManager bankManager = BankManager.getInstance(this);
        int unRecordBillCount = bankManager.getUnRecordBillCount();
        int unRecordBankCount = bankManager.getUnRecordBankCount();
        int importedItemCount = bankManager.getImportedItemCount();
        StringBuilder resultText = new StringBuilder();
        // The sum of the three counts decides which state the page shows: 2 items, 0 bills and 3
        // banks give 5 in the title and two lines below it.
        int importCount = unRecordBankCount + importedItemCount + unRecordBillCount;
        if (importCount > 0) {
            String title = getString(R.string.fresh_scan_sms_result, importCount);
            mResultTitleView.setHighlightNumberText(title);
            // Items come first with no leading newline; bills and banks start a new line only when
            // text is already there.
            buildScanResult(resultText, importedItemCount, false, R.string.fresh_scan_item_count);
            buildScanResult(resultText, unRecordBillCount, true, R.string.fresh_scan_bill_count);
            buildScanResult(resultText, unRecordBankCount, true, R.string.fresh_scan_bank_count);
            mReScanView.setVisibility(View.GONE);
            mResultView.setHighlightNumberText(resultText.toString());
            mResultTitleView.setVisibility(View.VISIBLE);
            mFoundRecordSignView.setVisibility(View.VISIBLE);
        } else {
            mReScanView.setVisibility(View.VISIBLE);
            mFoundRecordSignView.setVisibility(View.GONE);
            mResultView.setText(R.string.fresh_scan_no_result_desc);
            mResultTitleView.setText(R.string.fresh_scan_no_result);
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns without calling super, so Back does nothing while a scan runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearching) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void buildScanResult(StringBuilder sb, int count,
            boolean isAppendLiner, int textResId) {
        // A zero count adds nothing, which also avoids a blank line.
        if (count == 0) {
            return;
        }
        if (sb.length() > 0 && isAppendLiner) {
            sb.append("\n");
        }
        sb.append(getString(textResId, count));
    }

}
