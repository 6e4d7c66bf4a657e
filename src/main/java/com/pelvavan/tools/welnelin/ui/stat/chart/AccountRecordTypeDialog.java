/*
 * Shows a single-choice dialog for picking payout or income, keeps the chosen type value and
 * reports each pick to the listener.
 */
package com.pelvavan.tools.welnelin.ui.stat.chart;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;

public class AccountRecordTypeDialog implements OnItemClickListener {
	private CustomDialog mDialog;
	private Context mContext;
	private int mType;
	private String[] mItems;
	private OnTypeItemSelectedListener mListener;

	public interface OnTypeItemSelectedListener {
		void onSeleted(int type);
	}

	AccountRecordTypeDialog(Context context, OnTypeItemSelectedListener listener) {
		mContext = context;
		mListener = listener;
		mItems = getStringArray();
		initDialog();
	}

	private String[] getStringArray() {
		return mContext.getResources().getStringArray(
				R.array.stat_chart_account_record_types);
	}

	private void initDialog() {
		// Starts at payout to match preselected row 0 given to the dialog, so getSelectedType has
		// a value before any click.
		mType = getTypeValueByPosition(0);
		mDialog = CustomDialog.createSingleChoiceDialog(mContext, mItems, 0,
				this);
		mDialog.setTitle(R.string.all_account_record_type);
		mDialog.setButton(R.string.button_text_back);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The type is stored before the listener is notified, so the listener can also read it
		// through getSelectedType.
		mType = getTypeValueByPosition(position);
		if (mListener != null) {
			mListener.onSeleted(mType);
		}
	}

	public int getSelectedType() {
		return mType;
	}

	private int getTypeValueByPosition(int position) {
		// Rows 0 and 1 map to 0 (payout) and 1 (income); any other position gives -1.
		int ret = -1;
		switch (position) {
		case 0:
			// 支出
			ret = 0;
			break;
		case 1:
			// 收入
			ret = 1;
			break;

		default:
			break;
		}
		return ret;
	}

	public void show() {
		mDialog.show();
	}
}
