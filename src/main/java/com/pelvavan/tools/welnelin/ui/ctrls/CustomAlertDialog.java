/*
 * Dialog subclass that always applies the custom_dialog style; callers get one through create
 * because the constructor is protected.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.content.Context;

import com.pelvavan.tools.welnelin.R;

public class CustomAlertDialog extends AlertDialog {

	protected CustomAlertDialog(Context context) {
		super(context, R.style.custom_dialog);
	}

	public static CustomAlertDialog create(Context context) {
		CustomAlertDialog dialog = new CustomAlertDialog(context);
		return dialog;
	}
}
