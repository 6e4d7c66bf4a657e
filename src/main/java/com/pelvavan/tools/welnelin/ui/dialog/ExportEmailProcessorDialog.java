/*
 * An export variant that hands the exported files to an email client. File type 2 is passed to the
 * base exporter. The subject comes from the book name, the bill name, or a list of book names.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Bill;

import java.util.ArrayList;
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
		// mList was already set by the super constructor, so this loop reads the given list; two
		// books named Home and Work give "Home,Work,", trailing comma included.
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
		// More than one file uses ACTION_SEND_MULTIPLE with a Uri list; exactly one uses
		// ACTION_SEND with a single Uri. An empty array adds no stream extra at all.
		Intent intent = new Intent(files.length > 1 ? Intent.ACTION_SEND_MULTIPLE
				: Intent.ACTION_SEND);
		ArrayList<Uri> uris = new ArrayList<Uri>();
		for (int i = 0; i < files.length; i++) {
			uris.add(Uri.parse("file://" + files[i]));
		}
		if (uris.size() == 1) {
			intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
		} else if (uris.size() > 1) {
			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		}
		intent.setType("text/html");
		intent.putExtra(Intent.EXTRA_SUBJECT, mEmailSubject);
		getContext().startActivity(
				Intent.createChooser(intent, getContext().getString(
						R.string.dialog_title_select_email_client)));
	}
}
