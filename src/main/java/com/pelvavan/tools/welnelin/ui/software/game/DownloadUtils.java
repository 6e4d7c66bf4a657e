/*
 * Wraps DownloadManager for APK downloads of Software entries. Each enqueued download id is
 * remembered in ConfigManager under "download_id_" plus the software URL. getDownloadTask(String)
 * later uses that stored id to query status and progress into a DownloadTask, and returns status
 * -1 when no id was stored. Other methods remove tasks, check for pending or running downloads,
 * list successful ones and test whether a task's file still exists. Static helpers register a
 * ContentObserver on the download provider's URI so callers can react to progress.
 */
package com.pelvavan.tools.welnelin.ui.software.game;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.pelvavan.tools.framework.ConfigManager;
import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"InlinedApi", "NewApi"})
public class DownloadUtils {

    // Download provider URI; observers are registered with descendants included, so changes to
    // single download rows also notify them.
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    private DownloadManager mDownloadManager;
    private Context mContext;
    private ConfigManager mConfigManager;
    // The full key is this prefix plus the URL, so one id is kept per URL and a new download of
    // the same URL replaces the earlier id.
    private static String DOWNLOAD_ID_ = "download_id_";

    public DownloadUtils(Context context) {
        mContext = context;
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        mConfigManager = ConfigManager.getInstance(context);
    }

    public static void registerDownloadObserver(Context context, ContentObserver observer) {
        context.getContentResolver().registerContentObserver(CONTENT_URI, true, observer);
    }

    public static void unRegisterDownloadObserver(Context context, ContentObserver observer) {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    public void downloadOnlyInWifi(Software software) {
        download(software, DownloadManager.Request.NETWORK_WIFI);
    }

    public void download(Software software) {
        // A bitwise OR of the flags allows either network type.
        download(software, DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
    }

    private void download(Software software, int flag) {
        LogUtils.log("download start...");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(software.getUrl()));
        request.setAllowedNetworkTypes(flag);
        // The notification shows while downloading and after completion; clicking it sends
        // ACTION_NOTIFICATION_CLICKED, the action DownloadNotificationClickBroadcastReceiver
        // handles.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.setVisibleInDownloadsUi(true);
        // Saved in the app-specific external Downloads folder under a cleaned name; for example,
        // "A/B" becomes "A_B.apk".
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, toFileName(software.getName()) + ".apk");
        long downloadId = mDownloadManager.enqueue(request);
        mConfigManager.putLong(DOWNLOAD_ID_ + software.getUrl(), downloadId);
    }

    // Replaces slashes, backslashes and NUL with underscores so the name cannot form a path; a
    // null name becomes "null".
    private static String toFileName(String name) {
        if (name == null) {
            return "null";
        }
        return name.replace('/', '_').replace('\\', '_').replace('\0', '_');
    }

    // Returns how many downloads DownloadManager removed; removal also deletes their files.
    public int deleteTask(long... downloadId) {
        return mDownloadManager.remove(downloadId);
    }

    public boolean hasTask() {
        DownloadManager.Query query = new DownloadManager.Query();
        // OR-ing the status flags matches either pending or running downloads.
        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
        Cursor cursor = mDownloadManager.query(query);
        int count = 0;
        if (cursor != null) {
            try {
                count = cursor.getCount();
            } finally {
                cursor.close();
            }
        }
        return count > 0;
    }

    // Returns -1 when no id was stored, which getDownloadTask(long) treats as no task.
    private long getTaskIdFromUrl(String url) {
        return mConfigManager.getLong(DOWNLOAD_ID_ + url, -1);
    }

    // Reads the cursor's current row, so the caller must already have moved it onto a valid row;
    // the id is not set here.
    private DownloadTask getDownloadTask(Cursor cursor) {
        DownloadTask task = new DownloadTask();
        task.setStatus(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)));
        task.setDownloadedBytes(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));
        task.setTotalBytes(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
        task.setFilePath(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME)));
        task.setReason(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)));
        return task;
    }

    public DownloadTask getDownloadTask(String url) {
        long downloadId = getTaskIdFromUrl(url);
        return getDownloadTask(downloadId);
    }

    public DownloadTask getDownloadTask(long downloadId) {
        DownloadTask task = new DownloadTask();
        task.setId(downloadId);
        // -1 yields a placeholder with status -1 and zero bytes, without querying.
        if (downloadId == -1) {
            task.setDownloadedBytes(0);
            task.setTotalBytes(0);
            task.setStatus(-1);
        } else {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = mDownloadManager.query(query);
            if (cursor != null) {
                try {
                    // If DownloadManager no longer knows the id, the cursor is empty and only the
                    // id is set on the returned task.
                    if (cursor.moveToFirst()) {
                        task = getDownloadTask(cursor);
                        task.setId(downloadId);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return task;
    }

    // Tasks in this list carry no id, because getDownloadTask(Cursor) does not set one.
    public List<DownloadTask> getFinshedDownloadTasks() {
        List<DownloadTask> list = new ArrayList<DownloadTask>();
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        Cursor cursor = mDownloadManager.query(query);
        // Returns an empty list when nothing matches.
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {
                    DownloadTask task = getDownloadTask(cursor);
                    list.add(task);
                } while (cursor.moveToNext());
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    // A successful status alone is not enough: the file must still exist. A null task gives false.
    public boolean isDownloaded(DownloadTask task) {
        if (task != null) {
            int status = task.getStatus();
            String filePath = task.getFilePath();
            if (status == DownloadManager.STATUS_SUCCESSFUL && FileUtils.isFileExist(filePath)) {
                return true;
            }
        }
        return false;
    }
}
