/*
 * Declares the bill table columns, where each row carries an account book id, a start and end time
 * and a read state. It also declares the operations to save, find, delete and count bills and to
 * change their state.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.model.Bill;

public interface IBillDAO extends IBaseDAO<Bill> {
	/**
	 * Values for the state column: 1 is read, 0 is unread.
	 */
	public static final int STATE_READ = 1;
	public static final int STATE_UNREAD = 0;

	String TABLE_NAME = "bill";
	String ID = "id";
	String NAME = "name";
	String ACCOUNT_BOOK_ID = "account_book_id";
	String START_TIME = "start_time";
	String END_TIME = "end_time";
	String CREATE_AT = "create_at";
	String STATE = "state";

	boolean save(Bill object);

	boolean delete(long id);

	Bill find(long id);

	boolean updateState(long id, int state);

	int countByState(int state);

	boolean deleteByAccountBookId(long accountBookId);
}
