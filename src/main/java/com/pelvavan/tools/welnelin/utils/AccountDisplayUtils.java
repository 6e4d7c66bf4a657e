/*
 * Builds display text and styling for accounts: struck-through text, grayscale icons, an enabled
 * or disabled color, and account names, where the alias falls back to a name made of bank name
 * plus type label.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankInfoProvider;
import com.pelvavan.tools.welnelin.bank.model.BankInfo;
import com.pelvavan.tools.welnelin.global.LabelHelper;
import com.pelvavan.tools.welnelin.model.Account;

public class AccountDisplayUtils {


	public static SpannableString strikethrough(String str) {
		SpannableString ss = new SpannableString(str);
		StrikethroughSpan sp = new StrikethroughSpan();
		// The span covers the whole text, from 0 to its length.
		ss.setSpan(sp, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	public static Drawable getDrawable(Context context, int resId) {
		return DrawableUtils.getGrayscaleDrawable(context, resId);
	}
	
	public static int getThemeColor(Context context, boolean enable) {
		return enable ? context.getResources().getColor(R.color.dark_color) :
			ColorUtils.getDisabledColor(context);
	}

	public static String getAccountDisplayName(Context context, Account account) {
		StringBuilder builder = new StringBuilder();
		int type = account.getType();
		// Only types 1 and 2 add a bank name, with no separator before the type label; a null
		// lookup leaves just the label.
		if (type == 1 || type == 2) {
			BankInfo bankInfo = BankInfoProvider.getBankInfo(context, account.getBankId());
			if (bankInfo != null) {
				builder.append(bankInfo.getName());
			}
		}
		builder.append(LabelHelper.getAccountTypeLabel(context, type));
		return builder.toString();
	}

	public static String getAccountAlias(Context context, Account account) {
		// A null account gives null; an empty alias falls back to the built name.
		return account == null ? null : StringUtils.isNotEmpty(account.getAlias()) ? account.getAlias() :
				getAccountDisplayName(context, account);
	}
}
