/*
 * Lists the banks with the one matching the given id marked. A tapped bank goes to an optional
 * listener before the dialog closes.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.BankAdapter;
import com.pelvavan.tools.welnelin.bank.Bank;
import com.pelvavan.tools.welnelin.bank.BankUtils;

public class BankDialog {
	private Dialog mDialog;
	private OnSelectBankListener mListener;

	public BankDialog(Context context, int selectedBankId) {
		final BankAdapter adapter = new BankAdapter(context, BankUtils
				.getBanks(context), selectedBankId);
		mDialog = new AlertDialog.Builder(context).setTitle(
				R.string.account_edit_bank).setAdapter(adapter,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// The listener is notified first, then the new id is recorded on the
						// adapter, so a later show of the same dialog marks the last pick. With no
						// listener, only that id changes.
						Bank bank = (Bank) adapter.getItem(which);
						if (mListener != null) {
							mListener.onSelected(bank);
						}
						adapter.setSelectedBankId(bank.getId());
						mDialog.dismiss();
					}
				}).create();
	}

	/**
	 * May be called after construction, because the click handler reads this field at click time.
	 */
	public void setOnSelectBankListener(OnSelectBankListener listener) {
		mListener = listener;
	}

	public void show() {
		mDialog.show();
	}

	public interface OnSelectBankListener {
		public void onSelected(Bank bank);
	}
}
