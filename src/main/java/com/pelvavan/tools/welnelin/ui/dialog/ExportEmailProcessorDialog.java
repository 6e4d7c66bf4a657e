package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Bill;

import java.util.List;

public class ExportEmailProcessorDialog extends ExportProcessorDialog {

	private String mEmailSubject = null;

	public ExportEmailProcessorDialog(Activity context, AccountBook accountBook) {
		super(context, accountBook, 2);
		mEmailSubject = accountBook.getName();
	}

	public ExportEmailProcessorDialog(Activity context,
			List<AccountBook> accountBook) {
		super(context, accountBook, 2);
		mEmailSubject = "";
		for (AccountBook item : mList) {
			mEmailSubject += item.getName() + ",";
		}
		mList = accountBook;
	}

	protected ExportEmailProcessorDialog(Context context) {
		super(context);
		setTitle(R.string.dialog_title_creating_email_file);
	}

	public ExportEmailProcessorDialog(Context activity, Bill bill) {
		super(activity, bill, 2);
		mEmailSubject = bill.getName();
	}

	@Override
	protected void onFinishOverrided(final String... files) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		for (int i = 0; i < files.length; i++) {
			intent.putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file://" + files[i]));
		}
		intent.setType("text/html");
		intent.putExtra(Intent.EXTRA_SUBJECT, mEmailSubject);
		getContext().startActivity(
				Intent.createChooser(intent, getContext().getString(
						R.string.dialog_title_select_email_client)));
	}
}
