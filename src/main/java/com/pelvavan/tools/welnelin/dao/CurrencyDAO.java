/*
 * Declares access to currencies in the currency table: existence checks by id or name, lookup of a
 * default or by sign, all names as a CharSequence array, and a reset operation.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.Currency;

public interface CurrencyDAO extends Dao<Currency>{
    public static final String CURRENCY_TABLE = "currency";
    public static final String ID_COLUMN = "_id";
    public static final String NAME_COLUMN = "name";
    public static final String SIGN_COLUMN = "sign";
    public static final String STATE_COLUMN = "state";

    public boolean existsById(long id);

    boolean existsByName(String name);

    public Currency getDefault();

    public Currency findBySign(String sign);

    public CharSequence[] getNames();

    public void reset();
}
