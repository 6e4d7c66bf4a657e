/*
 * Hands out one lazily created FinancialMessageDAO and one BankNumberDAO, each cached in a static
 * field on first request and reused afterwards.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import android.content.Context;

public class BankDAOFactory {

    private static FinancialMessageDAO financialMessageDAO;
    private static BankNumberDAO bankNumberDAO;

    /**
     * The Context from the first call builds the instance; later calls ignore their argument.
     */
    public static FinancialMessageDAO getFinancialMessageDAO(Context ctx) {
        if (financialMessageDAO == null) {
            financialMessageDAO = new FinancialMessageDAOImpl(ctx);
        }
        return financialMessageDAO;
    }

    public static BankNumberDAO getBankNumberDAO(Context ctx) {
        if (bankNumberDAO == null) {
            bankNumberDAO = new BankNumberDAOImpl(ctx);
        }
        return bankNumberDAO;
    }

}
