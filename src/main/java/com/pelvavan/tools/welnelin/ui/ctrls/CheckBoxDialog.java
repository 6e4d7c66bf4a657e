/*
 * Wraps an AlertDialog that asks a yes/no question with a message and a checkbox, using a fixed
 * delete title. Callers create it with newInstance, set the text with the chained setMessage and
 * setCheckBox, then call show. The listener hears every checkbox toggle through onCheckedChanged.
 * The yes button calls onYes with the checkbox state at that moment, and the no button only closes
 * the dialog.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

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

public class CheckBoxDialog {
    private Dialog mDialog;
    private TextView mMessageView;
    private CheckBox mCheckBoxView;
    private OnActionListener mListener;


    public static CheckBoxDialog newInstance(Context context){
        return new CheckBoxDialog(context);
    }

    public void setOnActionListener(OnActionListener listener){
        mListener = listener;
    }

    private CheckBoxDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.checkbox_dialog, null);
        mMessageView = (TextView) view.findViewById(R.id.msg);
        mCheckBoxView = (CheckBox) view.findViewById(R.id.checkbox);
        // This fires for changes made by setChecked in setCheckBox too, when the listener is set
        // first and the state actually changes.
        mCheckBoxView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without a listener, toggles are ignored.
                if(null != mListener){
                    mListener.onCheckedChanged(isChecked);
                }
            }
        });
        mDialog = new AlertDialog.Builder(context)
        .setTitle(R.string.dialog_title_delete)
        .setView(view)
        .setNegativeButton(R.string.button_no,null)
        .setNeutralButton(R.string.button_yes, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == DialogInterface.BUTTON_NEUTRAL) {
                    if(null != mListener){
                        // Reads the checkbox when yes is pressed, so the last toggle before the
                        // click decides.
                        mListener.onYes(mCheckBoxView.isChecked());
                    }
                }
            }
        }).create();

    }

    public CheckBoxDialog setMessage(String msg) {
        if(null != mMessageView){
            mMessageView.setText(msg);
        }
        return this;
    }

    public CheckBoxDialog setCheckBox(String text, boolean isChecked) {
        if(null != mCheckBoxView){
            mCheckBoxView.setText(text);
            mCheckBoxView.setChecked(isChecked);
        }
        return this;
    }

    public void show(Context context) {
        if(mDialog != null){
            mDialog.show();
        }
    }
    
    public interface OnActionListener {
        void onYes(boolean isChecked);
        void onCheckedChanged(boolean isChecked);
    }
}
