/*
 * Declares access to locally stored and remotely fetched trade records. Remote fetches throw
 * NeedAuthException, so isNeedTaobaoAuth and callAuthActivity let callers check for and start
 * authorisation first. The next page is requested by lastSellerId.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.model.TaobaoTrade;
import com.pelvavan.tools.taobao.utils.NeedAuthException;

import java.util.List;

public interface ITaobaoTradeLogic {

	public List<TaobaoTrade> getLocalList();

	public List<TaobaoTrade> getTaobaoTradeList() throws NeedAuthException;

	public boolean isNeedTaobaoAuth();

	public void callAuthActivity();

	public int getCount();

	public void deleteAll();

	public List<TaobaoTrade> getTaobaoTradeNextPageList(long lastSellerId) throws NeedAuthException;

	public int getTradePageSize();
}
