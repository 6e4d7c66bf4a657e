/*
 * Gives read access to the currencies stored through CurrencyDAO: the list of names, all currency
 * rows, and a lookup by sign that falls back to a new object. It runs as one shared instance that
 * holds only the application context.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.CurrencyDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.Currency;

import java.util.List;

public class CurrencyLogic implements com.pelvavan.tools.welnelin.logic.CurrencyLogic {

    private static com.pelvavan.tools.welnelin.logic.CurrencyLogic instance;
    private Context context;
    private CurrencyDAO currencyDao;

    /**
     * The instance is built lazily on the first call and reused afterwards. The context passed on
     * later calls is ignored.
     */
    static com.pelvavan.tools.welnelin.logic.CurrencyLogic getInstance(Context context) {
        if (instance == null) {
            instance = new CurrencyLogic(context);
        }
        return instance;
    }

    private CurrencyLogic(Context context) {
        this.context = context.getApplicationContext();
        this.currencyDao = DAOFactory.getCurrencyDAO(this.context);
    }

    @Override
    public CharSequence[] getCurrencyNames() {
        return currencyDao.getNames();
    }

    @Override
    public List<Currency> listCurrencies() {
        return currencyDao.findAll();
    }

    /**
     * Never returns null: an unknown sign yields a new, unsaved currency whose name and sign are
     * both the sign, in state 0.
     */
    @Override
    public Currency getCurrencyBySign(String sign) {
        Currency currency = currencyDao.findBySign(sign);
        if (currency == null) {
            currency = new Currency();
            currency.setName(sign);
            currency.setSign(sign);
            currency.setState(0);
        }
        return currency;
    }
}
