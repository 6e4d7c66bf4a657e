/*
 * Supplies weekly data for a graph: position 0 gives this week's record and position 1 last
 * week's, both loaded for one account book in the currency found by its sign. It also serves as
 * the record's Description, turning positions 0 to 6 into weekday labels from Monday to Sunday.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;

import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.TimeAccountRecord;
import com.pelvavan.tools.welnelin.utils.DateUtils;

public class WeekGraphImpl implements TimeAccountRecord.Description, IGraph {
	private IAccountRecordLogic mAccountRecordLogic;
	private long mAccountBookId;
	private String mCurrencySign;
	private Context mContext;

	public WeekGraphImpl(Context context, long accountBookId,
			String currencySign) {
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(context);
		mAccountBookId = accountBookId;
		mCurrencySign = currencySign;
		// Keeps the application context, which is used later for the currency lookup.
		mContext = context.getApplicationContext();
	}

	@Override
	public TimeAccountRecord getTimeAccountRecord(String name, int pos) {
		long[] range = null;
		// Only positions 0 and 1 set a range; any other position leaves it null and the method
		// returns null. The name argument is not used.
		switch (pos) {
		case 0:
			range = DateUtils.getThisWeekRange();
			break;
		case 1:
			range = DateUtils.getLastWeekRange();
			break;
		}
		TimeAccountRecord record = null;
		if (range != null) {
			Currency currency = LogicFactory.getCurrencyLogic(mContext)
					.getCurrencyBySign(mCurrencySign);
			record = mAccountRecordLogic.getTimeRecord(mAccountBookId,
					currency, range, 1);
			record.setDescription(this);
		}
		return record;
	}

	@Override
	public String[] getTimeArray() {
		// Label order matches the positions accepted by getTimeAccountRecord: index 0 is this
		// week, index 1 last week.
		return new String[] { "本周", "上周" };
	}

	@Override
	public String getByPos(int pos) {
		String detail;
		switch (pos) {
		case 0:
			detail = "周一";
			break;
		case 1:
			detail = "周二";
			break;
		case 2:
			detail = "周三";
			break;
		case 3:
			detail = "周四";
			break;
		case 4:
			detail = "周五";
			break;
		case 5:
			detail = "周六";
			break;
		case 6:
			detail = "周日";
			break;
		// Positions outside 0 to 6 fall back to the number itself, so 7 becomes "7".
		default:
			detail = pos + "";
			break;
		}
		return detail;
	}
}
