/*
 * A list dialog that offers the years returned by the account record logic for one category,
 * titled with the change-year string. The request code and callback are passed unchanged to
 * BaseListDialog.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

import android.app.Activity;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.dialog.BaseDialog;
import com.pelvavan.tools.welnelin.ui.dialog.BaseListDialog;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

public class YearDialog extends BaseListDialog {

	public YearDialog(Activity context, int requestCode , long categoryId, BaseDialog.DialogCallback<CharSequence> callback) {
		// The year list is fetched once, during construction.
		super(context, requestCode,
				LogicFactory .getAccountRecordLogic(context).getYearList(categoryId),
				R.string.menu_text_change_year, callback);

	}

}
