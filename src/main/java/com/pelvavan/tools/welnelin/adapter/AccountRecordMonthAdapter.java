/*
 * Binds per-month money summaries to list rows, showing each month's name and total and colouring
 * the month by whether it is the current month or has a positive total. Row views and holders come
 * from the base adapter, which calls onPrepareHolder for each new view and onRenderItem on every
 * bind.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.MonthMoneySummary;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.Calendar;
import java.util.List;

public class AccountRecordMonthAdapter extends CustomerBaseAdapter<MonthMoneySummary, AccountRecordMonthAdapter.Holder> {
	private int mThisYear;
	private int mThisMonth;

	public AccountRecordMonthAdapter(Context context,
	        List<MonthMoneySummary> list) {
		super(context, R.layout.account_record_month_item, list);
		// Today's year and month are read once, so the highlighted month stays fixed for the
		// adapter's lifetime.
		Calendar now = Calendar.getInstance();
		mThisYear = now.get(Calendar.YEAR);
		mThisMonth = now.get(Calendar.MONTH);
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		Holder holder = new Holder();
		holder.month = (TextView) convertView.findViewById(R.id.month);
		holder.total = (TextView) convertView.findViewById(R.id.total);
		return holder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder holder, int position) {
		MonthMoneySummary mms = getItem(position);
		holder.month.setText(DateUtils.getMonthName(getContext(), mms.getMonth()));
		holder.total.setText(getContext().getString(R.string.account_record_unit, 
				mms.getTotal()));
		//mark this month
		if(mms.getYear() == mThisYear && mms.getMonth() == mThisMonth) {
			holder.month.setTextColor(getContext().getResources().getColor(R.color.curr_year));
		} else {
			// Months that are not current and have a total of zero or less are drawn gray.
			if(mms.getTotal() > 0) {
				holder.month.setTextColor(getContext().getResources().getColor(R.color.account_record_month));
			} else {
				holder.month.setTextColor(Color.GRAY);
			}
		}
	}
	
	private String getDoubleNumberString(int month) {
		return month < 10 ? "0" + month : month + "";
	}

	static class Holder {
		TextView month;
		TextView total;
	}
}
