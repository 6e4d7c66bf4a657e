/*
 * Downloads an update package while showing progress, then opens the saved file. The public
 * constructor stores the URL and version name and starts right away; a market URL is handed to
 * ApkUtils and the dialog is not shown. Otherwise DownloadManager reports back through the
 * listener methods here: start sets the maximum, each chunk moves the bar, failure shows an error
 * and closes, and finish fills the bar, closes and opens the file. Retry repeats the whole start
 * sequence.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.FileOpener;
import com.pelvavan.tools.welnelin.utils.ApkUtils;
import com.pelvavan.tools.welnelin.utils.DownloadManager;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;

import java.io.IOException;

public class DownloadApkProgressDialog extends BasicProgressDialog implements DownloadManager.DownloadListener {

    private String mApkUrl;

    private String mVerName;

    private DownloadApkProgressDialog(Context context) {
        super(context);
    }

    public DownloadApkProgressDialog(Context context, String apkUrl, String versionName) {
        this(context);
        // Both fields are assigned before startDownload, because it reads them.
        this.mApkUrl = apkUrl;
        this.mVerName = versionName;
        startDownload();
    }

    /**
     * 启动下载流程
     */
    private void startDownload() {
        if (mApkUrl.startsWith("market://")) {
            ApkUtils.startApkInfoByMarketUrl(getContext(), mApkUrl);
        } else {
            final DownloadManager manager = DownloadManager.getInstance();
            // The back key cannot close the dialog during the download; the Cancel button stops
            // the manager and, like every CustomDialog button, also dismisses.
            setCancelable(false);
            setTitle(getContext().getString(R.string.app_update_download_title, mVerName));
            setContent(getContext().getString(R.string.app_update_downloading));
            setButton(getContext().getString(R.string.button_cancel), new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    manager.cancel();
                }
            });
            show();

            String filePath = "/sdcard/.welnelin/packages";
            String fileName = CommonUtils.getFileName(mApkUrl);
            try {
                // The directory is created before the download starts. An IOException takes the
                // same failure path as a failed transfer, while a storage error shows the SD card
                // dialog instead.
                SDCardUtils.createDirectories(filePath);
                manager.download(mApkUrl, filePath, fileName, this);
            } catch (IOException e) {
                onDownloadFailed(e);
            } catch (SDCardUtils.StorageException e) {
                showSDCardErrorDialog();
            }
        }
    }

    @Override
    public void onDownloading(long totalSize, long readSize) {
        // The byte count is cast to int, matching the int maximum set in onStartDownload.
        setProgress((int) readSize);
    }

    @Override
    protected void onRetry() {
        startDownload();
    }

    @Override
    public void onStartDownload(long totalByteSize) {
        setProgress(0);
        setMax((int) totalByteSize);
    }

    @Override
    public void onDownloadFailed(Exception e) {
        // The cause's text is embedded in a localized message, and the dialog closes right after.
        showExceptionDialog(new Exception(getContext().getString(R.string.app_update_download_error, e.toString())));
        dismiss();
    }

    @Override
    public void onDownloadFinish(String filePath) {
        setProgress(getMax());
        dismiss();
        FileOpener.openFile(getContext(), filePath);
    }

    @Override
    public void onCanceled() {
    }

}
