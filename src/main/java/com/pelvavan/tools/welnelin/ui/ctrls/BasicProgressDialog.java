/*
 * Base for progress dialogs that can show an SD card error or an exception. Each offers a retry
 * button that calls the subclass's onRetry.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.pelvavan.tools.welnelin.R;

import java.net.ConnectException;

public abstract class BasicProgressDialog extends CustomProgressDialog {

	public BasicProgressDialog(Context context) {
		super(context);
	}

	protected void showSDCardErrorDialog(){
		// Cancel just closes the dialog, while retry hands control back to onRetry.
		new AlertDialog.Builder(getContext()).setIcon(R.drawable.error)
		.setTitle(R.string.dialog_title_error)
		.setMessage(R.string.text_backup_sdcard_error).setNegativeButton(
				R.string.button_cancel, null).setNeutralButton(
				R.string.button_retry, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onRetry();
					}

				}).show();
	}
	
	protected void showExceptionDialog(Exception e){
		String msg;
		// Message choice: null gives the unknown-error string, and a ConnectException or any
		// subclass of it gives a fixed literal. Anything else gives toString(), which is the class
		// name plus any message.
		if(e == null){
			msg = getContext().getString(R.string.text_unknown_err);
		}else if(e instanceof ConnectException){
			msg = "连接被重置"; 
		}else{
			msg = e.toString();
		}
		
		CustomDialog dlg = CustomDialog.createSimpleMsgDialog(getContext());
		dlg.setTitle(R.string.dialog_title_error);
		dlg.setContent(msg);
		dlg.setButton(getContext().getString(R.string.button_retry), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRetry();
			}
		});
		dlg.setButton(R.string.button_cancel);
		dlg.show();
	}
	
	protected abstract void onRetry();
}
