/*
 * Lists the currencies for the user to pick from, passing the default currency's sign to the
 * adapter. Picking a currency other than the default opens a yes/no dialog. Both buttons call
 * changeCurrency, which passes true or false as the update-all-accounts flag to
 * setCurrencyEnabled. Either way it shows a success or failure toast and closes the screen.
 * mCurrency carries the tapped item from the click to the dialog button.
 */
package com.pelvavan.tools.welnelin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.adapter.CurrencyAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;

public class CurrencyActivity extends FrameActivity implements OnItemClickListener {
	private Currency mCurrency;
	private IAccountRecordLogic mAccountRecordLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.currency_list_layout);
		// The logic object is built from the application context, not the activity.
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(getApplication());
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		setListAdapter();
	}

	private void setListAdapter() {
		ListView listView = (ListView) findViewById(R.id.list);
		Currency defaultCurrency = mAccountRecordLogic.getDefaultCurrency();
		listView.setAdapter(new CurrencyAdapter(this, defaultCurrency.getSign()));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListAdapter adapter = (ListAdapter) parent.getAdapter();
		mCurrency = (Currency) adapter.getItem(position);
		// Tapping the current default currency does nothing.
		if (!mCurrency.equals(mAccountRecordLogic.getDefaultCurrency())) {
			CustomDialog dialog = CustomDialog.createSimpleMsgDialog(this);
			dialog.setTitle(R.string.dialog_title_text);
			dialog.setContent(getString(R.string.is_change_account_currency, mCurrency.toString()));
			// "No" still switches the currency but passes false, while "Yes" passes true.
			dialog.setButton(R.string.button_no, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changeCurrency(false);
				}
			});
			dialog.setButton(R.string.button_yes, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changeCurrency(true);
				}
			});
			dialog.show();
		}
	}

	final void changeCurrency(boolean isUpdateAllAccount) {
		if (mAccountRecordLogic.setCurrencyEnabled(mCurrency, isUpdateAllAccount)) {
			ToastUtils.show(this, R.string.setting_set_currency_success);
			setListAdapter();
		} else {
			ToastUtils.show(this, R.string.setting_set_currency_failure);
		}
		// The screen closes whether or not the change succeeded.
		finish();
	}

}
