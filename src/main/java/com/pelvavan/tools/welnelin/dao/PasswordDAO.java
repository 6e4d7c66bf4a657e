/*
 * Declares storage for Password entries in the password table, adding int-id lookup, delete and
 * save to the generic Dao.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.Password;

public interface PasswordDAO extends Dao<Password> {

    public static final String PASSWORD_TABLE = "password";
    public static final String ID_COLUMN = "id";
    public static final String VALUE_COLUMN = "value";
    public static final String TYPE_COLUMN = "type";
    public static final String ACCOUNT_COLUMN = "account";
    public static final String EXTRA_COLUMN = "extra";
    public static final String QUESTION_COLUMN = "question";
    /**
     * The stored column name is spelled "anwser", so queries must use this constant rather than
     * retyping the name.
     */
    public static final String ANSWER_COLUMN = "anwser";

    public void deleteById(int id);

    public boolean save(Password pwd);

    public Password findById(int id);

}
