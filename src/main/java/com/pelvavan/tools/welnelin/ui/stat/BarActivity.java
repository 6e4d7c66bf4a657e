/*
 * Shows a bar chart of payout and income for one account book in the default currency. onCreate
 * fetches the TimeMoney list for a fixed year, copies each entry into a two-value row, and adds a
 * BarChart built from those rows to the layout container.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.TimeMoney;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.utils.chart.BarChart;

import java.util.List;

public class BarActivity extends FrameActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart);
		int year = 2010;
		// If the intent has no account_book_id, id 0 is passed straight to the query.
		long accountBookId = this.getIntent().getLongExtra("account_book_id",0L);
		Currency currency = LogicFactory.getAccountRecordLogic(this).getDefaultCurrency();
		List<TimeMoney> list = LogicFactory.getAccountRecordLogic(getApplication()).getTimeMoneyByType(year,currency , accountBookId);
		int categoryLength = list.size();
		// There is one row per list entry, with payout in column 0 and income in column 1, so an
		// entry with payout 80 and income 200 becomes {80, 200}.
		double[][] values = new double[categoryLength][2];
		for (int i = 0; i < categoryLength; i++) {
			TimeMoney stat = list.get(i);
			values[i] = new double[] { stat.getPayout(), stat.getIncome() };
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 400);
		BarChart chart = new BarChart(this,0,300,values,
				null);
		((LinearLayout) this.findViewById(R.id.layout)).addView(chart, params);
	}

}
