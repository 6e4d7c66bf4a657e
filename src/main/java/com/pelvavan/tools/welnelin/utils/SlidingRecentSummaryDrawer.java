/*
 * Adds a bottom-aligned sliding drawer to a home screen that shows fourteen payout and income
 * figures labelled by period, today through this year. Tapping a period's field opens a combined
 * record view for that period's date range. The drawer's tag serves as a loaded flag: the first
 * open runs updateRecentSummary, and later opens reuse the shown figures until
 * setReloadRecentSummary clears the tag. Loading runs the totals queries in a background AsyncTask
 * and writes the formatted strings to TextViews on the UI thread. On SDK 3 and below nothing is
 * built; close, closeRecentSummary and setReloadRecentSummary check for the null drawer.
 */
package com.pelvavan.tools.welnelin.utils;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.App;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ActivityUtils;

import java.util.Map;

public class SlidingRecentSummaryDrawer implements View.OnClickListener {
    /**
     * Stays null when the constructor's SDK check fails; the public methods that touch it check
     * for that first.
     */
    private SlidingDrawer mSlidingDrawer;
    /**
     * Root for every view lookup; the drawer's children are found through it because the drawer is
     * added inside its home_main_layout.
     */
    private View mParent;
    private IAccountRecordLogic mAccountRecordLogic;

    public SlidingRecentSummaryDrawer(RelativeLayout parent) {
        // On SDK 3 and below the object stays empty: no drawer, no logic, no listeners.
        if (AndroidVersion.getSdkVersion() > 3) {
            App application = ((App) parent.getContext().getApplicationContext());
            mAccountRecordLogic = LogicFactory.getAccountRecordLogic(application);
            mParent = parent;

            // Inflated without a parent so it can be attached below with its own RelativeLayout
            // params.
            mSlidingDrawer = (SlidingDrawer) LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.home_recent_summary, null);

            RelativeLayout mainLayout = (RelativeLayout) parent.findViewById(R.id.home_main_layout);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Must run before the findViewById calls below, which reach the drawer's fields only
            // once it is attached under mParent.
            mainLayout.addView(mSlidingDrawer, lp);

            mSlidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
                @Override
                public void onDrawerOpened() {
                    // A null tag means the figures were never loaded or were invalidated. The tag
                    // is set right after the load starts, so reopening while the task still runs
                    // does not start a second one.
                    if (mSlidingDrawer.getTag() == null) {
                        updateRecentSummary();
                        mSlidingDrawer.setTag(true);
                    }
                }
            });

            findViewById(R.id.field_today_payout).setOnClickListener(this);
            findViewById(R.id.field_today_income).setOnClickListener(this);
            findViewById(R.id.field_yestoday_payout).setOnClickListener(this);
            findViewById(R.id.field_yestoday_income).setOnClickListener(this);
            findViewById(R.id.field_thisweek_payout).setOnClickListener(this);
            findViewById(R.id.field_thisweek_income).setOnClickListener(this);
            findViewById(R.id.field_lastweek_payout).setOnClickListener(this);
            findViewById(R.id.field_lastweek_income).setOnClickListener(this);
            findViewById(R.id.field_thismonth_payout).setOnClickListener(this);
            findViewById(R.id.field_thismonth_income).setOnClickListener(this);
            findViewById(R.id.field_lastmonth_payout).setOnClickListener(this);
            findViewById(R.id.field_lastmonth_income).setOnClickListener(this);
            findViewById(R.id.field_thisyear_payout).setOnClickListener(this);
            findViewById(R.id.field_thisyear_income).setOnClickListener(this);

            // A status of 1 from the application hides the drawer entirely; any other status shows
            // it.
            if (application.getStatus() == 1) {
                mSlidingDrawer.setVisibility(View.GONE);
            }
            else {
                mSlidingDrawer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Searches mParent, so it finds views in the home layout and the attached drawer alike. It
     * assumes the constructor got past the SDK check.
     */
    private View findViewById(int id) {
        return mParent.findViewById(id);
    }

    private void updateRecentSummary() {
        final View summary = findViewById(R.id.recent_summary_scroller);
        final View loading = findViewById(R.id.loading_recent_summary);
        // The loading view replaces the scroller until onPostExecute swaps them back.
        loading.setVisibility(View.VISIBLE);
        summary.setVisibility(View.GONE);
        AsyncTask<Void, Void, String[]> task = new AsyncTask<Void, Void, String[]>() {
            @Override
            protected String[] doInBackground(Void... params) {
                // Index 1 of each pair is formatted into a payout string and index 0 into an
                // income string. The pairs feed the labels in this order: by currency to today,
                // getBookTotals to yesterday, by type to this week, by date to last week, by name
                // to this month, by account to last month, and getTotals(0L) to this year.
                Map<String, Double>[] outcomeAndIncome1 = mAccountRecordLogic.getBookTotalsByCurrency(null);
                Map<String, Double>[] outcomeAndIncome8 = mAccountRecordLogic.getBookTotalsByType(null);
                Map<String, Double>[] outcomeAndIncome3 = mAccountRecordLogic.getBookTotalsByName(null);
                Map<String, Double>[] outcomeAndIncome4 = mAccountRecordLogic.getTotals(0L);

                Map<String, Double>[] outcomeAndIncome2 = mAccountRecordLogic.getBookTotals(null);
                Map<String, Double>[] outcomeAndIncome6 = mAccountRecordLogic.getBookTotalsByDate(null);
                Map<String, Double>[] outcomeAndIncome7 = mAccountRecordLogic.getBookTotalsByAccount(null);

                String todayPayout = mAccountRecordLogic.formatTotals(outcomeAndIncome1[1]);
                String todayIncome = mAccountRecordLogic.formatTotals(outcomeAndIncome1[0]);

                String yestodayPayout = mAccountRecordLogic.formatTotals(outcomeAndIncome2[1]);
                String yestodayIncome = mAccountRecordLogic.formatTotals(outcomeAndIncome2[0]);

                String thisweekPayout = mAccountRecordLogic.formatTotals(outcomeAndIncome8[1]);
                String thisweekIncome = mAccountRecordLogic.formatTotals(outcomeAndIncome8[0]);

                String lastweekPayout = mAccountRecordLogic.formatTotals(outcomeAndIncome6[1]);
                String lastweekIncome = mAccountRecordLogic.formatTotals(outcomeAndIncome6[0]);

                String thismonthPayout = mAccountRecordLogic.formatTotals(outcomeAndIncome3[1]);
                String thismonthIncome = mAccountRecordLogic.formatTotals(outcomeAndIncome3[0]);

                String lastmonthPayout = mAccountRecordLogic.formatTotals(outcomeAndIncome7[1]);
                String lastmonthIncome = mAccountRecordLogic.formatTotals(outcomeAndIncome7[0]);

                String thisyearPayout = mAccountRecordLogic.formatTotals(outcomeAndIncome4[1]);
                String thisyearIncome = mAccountRecordLogic.formatTotals(outcomeAndIncome4[0]);
                // The array order, payout then income from today through this year, is the
                // contract onPostExecute reads by index 0 to 13; the two must change together.
                return new String[] {
                        todayPayout,
                        todayIncome,
                        yestodayPayout,
                        yestodayIncome,
                        thisweekPayout,
                        thisweekIncome,
                        lastweekPayout,
                        lastweekIncome,
                        thismonthPayout,
                        thismonthIncome,
                        lastmonthPayout,
                        lastmonthIncome,
                        thisyearPayout,
                        thisyearIncome
                };
            }

            @Override
            protected void onPostExecute(String[] result) {
                TextView tv = (TextView) findViewById(R.id.today_summary_payout);
                tv.setText(result[0]);

                tv = (TextView) findViewById(R.id.today_summary_income);
                tv.setText(result[1]);

                tv = (TextView) findViewById(R.id.yestoday_summary_payout);
                tv.setText(result[2]);

                tv = (TextView) findViewById(R.id.yestoday_summary_income);
                tv.setText(result[3]);

                tv = (TextView) findViewById(R.id.thisweek_summary_payout);
                tv.setText(result[4]);

                tv = (TextView) findViewById(R.id.thisweek_summary_income);
                tv.setText(result[5]);

                tv = (TextView) findViewById(R.id.lastweek_summary_payout);
                tv.setText(result[6]);

                tv = (TextView) findViewById(R.id.lastweek_summary_income);
                tv.setText(result[7]);

                tv = (TextView) findViewById(R.id.thismonth_summary_payout);
                tv.setText(result[8]);

                tv = (TextView) findViewById(R.id.thismonth_summary_income);
                tv.setText(result[9]);

                tv = (TextView) findViewById(R.id.lastmonth_summary_payout);
                tv.setText(result[10]);

                tv = (TextView) findViewById(R.id.lastmonth_summary_income);
                tv.setText(result[11]);

                tv = (TextView) findViewById(R.id.thisyear_summary_payout);
                tv.setText(result[12]);

                tv = (TextView) findViewById(R.id.thisyear_summary_income);
                tv.setText(result[13]);

                loading.setVisibility(View.GONE);
                summary.setVisibility(View.VISIBLE);
            }
        };
        task.execute();
    }

    /**
     * 设置标志位，使得下次打开时能重新加载
     */
    public void setReloadRecentSummary() {
        // No query runs here; the loading view is shown now, and the fetch waits for the next
        // drawer open.
        if (mSlidingDrawer != null) {
            mSlidingDrawer.setTag(null);
            findViewById(R.id.loading_recent_summary).setVisibility(View.VISIBLE);
        }
    }

    public void close() {
        if (mSlidingDrawer != null) {
            mSlidingDrawer.close();
        }
    }

    /**
     * close the recent summary if it is opened
     * 
     * @return true if it was opened and has been closed
     */
    public boolean closeRecentSummary() {
        if (mSlidingDrawer != null && mSlidingDrawer.isOpened()) {
            close();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // times stays null for any view id not listed, so such clicks do nothing.
        long[] times = null;
        switch (v.getId()) {
        case R.id.field_today_payout:
        case R.id.field_today_income:
            // A period's payout and income fields share one range, so both open the same combined
            // view.
            times = DateUtils.getTodayRange();
            break;
        case R.id.field_yestoday_payout:
        case R.id.field_yestoday_income:
            times = DateUtils.getYesterdayRange();
            break;
        case R.id.field_thisweek_payout:
        case R.id.field_thisweek_income:
            times = DateUtils.getThisWeekRange();
            break;
        case R.id.field_lastweek_payout:
        case R.id.field_lastweek_income:
            times = DateUtils.getLastWeekRange();
            break;
        case R.id.field_thismonth_payout:
        case R.id.field_thismonth_income:
            times = DateUtils.getCurrentMonthRange();
            break;
        case R.id.field_lastmonth_payout:
        case R.id.field_lastmonth_income:
            times = DateUtils.getLastMonthRange();
            break;
        case R.id.field_thisyear_payout:
        case R.id.field_thisyear_income:
            times = DateUtils.getYearToDateRange();
            break;
        }
        if (times != null) {
            // times[0] and times[1] are passed as the range's start and end, and the drawer closes
            // after the activity is started.
            ActivityUtils.startCombineActivity(mParent.getContext(), null, times[0], times[1]);
            close();
        }
    }
}
