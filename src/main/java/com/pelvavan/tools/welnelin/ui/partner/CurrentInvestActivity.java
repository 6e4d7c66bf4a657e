/*
 * Shows a single investment project card with its progress, rate, amount and remaining amount,
 * taken from the project saved by LicaifanApi. onCreate draws the saved copy at once and marks it
 * read. refreshProject then updates the saved copy in the background and redraws from it. The
 * invest button opens the invest screen and the not-interested button only reports the click.
 * Both, like the close button, finish this activity.
 */
package com.pelvavan.tools.welnelin.ui.partner;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.partner.InvestProject;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.HighlightNumberTextView;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanActivity;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanApi;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

public class CurrentInvestActivity extends FrameActivity implements View.OnClickListener {

    /**
     * Analytics reporter that records the invest and not-interested clicks.
     */
    private AnalyticsReporter mBaiduStatUtils;

    LicaifanApi mLicaifanManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.current_invest_layout);
        setTitleVisible(false);
        findViewById(R.id.close).setOnClickListener(this);

        mBaiduStatUtils = AppStatFactory.getInstance(this);

        mLicaifanManager = new LicaifanApi(this);

        // A cached project, if any, is shown before the refresh and only then marked as read.
        InvestProject rece = mLicaifanManager.getSavedLicaifanProject();
        if (rece != null) {
            updateProjectView(rece);
            mLicaifanManager.setHaveReadNewProject();
        }

        refreshProject();
    }

    private void refreshProject() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // The refresh returns nothing. Its result is picked up afterwards by reading the
                // saved project again, and a null there keeps whatever is already shown.
                mLicaifanManager.refreshProjectInfo();
                return null;
            }

            protected void onPostExecute(Void result) {
                InvestProject rece = mLicaifanManager.getSavedLicaifanProject();
                if (rece != null) {
                    updateProjectView(rece);
                }
            }

        }.execute();
    }

    @Override
    public void onClick(View v) {
        // The invest and not_care listeners are attached only in updateProjectView, so until a
        // project has been drawn only close responds.
        switch (v.getId()) {
            case R.id.not_care:
                setNotCared();
                break;
            case R.id.invest_button:
                startInvest();
                break;
            case R.id.close:
                finish();
                break;
            default:
                break;
        }

    }

    final void updateProjectView(InvestProject p) {
        View investButton = findViewById(R.id.invest_button);
        investButton.setOnClickListener(this);
        View notCare = findViewById(R.id.not_care);
        notCare.setOnClickListener(this);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
        TextView nameView = (TextView) findViewById(R.id.name);
        TextView descView = (TextView) findViewById(R.id.desc);
        TextView investAmount = (TextView) findViewById(R.id.amount);
        TextView yearRate = (TextView) findViewById(R.id.year_rate);
        TextView leftAmount = (TextView) findViewById(R.id.left_amount);
        TextView progressText = (TextView) findViewById(R.id.progress_value);
        TextView buttonText = (TextView) findViewById(R.id.invest_button_text);

        // Progress is a percentage drawn against a fixed maximum of 100.
        int progress = p.getProgress();
        progressBar.setMax(100);
        progressBar.setProgress(progress);

        progressText.setText(progress + "%");
        nameView.setText(p.getName());
        descView.setText(p.getDesc());
        yearRate.setText(String.valueOf((p.getYearRate())));
        float amount = p.getAmount();
        investAmount.setText(getString(R.string.invest_current_amount, getString(R.string.invest_amount_unit, amount)) + " "
                + p.getTimeLimit());
        getString(R.string.invest_current_begin_time, p.getBeginTime());
        // The remaining amount is the unfilled share of the total. For example, amount 10000 at
        // progress 35 gives 10000 * 65 / 100 = 6500. At progress 100 it is exactly 0, which hides
        // the remaining line and switches the button text to the full-project label.
        float left = amount * (100 - progress) / 100;
        if (left == 0) {
            leftAmount.setVisibility(View.GONE);
            buttonText.setText(R.string.invest_amount_full);
        } else {
            String leftAmountStr = getString(R.string.invest_can_invest_amount, getString(R.string.invest_amount_unit, left));
            leftAmount.setVisibility(View.VISIBLE);
            leftAmount.setText(leftAmountStr);
            buttonText.setText(R.string.invest_button);
        }
        updateInvestPersonCountView(p);
    }

    /**
     * Shows the highlighted investor count only when it is positive. Zero or less hides the view.
     */
    private void updateInvestPersonCountView(InvestProject p) {
        int investPersonCount = p.getInvestPersonCount();
        HighlightNumberTextView investPersonCountView = (HighlightNumberTextView) findViewById(R.id.invest_person_count);
        if (investPersonCount > 0) {
            investPersonCountView.setHighlightNumberText(getString(R.string.invest_person_count, investPersonCount));
            investPersonCountView.setVisibility(View.VISIBLE);
        } else {
            investPersonCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the invest screen, reports the click and closes this card so it is not left under the
     * new screen.
     */
    private void startInvest() {
        LicaifanActivity.startInvestActivity(this);
        mBaiduStatUtils.reportInvestPageInvestClick();
        finish();
    }

    /**
     * Only reports the click and closes. Nothing is saved here to stop the card from showing
     * again.
     */
    private void setNotCared() {
        mBaiduStatUtils.reportInvestNotInterestedClick();
        finish();
    }

}
