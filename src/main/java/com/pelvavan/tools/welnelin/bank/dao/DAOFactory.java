/*
 * Creates one shared instance of each bank DAO on first request and returns that same instance on
 * later calls. Each DAO keeps the context of the first caller; contexts passed later are ignored.
 * The bill DAO builds its own financial message DAO, separate from the one handed out here.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import android.content.Context;

public class DAOFactory {
	private static IBankBillDAO BANKBILLDAO;
	private static IFinacialMessageDAO FINACIALMESSAGEDAO;
	private static IBankNumberDAO BANKNUMBERDAO;
	public static IBankBillDAO getBankBillDAO(Context context) {
		if (BANKBILLDAO == null) {
			BANKBILLDAO = new BankBillDAOImpl(context);
		}
		return BANKBILLDAO;
	}
	
	public static IFinacialMessageDAO getFinacialMessageDAO(Context context) {
		if (FINACIALMESSAGEDAO == null) {
			FINACIALMESSAGEDAO = new FinancialMessageDAOImpl(context);
		}
		return FINACIALMESSAGEDAO;
	}
	
	public static IBankNumberDAO getBankNumberDAO(Context context){
		if (BANKNUMBERDAO == null) {
			BANKNUMBERDAO = new BankNumberDAOImpl(context);
		}
		return BANKNUMBERDAO;
	}
}
