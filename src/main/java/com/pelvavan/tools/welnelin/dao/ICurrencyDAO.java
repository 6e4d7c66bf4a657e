/*
 * Declares the currency table columns and the operations to look up currencies by sign, list all
 * signs, and choose or seed the default currency.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.model.Currency;

public interface ICurrencyDAO extends IBaseDAO<Currency> {
	String TABLE_NAME = "currency";
	String ID = "_id";
	String NAME = "name";
	String SIGN = "sign";
	String STATE = "state";
	/**
	 * Values for the state column: STATE_DEFAULT (1) marks the default currency. setDefault
	 * accepts either an id or a name.
	 */
	public static final int STATE_NORMAL = 0;
	public static final int STATE_DEFAULT = 1;

	Currency findBySign(String sign);

	CharSequence[] findSignList();

	Currency findDefault();

	void save(Currency currency);

	boolean setDefault(long id);

	boolean setDefault(String name);

	void initDefaultData();
}
