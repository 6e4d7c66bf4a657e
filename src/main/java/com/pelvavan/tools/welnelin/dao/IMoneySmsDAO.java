/*
 * Defines the table and column names for bookkeeping records parsed from SMS messages, and the
 * operations on them: save, delete by id, and lookup by content, sender and receive time. The
 * implementation builds its schema, inserts and queries from these constants, so renaming one
 * changes the stored column name.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.welnelin.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.model.MoneySms;

/**
 * 
 * @Description:同步短信未读记账
 * 短信id，短信内容，来电号码，收信时间，分类名称,金额
 * 
 */
public interface IMoneySmsDAO extends IBaseDAO<MoneySms> {

	/**
	 * The implementation passes this name to the base DAO and also uses it directly in its insert
	 * and delete calls.
	 */
	public static final String TABLE_NAME = "sms_account_record";
	public static final String _ID = "_id";
	public static final String SMS_CONTENT = "sms_content";
	public static final String FROM_NUMBER = "from_number";
	public static final String MONEY = "money";
	public static final String CATEGORY_NAME = "category_name";
	public static final String RECEIVE_AT = "receive_at";

	/**
	 * 保存一条未读短信
	 * @param smsAccountRecord
	 * @return
	 */
	boolean save(MoneySms smsAccountRecord);

	/**
	 * 删除一条记录
	 * @param id
	 * @return
	 */
	boolean delete(long id);

	/**
	 * 查询指定内容,指定短信来源,指定时间内的记录
	 * @param smsContent
	 * @param fromNumber
	 * @param receiveAt
	 * @return
	 */
	MoneySms find(String smsContent, String fromNumber, long receiveAt);
}
