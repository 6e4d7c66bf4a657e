/*
 * Shows a single-choice list of date scopes, each mapped by position to a start and end pair in
 * the static DATES table. Position 0 is a custom range that opens a date-scope picker; any other
 * position sends its stored pair to the listener. Every construction recomputes the ranges from
 * the current date and resets slot 0, and since DATES is static, all instances share the values
 * from the latest construction.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;

public class DateSelectDialog implements AdapterView.OnItemClickListener, DialogUtils.OnDateScopeSelectedListener {

    /**
     * Positions must match the entries of R.array.date_select_items; slots 0 and 1 start null and
     * are filled in the constructor.
     */
    private static final long[][] DATES = new long[][] { null, null, DateUtils.getTodayRange(),
            DateUtils.getThisWeekRange(), DateUtils.getCurrentMonthRange(), DateUtils.getLastMonthRange(),
            DateUtils.getYearToDateRange(), DateUtils.getLastYearRange() };

    private Context mContext;
    private CustomDialog mHandler;
    private int mCheckedPosition;
    private DialogUtils.OnDateScopeSelectedListener mListener;

    public DateSelectDialog(Context context, int checkedIndex, DialogUtils.OnDateScopeSelectedListener listener) {
        mContext = context;
        mListener = listener;
        mCheckedPosition = checkedIndex;
        DATES[2] = DateUtils.getTodayRange();
        DATES[3] = DateUtils.getThisWeekRange();
        DATES[4] = DateUtils.getCurrentMonthRange();
        DATES[5] = DateUtils.getLastMonthRange();
        DATES[6] = DateUtils.getYearToDateRange();
        DATES[7] = DateUtils.getLastYearRange();
        // Slot 0 starts as today's range, so the custom picker opens on today until a range is
        // chosen.
        DATES[0] = DATES[2];
        Resources res = mContext.getResources();
        IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic(context);
        DATES[1] = logic.getRecordIds(0L);
        mHandler = CustomDialog.createSingleChoiceDialog(
                mContext, res.getStringArray(R.array.date_select_items), mCheckedPosition, this);
        mHandler.setButton(R.string.button_text_back);
        mHandler.setTitle(R.string.button_text_accounts_occur_date);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mCheckedPosition = position;
        if (position == 0) {
            // The picked range returns through onSelected below, which stores it in slot 0 and
            // notifies the listener.
            DialogUtils.showDateScopeDialog(mContext, DATES[0][0], DATES[0][1], this);
        } else if (mListener != null) {
            // param[0] is passed as the start and param[1] as the end.
            long[] param = DATES[position];
            mListener.onSelected(param[0], param[1]);
        }
    }

    public long[] getSelectedDate() {
        // Returns the shared array itself, so a caller that changes it also changes the table for
        // every instance.
        return DATES[mCheckedPosition];
    }

    @Override
    public void onSelected(long startDate, long endDate) {
        // Storing the range means reopening the picker in this dialog starts from the last chosen
        // range.
        DATES[0] = new long[] { startDate, endDate };
        if (mListener != null) {
            mListener.onSelected(startDate, endDate);
        }
    }

    public void show() {
        mHandler.show();
    }

}
