/*
 * Binds IndetSummary items to rows showing a period label, a payout and an income, with views
 * cached in a Holder stored as the row's tag. Every row then gets its rounded background from the
 * parent adapter according to its position.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.IndetSummary;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.List;

public class IndebtednessSummaryAdapter extends RoundViewAdapter<IndetSummary> {

	public IndebtednessSummaryAdapter(Context context, List<IndetSummary> list) {
		super(context, list);
	}

	static class Holder {
		TextView month;
		TextView income;
		TextView payout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = inflate(R.layout.recurring_summary_item);
			holder = new Holder();
			holder.income = (TextView) convertView.findViewById(R.id.income);
			holder.payout = (TextView) convertView.findViewById(R.id.payout);
			holder.month = (TextView) convertView.findViewById(R.id.month);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		IndetSummary summary = getItem(position);
		// The label comes from DateUtils.formatPeriodLabel, given the summary's day and the
		// constant 4.
		holder.month.setText(DateUtils.formatPeriodLabel(getContext(), summary.getDay(), 4));
		// Appending an empty string turns the value into its default string form, with no money
		// formatting.
		holder.payout.setText(summary.getPayoutValue() + "");
		holder.income.setText(summary.getIncomeValue() + "");
		setBackground(position, convertView);
		return convertView;
	}

}
