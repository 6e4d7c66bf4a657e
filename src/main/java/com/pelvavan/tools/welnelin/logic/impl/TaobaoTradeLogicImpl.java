/*
 * Serves a locally stored list of remote trades, fetching pages through TaobaoUtils and saving
 * them through the trade DAO when local data runs short. Paging uses a fixed size of 8, which the
 * constructor also passes to TaobaoUtils so remote pages line up with local offsets. Fetched
 * trades are converted and upserted by trade id, and each paged or full read returns what the DAO
 * holds afterwards.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Activity;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.ITaobaoTradeDAO;
import com.pelvavan.tools.welnelin.logic.ITaobaoTradeLogic;
import com.pelvavan.tools.welnelin.model.TaobaoTrade;
import com.pelvavan.tools.taobao.utils.NeedAuthException;
import com.pelvavan.tools.taobao.utils.TaobaoUtils;
import com.taobao.api.domain.Trade;

import java.util.ArrayList;
import java.util.List;

public class TaobaoTradeLogicImpl implements ITaobaoTradeLogic {

    private static ITaobaoTradeLogic instance;
    private ITaobaoTradeDAO mTaobaoTradeDAO;
    private TaobaoUtils mTaobaoUtils;

    /**
     * 默认分页大小
     */
    private static final int DEFAULT_TRADE_PAGE_SIZE = 8;

    /**
     * Synchronized lazy singleton; the Activity passed on the first call is the one used to build
     * TaobaoUtils and the DAO.
     */
    static synchronized ITaobaoTradeLogic getInstance(Activity activity) {
        if (instance == null) {
            instance = new TaobaoTradeLogicImpl(activity);
        }
        return instance;
    }

    private TaobaoTradeLogicImpl(Activity activity) {
        mTaobaoUtils = TaobaoUtils.getInstance(activity);
        mTaobaoUtils.setTradePageSize(getTradePageSize());
        mTaobaoTradeDAO = DAOFactory.getTaobaoTradeDAO(activity);
    }

    @Override
    public int getTradePageSize() {
        return DEFAULT_TRADE_PAGE_SIZE;
    }

    /**
     * 获取下一页淘宝消费记录
     * 
     * @param start
     *            本地拥有的交易记录数需大于start+page，否则会继续更新
     * 
     * @return TaobaoTrade对象集合
     */
    @Override
    public List<TaobaoTrade> getTaobaoTradeNextPageList(long start) throws NeedAuthException {
        int localCount = getCount();
        int pageSize = getTradePageSize();
        List<Trade> list;
        // Example with page size 8 and 20 stored trades: start 16 finds only 4 local rows, so
        // remote page 16/8+1 = 3 is fetched and saved; start 24 is past the local count, so page 4
        // is fetched directly. A full local page triggers no fetch.
        if (start < localCount) {
            List<TaobaoTrade> tradeList = mTaobaoTradeDAO.findList(start, pageSize);
            if (tradeList.size() < pageSize) {
                //本地数量不足一页，从淘宝拉取该页并保存
                list = mTaobaoUtils.getTradeList(start / getTradePageSize() + 1);
                saveTradeList(list);
            }
        } else {
            list = mTaobaoUtils.getTradeList(start / getTradePageSize() + 1);
            saveTradeList(list);
        }
        // The page is always re-read from the DAO, so the result includes any rows just saved.
        return mTaobaoTradeDAO.findList(start, pageSize);
    }

    @Override
    public List<TaobaoTrade> getTaobaoTradeList() throws NeedAuthException {
        List<TaobaoTrade> list = mTaobaoTradeDAO.findAll();
        // Only an empty local store triggers a remote fetch; otherwise the stored rows are
        // returned as they are.
        if (list.isEmpty()) {
            List<Trade> newList = mTaobaoUtils.getTradeList(0);
            saveTradeList(newList);
            list = mTaobaoTradeDAO.findAll();
        }
        return list;
    }

    /**
     * Converts each trade, keeping its end time only when present and taking its title from the
     * first order, then updates an existing row with the same tid or saves a new one; a null list
     * saves nothing and returns an empty list.
     */
    private List<TaobaoTrade> saveTradeList(List<Trade> tradeList) {
        List<TaobaoTrade> ret = new ArrayList<TaobaoTrade>();
        if (tradeList != null) {
            TaobaoTrade tt;
            for (Trade t : tradeList) {
                tt = new TaobaoTrade();
                if (t.getEndTime() != null) {
                    tt.setDate(t.getEndTime().getTime());
                }
                tt.setPrice(Double.valueOf(t.getPayment()));
                tt.setSellerNick(t.getSellerNick());
                tt.setTid(t.getTid() + "");
                tt.setTitle(t.getOrders().get(0).getTitle());
                if (mTaobaoTradeDAO.isExist(tt.getTid())) {
                    mTaobaoTradeDAO.update(tt);
                } else {
                    mTaobaoTradeDAO.save(tt);
                }
                ret.add(tt);
            }
            return ret;
        } else {
            return ret;
        }
    }

    @Override
    public int getCount() {
        return mTaobaoTradeDAO.countAll();
    }

    @Override
    public boolean isNeedTaobaoAuth() {
        return mTaobaoUtils.isNeedAuth();
    }

    @Override
    public void callAuthActivity() {
         mTaobaoUtils.callAuthActivity();
    }

    @Override
    public void deleteAll() {
        mTaobaoTradeDAO.deleteAll();
    }

    @Override
    public List<TaobaoTrade> getLocalList() {
        return mTaobaoTradeDAO.findAll();
    }

}
