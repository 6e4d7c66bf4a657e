/*
 * Week comparison screen: feeds BaseCompareActivity the money figures for the selected week type,
 * currency and account book. Its buttons switch the account book, the currency and the week.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.TimeMoney;

import java.util.List;

public class WeekCompareActivity extends BaseCompareActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showButtons(R.id.btn_change_account_book, R.id.btn_change_currency, R.id.btn_change_week);
	}

	@Override
	protected List<TimeMoney> onGetDataList(long bookuid, Currency currency) {
		return LogicFactory.getAccountRecordLogic(getApplication()).getTimeMoneyByTypeAndCurrency(getSelectedWeekType(), currency, bookuid);
	}

	@Override
	protected String getTitleString() {
		// Week type 1 gives the last-week title; any other value gives the this-week title.
		return getSelectedWeekType() == 1 ? getString(R.string.stat_week_compare_last) : getString(R.string.stat_week_compare_this);
	}

}
