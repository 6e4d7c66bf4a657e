/*
 * Shows the record types from a string array as a list and reports the chosen type code and name.
 * List positions and type codes agree for 0 to 2 but not after that: position 3 is type 4,
 * position 4 is type 5, and position 5 is type 3. getTypeName uses the inverse mapping. The dialog
 * is built on the first show and reused.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvavan.tools.welnelin.R;

public class AccountTypeDialog {
	private Context mContext;
	private OnChangeAccountRecordTypeListener mListener;
	private Dialog mDialog;
	private String[] mItems;

	public AccountTypeDialog(Context context, OnChangeAccountRecordTypeListener listener) {
		mContext = context;
		mListener = listener;
		mItems = mContext.getResources().getStringArray(
				R.array.account_record_type_ones);
	}

	public String getTypeName(int type) {
		String typeName = null;
		switch (type) {
		case 0:
			typeName = mItems[0];
			break;
		case 1:
			typeName = mItems[1];
			break;
		case 2:
			typeName = mItems[2];
			break;
		// Type 3 sits at list position 5. A code outside 0 to 5 returns null.
		case 3:
			typeName = mItems[5];
			break;
		case 4:
			typeName = mItems[3];
			break;
		case 5:
			typeName = mItems[4];
			break;
		}
		return typeName;
	}

	private void initDialog() {
		mDialog = new AlertDialog.Builder(mContext)
				.setTitle(R.string.all_account_record_type)
				.setItems(mItems, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// list position -> record type
						int type = -1;
						switch (which) {
						case 0:
							type = 0;
							break;
						case 1:
							type = 1;
							break;
						case 2:
							type = 2;
							break;
						// Example: tapping position 3 yields type 4, and getTypeName(4) reads
						// mItems[3], the tapped text.
						case 3:
							type = 4;
							break;
						case 4:
							type = 5;
							break;
						case 5:
							type = 3;
							break;
						}
						if (mListener != null) {
							mListener.onChanged(getTypeName(type), type);
						}
					}
				}).create();
	}

	public void show() {
		if (mDialog == null) {
			initDialog();
		}
		mDialog.show();
	}

	public interface OnChangeAccountRecordTypeListener {
		public void onChanged(String typeName, int type);
	}
}
