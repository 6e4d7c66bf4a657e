/*
 * Quarter comparison screen: feeds BaseCompareActivity the money figures per currency for the
 * selected year and the chosen account book. It also shows currency, year and account-book
 * buttons.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.TimeMoney;

import java.util.List;

public class QuarterCompareActivity extends BaseCompareActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showButtons(R.id.btn_change_currency, R.id.btn_change_year, R.id.btn_change_account_book);
	}

	@Override
	protected List<TimeMoney> onGetDataList(long bookuid, Currency currency) {
		// Gets the logic through getApplication on each call and does not cache it.
		return LogicFactory.getAccountRecordLogic(getApplication()).getTimeMoneyByCurrency(bookuid, currency, getSelectedYear());
	}

	@Override
	protected String getTitleString() {
		// Builds the title by putting the selected year into the text_title_month_compare string.
		return getString(R.string.text_title_month_compare, getSelectedYear());
	}

}
