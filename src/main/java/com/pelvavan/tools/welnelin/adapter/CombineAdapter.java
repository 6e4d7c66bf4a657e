package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl.QueryCondition;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.RecordTypeUtils;

/**
 * 汇总报表列表：某账本、某币种在一段时间内按名称和类型合计的金额，每行一个名称。
 */
public class CombineAdapter extends CustomerBaseAdapter<CombineAccountRecord, CombineAdapter.Holder> {

	public CombineAdapter(Context context, AccountBook accountBook, String currencySign, long start, long end) {
		super(context, R.layout.stat_combine_list_item_layout, null);
		QueryCondition condition = new QueryCondition();
		condition.setAccountBook(accountBook);
		condition.setCurrency(currencySign);
		condition.setStartTime(start);
		condition.setEndTime(end);
		setList(LogicFactory.getAccountRecordLogic(context).listCombinedRecords(condition));
	}

	@Override
	protected Holder onPrepareHolder(View v) {
		Holder holder = new Holder();
		holder.name = getTextView(v, R.id.name);
		holder.type = getTextView(v, R.id.type);
		holder.money = getTextView(v, R.id.money);
		return holder;
	}

	@Override
	protected void onRenderItem(View v, Holder holder, int position) {
		CombineAccountRecord record = getItem(position);
		holder.name.setText(record.getName());
		holder.type.setText(RecordTypeUtils.getRecordTypeLabel(getContext(), record.getType()));
		holder.money.setText(MoneyUtils.formatMoney(record.getSum()));
	}

	static class Holder {
		TextView name;
		TextView type;
		TextView money;
	}
}
