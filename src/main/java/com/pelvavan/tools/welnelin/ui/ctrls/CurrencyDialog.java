/*
 * Currency picker: passes the currency names from the currency logic, the change-currency title,
 * the preselected index and the callback to BaseListDialog.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

public class CurrencyDialog extends BaseListDialog {

    public CurrencyDialog(Context context, int selectedIndex, BaseDialog.DialogCallback<CharSequence> callback) {
        super(context, selectedIndex, LogicFactory.getCurrencyLogic(context).getCurrencyNames(), R.string.change_currency,
                callback);
    }

}
