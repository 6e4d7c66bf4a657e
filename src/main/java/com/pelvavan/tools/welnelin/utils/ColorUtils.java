/*
 * Maps the sign of an account balance to a color resource: zero and positive balances get the
 * normal color, negative ones the lower color.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;

public class ColorUtils {

	public static int getBalanceColor(Context context, double balance) {
		if (balance >= 0) {
			return context.getResources().getColor(R.color.account_balance_normal);
		} else {
			return context.getResources().getColor(R.color.account_balance_lower);
		}
	}
	
	public static int getDisabledColor(Context context) {
	    return context.getResources().getColor(R.color.account_disabled_color);
	}
}
