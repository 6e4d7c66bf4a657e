/*
 * List dialog for choosing a year of one account book. The year list comes from LogicFactory's
 * account-record logic and is passed to BaseListDialog together with the preselected index, the
 * title and the callback.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Activity;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

/**
 * 选择账本时间
 * 
 * 
 */
public class YearDialog extends BaseListDialog {

    /**
     * 选择账本时间
     * 
     * @param activity
     * @param checkedItemIndex
     *            选中项
     * @param accountBookId
     * @param dlgCallback
     *            选择之后的回调
     */
    public YearDialog(Activity activity, int checkedItemIndex, long accountBookId,
            BaseDialog.DialogCallback<CharSequence> dlgCallback) {
        // The year list is loaded on the calling thread before the dialog is built.
        super(activity, checkedItemIndex,
                LogicFactory.getAccountRecordLogic(activity.getApplication()).getYearList(accountBookId),
                R.string.menu_text_change_year, dlgCallback);
    }

}
