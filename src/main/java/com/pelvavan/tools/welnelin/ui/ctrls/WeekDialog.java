/*
 * A multi-choice dialog for picking days of the week. It keeps a committed selection and a working
 * copy made each time the dialog is shown. Checkbox clicks change only the copy. OK commits it
 * unless nothing is checked, and Cancel throws it away. A bound TextView shows the committed days
 * as comma-joined names, and getCheckedDaysOfWeek reports them as day numbers 1–7.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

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
 * 方便使用的按周选择窗口
 * 
 * 
 */
public class WeekDialog implements DialogInterface.OnMultiChoiceClickListener {
    private AlertDialog                  mDialog;
    private Handler                      mReShowHandler;
    private AlertDialog.Builder          mBuilder;
    /**
     * Seven flags, where index i matches item i of time_week_items and day number i + 1.
     */
    private boolean[]                    mWeekDayCheckedState;
    /**
     * Non-null only from show() until OK or Cancel; onClick and isCheckedNothing depend on it.
     */
    private boolean[]                    mTempWeekDayCheckedState;

    private TextView                     mContentTextView;

    /**
     * Stays false in this class, so OK with no day checked is refused.
     */
    private boolean                      isAllowSelectNothing = false;

    private WeekDialog(Context context, boolean[] checked) {
        // Defaults are indexes 1–5 checked and indexes 0 and 6 unchecked, and these apply wherever
        // checked gives no value.
        mWeekDayCheckedState = new boolean[7];
        mWeekDayCheckedState[1] = true;
        mWeekDayCheckedState[2] = true;
        mWeekDayCheckedState[3] = true;
        mWeekDayCheckedState[4] = true;
        mWeekDayCheckedState[5] = true;
        // Posting a message delays the reshow until the click handling has finished and the
        // AlertDialog has dismissed itself after the button press.
        mReShowHandler = new Handler() {

            public void handleMessage(android.os.Message msg) {
                mDialog.show();
            };
        };
        // Only the first seven entries of checked are used; checked = {true} leaves index 0 true,
        // indexes 1–5 true and index 6 false.
        for (int i = 0; i < mWeekDayCheckedState.length; i++) {
            if (checked != null && i < checked.length) {
                mWeekDayCheckedState[i] = checked[i];
            }
        }
        initView(context, mWeekDayCheckedState);
    }

    private String[] getDaysOfWeek(Context context) {
        return context.getResources().getStringArray(R.array.time_week_items);
    }

    private void initView(final Context context, boolean[] checked) {
        String[] daysOfWeek = getDaysOfWeek(context);
        mBuilder = new AlertDialog.Builder(context)
                .setTitle(R.string.week_dialog_title)
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTempWeekDayCheckedState = null;
                    }
                })
                .setNeutralButton(R.string.button_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The working copy is kept, so the reopened dialog still holds the user's
                        // edits.
                        if (!isAllowSelectNothing && isCheckedNothing()) {
                            mReShowHandler.sendEmptyMessage(0);
                            ToastUtils.show(context,R.string.inde_select_on_day_at_least);
                        } else {
                            // A clone is stored, so later edits to the working copy do not change
                            // the committed state.
                            mWeekDayCheckedState = mTempWeekDayCheckedState.clone();
                            mTempWeekDayCheckedState = null;
                            updateContentText(mDialog.getContext());
                        }

                    }
                }).setMultiChoiceItems(daysOfWeek, checked, this);
        mDialog = mBuilder.create();
    }

    private boolean isCheckedNothing() {
        for (boolean checked : mTempWeekDayCheckedState) {
            if (checked) {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes 1-based day numbers: (2, 4) clears everything and then sets indexes 1 and 3. Null or
     * empty input leaves the selection unchanged, and a number outside 1–7 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setCheckedDayOfWeeks(Long... data) {
        if (null == data || data.length == 0) {
            return;
        }
        for (int i = 0; i < mWeekDayCheckedState.length; i++) {
            mWeekDayCheckedState[i] = false;
        }
        for (long dayOfWeek : data) {
            mWeekDayCheckedState[(int) dayOfWeek - 1] = true;
        }
        updateContentText(mDialog.getContext());
    }

    /**
     * Does nothing until a TextView is bound. A comma goes before every checked name except the
     * first, so indexes 1 and 3 give weeks[1] + "," + weeks[3].
     */
    private void updateContentText(Context context) {
        if (mContentTextView != null) {
            StringBuilder sBuilder = new StringBuilder();
            boolean firstTime = false;
            String[] weeks = getDaysOfWeek(context);
            for (int i = 0; i < mWeekDayCheckedState.length; i++) {
                boolean check = mWeekDayCheckedState[i];
                if (check) {
                    if (firstTime) {
                        sBuilder.append(",");
                    } else {
                        firstTime = true;
                    }
                    sBuilder.append(weeks[i]);
                }
            }
            mContentTextView.setText(sBuilder);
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
     * A null action is ignored and contentView is not stored; a null contentView is allowed and
     * leaves no text to update.
     */
    public void bindClickShowListener(View action, TextView contentView) {
        if (action == null) {
            return;
        }
        mContentTextView = contentView;
        setActionView(action);
        updateContentText(mDialog.getContext());
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        mTempWeekDayCheckedState[which] = isChecked;
    }

    public void show() {
        // The dialog is rebuilt on every show from a fresh copy, so it opens with the committed
        // state and not with checks left from a cancelled edit.
        mTempWeekDayCheckedState = mWeekDayCheckedState.clone();
        mBuilder.setMultiChoiceItems(getDaysOfWeek(mDialog.getContext()), mTempWeekDayCheckedState, this);
        mDialog = mBuilder.create();
        mDialog.show();
    }

    /**
     * With the default selection this returns [2, 3, 4, 5, 6].
     */
    public List<Long> getCheckedDaysOfWeek() {
        List<Long> checked = new ArrayList<Long>();
        for (int i = 0; i < mWeekDayCheckedState.length; i++) {
            boolean item = mWeekDayCheckedState[i];
            if (item) {
                checked.add((long) (i + 1));
            }
        }
        return checked;
    }

    public static WeekDialog create(Context context, boolean[] checked) {
        return new WeekDialog(context, checked);
    }

}
