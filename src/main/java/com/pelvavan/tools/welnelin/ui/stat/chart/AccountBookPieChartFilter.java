/*
 * Builds a pie chart that splits payout or income in one currency and date range across account
 * books, with one slice per book. The constructor loads the book list and sets defaults: the
 * default currency, the current month and payout. getResult queries each book's totals, sums them
 * into mTotal, and turns each book's share into a slice angle and a list item.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl.QueryCondition;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.ctrls.PieChartView.Arc;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountBookPieChartFilter extends ChartFilter {
	private List<AccountBook> mAccountBookList;

	public AccountBookPieChartFilter(Context context) {
		super(context);
		// The list is read only here, so books added after construction get no slice until a new
		// filter is built.
		mAccountBookList = mAccountBookLogic.listAccountBooks();
		setCurrency(mAccountRecordLogic.getDefaultCurrency());
		final long[] dateTime = DateUtils.getCurrentMonthRange();
		setDate(dateTime[0], dateTime[1]);
		// 0: 支出
		setAccountRecordType(0);
	}

	@Override
	public FilterResult getResult() {
		final QueryCondition q = new QueryCondition();
		q.setCurrency(mCurrency.getSign());
		q.setTypes(new int[] { mAccountRecordType });
		q.setStartTime(mStartDate);
		q.setEndTime(mEndDate);
		final List<Arc> arcList = new ArrayList<Arc>();
		final List<ListChartItem> itemList = new ArrayList<ListChartItem>();
		// mTotal is reset because getResult may run many times on the same filter; without the
		// reset the total would keep growing.
		mTotal = 0;

		final Map<String, Double> accountBookMoney = new HashMap<String, Double>();
		Map<String, Double>[] ret;
		Map<String, Double> map;
		Double aDouble;
		for (final AccountBook ab : mAccountBookList) {
			q.setAccountBook(ab);
			ret = mAccountRecordLogic.getQueryTotalsByCurrency(q);
			map = null;
			// ret[0] 为支出, ret[1] 为收入
			if (mAccountRecordType == 0) {
				map = ret[0];
			} else if (mAccountRecordType == 1) {
				map = ret[1];
			}

			if (map != null) {
				aDouble = map.get(q.getCurrency());
				if (null != aDouble) {
					mTotal += aDouble;
				}
				// The value may be null when the book has no total in this currency; it is stored
				// anyway and counted as zero below.
				accountBookMoney.put(ab.getUid(), aDouble);
			}
		}

		for (final AccountBook ab : mAccountBookList) {
			final Arc arc = new Arc();
			arc.setName(ab.getName());
			arc.setColor(ab.getRgbColor());
			aDouble = accountBookMoney.get(ab.getUid());
			if (null == aDouble) {
				aDouble = 0.0;
			}
			float percent = 0f;
			if (mTotal != 0) {
				// For example, books with 30 and 70 give a total of 100, so the first gets percent
				// 0.3 and an angle of 108 degrees.
				percent = (float) (aDouble / mTotal);
			}
			arc.setAngle(360f * percent);
			final ListChartItem item = new ListChartItem();
			item.setArc(arc);
			item.setMoney(aDouble);
			item.setPercent(percent);
			arc.obj = item;
			arcList.add(arc);
			itemList.add(item);
		}
		final FilterResult ret2 = new FilterResult();
		ret2.setArcList(arcList);
		ret2.setPieChartList(itemList);
		return ret2;
	}
}
