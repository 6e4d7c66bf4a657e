package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.List;

/**
 * 预算列表：每行一个分类，显示预算、已用和余额；有子分类的行标出子分类数，点开进入下一级。
 */
public class BudgetAdapter extends CustomerBaseAdapter<Category, BudgetAdapter.Holder> {

	public BudgetAdapter(Context context, List<Category> list) {
		super(context, R.layout.budget_list_item_layout, list);
	}

	@Override
	protected Holder onPrepareHolder(View v) {
		Holder holder = new Holder();
		holder.name = getTextView(v, R.id.name);
		holder.money = getTextView(v, R.id.money);
		holder.moneyUsed = getTextView(v, R.id.money_used);
		holder.moneyLeft = getTextView(v, R.id.money_left);
		holder.count = getTextView(v, R.id.count);
		holder.progress = (ProgressBar) v.findViewById(R.id.progress);
		return holder;
	}

	@Override
	protected void onRenderItem(View v, Holder holder, int position) {
		Category category = getItem(position);
		double money = category.getBudgetMoney();
		double balance = category.getBalanceMoney();
		// 已用 = 预算 - 余额
		double used = money - balance;
		holder.name.setText(category.getName());
		holder.money.setText(MoneyUtils.formatMoney(money));
		holder.moneyUsed.setText(MoneyUtils.formatMoney(used));
		holder.moneyLeft.setText(MoneyUtils.formatMoney(balance));
		// 余额用完或超支时用橙色
		int color = balance < 0 ? R.color.big_text_orange_normal : R.color.gray_color;
		holder.moneyLeft.setTextColor(getContext().getResources().getColor(color));
		if (category.getChildrenCount() > 0) {
			holder.count.setVisibility(View.VISIBLE);
			holder.count.setText(getString(R.string.category_manager_sub_count, category.getChildrenCount()));
		} else {
			holder.count.setVisibility(View.GONE);
		}
		// 没设预算时进度条为空，超支时为满
		int percent = 0;
		if (money > 0) {
			percent = (int) Math.min(100, Math.max(0, used * 100 / money));
		}
		holder.progress.setProgress(percent);
	}

	static class Holder {
		TextView name;
		TextView money;
		TextView moneyUsed;
		TextView moneyLeft;
		TextView count;
		ProgressBar progress;
	}
}
