/*
 * Offers a single-choice list of date ranges and passes the chosen start and end times to a
 * listener. The table DATES is static, so every instance shares it. Each constructor call
 * refreshes the relative ranges, sets the custom slot to today's range and fills slot 1 from the
 * record logic. Picking position 0 opens a date-scope dialog; that dialog calls back into
 * onSelected here, which stores the custom range and forwards it. Any other position is forwarded
 * straight from the table.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.utils.DateUtils;

public class DateSelectDialog implements AdapterView.OnItemClickListener,
		DialogUtils.OnDateScopeSelectedListener {
	// slot 0 is the custom range, slot 1 the range of all records
	private static final long[][] DATES = { null, null,
			DateUtils.getTodayRange(), DateUtils.getYesterdayRange(),
			DateUtils.getThisWeekRange(), DateUtils.getLastWeekRange(),
			DateUtils.getCurrentMonthRange(), DateUtils.getLastMonthRange() };

	private Context mContext;
	private DialogUtils.OnDateScopeSelectedListener mListener;
	private int mCheckedPosition;
	private CustomDialog mHandler;

	public DateSelectDialog(Context context, int checkedPosition,
			DialogUtils.OnDateScopeSelectedListener listener) {
		mContext = context;
		mListener = listener;
		mCheckedPosition = checkedPosition;
		// The static initializer runs only once, when the class loads, so these slots are
		// recomputed on every construction; otherwise "today" and "this week" would go stale once
		// the date changes.
		DATES[2] = DateUtils.getTodayRange();
		DATES[3] = DateUtils.getYesterdayRange();
		DATES[4] = DateUtils.getThisWeekRange();
		DATES[5] = DateUtils.getLastWeekRange();
		DATES[6] = DateUtils.getCurrentMonthRange();
		DATES[7] = DateUtils.getLastMonthRange();
		// Any earlier custom range is dropped, and the date-scope dialog opens with today's
		// bounds. Slot 0 shares the same array as slot 2, which is why onSelected puts a new array
		// there rather than writing into this one.
		DATES[0] = DATES[2];
		Resources res = mContext.getResources();
		IAccountRecordLogic recordLogic = LogicFactory
				.getAccountRecordLogic(context);
		DATES[1] = recordLogic.getRecordIds(0L);
		mHandler = CustomDialog.createSingleChoiceDialog(mContext,
				res.getStringArray(R.array.date_select_items), mCheckedPosition,
				this);
		mHandler.setButton(R.string.button_text_back);
		mHandler.setTitle(R.string.button_text_accounts_occur_date);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		mCheckedPosition = position;
		// The custom entry does not notify mListener here; notification comes later through
		// onSelected, once the user confirms a range.
		if (mCheckedPosition == 0) {
			DialogUtils.showDateScopeDialog(mContext, DATES[0][0], DATES[0][1],
					this);
		} else if (mListener != null) {
			// The click position indexes DATES directly, so the order of R.array.date_select_items
			// must match the table. A position above 7 throws ArrayIndexOutOfBoundsException.
			long[] dates = DATES[mCheckedPosition];
			mListener.onSelected(dates[0], dates[1]);
		}
	}

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public long[] getSelectedDate() {
		return DATES[mCheckedPosition];
	}

	@Override
	public void onSelected(long startDate, long endDate) {
		DATES[0] = new long[] { startDate, endDate };
		if (mListener != null) {
			mListener.onSelected(startDate, endDate);
		}
	}

	public void show() {
		mHandler.show();
	}
}
