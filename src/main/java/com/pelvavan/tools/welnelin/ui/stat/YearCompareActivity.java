/*
 * Year comparison screen: feeds BaseCompareActivity the money trend for the chosen currency and
 * account book. It shows no year button and does not override getTitleString, so the base class
 * sets the title.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.model.TimeMoney;

import java.util.List;

public class YearCompareActivity extends BaseCompareActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showButtons(R.id.btn_change_account_book, R.id.btn_change_currency);
	}

	@Override
	protected List<TimeMoney> onGetDataList(long bookuid, Currency currency) {
		return LogicFactory.getAccountRecordLogic(getApplication()).getMoneyTrend(currency, bookuid);
	}


}
