/*
 * Base for pie charts that compare time periods. Subclasses supply one TimeMoney entry per period
 * through onGetData, and the final getResult turns each entry into a slice labelled with its
 * period. The record type decides whether payout or income is charted, and each slice's angle is
 * its period's share of the total.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.content.Context;

import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.TimeMoney;
import com.pelvavan.tools.welnelin.ui.ctrls.PieChartView.Arc;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComparePieChartFilter extends ChartFilter {
	public BaseComparePieChartFilter(Context context) {
		super(context);
		// Only the account book and currency are set here; this constructor sets no date range or
		// record type.
		setAccountBook(AccountBook.allAccountBook(mContext));
		setCurrency(mAccountRecordLogic.getDefaultCurrency());
	}

	protected abstract List<TimeMoney> onGetData();

	@Override
	public final FilterResult getResult() {
		mColorFactory.reset();
		final List<TimeMoney> ret = onGetData();
		final List<Arc> arcList = new ArrayList<Arc>();
		final List<ListChartItem> itemList = new ArrayList<ListChartItem>();

		// With a record type other than 0 or 1 nothing is added, so the total stays 0 and every
		// slice gets an angle of 0.
		mTotal = 0;
		// 0: 支出, 1: 收入
		for (final TimeMoney item : ret) {
			if (mAccountRecordType == 0) {
				mTotal += item.getPayout();
			} else if (mAccountRecordType == 1) {
				mTotal += item.getIncome();
			}
		}

		for (final TimeMoney item : ret) {
			final Arc arc = new Arc();
			arc.setName(DateUtils.formatPeriodLabel(mContext,
					item.getTimeValue(), item.getTimeUnit()));
			arc.setColor(mColorFactory.nextColor());
			double sum = 0.0;
			if (mAccountRecordType == 0) {
				sum += item.getPayout();
			} else if (mAccountRecordType == 1) {
				sum += item.getIncome();
			}

			if (mTotal == 0) {
				arc.setAngle(0);
			} else {
				// For example, payouts of 200 and 600 give a total of 800 and angles of 90 and 270
				// degrees.
				arc.setAngle((float) (360 * sum / mTotal));
			}

			final ListChartItem item2 = new ListChartItem();
			item2.setArc(arc);
			item2.setMoney(sum);
			item2.setPercent(arc.getPercent());
			item2.setArc(arc);
			arc.obj = item2;
			itemList.add(item2);
			arcList.add(arc);
		}
		final FilterResult ret2 = new FilterResult();
		ret2.setArcList(arcList);
		ret2.setPieChartList(itemList);
		return ret2;
	}
}
