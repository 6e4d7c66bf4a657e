/*
 * Declares the bill log table columns and the operations to save, update, and check whether a log
 * of a given type covering a time span exists.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.model.BillLog;

public interface IBillLogDAO extends IBaseDAO<BillLog> {
	/**
	 * Values for the type column. isHas takes one of them as its first argument, whatever its
	 * parameter name.
	 */
	public static final int LAST_WEEK = 0;
	public static final int LAST_MONTH = 1;

	String TABLE_NAME = "bill_log";
	String TYPE = "type";
	String ID = "id";
	String START_TIME = "start_time";
	String END_TIME = "end_time";

	boolean save(BillLog object);

	boolean update(BillLog billLog);

    boolean isHas(int lastMonth, long startTime, long endTime);
}
