/*
 * Data access for financial messages. It covers lookup and delete by id, lists capped by a page
 * size, and saving.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.bank.FinancialMessage;

import java.util.List;

public interface  IFinacialMessageDAO extends IBaseDAO<FinancialMessage> {
	FinancialMessage find(long id);
	
	List<FinancialMessage> findList(int pageSize);
	
	boolean save(FinancialMessage financialMessage);
	
	boolean delete(long id);
}
