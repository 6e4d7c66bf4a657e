package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

import android.content.Context;
import android.view.View;

import com.Ostermiller.util.MD5;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.dialog.BasicProgressDialog;
import com.pelvavan.tools.welnelin.utils.FileOpener;
import com.pelvavan.tools.welnelin.utils.PackageUtils;
import com.pelvavan.tools.welnelin.utils.DownloadManager;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

import java.io.IOException;

public class DownloadApkProgressDialog extends BasicProgressDialog implements DownloadManager.DownloadListener {

  private String mApkUrl;
  private String mVerName;
  DownloadManager mDownloadManager;
  private AnalyticsReporter mAppStat;

  private DownloadApkProgressDialog(Context context) {
    super(context);
  }

  public DownloadApkProgressDialog(Context context, String apkUrl, String title, String verName) {
    this(context);
    mApkUrl = apkUrl;
    mVerName = verName;
    mAppStat = AppStatFactory.getInstance(context);
    setCancelable(false);
    // The version name is appended directly to the given title text.
    setTitle(title + mVerName);
    setContent(getContext().getString(R.string.app_update_downloading));
    setButton(R.string.button_cancel, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 市场链接不会创建下载器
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

  private void startDownload() {
    if (mApkUrl.startsWith("market://")) { // 如果是市场的链接, 则直接跳转到market去下载
      // After the market page is opened, this dialog stays shown until cancel is pressed.
      PackageUtils.openUrl(getContext(), mApkUrl);
    } else {
      mAppStat.reportUpgradeDownloadStart();
      mDownloadManager = DownloadManager.getInstance();
      try {
        String dir = SDCardUtils.getExternalPath("/WelneLin/temp/");
        // The file name comes from the URL's MD5 hash, so repeated downloads of the same URL
        // target the same file.
        String fileName = "apk-" + MD5.getHashString(mApkUrl) + ".apk";
        SDCardUtils.createDirectories(dir);
        mDownloadManager.download(mApkUrl, dir, fileName, this);
      } catch (IOException e) {
        // An I/O error follows the same path as a failed download, while a storage error shows the
        // SD card dialog and leaves this one open.
        onDownloadFailed(e);
      } catch (SDCardUtils.StorageException e) {
        showSDCardErrorDialog();
      }
    }
  }

  @Override
  public void onDownloading(long totalSize, long downloadedSize) {
    // Sizes are cast to int, so files above Integer.MAX_VALUE bytes, about 2 GB, overflow the
    // progress values.
    setProgress((int) downloadedSize);
  }

  @Override
  protected void onRetry() {
    // A retry repeats the whole start, including the market check and the download-start report.
    startDownload();
  }

  @Override
  public void onStartDownload(long totalSize) {
    setProgress(0);
    setMax((int) totalSize);
  }

  @Override
  public void onDownloadFailed(Exception e) {
    // The exception text is embedded in the localized message, and the progress dialog closes
    // after the error dialog is requested.
    String message = getContext().getString(R.string.app_update_download_error, e.toString());
    showExceptionDialog(new Exception(message));
    dismiss();
  }

  @Override
  public void onDownloadFinish(String filePath) {
    setProgress(getMax());
    // The dialog is dismissed before the APK is opened, and success is reported only after the
    // open call returns.
    dismiss();
    FileOpener.openFile(getContext(), filePath);
    mAppStat.reportUpgradeDownloadSuccess();
  }

  @Override
  public void onCanceled() {
  }

}
