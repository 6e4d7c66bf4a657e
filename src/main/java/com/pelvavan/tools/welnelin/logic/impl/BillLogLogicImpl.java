/*
 * Records which weekly or monthly bills have been generated, so that bill creation can check a
 * period before repeating it. isHasCreate maps type 0 to last week's range and type 1 to last
 * month's range, then asks the DAO whether a log of that type lies inside it. add saves one log.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.BillLogDAO;
import com.pelvavan.tools.welnelin.logic.IBillLogLogic;
import com.pelvavan.tools.welnelin.model.BillLog;
import com.pelvavan.tools.welnelin.utils.DateUtils;

public class BillLogLogicImpl implements IBillLogLogic {
	private static IBillLogLogic instance;
	private BillLogDAO mBillLogDAO;

	static IBillLogLogic getInstance(Context context) {
		if (instance == null) {
			instance = new BillLogLogicImpl(context);
		}
		return instance;
	}

	private BillLogLogicImpl(Context context) {
		mBillLogDAO = DAOFactory.getBillLogDAO(context);
	}

	@Override
	public boolean isHasCreate(int type) {
		long[] range = null;
		// 0: weekly bill, 1: monthly bill
		switch (type) {
		case 0:
			range = DateUtils.getLastWeekRange();
			break;
		case 1:
			range = DateUtils.getLastMonthRange();
			break;
		default:
			break;
		}
		// Any type other than 0 or 1 leaves range null and is rejected with an exception.
		if (range == null) {
			throw new IllegalArgumentException("invalid type!");
		}
		return mBillLogDAO.hasLogInRange(type, range[0], range[1]);
	}

	@Override
	public boolean add(BillLog billLog) {
		return mBillLogDAO.save(billLog);
	}

	public static void destory() {
		instance = null;
	}
}
