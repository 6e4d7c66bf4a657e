package com.pelvavan.tools.welnelin.bank;

import android.content.Context;

import com.pelvavan.tools.welnelin.bank.model.BankInfo;

/**
 * 银行信息：按编号或名称从 BankUtils 的银行表取出 BankInfo，以及银行图标。
 */
public class BankInfoProvider {

	/**
	 * 总是返回 BankInfo；未知的编号得到编号 0 与“其他”银行的名称。
	 */
	public static BankInfo getBankInfo(Context context, int bankId) {
		return toBankInfo(BankUtils.getBankById(context, bankId));
	}

	/**
	 * 按当前语言下的银行名称查找，找不到时返回 null。
	 */
	public static BankInfo getBankInfo(Context context, String bankName) {
		Bank bank = BankUtils.getBankByName(context, bankName);
		return bank != null ? toBankInfo(bank) : null;
	}

	public static int getBankIcon(int bankId) {
		return BankUtils.getBankLogoById(bankId);
	}

	private static BankInfo toBankInfo(Bank bank) {
		BankInfo bankInfo = new BankInfo(bank.getId());
		bankInfo.setName(bank.getName());
		return bankInfo;
	}
}
