/*
 * Shows a list of recommended apps fetched as JSON from a remote server, opens a detail dialog for
 * each, and starts, tracks, cancels and installs their APK downloads. On create, a background task
 * loads the list. It then builds the adapter and the handler that refreshes it, starts periodic
 * progress polling, and opens the detail dialog for an app whose tag matches the launching
 * intent's extra. mSoftware holds the app last picked by a click and is what the dialog buttons
 * act on. A receiver for download-complete broadcasts refreshes the list and installs the finished
 * APK, and onDestroy stops polling and unregisters it.
 */
package com.pelvavan.tools.welnelin.ui.software.game;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.ProgressButtonView;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.ApkUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.HttpJsonClient;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.NetworkUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class SoftwareActivity extends FrameActivity implements AdapterView.OnItemClickListener {
    /**
     * 推荐软件列表的地址，系统属性 welnelin.software.url 可改为别的服务器
     */
    private static final String URL_SOFTWARE = "http://softlist.example/html/soft.json";
    /**
     * Shared by every instance of the activity; it only runs the periodic progress ticks, which
     * hand the actual list refresh to the main-thread handler.
     */
    private final static ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(3);
    AnalyticsReporter mAppStat;
    DownloadUtils mDownloadUtils;
    SoftwareAdapter mSoftwareAdapter;
    /**
     * The item last chosen by a list click or a row button; the detail dialog's download button
     * and the cancel dialog both act on it rather than on the item they display.
     */
    Software mSoftware;
    /**
     * Null until the list has loaded, and the progress runnable dereferences it, so polling is
     * only started after onPostExecute or a later download.
     */
    Handler mUpdateListViewHandle;
    /**
     * Tag passed by the launching intent; the remote item whose tag equals it is opened in the
     * detail dialog once the list arrives.
     */
    private String mAutoShowTag;
    private Software mAutoShowSoftWare;
    private SoftwareDetailDialog mDetailDialog;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;
    private CustomDialog mCancelTaskConfirmDialog;

    private BroadcastReceiver mDownloadBroadcastReceiver;
    /**
     * Handle of the current polling schedule, kept so a new schedule can replace it and onDestroy
     * can cancel it.
     */
    private ScheduledFuture<?> mProgressFuture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.software_layout);
        mAutoShowTag = getIntent().getStringExtra("software_tag");

        mImageLoader = ImageLoader.getInstance();
        // The image loader is a process-wide singleton, so it is initialised only on first use and
        // later activities reuse it.
        if (!mImageLoader.isInited()) {
            mImageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        // Placeholder while loading, default icon for a missing or failed image, cached in memory
        // and on disk; these options are shared by the list rows and the detail dialog's
        // screenshots.
        mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ico_wait_loading)
                .showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon)
                .cacheInMemory(true).cacheOnDisk(true).build();
        mAppStat = AppStatFactory.getInstance(this);

        mDetailDialog = new SoftwareDetailDialog(this, mImageLoader, mOptions);
        mDetailDialog.setButton(R.string.button_text_back);
        mDetailDialog.setButton(R.string.btn_download_game, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk(mSoftware);
            }
        });

        mCancelTaskConfirmDialog = CustomDialog.createSimpleMsgDialog(this);
        // Deletes the task of mSoftware; the dialog is shown only from a row's progress-mode
        // button, which sets mSoftware just before.
        mCancelTaskConfirmDialog.setButton(R.string.button_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDownloadUtils.deleteTask(mSoftware.getTask().getId());
            }
        });
        mCancelTaskConfirmDialog.setButton(R.string.button_no);

        // Created before the receiver and the list load, since both the receiver and the adapter
        // call it.
        mDownloadUtils = new DownloadUtils(this);
        registerDownloadFinishBroadcast();
        initListView();
    }

    private void initListView() {
        final ListView listView = (ListView) findViewById(R.id.list);
        final TextView empyView = (TextView) findViewById(R.id.empty_text);
        listView.setEmptyView(empyView);
        listView.setOnItemClickListener(this);

        empyView.setText(R.string.text_loading);
        // The fetch runs off the main thread, while onPostExecute runs on it, so the adapter, the
        // handler and the empty text are set there. The empty view reads loading until the list,
        // possibly empty, arrives.
        new AsyncTask<Void, Void, List<Software>>() {

            @Override
            protected List<Software> doInBackground(Void... params) {
                return getRemoteAppList();
            }

            @Override
            protected void onPostExecute(List<Software> appList) {

                mSoftwareAdapter = new SoftwareAdapter(SoftwareActivity.this, appList);
                mUpdateListViewHandle = new UpdateListViewHandle(mSoftwareAdapter);
                listView.setAdapter(mSoftwareAdapter);
                empyView.setText(R.string.text_empty_text);
                // Polling starts only now because the handler it posts to was just created; the
                // auto-show check follows because getRemoteAppList sets mAutoShowSoftWare.
                updateDownloadProgress();
                checkIsAutoShow();
            }

        }.execute();
    }

    final void checkIsAutoShow() {
        if (mAutoShowSoftWare != null) {
            mDetailDialog.show(mAutoShowSoftWare);
        }
    }

    /**
     * Starts polling only when DownloadUtils reports a task. Every 5 seconds, starting at once, a
     * pool thread posts message 0 to the handler, which redraws the list so rows reread their
     * progress. An earlier schedule is cancelled first, so repeated calls, such as each new Wi-Fi
     * download, keep a single ticker running.
     */
    final void updateDownloadProgress() {
        if (mDownloadUtils.hasTask()) {
            Runnable command = new Runnable() {
                @Override
                public void run() {
                    mUpdateListViewHandle.sendEmptyMessage(0);
                }
            };
            if (mProgressFuture != null) {
                // false lets a tick already running finish instead of interrupting it.
                mProgressFuture.cancel(false);
            }
            mProgressFuture = scheduledExecutorService.scheduleAtFixedRate(command, 0, 5, TimeUnit.SECONDS);
        }
    }

    @SuppressLint("InlinedApi")
    private void registerDownloadFinishBroadcast() {
        mDownloadBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mSoftwareAdapter != null) {
                    mSoftwareAdapter.notifyDataSetChanged();
                }
                // Defaults to 0 when the extra is absent. The list is refreshed for every
                // completed download, while the install runs only when the id maps to a task that
                // DownloadUtils counts as downloaded.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                DownloadTask task = mDownloadUtils.getDownloadTask(downloadId);
                if (mDownloadUtils.isDownloaded(task)) {
                    ApkUtils.installApk(SoftwareActivity.this, task.getFilePath());
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mDownloadBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the shared executor from posting to this activity's handler after it is
        // gone; the receiver registered in onCreate is released here too.
        if (mProgressFuture != null) {
            mProgressFuture.cancel(false);
            mProgressFuture = null;
        }
        if (mDownloadBroadcastReceiver != null) {
            unregisterReceiver(mDownloadBroadcastReceiver);
            mDownloadBroadcastReceiver = null;
        }
    }

    final void showCancelConfirmDialog() {
        // Example: a task at 42 gives "42%", which is put with the app name into the confirmation
        // text.
        String process = mSoftware.getTask().getDownloadProcess() + "%";
        String content = getString(R.string.confirm_cancel_download_game,
                mSoftware.getName(), process);
        mCancelTaskConfirmDialog.setContent(content);
        mCancelTaskConfirmDialog.show();
    }

    /**
     * Three cases: with no network, the network settings dialog opens; on a non-Wi-Fi connection,
     * the user confirms and the download then starts without the Wi-Fi-only limit; on Wi-Fi, the
     * Wi-Fi-only download starts at once and progress polling restarts. The download uses
     * mSoftware, while the URL passed to mAppStat comes from the argument; row buttons set
     * mSoftware to that same item first.
     */
    @SuppressLint("NewApi")
    final void downloadApk(final Software software) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showNetworkSettingDialog(this, null);
        } else if (!NetworkUtils.isWifiConnected(this)) {
            CustomDialog dialog = CustomDialog.createSimpleMsgDialog(this);
            dialog.setButton(R.string.button_yes, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDownloadUtils.download(mSoftware);
                    mAppStat.ignoreMessage(software.getUrl());
                }
            });
            dialog.setContent(R.string.no_wifi_network_download_tip);
            dialog.setButton(R.string.button_no);
            dialog.show();
        } else {
            mAppStat.ignoreMessage(software.getUrl());
            mDownloadUtils.downloadOnlyInWifi(mSoftware);
            updateDownloadProgress();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // The clicked item becomes mSoftware, so the detail dialog's download button acts on it.
        mSoftware = (Software) l.getItemAtPosition(position);
        mDetailDialog.show(mSoftware);
    }

    /**
     * Runs on the background thread. Sends a t parameter holding the current time in milliseconds,
     * then turns each object of the response's data array into a Software. A JSON error stops
     * parsing and returns the items read so far, and a null response gives an empty list. A tag
     * match also sets mAutoShowSoftWare, and the last match wins.
     */
    final List<Software> getRemoteAppList() {
        List<Software> list = new ArrayList<Software>();
        try {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            String time = String.valueOf(System.currentTimeMillis());
            pairs.add(new BasicNameValuePair("t", time));
            JSONObject jsonObject = HttpJsonClient.requestJson(pairs, System.getProperty("welnelin.software.url", URL_SOFTWARE));


            if (jsonObject != null) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                if (dataArray != null) {
                    int length = dataArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject itemValue = dataArray.getJSONObject(i);
                        Software software = new Software();
                        software.fromJSON(itemValue);
                        if (mAutoShowTag != null && mAutoShowTag.equals(software.getTag())) {
                            mAutoShowSoftWare = software;
                        }
                        list.add(software);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Starts a download for a bare URL by wrapping it in a Software named after the tag; it uses
     * its own DownloadUtils and does not start progress polling.
     */
    final class SoftwareManager {

        public void download(String downloadUrl, String tag, boolean onlyForWifi) {
            DownloadUtils downloadUtils = new DownloadUtils(SoftwareActivity.this);
            Software software = new Software();
            software.setName(tag);
            software.setUrl(downloadUrl);

            downloadUtils.download(software);
        }
    }

    /**
     * Static and holding only the adapter. Every message, whatever its content, refreshes the list
     * on the looper of the thread that created the handler, which is the main thread since
     * onPostExecute creates it.
     */
    static class UpdateListViewHandle extends Handler {
        private SoftwareAdapter mAdapter;

        UpdateListViewHandle(SoftwareAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public void handleMessage(Message msg) {
            mAdapter.notifyDataSetChanged();
        }
    }

    class SoftwareAdapter extends CustomerBaseAdapter<Software, Object> {
        private String mButtonTextNormal;

        public SoftwareAdapter(Context context, List<Software> items) {
            super(context, items);
            mButtonTextNormal = getString(R.string.btn_download_game);
        }

        @SuppressLint({"InlinedApi", "NewApi"})
        private void setDownloadTask(Software software) {
            String downloadUrl = software.getUrl();
            DownloadTask task = mDownloadUtils.getDownloadTask(downloadUrl);
            software.setTask(task);
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            final Holder holder;
            // Views are looked up once per inflated row and cached in its tag; recycled rows reuse
            // the holder.
            if (convertView == null) {
                convertView = inflate(R.layout.software_item_layout);
                holder = new Holder();
                holder.desc = (TextView) convertView.findViewById(R.id.desc);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                holder.size = (TextView) convertView.findViewById(R.id.size);
                holder.rate = (ImageView) convertView.findViewById(R.id.rate);
                holder.download = (ProgressButtonView) convertView.findViewById(R.id.download);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            final Software item = getItem(pos);
            int rateResId = SoftwareUtils.getRateResId(getContext(), item.getRate());
            holder.desc.setText(item.getDesc());
            holder.name.setText(item.getName());
            holder.rate.setImageResource(rateResId);
            // Each row is reset to button mode first, since a recycled view may still show another
            // item's progress; only a running or pending task switches it back to progress mode.
            holder.download.setButtonMode(mButtonTextNormal);
            setDownloadTask(item);
            final DownloadTask task = item.getTask();
            int status = task.getStatus();
            String progress = task.getDownloadProcess() + "%";
            // show the progress while the download is running or pending
            if (status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PENDING) {
                holder.download.setProgressMode(task.getDownloadProcess(), progress);
            }

            // In button mode, a task that DownloadUtils counts as downloaded is installed from its
            // file path; any other state starts the download flow.
            holder.download.setNormalModelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mSoftware = item;
                    if (mDownloadUtils.isDownloaded(item.getTask())) {
                        String apkPath = task.getFilePath();
                        ApkUtils.installApk(SoftwareActivity.this, apkPath);
                        LogUtils.log(apkPath);
                    } else {
                        downloadApk(item);
                    }
                }
            });

            // In progress mode, a tap asks whether to cancel, showing the current percentage.
            holder.download.setProgressModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSoftware = item;
                    showCancelConfirmDialog();
                }
            });

            holder.size.setText(CommonUtils.formatFileSize(item.getSize()));
            if (item.getIcon() != null) {
                // The placeholder is set before loading because a recycled ImageView may still
                // show another app's icon.
                holder.icon.setImageResource(R.drawable.ico_wait_loading);
                mImageLoader.displayImage(item.getIcon(), holder.icon, mOptions);
            } else {
                holder.icon.setImageResource(R.drawable.default_icon);
            }
            return convertView;
        }

        private class Holder {
            TextView desc;
            TextView name;
            TextView size;
            ImageView icon;
            ImageView rate;
            ProgressButtonView download;
        }

    }
}
