package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.ITaobaoTradeDAO;
import com.pelvavan.tools.welnelin.model.TaobaoTrade;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 淘宝交易记录（taobao_trade 表），交易号 tid 唯一。
 */
public class TaobaoTradeDAOImpl extends BaseDao<TaobaoTrade> implements ITaobaoTradeDAO {

	public TaobaoTradeDAOImpl(Context context) {
		super("taobao_trade", UserAccountsDatabaseConfig.getInstance(), context);
	}

	@Override
	public void onCreateTable(SQLiteDatabase db) {
		Map<String, String> columns = new HashMap<String, String>();
		columns.put("_id", TYPE_PRIMARY_KEY);
		columns.put("tid", TYPE_TEXT);
		columns.put("title", TYPE_TEXT);
		columns.put("seller_nick", TYPE_TEXT);
		columns.put("price", TYPE_FLOAT);
		columns.put("date", TYPE_LONG);
		createTable(db, columns);
	}

	@Override
	protected TaobaoTrade readRow(Cursor cursor, int position) {
		TaobaoTrade trade = new TaobaoTrade();
		trade.setTid(cursor.getString(cursor.getColumnIndex("tid")));
		trade.setTitle(cursor.getString(cursor.getColumnIndex("title")));
		trade.setSellerNick(cursor.getString(cursor.getColumnIndex("seller_nick")));
		trade.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
		trade.setDate(cursor.getLong(cursor.getColumnIndex("date")));
		return trade;
	}

	@Override
	protected ContentValues toValues(TaobaoTrade trade) {
		ContentValues values = new ContentValues();
		values.put("tid", trade.getTid());
		values.put("title", trade.getTitle());
		values.put("seller_nick", trade.getSellerNick());
		values.put("price", trade.getPrice());
		values.put("date", trade.getDate());
		return values;
	}

	@Override
	public List<TaobaoTrade> findAll() {
		return query4("date DESC", DEFAULT_COLUMNS);
	}

	@Override
	public List<TaobaoTrade> findList(long start, int pageSize) {
		Cursor cursor = queryCursor(DEFAULT_COLUMNS, null, null, "date DESC", start + "," + pageSize);
		return readList(cursor);
	}

	@Override
	public boolean isExist(String tid) {
		return count("tid=?", new String[] { tid }) > 0;
	}

	@Override
	public boolean update(TaobaoTrade trade) {
		return getDatabase().update(getTableName(), toValues(trade), "tid=?", new String[] { trade.getTid() }) > 0;
	}

	@Override
	public boolean save(TaobaoTrade trade) {
		return insert(trade);
	}

	@Override
	public int countAll() {
		return count();
	}
}
