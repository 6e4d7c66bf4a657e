/*
 * Supplies compare-chart rows from getTimeMoneyByTypeAndCurrency, keyed by mWeekType, currency and
 * account book. The constructor sets week type 0, so the base value -1 is never used here.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.content.Context;

import com.pelvavan.tools.welnelin.model.TimeMoney;

import java.util.List;

public class WeekComparePieChartFilter extends BaseComparePieChartFilter {

    public WeekComparePieChartFilter(Context context) {
        super(context);
        setWeekType(0);
    }

    @Override
    protected List<TimeMoney> onGetData() {
        return mAccountRecordLogic.getTimeMoneyByTypeAndCurrency(mWeekType, mCurrency, mAccountBook.getId());
    }
}
