/*
 * Builds a list of spending and income scores for a time range from account record aggregates.
 * getScores reads total payout, total income and payout count once from the record DAO and passes
 * them to each private scorer. Each scorer makes a FinanceScore with a fixed type code, asks the
 * DAO for a narrower aggregate, and sets the percent as that aggregate's share of the matching
 * total. The scores are then sorted by FinanceScore's own ordering. A lazily created singleton
 * holds the DAOs and recurrent logic fetched in the constructor.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Application;

import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.logic.IPersonalFinanceLevelLogic;
import com.pelvavan.tools.welnelin.logic.RecurrentLogic;
import com.pelvavan.tools.welnelin.model.FinanceScore;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PersonalFinanceLevelLogicImpl implements IPersonalFinanceLevelLogic {
	private static IPersonalFinanceLevelLogic instance;
	private AccountDAO mAccountDAO;
	private AccountRecordDAO mAccountRecordDAO;
	private RecurrentLogic mIndebtednessLogic;

	private static final String[] KEYWORKDS = { "food", "食品", "食物", "吃饭", "饭",
			"吃", "肉", "菜", "饮料", "中餐", "晚餐", "早餐", "宵夜", "夜宵", "零食", "喝水",
			"酒水", "酒", "聚餐", "聚会", "请客", "kfc", "冰激凌", "麦当劳", "必胜客", "真功夫" };

	private PersonalFinanceLevelLogicImpl(Application context) {
		mAccountRecordDAO = DAOFactory.getAccountRecordDAO(context);
		mAccountDAO = DAOFactory.getAccountDAO(context);
		mIndebtednessLogic = LogicFactory.getRecurrentLogic(context);
	}

	/**
	 * Synchronized so that concurrent first calls create one instance; the context passed on the
	 * first call builds the DAOs, and later contexts are ignored.
	 */
	synchronized static IPersonalFinanceLevelLogic getInstance(Application context) {
		if (instance == null) {
			instance = new PersonalFinanceLevelLogicImpl(context);
		}
		return instance;
	}

	@Override
	public int getEngeerValue() {
		// Constant result, independent of any stored record.
		return 0;
	}

	/**
	 * 刷卡的百分比
	 */
	private FinanceScore getCredCardUsedPercent(int payoutCount, long startTime, long endTime) {
		FinanceScore fs = new FinanceScore(0);
		// A zero count leaves the percent at the FinanceScore default and avoids an integer
		// division by zero.
		if (payoutCount != 0) {
			int creditCount = mAccountRecordDAO.countByTimeRange(startTime, endTime, 2);
			// Integer division truncates before rounding: 1 of 3 records gives 100 / 3 = 33, so
			// round receives 33 rather than 33.33.
			fs.setPercent(MoneyUtils.round(creditCount * 100 / payoutCount));
		}
		Logger.i(fs.toString());
		return fs;
	}

	/**
	 * 网购百分比
	 */
	private FinanceScore getInternetUsedPercent(int payoutCount, long startTime, long endTime) {
		FinanceScore fs = new FinanceScore(8);
		if (payoutCount != 0) {
			int netCount = mAccountRecordDAO.countByTimeRange(startTime, endTime, 4, 5);
			// Counts records of either type 4 or 5 and truncates like the credit-card count, so 2
			// of 7 gives 28.
			fs.setPercent(MoneyUtils.round(netCount * 100 / payoutCount));
		}
		Logger.i(fs.toString());
		return fs;
	}

	/**
	 * 刷卡比例
	 */
	private FinanceScore getCredCardLevel(double totalPayout, long startTime, long endTime) {
		FinanceScore fs = new FinanceScore(1);
		// Here the totals are doubles, so 250 of 1000 gives 25.0 with no truncation before round.
		if (totalPayout != 0) {
			double creditCardPayout = mAccountRecordDAO.sumAmountByTypes(0, startTime, endTime, 2);
			fs.setPercent(MoneyUtils.round(creditCardPayout * 100 / totalPayout));
			Logger.i(fs.toString());
		}
		return fs;
	}

	/**
	 * 网购比例
	 */
	private FinanceScore getInternetPayoutLevel(double totalPayout, long startTime, long endTime) {
		FinanceScore fs = new FinanceScore(2);
		if (totalPayout != 0) {
			double creditCardPayout = mAccountRecordDAO.sumAmountByTypes(0, startTime,
					endTime, 4, 5);
			fs.setPercent(MoneyUtils.round(creditCardPayout * 100 / totalPayout));
		}
		Logger.i(fs.toString());
		return fs;
	}

	/**
	 * 使用最多，财富流向
	 */
	private FinanceScore getMainMoney(double total, int accountRecordType, int financeType, long startTime, long endTime) {
		FinanceScore fs = new FinanceScore(financeType);
		// The first key in the map's iteration order becomes the extra label, so the DAO's map
		// ordering decides which entry is reported.
		Map<String, Double> max = mAccountRecordDAO.sumByDayInRange(accountRecordType, startTime, endTime);
		if (max != null) {
			fs.setExtra(max.keySet().toArray()[0].toString());
			// For example, an entry worth 300 against a total of 1200 gives 300 * 100 / 1200 = 25.
			double percent = MoneyUtils.round(max.get(fs.getExtra()) * 100 / total);
			fs.setPercent(percent);
			fs.setType(financeType);
			Logger.i(fs.toString());
		}
		return fs;
	}

	/**
	 * 消费最频繁
	 */
	private FinanceScore getUsuallyPayout(double totalPayout, long startTime, long endTime) {
		FinanceScore fs = new FinanceScore(5);
		// As in getMainMoney, the first key the DAO returns is taken as the reported category.
		Map<String, Double> map = mAccountRecordDAO.sumByType(0, startTime, endTime);
		if (map != null) {
			String categoryName = map.keySet().toArray()[0].toString();
			fs.setExtra(categoryName);
			fs.setPercent(MoneyUtils.round(map.get(categoryName) * 100 / totalPayout));
			Logger.i(fs.toString());
		}
		return fs;
	}

	@Override
	public List<FinanceScore> getScores(long start, long end) {
		List<FinanceScore> list = new ArrayList<FinanceScore>();
		// The two sums use record types 0 and 1, the same codes that getMainMoney receives below
		// for payout and income.
		double totalPayout = mAccountRecordDAO.sumAmount(0, start, end);
		double totalIncome = mAccountRecordDAO.sumAmount(1, start, end);
		int payoutCount = mAccountRecordDAO.countByTimeRange(start, end);
		FinanceScore fs = getCredCardLevel(totalPayout, start, end);
		list.add(fs);
		fs = getCredCardUsedPercent(payoutCount, start, end);
		list.add(fs);
		fs = getInternetPayoutLevel(totalPayout, start, end);
		list.add(fs);
		fs = getInternetUsedPercent(payoutCount, start, end);
		list.add(fs);
		// getMainMoney is called twice: record type 0 against totalPayout with score type 3, then
		// record type 1 against totalIncome with score type 4.
		fs = getMainMoney(totalPayout, 0, 3, start, end);
		list.add(fs);
		fs = getMainMoney(totalIncome, 1, 4, start, end);
		list.add(fs);
		fs = getUsuallyPayout(totalPayout, start, end);
		list.add(fs);
		// Sorting uses FinanceScore's compareTo, so the returned order need not match the order of
		// the calls above.
		Collections.sort(list);
		return list;
	}

}
