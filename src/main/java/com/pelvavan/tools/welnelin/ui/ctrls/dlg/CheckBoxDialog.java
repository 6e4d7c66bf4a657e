/*
 * Shows a confirm dialog with a message and a checkbox, built once in the private constructor
 * reached through newInstance. setMessage and setCheckBox return this so they can be chained
 * before show. Each checkbox toggle is forwarded to the listener as it happens, and the Yes button
 * reports the checkbox state at that moment; No only closes the dialog. The listener is read at
 * event time, so it may be set at any point before the events.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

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
 * 带有CheckBox的对话框
 */
public class CheckBoxDialog {

    public static interface OnActionListener {
        void onCheckedChanged(boolean isChecked);

        void onYes(boolean isChecked);
    }

    private Dialog mDialog;

    private TextView mMessageView;

    CheckBox mCheckBoxView;

    OnActionListener mListener;

    public static CheckBoxDialog newInstance(Context context) {
        return new CheckBoxDialog(context);
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    private CheckBoxDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.checkbox_dialog, null);
        mMessageView = (TextView) contentView.findViewById(R.id.msg);
        mCheckBoxView = (CheckBox) contentView.findViewById(R.id.checkbox);
        // setCheckBox calls setChecked, which fires this callback when the state changes, so a
        // listener set beforehand also hears the initial state being applied.
        mCheckBoxView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    mListener.onCheckedChanged(isChecked);
                }
            }
        });
        mDialog = new AlertDialog.Builder(context).setTitle(R.string.dialog_title_delete)
                .setView(contentView).setNegativeButton(R.string.button_no, null)
                .setNeutralButton(R.string.button_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the neutral Yes button has this listener; the negative No button
                        // has none and just closes the dialog.
                        switch (which) {
                            case DialogInterface.BUTTON_NEUTRAL:
                            if (mListener != null) {
                                mListener.onYes(mCheckBoxView.isChecked());
                            }
                            break;
                            default:
                        }
                    }
                }).create();
    }

    public CheckBoxDialog setMessage(String message) {
        if (mMessageView != null) {
            mMessageView.setText(message);
        }
        return this;
    }

    public CheckBoxDialog setCheckBox(String message, boolean checked) {
        if (mCheckBoxView != null) {
            mCheckBoxView.setText(message);
            mCheckBoxView.setChecked(checked);
        }
        return this;
    }

    public void show(Context context) {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}
