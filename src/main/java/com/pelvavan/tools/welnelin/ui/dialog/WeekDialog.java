/*
 * Keeps a seven-slot checked state for the days of the week and edits it through a multi-choice
 * AlertDialog. show() copies the committed state into a temporary array and rebuilds the dialog on
 * that copy, and each tick writes only into the copy. OK commits the copy, or reopens the dialog
 * with a toast when nothing is ticked and an empty selection is not allowed; Cancel throws the
 * copy away. After a commit or setCheckedDayOfWeeks, the checked day names are joined with commas
 * into the bound TextView, and days are exposed as 1-based Long values.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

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

/**
 * 选择星期的对话框
 * 
 * 
 */
public class WeekDialog implements DialogInterface.OnMultiChoiceClickListener {

    private TextView mContentTextView;

    private AlertDialog.Builder mBuilder;

    AlertDialog mDialog;

    /**
     * Default selection has slots 1 to 5 checked and slots 0 and 6 unchecked; the slot order
     * follows the R.array.time_week_items string array.
     */
    boolean[] mWeekDayCheckedState = { false, true, true, true, true, true, false };

    // 为解决每次显示对话框都默认显示上次的选择状态问题而增加的一个临时变量
    boolean[] mTempWeekDayCheckedState;

    /**
     * When false, pressing OK with no day ticked reopens the dialog instead of committing.
     */
    boolean isAllowSelectNothing = false;

    /**
     * The re-show goes through the message queue, so it runs after the button click has finished
     * and the dialog has closed; the reopened dialog still holds the pending ticks.
     */
    Handler mReShowHandler = new Handler() {

        public void handleMessage(Message msg) {
            mDialog.show();
        };
    };

    /**
     * Copies at most seven values over the defaults: a null or shorter array keeps the remaining
     * defaults and a longer one is cut off, so {true} checks slot 0 and leaves the other slots at
     * their defaults.
     */
    private WeekDialog(Context context, boolean[] checkedStates) {
        for (int i = 0; i < mWeekDayCheckedState.length; i++) {
            if (checkedStates != null && i < checkedStates.length) {
                mWeekDayCheckedState[i] = checkedStates[i];
            }
        }

        initView(context, mWeekDayCheckedState);
    }

    private String[] getDaysOfWeek(Context context) {
        return context.getResources().getStringArray(R.array.time_week_items);
    }

    /**
     * The builder is kept so show() can reuse its title and buttons with fresh items; this first
     * dialog is built directly on the committed array.
     */
    private void initView(final Context context, boolean[] checkedStates) {
        String[] weekOfNames = getDaysOfWeek(context);
        mBuilder = new AlertDialog.Builder(context)
                .setTitle(R.string.week_dialog_title)
                .setNegativeButton(R.string.button_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Discards the pending edits, so the next show() starts again from
                                // the committed state.
                                mTempWeekDayCheckedState = null;
                            }

                        });
        mBuilder.setNeutralButton(R.string.button_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // isCheckedNothing reads the pending copy that show() created.
                        if (!isAllowSelectNothing && isCheckedNothing()) {
                            mReShowHandler.sendEmptyMessage(0);
                            ToastUtils.show(context,
                                    R.string.inde_select_on_day_at_least);
                        } else {
                            // Cloning keeps the committed array separate from the array the dialog
                            // list was built on.
                            mWeekDayCheckedState = mTempWeekDayCheckedState
                                    .clone();
                            mTempWeekDayCheckedState = null;
                            updateContentText(mDialog.getContext());
                        }
                    }
                });
        mBuilder.setMultiChoiceItems(weekOfNames, checkedStates, this);
        mDialog = mBuilder.create();
    }

    /**
     * Returns true when no slot in the pending array is ticked, which includes a zero-length
     * array.
     */
    final boolean isCheckedNothing() {
        boolean isCheckedNothing = true;
        for (boolean b : mTempWeekDayCheckedState) {
            if (b) {
                isCheckedNothing = false;
                break;
            }
        }
        return isCheckedNothing;
    }

    /**
     * Replaces the whole selection with the given 1-based days: each value v checks slot v-1, so
     * (1L, 7L) checks only slots 0 and 6. Null or empty input leaves the state unchanged, and a
     * value outside 1 to 7 throws ArrayIndexOutOfBoundsException.
     */
    public void setCheckedDayOfWeeks(Long... values) {
        if (values == null || values.length == 0) {
            return;
        }
        for (int i = 0; i < mWeekDayCheckedState.length; i++) {
            mWeekDayCheckedState[i] = false;
        }
        for (long value : values) {
            mWeekDayCheckedState[(int) value - 1] = true;
        }
        updateContentText(mDialog.getContext());
    }

    final void updateContentText(Context context) {
        if (mContentTextView != null) {
            StringBuilder weekCheckedText = new StringBuilder();
            // The flag is true once a name has been written, so a comma goes before every name
            // after the first: slots 1 and 3 give name1,name3.
            boolean isFirstAppend = false;
            String[] weekOfNames = getDaysOfWeek(context);
            for (int i = 0; i < mWeekDayCheckedState.length; i++) {
                if (mWeekDayCheckedState[i]) {
                    if (isFirstAppend) {
                        weekCheckedText.append(",");
                    } else {
                        isFirstAppend = true;
                    }
                    weekCheckedText.append(weekOfNames[i]);
                }
            }
            // With nothing checked the view is set to empty text.
            mContentTextView.setText(weekCheckedText);
        }
    }

    public void setActionView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
    }

    /**
     * 通过一个对view绑定显示此对话框的点击事件
     * 
     * @param actionView
     * @param contentTextView
     *            对话框当前选择的星期会回显到这个textview中
     */
    public void bindClickShowListener(View actionView,
            TextView contentTextView) {
        // A null actionView returns before contentTextView is stored, so no text is shown either.
        if (actionView == null) {
            return;
        }
        this.mContentTextView = contentTextView;
        setActionView(actionView);
        // Shows the current selection right away, before the dialog is ever opened.
        updateContentText(mDialog.getContext());
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the list position, and it equals the slot index.
        mTempWeekDayCheckedState[which] = isChecked;
    }

    public void show() {
        // Edits go to a copy so that Cancel leaves the committed state untouched.
        mTempWeekDayCheckedState = mWeekDayCheckedState.clone();
        mBuilder.setMultiChoiceItems(getDaysOfWeek(mDialog.getContext()),
                mTempWeekDayCheckedState, this);
        // A new dialog is built on each show so the list shows the fresh copy rather than the
        // ticks held by the previous dialog.
        mDialog = mBuilder.create();
        mDialog.show();
    }

    public List<Long> getCheckedDaysOfWeek() {
        List<Long> daysOfWeek = new ArrayList<Long>();
        for (int i = 0; i < mWeekDayCheckedState.length; i++) {
            if (mWeekDayCheckedState[i]) {
                // Adding 0L widens to long before adding 1, giving day numbers 1 to 7 as Long.
                daysOfWeek.add(i + 0L + 1);
            }
        }
        return daysOfWeek;
    }

    public static WeekDialog create(Context context, boolean[] checkedStates) {
        return new WeekDialog(context, checkedStates);
    }

}
