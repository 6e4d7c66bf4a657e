/*
 * Lists currencies, gives their names as a CharSequence array, and finds one by its sign.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.model.Currency;

import java.util.List;

public interface CurrencyLogic {

    List<Currency> listCurrencies();

    CharSequence[] getCurrencyNames();

    Currency getCurrencyBySign(String sign);
}
