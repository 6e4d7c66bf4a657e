/*
 * Single-choice list dialog that keeps the chosen index and reports the picked text together with
 * its position.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public abstract class BaseListDialog extends BaseDialog{
	private AlertDialog mDialog;
	private CharSequence[] mList;
	/**
	 * Must stay within mList for getSelectedValue to work; a negative starting index makes it
	 * throw.
	 */
	private int mSelectedIndex;
	private Context mContext;
	private DialogCallback<CharSequence> mCallback;
	private int mTitleResId;
	
	public BaseListDialog(Context context, int selectedIndex, CharSequence[] list, int title,
			DialogCallback<CharSequence> callback) {
		mList = list;
		mSelectedIndex = selectedIndex;
		mContext = context;
		mCallback = callback;
		mTitleResId = title;
		initDialog();
	}
	
	private void initDialog(){
		mDialog = new AlertDialog.Builder(mContext).setTitle(mTitleResId).
		setSingleChoiceItems(mList, mSelectedIndex, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Updated before the callback so that getSelectedValue, called inside it, returns
				// the new pick.
				mSelectedIndex = which;
				if(mCallback != null){
					mCallback.onCallback(getSelectedValue(), which);
				}
				mDialog.dismiss();
			}

		}).create();
	}
	
	/**
	 * With duplicates the last match wins, and with no match the index is kept. The dialog is
	 * rebuilt because its checked item is fixed when it is built.
	 */
	public void setSelectedValue(CharSequence value){
		for(int i=0;i<mList.length;i++){
			if(value.equals(mList[i])){
				mSelectedIndex = i;
			}
		}
		initDialog();
	}

	public CharSequence getSelectedValue(){
		return mList[mSelectedIndex];
	}
	
	public int getSelectedIndex(){
		return mSelectedIndex;
	}

	public void show(){
		if (mDialog != null) {
			mDialog.show();
		}
	}
}
