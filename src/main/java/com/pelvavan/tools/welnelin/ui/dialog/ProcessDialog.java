/*
 * Shows a progress dialog for a backup run that a BasicBackupLogic reports through its
 * BackupListener callbacks. Each callback packs a method code and any data into a Bundle on a
 * Message and posts it to mHandler, which applies the change on the looper thread that built the
 * dialog. Progress messages share one what value, so each new progress or finish callback drops
 * queued ones and only the latest is shown. Subclasses change the outcome through the Overrided
 * hooks, onRetry and the Google login form.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.model.SyncInfoEntity;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.utils.AndroidVersion;
import com.pelvavan.tools.welnelin.utils.googledocs.GoogleAuth;
import com.pelvavan.tools.welnelin.utils.googledocs.LoginFailedException;

import java.io.IOException;

public class ProcessDialog extends BasicProgressDialog implements
		BasicBackupLogic.BackupListener {
	/**
	 * These codes go into the Bundle under METHOD_KEY, not into msg.what, so only their
	 * distinctness matters, not their order.
	 */
	private static final int METHOD_PREPARE = 0;
	private static final int METHOD_FINISH = 2;
	private static final int METHOD_ERROR = 1;
	private static final int METHOD_PROCESS = 3;
	private static final int METHOD_SDCARD_ERROR = 4;
	private static final int METHOD_ONSAVING = 5;
	private static final int METHOD_ONSAVE_FINISH = 6;
	private static final int METHOD_ONDECRYPT_FILE = 7;
	private static final int METHOD_ONENCRYPT_FILE = 8;
	/**
	 * Only progress messages carry this what value; every other message keeps what 0, so
	 * removeMessages clears just stale progress updates.
	 */
	private int MSG_WHAT_PROCESS = 10;
	private static final String FILE_NAMES = "file_names";
	private static final String ACCOUNT_BOOK_NAME_KEY = "account_book_name";
	private static final String PROCESS_TOTAL_KEY = "process_total_key";
	private static final String PROCESS_INDEX_KEY = "process_index_key";
	private static final String SERIALIZABLEXML_KEY = "serializablexml_key";
	private static final String PROCESS_MESSAGE_KEY = "process_message_key";
	private static final String METHOD_KEY = "method_key";
	/**
	 * Written by onError before its message is posted and read back by the handler, since the
	 * exception itself is not put in the Bundle.
	 */
	Exception mError;
	String mTitle;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
			int method = b.getInt(METHOD_KEY);
			switch (method) {

			case METHOD_PREPARE:
				show();
				String warning = getContext().getResources().getString(
						R.string.text_export_prepare_data);
				setTitle(warning);
				break;
			// With total 50 and index 10 the bar shows 10 of 50 and the content reads the dialog
			// title, a colon, then the item's process info.
			case METHOD_PROCESS:
				int total = b.getInt(PROCESS_TOTAL_KEY);
				int pos = b.getInt(PROCESS_INDEX_KEY);
				setMax(total);
				setProgress(pos);
				setContent(mTitle + ":"
						+ b.getString(PROCESS_MESSAGE_KEY));
				break;
			// The hook receives the file names while the dialog is still showing; dismissal comes
			// after it returns.
			case METHOD_FINISH:
				String[] files = msg.getData().getStringArray(FILE_NAMES);
				onFinishOverrided(files);
				dismiss();
				break;
			// The progress dialog goes away before the hook runs, so the default exception dialog
			// appears on its own.
			case METHOD_ERROR:
				dismiss();
				onErrorOverrided(mError);
				break;
			case METHOD_SDCARD_ERROR:
				dismiss();
				showSDCardErrorDialog();
				break;
			case METHOD_ONSAVING:
				onSavingFileOverrided();
				break;
			case METHOD_ONSAVE_FINISH:
				setContent(R.string.dialog_title_save_file_finish);
				dismiss();
				break;
			case METHOD_ONDECRYPT_FILE:
				setContent(R.string.dialog_title_decrypting_file);
				break;
			// Encryption reports no item counts, so the bar switches to indeterminate mode.
			case METHOD_ONENCRYPT_FILE:
				setContent(R.string.dialog_title_encrypting_file);
				setIndeterminate(true);
				break;
			}
		}
	};

	public ProcessDialog(Context context, String title) {
		super(context);
		// On SDK level 8 or newer a cancel button is added but disabled; together with
		// setCancelable(false) the dialog cannot be closed by the user during a run.
		boolean hasActionsBar = AndroidVersion.getSdkVersion() >= 8;
		mTitle = title;
		setTitle(mTitle);
		setCancelable(false);
		if (hasActionsBar) {
			setButton(R.string.button_cancel).setEnabled(false);
		}
		show();
	}

	public ProcessDialog(Context context, int title) {
		this(context, context.getString(title));
	}

	/**
	 * Each message gets its own Bundle, so callers can add extras through getData() after this
	 * returns.
	 */
	private Message getHandlerMessage(int method) {
		Message msg = Message.obtain();
		Bundle b = new Bundle();
		b.putInt(METHOD_KEY, method);
		msg.setData(b);
		return msg;
	}

	@Override
	public final void onError(Exception e) {
		mError = e;
		mHandler.sendMessage(getHandlerMessage(METHOD_ERROR));
	}

	protected void onErrorOverrided(Exception e) {
		showExceptionDialog(mError);
	}

	protected void onFinishOverrided(final String... fileNames) {
	}

	protected void onSavingFileOverrided() {
		setTitle(R.string.dialog_title_saving_file);
	}

	@Override
	public final void onFinish(final String... fileNames) {
		Message msg = getHandlerMessage(METHOD_FINISH);
		msg.getData().putStringArray(FILE_NAMES, fileNames);
		// Drops queued progress updates so the finish is handled without replaying them first.
		mHandler.removeMessages(MSG_WHAT_PROCESS);
		mHandler.sendMessage(msg);
	}

	@Override
	public final void onPrepare() {
		mHandler.sendMessage(getHandlerMessage(METHOD_PREPARE));
	}

	@Override
	public final void onProcess(SyncInfoEntity data, int current, int totalCount) {
		Message msg = getHandlerMessage(METHOD_PROCESS);
		msg.what = MSG_WHAT_PROCESS;
		msg.getData().putInt(PROCESS_INDEX_KEY, current);
		msg.getData().putInt(PROCESS_TOTAL_KEY, totalCount);
		msg.getData().putString(PROCESS_MESSAGE_KEY, data.getProcessInfo());
		msg.getData().putSerializable(SERIALIZABLEXML_KEY, data);
		// If the backup side reports items faster than the handler drains them, each call removes
		// the still-queued update, leaving at most one pending.
		mHandler.removeMessages(MSG_WHAT_PROCESS);
		mHandler.sendMessage(msg);
	}

	@Override
	public final void onSDCardError() {
		Message msg = getHandlerMessage(METHOD_SDCARD_ERROR);
		mHandler.sendMessage(msg);
	}

	@Override
	public final void onSavingFile() {
		Message msg = getHandlerMessage(METHOD_ONSAVING);
		mHandler.sendMessage(msg);

	}

	@Override
	public final void onSaveFileFinish(final String accountBookName,
			final String fileName) {
		Message msg = getHandlerMessage(METHOD_ONSAVE_FINISH);
		msg.getData().putString(ACCOUNT_BOOK_NAME_KEY, accountBookName);
		msg.getData().putString(FILE_NAMES, fileName);
		mHandler.sendMessage(msg);
	}

	@Override
	public final void onDecryptFile() {
		Message msg = getHandlerMessage(METHOD_ONDECRYPT_FILE);
		mHandler.sendMessage(msg);
	}

	@Override
	public final void onEncryptFile() {
		Message msg = getHandlerMessage(METHOD_ONENCRYPT_FILE);
		mHandler.sendMessage(msg);
	}

	/**
	 * Closes the progress dialog and asks for Google credentials, then retries the run once a
	 * token is obtained.
	 */
	protected void showGoogleLoginDialog() {
		dismiss();
		final View loginForm = LayoutInflater.from(getContext()).inflate(
				R.layout.google_login_dialog, null);
		new AlertDialog.Builder(getContext())
				.setTitle(R.string.dialog_title_google_account)
				.setIcon(R.drawable.gdocs)
				.setView(loginForm)
				.setNeutralButton(R.string.button_text_login,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								final String username = ((EditText) loginForm
										.findViewById(R.id.username)).getText()
										.toString();
								final String password = ((EditText) loginForm
										.findViewById(R.id.password)).getText()
										.toString();
								final boolean isSave = ((CheckBox) loginForm
										.findViewById(R.id.save)).isChecked();
								// The login goes over the network, so it runs off the UI
								// thread; its outcome is handled back on it.
								new AsyncTask<Void, Void, Exception>() {
									@Override
									protected Exception doInBackground(Void... params) {
										try {
											GoogleAuth
													.requestAuthToken(username,
															password, isSave,
															getContext());
											return null;
										} catch (IOException | LoginFailedException e) {
											return e;
										}
									}

									@Override
									protected void onPostExecute(Exception e) {
										// A null result means the token request succeeded, so the
										// run is retried; an IOException only shows a connection
										// toast, while a LoginFailedException shows a validation
										// toast and reopens the form.
										if (e == null) {
											onRetry();
										} else if (e instanceof IOException) {
											ToastUtils
													.show(getContext(),
															R.string.toast_msg_connect_failed);
										} else {
											ToastUtils
													.show(getContext(),
															R.string.toast_msg_validate_google_account_failed);
											showGoogleLoginDialog();
										}
									}
								}.execute();
							}

						}).setNegativeButton(R.string.button_cancel, null)
				.create().show();
	}

	/**
	 * Empty by default; subclasses may override it.
	 */
	protected void onPasswordDialogConfirm(DialogInterface dialog) {
	}

	/**
	 * Empty by default; the login form calls it after a successful token request.
	 */
	@Override
	protected void onRetry() {
	}
}
