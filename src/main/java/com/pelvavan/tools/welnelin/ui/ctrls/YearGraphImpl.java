/*
 * Supplies yearly data for a graph: getTimeArray gives the account book's record names, and
 * getTimeAccountRecord reads its name argument as a year and loads that year's record in the
 * currency found by its sign.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Application;

import com.pelvavan.tools.welnelin.logic.CurrencyLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.TimeAccountRecord;
import com.pelvavan.tools.welnelin.utils.DateUtils;

public class YearGraphImpl implements IGraph {
    private IAccountRecordLogic mAccountRecordLogic;
    private long mAccountBookId;
    private String mCurrencySign;
    private CurrencyLogic mCurrencyLogic;

    public YearGraphImpl(Application application, long accountBookId,
            String currencySign) {
        mAccountBookId = accountBookId;
        mCurrencySign = currencySign;
        mCurrencyLogic = LogicFactory.getCurrencyLogic(application);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(application);
    }

    @Override
    public TimeAccountRecord getTimeAccountRecord(String name, int pos) {
        // Integer.valueOf throws NumberFormatException if the name is not numeric, so names passed
        // here must be year strings such as "2020"; the position argument is not used.
        long[] range = DateUtils.getYearRange(Integer.valueOf(name));
        // The currency is looked up again on every call rather than cached.
        Currency currency = mCurrencyLogic.getCurrencyBySign(mCurrencySign);
        return mAccountRecordLogic.getTimeRecord(mAccountBookId, currency,
                range, 0);
    }

    @Override
    public String[] getTimeArray() {
        return mAccountRecordLogic.getRecordNames(mAccountBookId);
    }

}
