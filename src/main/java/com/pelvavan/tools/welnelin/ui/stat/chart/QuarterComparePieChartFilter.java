/*
 * Supplies compare-chart rows from getTimeMoneyByCurrency, keyed by account book id, currency and
 * year. The year defaults to the current calendar year, and mAccountBook must be set first.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.content.Context;

import com.pelvavan.tools.welnelin.model.TimeMoney;

import java.util.Calendar;
import java.util.List;

public class QuarterComparePieChartFilter extends BaseComparePieChartFilter {


    public QuarterComparePieChartFilter(Context context) {
        super(context);
        setYear(Calendar.getInstance().get(Calendar.YEAR));
    }


    @Override
    protected List<TimeMoney> onGetData() {
        return mAccountRecordLogic.getTimeMoneyByCurrency(mAccountBook.getId(), mCurrency, mYear);
    }
}
