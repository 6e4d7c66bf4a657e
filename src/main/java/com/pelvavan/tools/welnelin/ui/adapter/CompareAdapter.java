package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.TimeMoney;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.List;

/**
 * 对比统计列表：每行一个时间段（周、月、季度、年），显示收入、支出和结余。
 */
public class CompareAdapter extends CustomerBaseAdapter<TimeMoney, CompareAdapter.Holder> {

	public CompareAdapter(Context context, List<TimeMoney> list) {
		super(context, R.layout.stat_compare_item, list);
	}

	@Override
	protected Holder onPrepareHolder(View v) {
		Holder holder = new Holder();
		holder.name = getTextView(v, R.id.name);
		holder.income = getTextView(v, R.id.income);
		holder.payout = getTextView(v, R.id.payout);
		holder.balance = getTextView(v, R.id.balance);
		return holder;
	}

	@Override
	protected void onRenderItem(View v, Holder holder, int position) {
		TimeMoney item = getItem(position);
		holder.name.setText(DateUtils.formatPeriodLabel(getContext(), item.getTimeValue(), item.getTimeUnit()));
		holder.income.setText(MoneyUtils.formatMoney(item.getIncome()));
		holder.payout.setText(MoneyUtils.formatMoney(item.getPayout()));
		holder.balance.setText(MoneyUtils.formatMoney(MoneyUtils.round(item.getIncome() - item.getPayout())));
	}

	static class Holder {
		TextView name;
		TextView income;
		TextView payout;
		TextView balance;
	}
}
