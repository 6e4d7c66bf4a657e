/*
 * Declares currency lookup by sign plus two lists: Currency objects and a CharSequence array.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.model.Currency;

import java.util.List;

public abstract interface ICurrencyLogic {

    public Currency getCurrencyBySign(String currencySign);

	List<Currency> getCurrencyObjectList();

	CharSequence[] getCurrencyList();
}
