/*
 * Month comparison screen: for the year passed in the intent, it feeds per-month money totals for
 * the chosen currency and account book into BaseCompareActivity. The title includes the selected
 * year.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.TimeMoney;

import java.util.List;

public class MonthCompareActivity extends BaseCompareActivity {
	private IAccountRecordLogic mAccountRecordLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the field is already set while the base class's
		// creation runs.
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(this);
		super.onCreate(savedInstanceState);
		super.showButtons(R.id.btn_change_year, R.id.btn_change_currency, R.id.btn_change_account_book);
	}

	@Override
	protected int onGetCurrentYear() {
		// Reads the "year" extra and falls back to -1 when the intent has none.
		return getIntent().getIntExtra("year", -1);
	}

	@Override
	protected List<TimeMoney> onGetDataList(long bookuid, Currency currency) {
		return mAccountRecordLogic.getTimeMoneyByType(getSelectedYear(), currency, bookuid);
	}

	@Override
	protected String getTitleString() {
		return getString(R.string.text_title_month_compare, getSelectedYear());
	}

}
