/*
 * Lists pending and settled reimbursements and loans. The summary text is picked from the item's
 * state and record type, and the money is shown with the currency name looked up by sign. Each row
 * gets its elapsed time since start and its start date. A separator header shows the elapsed label
 * above the first row and wherever that label differs from the previous row's, so rows with equal
 * labels form one group.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.CurrencyLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.util.Calendar;
import java.util.List;

/**
 * "未完成"流水记录列表适配器
 */
public class WorkingFundAdapter extends CustomerBaseAdapter<WorkingFund, WorkingFundAdapter.Holder> {
	/**
	 * Used per row to turn the item's stored currency sign into a Currency for its display name.
	 */
	private CurrencyLogic mCurrencyLogic;

	public WorkingFundAdapter(Context _context, List<WorkingFund> _list) {
		super(_context, _list);
		mCurrencyLogic = LogicFactory.getCurrencyLogic(_context);
	}

	static class Holder {
		public TextView summary;
		public TextView remark;
		public TextView time;
		public TextView passedTime;

		public TextView money;
		public TextView sep;
	}

	@Override
	public View getView(int _position, View _convertView, ViewGroup _parent) {
		Holder holder;

		if (_convertView == null) {
			_convertView = inflate(R.layout.working_fund_list_item);
			holder = new Holder();
			holder.summary = (TextView) _convertView.findViewById(R.id.summary);

			holder.remark = (TextView) _convertView.findViewById(R.id.remark);
			holder.passedTime = (TextView) _convertView
					.findViewById(R.id.passed_time);
			holder.time = (TextView) _convertView.findViewById(R.id.time);
			holder.money = (TextView) _convertView.findViewById(R.id.money);
			holder.sep = (TextView) _convertView.findViewById(R.id.sep);
			_convertView.setTag(holder);

		} else
			holder = (Holder) _convertView.getTag();
		WorkingFund it = getItem(_position);

		// Empty remarks are removed with GONE; both branches run because rows are reused.
		if (StringUtils.isNotEmpty((CharSequence) it.getRemark())) {
			holder.remark.setText(it.getRemark());
			holder.remark.setVisibility(View.VISIBLE);
		} else
			holder.remark.setVisibility(View.GONE);
		// Stays 0 when no case below matches, for example state 0 with a record type other than 3,
		// 4 or 5.
		int flag = 0;
		
		int state = it.getState();
		int recordType = it.getAccountRecordType();
		// state 0: pending, 1: handled, 2: bad debt
		// record type 3: reimbursement, 4: lent out, 5: borrowed in
		if (state == 0) {
			switch (recordType) {
			case 3:
				flag = R.string.out_money_to_reimburse;
				break;
			case 4:
				flag = R.string.out_money_to_return_out;
				break;
			case 5:
				flag = R.string.out_money_to_return_in;
				break;
			}
		} else if (state == 1) {
			switch (recordType) {
			case 3:
				flag = R.string.out_money_already_reimburse;
				break;
			case 4:
				flag = R.string.out_money_already_return_out;
				break;
			case 5:
				flag = R.string.out_money_already_return_in;
				break;
			}
		} else if (state == 2) {
			// Bad debt uses one text for every record type.
			flag =  R.string.out_money_already_bad_debt;
		}
		
		holder.summary.setText(flag);
		// Red marks bad debt; the else branch resets the color on reused rows.
		if(state == 2)
			holder.summary.setTextColor(Color.RED);
		else
			holder.summary.setTextColor(Color.BLACK);
		
		// The currency found for the item's sign supplies its name as a prefix to the formatted
		// amount.
		Currency curr = mCurrencyLogic.getCurrencyBySign(it.getCurrencySign());
		holder.money.setText(curr.getName() + MoneyUtils.formatMoney(it.getMoney()));

		// Elapsed time is now minus start, so a row started three days ago gets a three-day
		// duration inside the working_fund_before string.
		String passedTime = getTimeDurationText(it.getStartTime());
		holder.passedTime.setText(passedTime);

		String timeNickname = getTimeNickname(getContext(), it.getStartTime());
		holder.time.setText(timeNickname);

		// Hidden first, so only the cases below show it on a recycled row.
		holder.sep.setVisibility(View.GONE);
		if (_position == 0) {
			holder.sep.setVisibility(View.VISIBLE);
			holder.sep.setText(passedTime);
		} else {
			// The previous item's label is computed again against the current time; equal labels
			// such as two rows three days old share one header, and a changed label starts a new
			// one.
			if (!getTimeDurationText(getItem(_position - 1).getStartTime())
					.equals(passedTime)) {
				holder.sep.setVisibility(View.VISIBLE);
				holder.sep.setText(passedTime);
			}
		}

		return _convertView;
	}

	private static String getTimeNickname(Context context, long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		// Only the millisecond time decides the output, formatted as yyyy/MM/dd.
		return DateFormat.format("yyyy/MM/dd", time).toString();
	}

	private String getTimeDurationText(long time) {
		// Subtracting from the current time means the label ages on each rebind without any stored
		// state.
		time = System.currentTimeMillis() - time;
		String text = DateUtils.formatDuration(getContext(), time);

		return getContext().getString(R.string.working_fund_before, text);
	}

}
