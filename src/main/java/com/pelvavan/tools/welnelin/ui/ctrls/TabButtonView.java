/*
 * A horizontal row of equally weighted tab buttons with one highlighted current tab. addButton
 * inflates an item, stores it in mViews and tags it with its list position, so that position is
 * the tab index everywhere. A click reads the tag back and goes through setCurrentView, which
 * highlights the new tab's text and indicator, restores the old one and notifies the listener.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

import java.util.ArrayList;
import java.util.List;

public class TabButtonView extends LinearLayout implements View.OnClickListener {
    private List<View> mViews = new ArrayList<View>();
    private static final int CURRENT_COLOR = Color.parseColor("#31aa15");
    private static final int NORMAL_COLOR = Color.parseColor("#cccccc");
    private static final int TAB_BACKGROUND_COLOR = Color.parseColor("#edf4e1");
    /**
     * -1 means no tab is selected yet, so there is no previous tab to restore on the first
     * selection.
     */
    private int mCurrViewIndex = -1;
    private OnTabButtonSwitchListener mListener;

    public TabButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        this.setGravity(Gravity.CENTER);
        this.setOrientation(HORIZONTAL);
        this.setBackgroundColor(TAB_BACKGROUND_COLOR);
    }

    private View inflateButtonLayout() {
        return LayoutInflater.from(getContext()).inflate(
                R.layout.group_button_item_layout, null);
    }

    public int addButton(String text) {
        // The index is taken before the add, so the first button gets 0 and the second 1, matching
        // both list position and tag.
        int index = mViews.size();
        View button = inflateButtonLayout();
        button.setTag(index);
        button.setOnClickListener(this);
        mViews.add(button);
        TextView tText = getTextView(index);
        tText.setText(text);
        tText.setTextColor(NORMAL_COLOR);
        getCurrView(index).setBackgroundColor(NORMAL_COLOR);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // FILL_PARENT with weight 1 on every button makes them share the row's width equally.
        params.weight = 1;
        this.addView(button, params);
        return index;
    }

    public int addButton(int resId) {
        return addButton(getContext().getString(resId));
    }

    public void setText(int index, int resid) {
        setText(index, getContext().getString(resid));
    }

    private TextView getTextView(int index) {
        // An index outside the list throws IndexOutOfBoundsException from List.get rather than
        // returning null.
        View view = mViews.get(index);
        return view != null ? (TextView) view.findViewById(R.id.text) : null;
    }

    private View getCurrView(int index) {
        View view = mViews.get(index);
        return view != null ? view.findViewById(R.id.curr) : null;
    }

    public void setText(int index, String text) {
        getTextView(index).setText(text);
    }

    public void setCurrentView(int index) {
        // Selecting the current tab again does nothing, and the listener is not called.
        if (mCurrViewIndex != index) {
            TextView tText = getTextView(index);
            tText.setTextColor(CURRENT_COLOR);
            getCurrView(index).setBackgroundColor(CURRENT_COLOR);

            if (mCurrViewIndex > -1) {
                getCurrView(mCurrViewIndex).setBackgroundColor(NORMAL_COLOR);
                getTextView(mCurrViewIndex).setTextColor(NORMAL_COLOR);
            }
            mCurrViewIndex = index;

            // A listener registered after a selection is not told about it; it hears only later
            // switches.
            if (mListener != null) {
                mListener.onSwitch(mCurrViewIndex);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Relies on the Integer tag set in addButton; views that were not added through addButton
        // must not use this listener.
        int index = (Integer) view.getTag();
        setCurrentView(index);
    }

    public void setOnTabButtonSwitchListener(OnTabButtonSwitchListener listener) {
        this.mListener = listener;
    }

    public interface OnTabButtonSwitchListener {
        public void onSwitch(int index);
    }
}
