/*
 * Wraps a single-choice AlertDialog over a fixed list. Tapping a row stores its index, reports the
 * row's value and index to the callback, and closes the dialog.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public abstract class BaseListDialog extends BaseDialog {
    private Context mContext;
    private CharSequence[] mList;
    private int mTitleResId;
    AlertDialog mDialog;
    /**
     * Must stay within the list bounds, or getSelectedValue throws.
     */
    int mSelectedIndex;
    DialogCallback<CharSequence> mCallback;

    public BaseListDialog(Context context, int selectedIndex, CharSequence[] list, int titleResId,
            DialogCallback<CharSequence> callback) {
        mList = list;
        mSelectedIndex = selectedIndex;
        mContext = context;
        mCallback = callback;
        mTitleResId = titleResId;
        initDialog();
    }

    private void initDialog() {
        mDialog = new AlertDialog.Builder(mContext).setTitle(mTitleResId)
                .setSingleChoiceItems(mList, mSelectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelectedIndex = which;
                        if (mCallback != null) {
                            mCallback.onCallback(getSelectedValue(), which);
                        }
                        mDialog.dismiss();
                    }
                }).create();
    }

    /**
     * 根据输入的数据设定index值 <br>
     * 和{@link #getSelectedValue()}是相对的
     * @param value
     */
    public void setSelectedValue(CharSequence value) {
        // The loop has no early exit, so with duplicate values the last match wins. No match keeps
        // the old index, and a null value throws.
        for (int i = 0; i < mList.length; i++) {
            if (value.equals(mList[i])) {
                mSelectedIndex = i;
            }
        }
        // Rebuilds the dialog so it opens with the new row checked.
        initDialog();
    }

    /**
     * 输出选中的数据
     */
    public CharSequence getSelectedValue() {
        // Reads by the stored index; for example, index 2 in a four-item list returns the third
        // item.
        return mList[mSelectedIndex];
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}
