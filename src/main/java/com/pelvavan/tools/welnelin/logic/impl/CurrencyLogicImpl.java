/*
 * Thin lazily created singleton that forwards currency queries (names, full objects, lookup by
 * sign) to the currency DAO.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.CurrencyDAO;
import com.pelvavan.tools.welnelin.logic.ICurrencyLogic;
import com.pelvavan.tools.welnelin.model.Currency;

import java.util.List;

public class CurrencyLogicImpl implements ICurrencyLogic {

    private CurrencyDAO mCurrencyDAO;
    private static ICurrencyLogic instance;

    /**
     * Only the first caller's context builds the DAO; later arguments are ignored.
     */
    static ICurrencyLogic getInstance(Context context) {
        if (instance == null) {
            instance = new CurrencyLogicImpl(context);
        }
        return instance;
    }

    private CurrencyLogicImpl(Context context) {
        mCurrencyDAO = DAOFactory.getCurrencyDAO(context);
    }

    @Override
    public CharSequence[] getCurrencyList() {
        return mCurrencyDAO.getNames();
    }

    @Override
    public List<Currency> getCurrencyObjectList() {
        return mCurrencyDAO.findAll();
    }

    @Override
    public Currency getCurrencyBySign(String sign) {
        return mCurrencyDAO.findBySign(sign);
    }
}
