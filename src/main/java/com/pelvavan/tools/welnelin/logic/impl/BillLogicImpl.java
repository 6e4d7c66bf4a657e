/*
 * Creates and manages bills, each covering one account book over a time span. createBill checks
 * the span and asks the account book logic whether the book has records in it, then saves an
 * unread bill named after its dates. The two check methods create last week's or last month's bill
 * for every book, and they use the bill log to remember which periods were already handled. Read
 * state, unread count, lookup and delete go straight to the bill DAO.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Application;
import android.text.format.DateFormat;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.IBillDAO;
import com.pelvavan.tools.welnelin.logic.IAccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IBillLogLogic;
import com.pelvavan.tools.welnelin.logic.IBillLogic;
import com.pelvavan.tools.welnelin.logic.exception.NotFoundAccountRecordException;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Bill;
import com.pelvavan.tools.welnelin.model.BillLog;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.List;

public class BillLogicImpl implements IBillLogic {
	private static IBillLogic instance;
	private IBillDAO mBillDAO;
	private IAccountBookLogic mAccountBookLogic;
	private IBillLogLogic mBillLogLogic;

	static IBillLogic getInstance(Application context) {
		if (instance == null) {
			instance = new BillLogicImpl(context);
		}
		return instance;
	}

	/**
	 * Takes the shared account book and bill log instances, so both must be creatable from the
	 * same context.
	 */
	private BillLogicImpl(Application context) {
		mBillDAO = DAOFactory.getBillDAO(context);
		mAccountBookLogic = AccountBookLogicImpl.getInstance(context);
		mBillLogLogic = BillLogLogicImpl.getInstance(context);
	}

	@Override
	public boolean createBill(long accountBookId, long start, long end)
			throws NotFoundAccountRecordException {
		// A time of 0 counts as missing. A book with no records in the span throws
		// NotFoundAccountRecordException, so no empty bill is saved.
		if (start == 0 || end == 0) {
			throw new IllegalArgumentException("invalid start or end time");
		}
		if (!mAccountBookLogic.isAccountBookHasItem(accountBookId, start, end)) {
			throw new NotFoundAccountRecordException();
		}
		String inFormat = "yyyy.MM.dd";
		Bill bill = new Bill();
		bill.setStartTime(start);
		bill.setEndTime(end);
		// 0: unread, 1: read
		bill.setState(0);
		bill.setAccountBookId(accountBookId);
		// The name is the start and end dates, each as four-digit year, month and day separated by
		// dots, joined by a hyphen.
		String name = DateFormat.format(inFormat, start) + "-"
				+ DateFormat.format(inFormat, end);
		bill.setName(name);
		return mBillDAO.save(bill);
	}

	@Override
	public List<Bill> getBillList() {
		return mBillDAO.findAll();
	}

	@Override
	public Bill getBillById(long id) {
		return mBillDAO.find(id);
	}

	@Override
	public void setReadState(long id) {
		mBillDAO.updateState(id, 1);
	}

	@Override
	public boolean delete(long id) {
		return mBillDAO.delete(id);
	}

	@Override
	public boolean checkCreateLastMonthBill() {
		if (!mBillLogLogic.isHasCreate(1)) {
			boolean created = false;
			long[] range = DateUtils.getLastMonthRange();
			List<AccountBook> bookList = mAccountBookLogic.getAccountBookList();
			// Books with no records in the range throw and are skipped; created becomes true as
			// soon as one bill is saved.
			for (AccountBook ab : bookList) {
				try {
					if (createBill(ab.getId(), range[0], range[1])) {
						created = true;
					}
				} catch (NotFoundAccountRecordException e) {
					continue;
				}
			}
			// The month is logged even when no book produced a bill, so isHasCreate(1) stops
			// further attempts for that month.
			mBillLogLogic.add(new BillLog(1, range[0],
					range[1]));
			return created;
		}
		return false;
	}

	@Override
	public boolean checkCreateLastWeekBill() {
		if (!mBillLogLogic.isHasCreate(0)) {
			boolean isHasCreate = false;
			long[] range = DateUtils.getLastWeekRange();
			List<AccountBook> bookList = mAccountBookLogic.getAccountBookList();
			for (AccountBook ab : bookList) {
				try {
					if (createBill(ab.getId(), range[0], range[1])) {
						isHasCreate = true;
					}
				} catch (NotFoundAccountRecordException e) {
					continue;
				}
			}
			// The week is logged only when at least one bill was saved, so a week with no records
			// is checked again on the next call.
			if (isHasCreate) {
				mBillLogLogic.add(new BillLog(0, range[0],
						range[1]));
			}
			return isHasCreate;
		}
		return false;
	}

	public static void destory() {
		instance = null;
	}

	@Override
	public int getUnReadBillCount() {
		return mBillDAO.countByState(0);
	}

	@Override
	public boolean createBill(long accountBookId, BillType type)
			throws NotFoundAccountRecordException {
		boolean created = false;
		long[] range = null;
		switch (type) {
		case ThisMonth:
			range = DateUtils.getCurrentMonthRange();
			break;
		case LastMonth:
			range = DateUtils.getLastMonthRange();
			break;
		case LastWeek:
			range = DateUtils.getLastWeekRange();
			break;
		case ThisWeek:
			range = DateUtils.getThisWeekRange();
			break;
		case ThisYear:
			range = DateUtils.getYearToDateRange();
			break;
		case LastYear:
			range = DateUtils.getLastYearRange();
			break;
		default:
			break;
		}
		// A type the switch does not handle leaves range null and returns false without saving.
		if (range != null) {
			created = createBill(accountBookId, range[0], range[1]);
		}
		return created;
	}

}
