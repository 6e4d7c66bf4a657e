/*
 * A TextView that owns a WeekDialog for picking days of the week. The attribute constructor reads
 * the id of an action view and creates the dialog; on each measure pass the view is looked up in
 * the hosting Activity and the dialog's click-to-show listener is bound to it. The checked days
 * are set and read through the dialog.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.ResourceIds;
import com.pelvavan.tools.welnelin.ui.dialog.WeekDialog;

import java.util.List;

public class WeekSpinner extends TextView {
    private int mActionViewId;
    private WeekDialog mWeekDialog;

    public WeekSpinner(Context context) {
        super(context);
    }

    public WeekSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ResourceIds.Styleable.CustomSpinner);
        // Attribute index 1 of the CustomSpinner styleable, defaulting to 0 when absent.
        mActionViewId = typedArray.getResourceId(1, 0);
        // Only this constructor creates the dialog; show is the only method that checks for its
        // absence.
        mWeekDialog = WeekDialog.create(getContext(), null);
    }

    public void setActionView(View view) {
        if (view != null) {
            mActionViewId = view.getId();
            mWeekDialog.setActionView(view);
        }
    }

    public void setCheckedDayOfWeeks(Long[] checkedArrayInt) {
        mWeekDialog.setCheckedDayOfWeeks(checkedArrayInt);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Assumes the context is an Activity; the cast throws ClassCastException otherwise. It
        // runs on every measure pass, so the binding is repeated each time.
        View view = ((Activity) getContext()).findViewById(mActionViewId);
        if (view != null) {
            mWeekDialog.bindClickShowListener(view, this);
        }
    }

    public void show() {
        if (mWeekDialog != null) {
            mWeekDialog.show();
        }
    }

    public List<Long> getCheckedDaysOfWeek() {
        return mWeekDialog.getCheckedDaysOfWeek();
    }
}
