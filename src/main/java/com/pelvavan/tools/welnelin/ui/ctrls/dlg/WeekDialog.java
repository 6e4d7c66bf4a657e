/*
 * A seven-day multi-choice dialog that edits a weekday selection and can show it as comma-joined
 * names in a bound TextView. The committed state is mWeekDayCheckedState. Each show() edits a
 * clone, mTempWeekDayCheckedState, which OK copies back and cancel discards. Callers see days
 * numbered 1 to 7, which map to indices 0 to 6 of both arrays and of the time_week_items names.
 * The dialog is rebuilt on every show() so that its checkboxes start from the committed state.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WeekDialog implements DialogInterface.OnMultiChoiceClickListener {

	AlertDialog mDialog;
	private AlertDialog.Builder mBuilder;

	/**
	 * Indices 1 to 5 start checked. The constructor overwrites them with any defaults it is given.
	 */
	boolean[] mWeekDayCheckedState = { false, true, true, true, true, true,
			false };
	boolean[] mTempWeekDayCheckedState;

	private TextView mContentTextView;

	boolean isAllowSelectNothing = false;

	private WeekDialog(Context context,boolean[] defaultWeekDayCheckState) {
	    for (int i = 0; i < mWeekDayCheckedState.length; i++) {
            // A shorter default array changes only its leading entries, and entries past index 6
            // are ignored.
            if(defaultWeekDayCheckState!=null && i<defaultWeekDayCheckState.length){
                mWeekDayCheckedState[i] = defaultWeekDayCheckState[i];
            }
        }
		initView(context,mWeekDayCheckedState);
	}
	
	private String[] getDaysOfWeek(Context context) {
		return context.getResources().getStringArray(R.array.time_week_items);
	}

	private void initView(final Context context, boolean[] defaultWeekDayCheckState) {
		String[] daysOfWeek = getDaysOfWeek(context);
		mBuilder = new AlertDialog.Builder(context)
				.setTitle(R.string.week_dialog_title)
				.setNegativeButton(R.string.button_cancel,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								mTempWeekDayCheckedState = null;
							}
						})
				.setNeutralButton(R.string.button_ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// An empty selection is rejected when isAllowSelectNothing is
								// false. The button click closes the dialog anyway, so the handler
								// reopens that same dialog, and the temp array with the user's
								// unchecked boxes is kept.
								if (!isAllowSelectNothing && isCheckedNothing()) {
									mReShowHandler.sendEmptyMessage(0);
									ToastUtils.show(context,
											R.string.inde_select_on_day_at_least);
								} else {
									mWeekDayCheckedState = mTempWeekDayCheckedState
											.clone();
									mTempWeekDayCheckedState = null;
									updateContentText(mDialog.getContext());
								}
							}
						})
				.setMultiChoiceItems(daysOfWeek, defaultWeekDayCheckState, this);
		mDialog = mBuilder.create();
	}
	
	/**
	 * Reads the temp array, so it is only valid while a show() session is open, as in the OK
	 * handler.
	 */
	final boolean isCheckedNothing() {
		boolean result = true;
		for (boolean isChecked : mTempWeekDayCheckedState) {
			if (isChecked) {
				result = false;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Values are 1-based. For example, (2, 4) clears all days and then checks indices 1 and 3. Any
	 * value outside 1 to 7 falls outside the array. Null or no arguments leave the selection
	 * unchanged.
	 */
	public void setCheckedDayOfWeeks(Long... dayOfWeeks) {
		if (dayOfWeeks == null || dayOfWeeks.length ==0){
			return;
		}
		for (int i=0;i<mWeekDayCheckedState.length;i++) {
			mWeekDayCheckedState[i]=false;
		}
		for (long day : dayOfWeeks) {
			mWeekDayCheckedState[(int)day-1]=true;
		}
		updateContentText(mDialog.getContext());
	}

	/**
	 * Joins the names of the checked days in index order, with commas and no spaces. With the
	 * defaults it joins the names at indices 1 to 5. Nothing happens until a TextView has been
	 * bound.
	 */
	final void updateContentText(Context context) {
		if (mContentTextView != null) {
			StringBuilder contentTextBuilder = new StringBuilder();
			boolean firstWeek = false;
			String[] daysOfWeek = getDaysOfWeek(context);
			for (int i = 0; i < mWeekDayCheckedState.length; i++) {
				if (mWeekDayCheckedState[i]) {
					if (firstWeek) {
						contentTextBuilder.append(",");
					} else {
						firstWeek = true;
					}
					contentTextBuilder
							.append(daysOfWeek[i]);
				}
			}
			mContentTextView.setText(contentTextBuilder);
		}
	}

	public void setActionView(View actionView) {
		actionView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				show();
			}
		});
	}

	/**
	 * A null action view returns before the content view is stored, so that text view is never
	 * updated.
	 */
	public void bindClickShowListener(View actionView,
			TextView contentTextView) {
		if (actionView == null) {
			return;
		}

		mContentTextView = contentTextView;
		setActionView(actionView);

		updateContentText(mDialog.getContext());

	}

	/**
	 * Created with the default constructor, so it posts to the looper of the thread that built the
	 * WeekDialog. The re-show therefore runs after the button's own dismiss.
	 */
	Handler mReShowHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			mDialog.show();
		}

	};

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// Writes to the temp copy, so ticks take effect only when OK commits them.
		mTempWeekDayCheckedState[which] = isChecked;
	}

	public void show() {
		mTempWeekDayCheckedState = mWeekDayCheckedState.clone();
		mBuilder.setMultiChoiceItems(getDaysOfWeek(mDialog.getContext()), mTempWeekDayCheckedState, this);
		mDialog = mBuilder.create();
		mDialog.show();
	}
	
	/**
	 * Returns 1-based day numbers in ascending order, for example [2, 3, 4, 5, 6] for the
	 * defaults. The list is empty when nothing is checked.
	 */
	public List<Long> getCheckedDaysOfWeek(){
		List<Long> result = new ArrayList<Long>();
		for (int i = 0; i < mWeekDayCheckedState.length; i++) {
			if (mWeekDayCheckedState[i]) {
				result.add((long)(i+1));
			}
		}
		return result;
	}
	
	public static WeekDialog create(Context context,boolean[] defaultWeekDayCheckState){
		return new WeekDialog(context,defaultWeekDayCheckState);
	}

}
