/*
 * Shows a one-time summary card of the user's bookkeeping: counts of records, accounts and account
 * books, and the amount at index 0 of getAmountsByAccount(0L). It also shows a title built from
 * getStatusCode. Opening the card stores a preference flag, which isNeedShowReportCardHave checks
 * so the card is offered only until it has been shown once. The share button sends the card's
 * title and a description assembled from the same formatted strings.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.base.BaseActivity;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;
import com.pelvavan.tools.welnelin.wxapi.WeixinShareUtils;

@Deprecated
public class ReportCardActivity extends BaseActivity{

    private final static String PREF_KEY_IS_SHOWN_REPORT_CARD = "is_shown_report_card";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_card_layout);


        AccountLogic accountLogic = LogicFactory.getAccountLogic(this);
        IAccountRecordLogic recordLogic = LogicFactory.getAccountRecordLogic(this);
        AccountBookLogic accountBookLogic = LogicFactory.getAccountBookLogic(this);

        // The value from getStatusCode fills the day count in the share title.
        int daysCount = recordLogic.getStatusCode();
        int recordCount = recordLogic.getRecordCount();
        int accountBookCount = accountBookLogic.getAccountBookCount();
        int accountCount = accountLogic.getAccountCount();

        double[] amounts = recordLogic.getAmountsByAccount(0L);

        View contentView = findViewById(R.id.share_content);
        TextView titleView = findViewById(R.id.share_title);
        TextView recordCountView = findViewById(R.id.total_record);
        TextView payoutView = findViewById(R.id.total_payout);
        TextView accountCountView = findViewById(R.id.total_account);
        TextView accountBookCountView = findViewById(R.id.total_account_book);

        // The formatted strings are shown in the views and reused to build the share description,
        // so the card and the shared text match.
        String payout = getString(R.string.share_unit_money, MoneyUtils.formatMoney(amounts[0]));
        payoutView.setText(payout);
        String account = getString(R.string.share_unit_normal, accountCount);
        accountCountView.setText(account);
        String record = getString(R.string.share_unit_record, MoneyUtils.formatWithCommas(recordCount));
        recordCountView.setText(record);
        String accountBook = getString(R.string.share_unit_normal, accountBookCount);
        accountBookCountView.setText(accountBook);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.warn_anim);
        contentView.startAnimation(animation);

        // Declared final so the click listener below can capture the title and description.
        final String title = getString(R.string.share_title, daysCount);
        titleView.setText(title);
        final String description = getString(R.string.share_report_card_description, accountBook, account, record, payout);

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeibo(title, description);
            }
        });
        // Set every time the card opens, so isNeedShowReportCardHave returns false afterwards.
        PreferenceHelper.create(this).putBoolean(PREF_KEY_IS_SHOWN_REPORT_CARD, true);
    }

    /**
     * Returns true only when getStatusCode is non-zero and the shown flag has not been stored yet.
     * A zero value returns false without reading the preference.
     */
    public static boolean isNeedShowReportCardHave(Context context) {
        IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic(context);
        int daysCount = logic.getStatusCode();
        if (daysCount == 0) return false;
        return !PreferenceHelper.create(context).getBoolean(PREF_KEY_IS_SHOWN_REPORT_CARD, false);
    }

    /**
     * Shares through the WeixinShareUtils timeline share, then reports a share event to the app
     * statistics.
     */
    final void shareToWeibo(String title, String description) {
        WeixinShareUtils.getInstance(this).shareToTimeline(title, description);
        AppStatFactory.getInstance((Context) this).reportShareBill();
    }
}
