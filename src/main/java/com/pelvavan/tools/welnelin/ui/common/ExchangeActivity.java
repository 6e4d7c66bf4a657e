/*
 * Shows exchange rates between two currencies in both directions and refreshes them. onCreate
 * picks the starting base, target, amount and rates from intent extras, else from saved settings,
 * else the default currency against USD. It then fills the spinners and starts a fetch. search
 * reads the spinner picks and the amount on the UI thread, then fetches both rates in an
 * AsyncTask. On success it passes them to setResult, which shows them and saves them through the
 * config manager, so the next launch without extras restores them. The share button sends text
 * built from the last successful forward rate.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;
import com.pelvavan.tools.welnelin.ui.dialog.CustomProgressDialog;
import com.pelvavan.tools.welnelin.utils.ExchangeRateUtils;
import com.pelvavan.tools.welnelin.utils.IntentUtils;

public class ExchangeActivity extends FrameActivity {
	private AppConfigManager mConfigManager;

	String mShareText;
	CustomProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchange);
		mProgressDialog = new CustomProgressDialog(this);
		mProgressDialog.setTitle(R.string.dialog_title_text);
		mProgressDialog.setContent(getString(R.string.exchange_loading));
		mProgressDialog.setButton(R.string.button_cancel);
		mProgressDialog.setIndeterminate(true);
		mConfigManager = AppConfigManager.getInstance(this);
		// These are the defaults when nothing overrides them: target USD and zero rates. A base
		// extra keeps them and ignores saved settings, so a passed base of EUR shows EUR->USD with
		// 0.0 until the fetch returns.
		String baseCurrency, targetCurrency = "USD";
		Double[] rates = new Double[] { 0.0, 0.0 };
		String _baseCurrency = getIntent().getStringExtra("extra_key_base_currency");
		// Count is 1 when the extra is absent. A saved count replaces it only when no base extra
		// was passed.
		double count = getIntent().getDoubleExtra("extra_key_count", 1);
		if (_baseCurrency == null) {
			Object[] exchanges = mConfigManager.getExchangeSettings();
			if (exchanges != null) {
				baseCurrency = exchanges[0].toString();
				targetCurrency = exchanges[1].toString();
				// Saved settings are read by position: base, target, forward rate, reverse rate,
				// count. The rates and count are parsed from their string forms.
				rates = new Double[] { Double.valueOf(exchanges[2].toString()), Double.valueOf(exchanges[3].toString()) };
				count = Double.valueOf(exchanges[4].toString());
			} else {
				baseCurrency = LogicFactory.getAccountRecordLogic(getApplication()).getDefaultCurrency().getSign();
			}
		} else {
			baseCurrency = _baseCurrency;
		}
		// This runs before the spinners are bound, so the saved settings are rewritten at once
		// with these starting values.
		setResult(baseCurrency, targetCurrency, count, rates);
		bindCurrencyAdapter(R.id.base, baseCurrency);
		bindCurrencyAdapter(R.id.target, targetCurrency);
		bindShowCaculateAction(R.id.value_field, R.id.value, count);
		initBottomMenus();
		// The first fetch uses whatever the spinners selected after binding. If a sign was not
		// found in the list, that is the first currency, not the value chosen above.
		search();
	}

	private void initBottomMenus() {
		Button[] shareButtons = new Button[2];
		shareButtons[0] = createBottomButton(R.id.btn_share, R.string.text_share);
		shareButtons[1] = createBottomButton(R.id.btn_search, R.string.exchange_search);
		setBottomMenu(shareButtons);
	}

	@Override
	protected void onBottomButtonClick(int id) {
		switch (id) {
		case R.id.btn_share:
			share();
			break;
		case R.id.btn_search:
			search();
			break;
		default:
			break;
		}
	}

	private void share() {
		IntentUtils.share(this, getString(R.string.share_exchange_title), mShareText);
	}

	private Currency getSelectedBase() {
		CustomSpinner baseSpinner = (CustomSpinner) findViewById(R.id.base);
		return (Currency) baseSpinner.getCheckedItem();
	}

	private Currency getSelectedTarget() {
		CustomSpinner baseSpinner = (CustomSpinner) findViewById(R.id.target);
		return (Currency) baseSpinner.getCheckedItem();
	}

	/**
	 * Float.valueOf(x + "") converts through the string form, so rate 7.1 becomes "7.1" and then
	 * 7.1f. Because every call saves, each displayed result, including the zero starting rates,
	 * becomes the stored default.
	 */
	final void setResult(String base, String target, double count, Double[] rates) {
		TextView resultTitle1 = (TextView) findViewById(R.id.result_title1);
		TextView resultTitle2 = (TextView) findViewById(R.id.result_title2);
		TextView result1 = (TextView) findViewById(R.id.result1);
		TextView result2 = (TextView) findViewById(R.id.result2);
		resultTitle1.setText(base + "->" + target);
		resultTitle2.setText(target + "->" + base);
		result1.setText(rates[0] + "");
		result2.setText(rates[1] + "");
		mConfigManager.saveExchangeSettings(base, target, Float.valueOf(rates[0] + ""), Float.valueOf(rates[1] + ""),
				Float.valueOf(count + ""));
	}

	final void clearResult() {
		TextView resultView = (TextView) findViewById(R.id.result);
		resultView.getEditableText().clear();
	}

	private void search() {
		mProgressDialog.show();
		// The selections and the amount are captured as finals on the UI thread, so the background
		// task reads no views.
		final Currency base = getSelectedBase(), target = getSelectedTarget();
		final double count = getCaculateDialog().getMoneyValue();
		new AsyncTask<Void, Void, Double[]>() {

			@Override
			protected Double[] doInBackground(Void... arg0) {
				try {
					// These are two separate calls, forward and reverse. An exception from either
					// yields the -1 pair below, which onPostExecute reports as a network error.
					return new Double[] {
							ExchangeRateUtils.fetchRate(base.getSign(), target.getSign(), count),
							ExchangeRateUtils.fetchRate(target.getSign(), base.getSign(), count) };
				} catch (Exception e) {
					return new Double[] { -1D, -1D };
				}
			}

			@Override
			protected void onPostExecute(Double[] result) {
				try {
					mProgressDialog.dismiss();
					// -1 marks a network failure, -2 an unsupported currency pair
					if (result[0] == -1 || result[1] == -1) {
						ToastUtils.show(getApplication(), R.string.exchange_net_error);
						clearResult();
						return;
					}
					if (result[0] == -2 || result[1] == -2) {
						ToastUtils.show(ExchangeActivity.this, getString(R.string.exchange_unsupport_currency_exchange,
								base.getName(), target.getName()));
						clearResult();
						return;
					}
					// This is reached only when neither rate is a failure marker.
					setResult(base.getSign(), target.getSign(), count, result);
					// The share text is rebuilt only for a positive forward rate; otherwise the
					// previous text stays.
					if (result[0] > 0) {
						mShareText = getString(R.string.share_exchange_content, count, base.getName(), result[0], target.getName());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.execute();
	}

	@Deprecated
	protected void bindCurrencyAdapter(int viewId, String curr) {
		bindCurrencyAdapter((CustomSpinner) findViewById(viewId), curr);
	}

	/**
	 * Selects the currency whose sign equals curr, so the list [CNY, USD, EUR] with "USD" gives
	 * position 1. A null list, a null curr or an unmatched sign falls back to position 0.
	 */
	final protected void bindCurrencyAdapter(CustomSpinner spinner, String curr) {
		Currency[] currs = LogicFactory.getAccountLogic(getApplication()).getCurrencies();
		int position = 0;
		if (currs != null && curr != null) {
			for (Currency currency : currs) {
				if (curr.equals(currency.getSign())) {
					spinner.setList(currs, position);
					return;
				}
				position++;
			}
		}
		position = 0;
		spinner.setList(currs, position);
	}
}
