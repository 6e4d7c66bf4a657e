/*
 * Returns a drawable resource id for an account's icon, or 0 for a null account. Bank and card
 * types with a positive bank id get their bank's logo. Any other account gets a built-in icon
 * chosen by its type.
 */
package com.pelvavan.tools.welnelin.utils;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankUtils;
import com.pelvavan.tools.welnelin.model.Account;

public class IconUtils {

	public static int getAccountIcon(Account account) {
		if (account == null) {
			return 0;
		}

		int type = account.getType();
		// bank and credit card accounts show their bank's logo when one is set
		if (type == 1 || type == 2) {
			int bankId = account.getBankId();
			// A bank id of zero or less falls through to the generic bank or card icon in the
			// switch below.
			if (bankId > 0) {
				return BankUtils.getBankLogoById(bankId);
			}
		}

		// 0 is returned for any type outside 0 to 7, since no case matches.
		int icon = 0;
		switch (type) {
		case 0:
			icon = R.drawable.account_type_cash;
			break;
		case 1:
			icon = R.drawable.account_type_bank;
			break;
		case 2:
			icon = R.drawable.account_type_card;
			break;
		case 3:
			icon = R.drawable.account_type_other;
			break;
		case 4:
			icon = R.drawable.account_type_zhifubao;
			break;
		case 5:
			icon = R.drawable.account_type_kuaiqian;
			break;
		case 6:
			icon = R.drawable.account_type_mobile;
			break;
		case 7:
			icon = R.drawable.account_type_caifutong;
			break;
		}

		return icon;

	}

}
