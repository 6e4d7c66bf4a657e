/*
 * Shows an install prompt for a finished download, found through the DownloadManager download id
 * in the launching intent, and closes without showing any layout when the id is missing or the
 * task is not downloaded.
 */
package com.pelvavan.tools.welnelin.ui.software.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.ApkUtils;

@SuppressLint("InlinedApi")
public class DownloadFinishRemindActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long downloadId = getIntent().getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // The -1 default passed to getLongExtra marks an intent without a download id.
        if (downloadId == -1) {
            finish();
            return;
        }
        DownloadUtils downloadUtils = new DownloadUtils(this);
        final DownloadTask downloadTask = downloadUtils.getDownloadTask(downloadId);
        if (!downloadUtils.isDownloaded(downloadTask)) {
            finish();
            return;
        }
        setContentView(R.layout.software_download_finish_remind_layout);
        // The button installs from the file path of the task looked up above, then closes the
        // prompt.
        findViewById(R.id.install).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ApkUtils.installApk(DownloadFinishRemindActivity.this, downloadTask.getFilePath());
                finish();
            }
        });
    }

}
