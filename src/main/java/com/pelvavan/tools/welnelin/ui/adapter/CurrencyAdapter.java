package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;

import java.util.List;

/**
 * 币种单选列表：列出币种表里的全部币种，符号等于 selectedSign 的一项打勾（没有时勾第一项）。
 * 用于选择币种的对话框和币种设置界面，每项是 Currency。
 */
public class CurrencyAdapter extends CustomDialog.ListChoiceAdapter<Object> {

	public CurrencyAdapter(Context context, String selectedSign) {
		this(context, selectedSign, LogicFactory.getCurrencyLogic(context).listCurrencies());
	}

	private CurrencyAdapter(Context context, String selectedSign, List<Currency> currencies) {
		super(context, indexOf(currencies, selectedSign), currencies.toArray());
	}

	private static int indexOf(List<Currency> currencies, String sign) {
		for (int i = 0; i < currencies.size(); i++) {
			if (currencies.get(i).getSign().equals(sign)) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
		Currency currency = (Currency) getItem(position);
		// 名称后带符号，如“人民币 (CNY)”
		view.setText(currency.getName() + " (" + currency.getSign() + ")");
		view.setChecked(position == mCheckedPostion);
		return view;
	}
}
