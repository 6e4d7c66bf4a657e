/*
 * Supplies compare-chart rows from getMoneyTrend, keyed only by currency and account book; the
 * year and week type are not passed.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.content.Context;

import com.pelvavan.tools.welnelin.model.TimeMoney;

import java.util.List;

public class YearComparePieChartFilter extends BaseComparePieChartFilter {

    public YearComparePieChartFilter(Context context) {
        super(context);
    }

    @Override
    protected List<TimeMoney> onGetData() {
        return mAccountRecordLogic.getMoneyTrend(mCurrency, mAccountBook.getId());
    }
}
