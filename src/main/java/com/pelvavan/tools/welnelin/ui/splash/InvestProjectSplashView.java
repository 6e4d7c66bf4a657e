/*
 * Shows a saved investment project on the splash and refreshes it in the background. display
 * starts the base timed display with 3000. It then fills in the yearly rate, the name and the
 * investor count from the project saved by LicaifanApi. When there is no project, or it cannot be
 * invested in, a placeholder replaces the rate, the unit is hidden and the body gets no click
 * action. The refresh starts only after the views are filled, so the values shown come from an
 * earlier save.
 */
package com.pelvavan.tools.welnelin.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.partner.InvestProject;
import com.pelvavan.tools.welnelin.ui.ctrls.HighlightNumberTextView;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanActivity;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanApi;

public class InvestProjectSplashView extends BaseSplashView {

    private View mMainBodyView;

    public InvestProjectSplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InvestProjectSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestProjectSplashView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mMainBodyView = setBodyView(R.layout.splash_invest_project_layout);
    }

    @Override
    public void display() {
        final Context context = getContext();
        display(3000);
        // The context is cast to Activity, so the view must be hosted in one.
        final LicaifanApi api = new LicaifanApi((Activity) context);
        final View rateUnit = findViewById(R.id.rate_unit);
        final TextView infoView = (TextView) findViewById(R.id.info);
        final TextView rateView = (TextView) findViewById(R.id.year_rate);
        final HighlightNumberTextView personView = (HighlightNumberTextView) findViewById(R.id.person);

        final InvestProject project = api.getSavedLicaifanProject();
        // canInvest controls both the details and the click, so a project that exists but is
        // closed is treated like a missing one.
        if (project != null && project.canInvest()) {
            rateView.setText(String.valueOf(project.getYearRate()));
            infoView.setText(project.getName());
            personView.setHighlightNumberText(context.getString(
                    R.string.invest_person_count, project.getInvestPersonCount()));

            mMainBodyView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String url = project.getDetailUrl();
                    // The detail URL is read at click time from the project captured when display
                    // ran.
                    LicaifanActivity.startInvestProjectDetailActivity(getContext(), url);
                    closeSplash();
                }
            });
        } else {
            rateView.setText(R.string.splash_setting_invest_project_none);
            rateUnit.setVisibility(GONE);
        }

        // Runs refreshProjectInfo off the UI thread. The task returns nothing, and this view reads
        // no result from it.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                api.refreshProjectInfo();
                return null;
            }

        }.execute();
    }
}
