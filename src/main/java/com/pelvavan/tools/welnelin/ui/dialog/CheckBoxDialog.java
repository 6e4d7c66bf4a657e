/*
 * Builds a delete confirmation with a message and a checkbox. Callers create it through
 * newInstance, set text with the chainable setters, then show it. The listener hears every
 * checkbox change and, when yes is pressed, the checkbox state at that moment.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

/**
 * [删除记录提示]
 */
public class CheckBoxDialog {

    private Dialog mDialog;
    private TextView mMessageView;
    CheckBox mCheckBoxView;
    /**
     * Read at event time, so it can be set after construction; when null, both events are ignored.
     */
    OnActionListener mListener;

    public static CheckBoxDialog newInstance(Context context) {
        return new CheckBoxDialog(context);
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    @SuppressLint("InflateParams")
    private CheckBoxDialog(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.checkbox_dialog, null);
        mMessageView = (TextView) content.findViewById(R.id.msg);
        mCheckBoxView = (CheckBox) content.findViewById(R.id.checkbox);
        mCheckBoxView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    mListener.onCheckedChanged(isChecked);
                }
            }
        });
        // No has no listener, so it only closes the dialog.
        mDialog = new AlertDialog.Builder(context).setTitle(R.string.dialog_title_delete)
                .setView(content).setNegativeButton(R.string.button_no, null)
                .setNeutralButton(R.string.button_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == Dialog.BUTTON_NEUTRAL) {
                            if (mListener != null) {
                                mListener.onYes(mCheckBoxView.isChecked());
                            }
                        }
                    }
                }).create();
    }

    /**
     * Returns this so calls chain, for example newInstance(ctx).setMessage(text).setCheckBox(desc,
     * false).
     */
    public CheckBoxDialog setMessage(String msg) {
        if (mMessageView != null) {
            mMessageView.setText(msg);
        }
        return this;
    }

    /**
     * setChecked fires onCheckedChanged only when the state actually changes, so a listener set
     * beforehand hears this call in that case.
     */
    public CheckBoxDialog setCheckBox(String desc, boolean isChecked) {
        if (mCheckBoxView != null) {
            mCheckBoxView.setText(desc);
            mCheckBoxView.setChecked(isChecked);
        }
        return this;
    }

    public void show(Context context) {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public interface OnActionListener {
        /**
         * Receives the checkbox state at the moment yes is pressed.
         */
        void onYes(boolean isChecked);

        /**
         * Called on every toggle, including ones made by setCheckBox.
         */
        void onCheckedChanged(boolean isChecked);
    }
}
