/*
 * Shows each FinanceScore as a row with a label, its percent and how it moved against the entry at
 * the same index of a second list. The label comes from getTypeString, which maps the score's type
 * to a string resource and fills in the score's extra text for some types. Rows cache their three
 * text views in a Holder stored as the view tag.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.FinanceScore;

import java.util.List;

public class FinanceScoreAdapter extends CustomerBaseAdapter<FinanceScore, FinanceScoreAdapter.Holder> {
	/**
	 * Read by position alongside the displayed list, so it must hold at least as many entries as
	 * the list being shown.
	 */
	private List<FinanceScore> mForCompareList;

	public FinanceScoreAdapter(Context context, List<FinanceScore> list, List<FinanceScore> forCompareList) {
		super(context, list);
		mForCompareList = forCompareList;
	}

	static class Holder {
		TextView name;
		TextView value;
		TextView compare;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.stat_finance_score_item, null);
			holder = new Holder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.value = (TextView) convertView.findViewById(R.id.value);
			holder.compare = (TextView) convertView.findViewById(R.id.compare);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		FinanceScore score = getItem(position);
		holder.name.setText(getTypeString(score));
		holder.value.setText(score.getPercent() + "%");
		// 比较
		double delta = score.getPercent() - mForCompareList.get(position).getPercent();
		// Only an exact zero counts as unchanged; any other difference, however small, picks the
		// up or down string.
		if (delta == 0) {
			holder.compare.setText(R.string.score_equal);
		} else {
			// The signed delta is passed as the format argument, so a drop of 2 is passed as -2
			// into the down string.
			holder.compare.setText(getContext().getString(delta > 0 ? R.string.score_up : R.string.score_down, delta));
		}
		return convertView;
	}
	
	/**
	 * Types 3, 4 and 5 put the extra text into their label, with a null extra turned into an empty
	 * string first; types 0 to 8 each map to one label, and any other type returns an empty
	 * string.
	 */
	private String getTypeString(FinanceScore score){
		String value = ""; 
		String extra = score.getExtra();
		if (extra == null){
			extra = "";
		}
		switch (score.getType()) {
		case 0:
			value = getContext().getString(R.string.score_credit_count);
			break;
		case 1:
			value = getContext().getString(R.string.score_credit_payout);
			break;
		case 2:
			value = getContext().getString(R.string.score_internet_payout);
			break;
		case 3:
			value = getContext().getString(R.string.score_main_payout,extra);
			break;
		case 4:
			value = getContext().getString(R.string.score_main_income,extra);
			break;
		case 5:
			value = getContext().getString(R.string.score_usua_payout,extra);
			break;
		case 6:
			value = getContext().getString(R.string.score_every_month_payout);
			break;
		case 7:
			value = getContext().getString(R.string.score_every_month_income);
			break;
		case 8:
			value = getContext().getString(R.string.score_internet_count);
			break;
		default:
			break;
		}
		return value;
	}
}
