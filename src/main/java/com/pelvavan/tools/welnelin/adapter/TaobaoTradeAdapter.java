/*
 * Lists shopping trades with title, seller nickname, price and payment time, plus a marker view
 * shown when the trade is flagged as added. Rows are reused through a Holder kept in the view tag.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.TaobaoTrade;
import com.pelvavan.tools.welnelin.utils.DateFormatter;

import java.util.List;

/**
 * 淘宝交易适配器
 */
public class TaobaoTradeAdapter extends CustomerBaseAdapter<TaobaoTrade, Object> {

	public TaobaoTradeAdapter(Context context, List<TaobaoTrade> list) {
		super(context, list);
	}

	/**
	 * Caches the row's views; isAdded is a plain View whose visibility alone carries the flag.
	 */
	private static final class Holder {
		TextView title;
		TextView money;
		TextView payTime;
		TextView sellerNick;
		View isAdded;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = super.getInflater().inflate(
					R.layout.taobao_trade_list_item, null);
			holder = new Holder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.money = (TextView) convertView.findViewById(R.id.money);
			holder.payTime = (TextView) convertView.findViewById(R.id.pay_time);
			holder.sellerNick = (TextView) convertView
					.findViewById(R.id.seller_nick);
			holder.isAdded = (View) convertView.findViewById(R.id.is_added);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		TaobaoTrade it = getItem(position);
		holder.title.setText(it.getTitle());
		holder.sellerNick.setText(it.getSellerNick());
		// Concatenating with an empty string turns the price into text, so setText receives a
		// CharSequence.
		holder.money.setText(it.getPrice() + "");

		// The date pattern is read from a string resource each time a row is bound, so resources
		// can supply a different pattern.
		holder.payTime.setText(DateFormatter.getFormatter(getContext()
				.getString(R.string.date_patten_yyyy_mm_dd_hh_mm_ss))
				.format(it.getDate()));
		// Both branches are needed because a reused row may carry the visibility of an earlier
		// trade.
		if (it.isAdded()) {
			holder.isAdded.setVisibility(View.VISIBLE);
		} else {
			holder.isAdded.setVisibility(View.GONE);
		}
		return convertView;
	}
}
