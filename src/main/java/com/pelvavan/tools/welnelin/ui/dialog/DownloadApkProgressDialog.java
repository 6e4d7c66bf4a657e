package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.view.View;

import com.Ostermiller.util.MD5;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.DownloadManager;
import com.pelvavan.tools.welnelin.utils.FileOpener;
import com.pelvavan.tools.welnelin.utils.PackageUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;

import java.io.IOException;

public class DownloadApkProgressDialog extends BasicProgressDialog implements
		DownloadManager.DownloadListener {
	DownloadManager mDownloadManager;
	private String mVerName;
	private AnalyticsReporter mAppStat;
	private String mApkUrl;

	private DownloadApkProgressDialog(Context context) {
		super(context);
	}

	public DownloadApkProgressDialog(Context context, String url, String title,
			String verName) {
		this(context);
		mApkUrl = url;
		mVerName = verName;
		mAppStat = AppStatFactory.getInstance(context);
		// The back key cannot close the dialog, so the Cancel button is the only way out.
		setCancelable(false);
		setTitle(title + mVerName);
		setContent(getContext().getString(R.string.app_update_downloading));
		setButton(R.string.button_cancel, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mDownloadManager != null) {
					mDownloadManager.cancel();
				} else {
					dismiss();
				}
			}
		});
		show();
		startDownload();

	}

	/**
	 * 标题只有版本名，调用处可再设标题
	 */
	public DownloadApkProgressDialog(Context context, String url, String verName) {
		this(context, url, "", verName);
	}

	private void startDownload() {
		if (mApkUrl.startsWith("market://")) {
			PackageUtils.openMarket(getContext(), mApkUrl);
		} else {
			mAppStat.reportUpgradeDownloadStart();
			mDownloadManager = DownloadManager.getInstance();
			try {
				String destDir = SDCardUtils
						.getExternalPath("/WelneLin/temp/");
				// The name is the MD5 of the URL, so the same URL always maps to the same file
				// name in the temp directory.
				String fileName = "apk-"
						+ MD5.getHashString(mApkUrl) + ".apk";
				// The directory is created before download is called, so the manager has somewhere
				// to write.
				SDCardUtils.createDirectories(destDir);
				mDownloadManager.download(mApkUrl, destDir, fileName, this);
			} catch (IOException e) {
				onDownloadFailed(e);
			} catch (SDCardUtils.StorageException e) {
				// Storage errors from the path lookup or directory creation show the SD card
				// dialog instead of the generic failure message.
				showSDCardErrorDialog();
			}
		}
	}

	@Override
	public void onDownloading(long contentLenth, long readLen) {
		// readLen is cast to int, matching the int maximum set from contentLenth in
		// onStartDownload.
		setProgress((int) readLen);
	}

	@Override
	protected void onRetry() {
		startDownload();
	}

	@Override
	public void onStartDownload(long contentLenth) {
		setProgress(0);
		setMax((int) contentLenth);
	}

	@Override
	public void onDownloadFailed(Exception e) {
		// The raw exception text is wrapped into the localized error message before it is shown.
		String msg = getContext()
				.getString(R.string.app_update_download_error, e.toString());
		showExceptionDialog(new Exception(msg));
		dismiss();
	}

	@Override
	public void onCanceled() {
	}

	@Override
	public void onDownloadFinish(String fileName) {
		// The bar is filled before dismissing; the success report is sent only after FileOpener is
		// called.
		setProgress(getMax());
		dismiss();
		FileOpener.openFile(getContext(), fileName);
		mAppStat.reportUpgradeDownloadSuccess();
	}

}
