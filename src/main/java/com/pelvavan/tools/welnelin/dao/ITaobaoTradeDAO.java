package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.model.TaobaoTrade;

import java.util.List;

/**
 * 淘宝交易记录，按交易号（tid）区分。
 */
public interface ITaobaoTradeDAO extends IBaseDAO<TaobaoTrade> {

	/**
	 * 按成交时间倒序，从第start条起取一页
	 */
	List<TaobaoTrade> findList(long start, int pageSize);

	boolean isExist(String tid);

	/**
	 * 按交易号更新
	 */
	boolean update(TaobaoTrade trade);

	boolean save(TaobaoTrade trade);
}
