/*
 * Shows a list dialog titled with the change-year string, whose items are the years the account
 * record logic returns for the given book id, and hands the callback to BaseListDialog.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.Activity;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

public class YearDialog extends BaseListDialog {

    public YearDialog(Activity activity, int layoutId, final long currBookId,
            BaseDialog.DialogCallback<CharSequence> callback) {
        super(activity, layoutId,
                LogicFactory.getAccountRecordLogic(activity)
                        .getYearList(currBookId), R.string.menu_text_change_year,
                callback);
    }

}
