/*
 * A progress dialog that exports a bill, a list of account books, or one account book through
 * BackupExporter, with itself as the callback. Each public constructor stores its source and file
 * type, then starts the export at once. NotAuthenticatedException from the exporter brings up the
 * Google login dialog. When the export finishes, a dialog lists the files and offers to open
 * either the single file or its directory. onRetry repeats the export from whichever source field
 * is set.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.backup.xml.BackupExporter;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Bill;
import com.pelvavan.tools.welnelin.utils.googledocs.NotAuthenticatedException;

import java.io.File;
import java.util.List;

public class ExportProcessorDialog extends ProcessDialog {
	private int mFileType;
	protected AccountBook mAccountBook;
	protected List<AccountBook> mList;
	protected Bill mBill;

	/**
	 * Only sets the title. Subclasses use it, and the public constructors chain through it before
	 * storing their source.
	 */
	protected ExportProcessorDialog(Context context) {
		super(context, R.string.dialog_title_exporting);
	}

	public ExportProcessorDialog(Context context, Bill bill, int fileType) {
		this(context);
		mFileType = fileType;
		mBill = bill;
		try {
			// This constructor takes a plain Context, so the Application comes from
			// getApplicationContext rather than Activity.getApplication.
			BackupExporter exporter = new BackupExporter((Application) getContext()
					.getApplicationContext(), this);
			exporter.export(bill, fileType);
		} catch (NotAuthenticatedException e) {
			showGoogleLoginDialog();
		}
	}

	public ExportProcessorDialog(Activity context,
			List<AccountBook> accountBook, int fileType) {
		this(context);
		mFileType = fileType;
		mList = accountBook;
		try {
			BackupExporter exporter = new BackupExporter(
					context.getApplication(), this);
			exporter.export(mList, mFileType);
		} catch (NotAuthenticatedException e) {
			showGoogleLoginDialog();
		}
	}

	public ExportProcessorDialog(Activity context, AccountBook accountBook,
			int fileType) {
		this(context);
		mFileType = fileType;
		mAccountBook = accountBook;
		try {
			BackupExporter exporter = new BackupExporter(
					context.getApplication(), this);
			exporter.export(mAccountBook, mFileType);
		} catch (NotAuthenticatedException e) {
			showGoogleLoginDialog();
		}
	}

	@Override
	protected void onFinishOverrided(final String... files) {
		showMessage(files);
	}

	private void showMessage(final String[] files) {
		CustomDialog dialog = CustomDialog.create(getContext());
		dialog.setTitle(R.string.toast_msg_export_success);
		StringBuilder sbMessage = new StringBuilder();
		// One file prompts to open the file. Any other count, including zero, prompts to open the
		// directory.
		if (files.length == 1) {
			sbMessage.append("\n").append(
					getContext().getString(R.string.is_open_export_file));
		} else {
			sbMessage.append("\n").append(
					getContext().getString(R.string.is_open_export_dir));
		}
		for (String item : files) {
			// The header is always appended first, so the length is never zero and each path goes
			// on its own line. Two files give "\n<dir prompt>\n/a\n/b".
			if (sbMessage.length() != 0) {
				sbMessage.append("\n");
			}
			sbMessage.append(item);
		}
		dialog.setButton(R.string.button_no);
		dialog.setButton(getContext().getString(R.string.button_yes),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						if (files.length == 1) {
							intent.setDataAndType(Uri.parse("file://"
									+ files[0]), "text/plain");
						} else {
							// With several files, only the parent directory of the first file is
							// opened.
							intent.setDataAndType(Uri.parse("file://"
									+ new File(files[0]).getParent()),
									"text/plain");
						}
						Intent open = Intent.createChooser(
								intent,
								getContext()
										.getString(
												R.string.select_open_export_file_app));
						// If no app can handle the intent, the exception is caught and nothing is
						// opened.
						try {
							getContext().startActivity(open);
						} catch (ActivityNotFoundException e) {
						}
					}
				});
		dialog.setContent(sbMessage);
		dialog.show();
	}

	@Override
	protected void onRetry() {
		try {
			Application app = (Application) getContext()
					.getApplicationContext();
			// The checks run in order: list, then account book, then bill. If all are null, no
			// export runs, but the dialog is still shown.
			if (mList != null) {
				new BackupExporter(app, this).export(mList, mFileType);
			} else if (mAccountBook != null) {
				new BackupExporter(app, this).export(mAccountBook, mFileType);
			} else if (mBill != null) {
				new BackupExporter(app, this).export(mBill, mFileType);
			}
			// Re-displays the progress dialog after the new export has been started.
			show();
		} catch (NotAuthenticatedException e) {
			showGoogleLoginDialog();
		}
	}
}
