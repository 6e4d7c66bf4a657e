/*
 * Supplies compare-chart rows from getTimeMoneyByType for the selected year, currency and account
 * book. The year starts as the current calendar year, and mAccountBook must be set before
 * onGetData runs.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.content.Context;

import com.pelvavan.tools.welnelin.model.TimeMoney;

import java.util.Calendar;
import java.util.List;

public class MonthComparePieChartFilter extends BaseComparePieChartFilter {

    public MonthComparePieChartFilter(Context context) {
        super(context);
        setYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    @Override
    protected List<TimeMoney> onGetData() {
        return mAccountRecordLogic.getTimeMoneyByType(mYear, mCurrency, mAccountBook.getId());
    }
}
