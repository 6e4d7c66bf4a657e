package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.pelvavan.tools.welnelin.bank.Bank;
import com.pelvavan.tools.welnelin.bank.BankInfoProvider;
import com.pelvavan.tools.welnelin.bank.BankUtils;
import com.pelvavan.tools.welnelin.bank.model.BankInfo;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行单选列表：BankUtils 银行表里的银行，编号等于 selectedBankId 的一项打勾（没有时勾第一项）。
 * 每项是 BankInfo，用于账户编辑界面选择开户银行。
 */
public class BankAdapter extends CustomDialog.ListChoiceAdapter<Object> {

	public BankAdapter(Context context, int selectedBankId) {
		this(context, selectedBankId, getBankInfos(context));
	}

	private BankAdapter(Context context, int selectedBankId, List<BankInfo> banks) {
		super(context, indexOf(banks, selectedBankId), banks.toArray());
	}

	private static List<BankInfo> getBankInfos(Context context) {
		List<BankInfo> banks = new ArrayList<BankInfo>();
		for (Bank bank : BankUtils.getBanks(context)) {
			banks.add(BankInfoProvider.getBankInfo(context, bank.getId()));
		}
		return banks;
	}

	private static int indexOf(List<BankInfo> banks, int bankId) {
		for (int i = 0; i < banks.size(); i++) {
			if (banks.get(i).getId() == bankId) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
		view.setText(((BankInfo) getItem(position)).getName());
		view.setChecked(position == mCheckedPostion);
		return view;
	}
}
