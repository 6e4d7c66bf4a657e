/*
 * Builds a pie chart of one account book's payout or income, with one slice per combined record
 * from the query, largest first. The constructor's defaults are all account books, the default
 * currency, the current month, payout and the all-categories pseudo category. Each getResult
 * rewrites the shared QueryCondition from the current filter fields, then queries and sorts the
 * records. It turns each sum into an angle and takes colours from a freshly reset colour sequence.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl.QueryCondition;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;
import com.pelvavan.tools.welnelin.ui.ctrls.PieChartView.Arc;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AccountRecordPieChartFilter extends ChartFilter {
	private QueryCondition mQueryCondition;

	public AccountRecordPieChartFilter(Context context) {
		super(context);
		mQueryCondition = new QueryCondition();
		setCurrency(mAccountRecordLogic.getDefaultCurrency());
		setAccountBook(AccountBook.allAccountBook(mContext));
		final long[] dateTime = DateUtils.getCurrentMonthRange();
		setDate(dateTime[0], dateTime[1]);
		// 0: 支出
		setAccountRecordType(0);
		mCategory = getCategoryOfAll(mContext);
	}

	/**
	 * 把全部设置一个分类<br>
	 * 
	 * @param context
	 */
	public static final Category getCategoryOfAll(Context context) {
		// The id -1 is the marker that getCategoryNameList checks, so this category puts no limit
		// on the query.
		final Category category = new Category(
				context.getString(R.string.pie_chart_all_category),
				0);
		// -1 表示全部分类
		category.setId(-1L);
		return category;
	}

	/**
	 * 构造查询条件{@link QueryCondition}<br>
	 */
	private void buildQueryCondition() {
		// The same QueryCondition object is reused, so every field is set again on each call to
		// replace the previous query's values.
		mQueryCondition.setEndTime(mEndDate);
		mQueryCondition.setStartTime(mStartDate);
		mQueryCondition.setAccountBook(mAccountBook);
		mQueryCondition.setCurrency(mCurrency.getSign());
		mQueryCondition.setTypes(new int[] { mAccountRecordType });
		mQueryCondition.setCategories(getCategoryNameList());
	}

	/**
	 * 获取分类列表, 包括选中的分类与其子分类。比如选中了 影音分类, 该分类中还包括下级分类--电影, 那么查询条件就只查询该这两个分类下的记录。<br>
	 */
	private List<String> getCategoryNameList() {
		// A null list means no category filter. Otherwise the list holds the selected category's
		// name, followed by the names that listSubCategories returns for its uid.
		List<String> names = null;
		if (mCategory == null
				|| mCategory.getId() == -1L) {
			// 全部分类: 不设置分类名称
		} else {
			// 查询条件
			final Category pCategory = mCategory;
			final String puid = pCategory.getUid();
			final List<Category> cList = LogicFactory.getCategoryLogic(mContext).listSubCategories(
					puid);
			names = new ArrayList<String>();
			names.add(mCategory.getName());
			if (null != cList) {
				// 子分类
				for (final Category item : cList) {
					names.add(item.getName());
				}
			}
		}
		return names;
	}

	@Override
	public FilterResult getResult() {
		// 设置查询条件
		buildQueryCondition();
		// The reset restarts the colour sequence for each result, so colours are handed out from
		// its start in sorted order.
		mColorFactory.reset();
		final List<CombineAccountRecord> ret = mAccountRecordLogic
				.listCombinedRecords(mQueryCondition);
		// 按金额从大到小排序
		Collections.sort(ret, new Comparator<CombineAccountRecord>() {
			@Override
			public int compare(CombineAccountRecord object1,
					CombineAccountRecord object2) {
				final double sum1 = object1.getSum();
				final double sum2 = object2.getSum();
				// Sorts in descending order: a larger sum returns -1 and sorts first, and equal
				// sums compare as 0.
				return sum1 > sum2 ? -1 : sum1 < sum2 ? 1 : 0;
			}
		});
		final List<Arc> arcList = new ArrayList<Arc>();
		final List<ListChartItem> itemList = new ArrayList<ListChartItem>();

		mTotal = 0f;
		for (final CombineAccountRecord c : ret) {
			mTotal += c.getSum();
		}
		for (final CombineAccountRecord c : ret) {
			float angle = 0f;
			if (mTotal != 0f) {
				// For example, sums of 50, 30 and 20 give a total of 100 and angles of 180, 108
				// and 72 degrees; a zero total leaves every angle at 0.
				angle = (float) (c.getSum() / mTotal * 360f);
			}
			final Arc arc = new Arc();
			arc.setAngle(angle);
			arc.setColor(mColorFactory.nextColor());
			arc.setName(c.getName());
			arc.setObj(c);
			arcList.add(arc);

			final ListChartItem item = new ListChartItem();
			item.setArc(arc);
			item.setMoney(c.getSum());
			itemList.add(item);
		}
		final FilterResult ret2 = new FilterResult();
		ret2.setArcList(arcList);
		ret2.setPieChartList(itemList);
		return ret2;
	}
}
