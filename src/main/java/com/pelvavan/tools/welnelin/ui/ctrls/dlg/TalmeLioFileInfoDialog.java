/*
 * Shows details of one remote backup file and offers to delete it or to download and restore it.
 * Each network step runs in an AsyncTask, and results come back on the UI thread. The class is
 * also the DownloadListener for downloads it starts. Its callbacks switch the shared progress
 * dialog from the indeterminate preparing state to a determinate download, and they clear
 * mDownloadManager when the download finishes, fails or is cancelled. show(FileInfo) must run
 * before either action, because both read mFileInfo. An auth failure is reported through
 * OnFileActionListener.onNeedAuth instead of as an error.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.backup.TalmeLioManager;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.CustomProgressDialog;
import com.pelvavan.tools.welnelin.ui.dialog.RestoreProcessorDialog;
import com.pelvavan.tools.welnelin.utils.DownloadManager;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.talmelio.FileInfo;
import com.talmelio.NeedAuthException;

import java.io.IOException;

public class TalmeLioFileInfoDialog implements DownloadManager.DownloadListener {
	/**
	 * The info dialog has three buttons: delete, restore (download first) and a plain cancel.
	 */
	CustomDialog mInfoDialog;
	CustomProgressDialog mProgressDialog;
	TalmeLioManager mTalmeLioManager;
	FileInfo mFileInfo;
	OnFileActionListener mListener;
	DownloadManager mDownloadManager;
	/**
	 * Disabled while deleting or preparing, and enabled only once onStartDownload fires, because
	 * before that there is no download for mDownloadManager to cancel.
	 */
	private View mProgressCancelButton;

	public interface OnFileActionListener {
		void onFileDeleted(FileInfo fileInfo);

		void onNeedAuth(int apiAction);
	}

	public TalmeLioFileInfoDialog(Context context, TalmeLioManager talmeLioManager) {
		mTalmeLioManager = talmeLioManager;

		mInfoDialog = CustomDialog.createSimpleMsgDialog(context);
		mInfoDialog.setButton(context.getString(R.string.button_delete),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						deleteFile();
					}
				});
		mInfoDialog.setButton(context.getString(R.string.button_restore),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						startDownload();
					}
				});
		mInfoDialog.setButton(R.string.button_cancel);

		mProgressDialog = new CustomProgressDialog(context);
		// Cancel only asks the running DownloadManager to stop. The dialog is closed later by
		// onCanceled.
		mProgressCancelButton = mProgressDialog.setButton(R.string.button_cancel, new OnClickListener(){

			@Override
			public void onClick(View v) {
				if(mDownloadManager != null){
					mDownloadManager.cancel();
				}
				
			}});
		
	}

	/**
	 * Stores the file for the later delete or restore actions, then fills the content with the
	 * formatted size, creation time and MD5.
	 */
	public void show(FileInfo fileInfo) {
		mFileInfo = fileInfo;
		mInfoDialog.setTitle(fileInfo.getName());
		mInfoDialog.setContent(mInfoDialog.getContext().getString(
				R.string.sync_file_info,
				CommonUtils.formatFileSize(fileInfo.getByteSize()),
				DateFormat.format("yyyy-MM-dd kk:mm:ss",
						fileInfo.getCreateTime()), fileInfo.getMd5()));
		mInfoDialog.show();
	}

	/**
	 * The progress dialog is reset and set to indeterminate, because the deletion reports no
	 * progress.
	 */
	public void deleteFile() {
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setTitle(R.string.sync_deleting_file);
		mProgressDialog.setMax(100);
		mProgressDialog.setProgress(0);
		mProgressDialog.setContent(mProgressDialog.getContext().getString(
				R.string.sync_deleting_file));

		mProgressDialog.show();
		mProgressCancelButton.setEnabled(false);
		new AsyncTask<Void, Integer, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... arg0) {
				boolean isok;
				try {
					// A NeedAuthException is turned into a progress update, so the listener's
					// onNeedAuth runs on the UI thread. The result is then false, and
					// onFileDeleted is not called.
					isok = mTalmeLioManager.deleteFile(mFileInfo);
				} catch (NeedAuthException e) {
					publishProgress(e.apiAction);
					isok = false;
				}
				return isok;
			}

			@Override
			protected void onPostExecute(Boolean isDeleteOk) {
				mProgressDialog.dismiss();
				if (isDeleteOk) {
					if (mListener != null) {
						mListener.onFileDeleted(mFileInfo);
					}
				}
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				if (mListener != null) {
					mListener.onNeedAuth(values[0]);
				}
			}
		}.execute();
	}

	final void startDownload() {
		// 先检查一次确保是有MD5信息的
		mProgressDialog.setProgress(0);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setTitle(R.string.sync_downloading_prepare);
		mProgressDialog.setContent(mProgressDialog.getContext().getString(
				R.string.sync_downloading));
		mProgressDialog.show();
		mProgressCancelButton.setEnabled(false);
		new AsyncTask<Void, Integer, FileInfo>() {
			@Override
			protected FileInfo doInBackground(Void... arg0) {
				FileInfo fileInfo;
				try {
					// If the full-info request returns null, the download falls back to the
					// summary info from show().
					fileInfo = mFileInfo.getTalmeLio().getFullFileInfo(
							mFileInfo);
					if (fileInfo == null) {
						fileInfo = mFileInfo;
					}
				} catch (NeedAuthException e) {
					publishProgress(e.apiAction);
					fileInfo= null;
				}
				return fileInfo;
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				if (mListener != null) {
					mListener.onNeedAuth(values[0]);
				}
			}

			@Override
			protected void onPostExecute(FileInfo fileFullInfo) {
				// An auth failure ends here with the dialog dismissed, after onNeedAuth was called.
				if (fileFullInfo==null) {
					mProgressDialog.dismiss();
				} else {
					String error = null;
					try {
						// Passes this dialog as the listener, so progress, finish, failure and
						// cancel events come back to the methods below.
						mDownloadManager = mTalmeLioManager.downloadFile(
								fileFullInfo, TalmeLioFileInfoDialog.this);
					} catch (SDCardUtils.StorageException e) {
						error = mInfoDialog.getContext().getString(
								R.string.text_sdcard_error);
					} catch (IOException e) {
						error = mInfoDialog.getContext().getString(
								R.string.sync_upload_file_failure,
								e.toString());
					}
					// Only a failure to start the download closes the progress dialog here. After
					// a successful start, the download callbacks close it.
					if (error != null) {
						ToastUtils.show(mInfoDialog.getContext(), error);
						mProgressDialog.dismiss();
					}
				}
			}
		}.execute();
		

	}

	@Override
	public void onDownloadFailed(Exception reason) {
		// Clearing mDownloadManager makes a later cancel click do nothing.
		mProgressDialog.dismiss();
		mDownloadManager = null;
		ToastUtils.show(mInfoDialog.getContext(), "download file"+reason);
	}

	@Override
	public void onDownloading( long downloadSize, final long totalSize) {
		// The second argument becomes the progress value, measured against the max set in
		// onStartDownload. The first argument is formatted and shown as a per-second rate.
		mProgressDialog.setProgress((int) totalSize);
		String speed = CommonUtils.formatFileSize(downloadSize) + "/s";
		mProgressDialog.setContent(mProgressDialog.getContext().getString(
				R.string.sync_downloading)
				+ speed);
	}

	@Override
	public void onStartDownload(long allFileSize) {
		mProgressDialog.show();
		mProgressCancelButton.setEnabled(true);
		mProgressDialog.setTitle(R.string.sync_downloading);
		mProgressDialog.setIndeterminate(false);
		mProgressDialog.setMax((int) allFileSize);
	}

	@Override
	public void onDownloadFinish(final String filePath) {
		mProgressDialog.dismiss();
		mDownloadManager = null;
		remindRestore(filePath);
	}

	/**
	 * Asks whether to restore the downloaded file. Yes builds a RestoreProcessorDialog for that
	 * path, and no just closes the prompt.
	 */
	private void remindRestore(final String filePath) {
		final Context context = mInfoDialog.getContext();
		CustomDialog setIsDeleteDialog = CustomDialog
				.createSimpleMsgDialog(context);
		setIsDeleteDialog.setContent(context
				.getString(R.string.sync_restore, filePath));
		setIsDeleteDialog.setButton(R.string.button_no);
		setIsDeleteDialog.setButton(R.string.button_yes,
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						new RestoreProcessorDialog(context, filePath);
					}
				});

		setIsDeleteDialog.show();
	}

	@Override
	public void onCanceled() {
		mProgressDialog.dismiss();
		mDownloadManager = null;
	}

	public void setFileActionListener(OnFileActionListener listener) {
		mListener = listener;
	}
}
