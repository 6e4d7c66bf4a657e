/*
 * Holds the selections that a statistics chart is built from: account book, currency, category,
 * date range, record type, year and week type. The constructor fetches the account book, account
 * record and currency logic objects from LogicFactory once. Subclasses read the fields when
 * getResult builds the chart. The setters store values without any checks. The compare filters in
 * this package call mAccountBook.getId() while loading data, so the account book must be set
 * before data is requested.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.content.Context;

import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.CurrencyLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.utils.chart.ColorPalette;

public abstract class ChartFilter {

    protected final AccountBookLogic mAccountBookLogic;
    protected final IAccountRecordLogic mAccountRecordLogic;
    protected Currency mCurrency;
    protected final ColorPalette mColorFactory;
    protected Category mCategory;
    protected final Context mContext;
    /**
     * Stays -1 until setWeekType is called; WeekComparePieChartFilter sets it to 0 in its
     * constructor.
     */
    protected int mWeekType  = -1;
    protected long mStartDate;
    protected long mEndDate;
    protected AccountBook mAccountBook;
    protected CurrencyLogic mCurrencyLogic;
    protected double mTotal;
    protected int mAccountRecordType;
    protected int mYear;

    public ChartFilter(Context context) {
        // Keeping the application context rather than the caller's context means a long-lived
        // filter does not keep an Activity reachable.
        mContext = context.getApplicationContext();
        mColorFactory = new ColorPalette();
        mAccountBookLogic = LogicFactory.getAccountBookLogic(context);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(context);
        this.mCurrencyLogic = LogicFactory.getCurrencyLogic(context);
    }

    public final void setCategory(Category category) {
        mCategory = category;
    }

    public Category getCategory() {
        return mCategory;
    }

    public int getWeekType() {
        return mWeekType;
    }

    public void setWeekType(int weekType) {
        this.mWeekType = weekType;
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        this.mYear = year;
    }

    public final void setCurrency(Currency currency) {
        mCurrency = currency;
    }
    /**
     * Both bounds are stored as given; nothing checks that startDate is not after endDate.
     */
    public final void setDate(long startDate,long endDate){
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public final void setAccountBook(AccountBook accountBook) {
        mAccountBook = accountBook;
    }
    public void setAccountRecordType(int type){
        mAccountRecordType = type;
    }
    public AccountBook getAccountBook(){
        return mAccountBook ;
    }
    public int getAccountRecordType(){
        return mAccountRecordType;
    }

    public Currency getCurrency() {
        return mCurrency;
    }

    public long getEndDate() {
        return mEndDate;
    }

    public long getStartDate() {
        return mStartDate;
    }

    public double getTotal() {
        return mTotal;
    }

    /**
     * Each subclass turns the selections above into arcs and list rows.
     */
    public abstract FilterResult getResult();
}
