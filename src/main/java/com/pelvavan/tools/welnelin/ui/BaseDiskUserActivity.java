/*
 * Base activity for screens that make a local backup and upload it to web disks. onCreate gets the
 * shared manager and an upload helper that reports back to this activity. checkNetwork either
 * shows the network settings dialog or refreshes expired tokens, and then calls
 * onTalmeLioAuthSuccess. When an upload needs authorization, the helper's exception goes to
 * auth(), which runs a subclass hook chosen by the action code once auth succeeds.
 * mRecentBackupFileName connects the local backup step to the later uploads.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.backup.TalmeLioManager;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.TalmeLioUploadHelper;
import com.pelvavan.tools.welnelin.ui.dialog.BackupProcessorDialog;
import com.pelvavan.tools.welnelin.ui.dialog.CustomProgressDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.NetworkUtils;
import com.talmelio.AuthCallbackListener;
import com.talmelio.NeedAuthException;
import com.talmelio.Token;
import com.talmelio.WebAuthApp;
import com.talmelio.TalmeLio;
import com.talmelio.TalmeLioFactory;

import java.util.List;

public abstract class BaseDiskUserActivity extends BaseSwipeBackActivity implements TalmeLioUploadHelper.OnTalmeLioUploadListener {

    /**
     * Shared manager from getInstance, used for the list of authed disks and for the keep-live
     * calls made on pause and start.
     */
    protected TalmeLioManager mTalmeLioLogic;
    private TalmeLioUploadHelper mTalmeLioUploadHelper;
    /**
     * Result message of this activity's last local backup, used as the file to upload. It stays
     * null until backup2SDCard's callback runs, and while it is null uploadFile backs up first.
     */
    String mRecentBackupFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTalmeLioLogic = TalmeLioManager.getInstance(getApplication());
        mTalmeLioUploadHelper = new TalmeLioUploadHelper(this, this);
    }

    /**
     * Called by the upload helper when a disk needs authorization; the exception's apiAction
     * decides which hook runs after auth succeeds.
     */
    @Override
    public void onException(TalmeLio disk, NeedAuthException e) {
        auth(disk, e.apiAction);
    }

    @Override
    public void onAllUploadFinish() {

    }

    /**
     * Entry point for subclasses. With no network it shows the settings dialog, whose click closes
     * the activity; otherwise it refreshes tokens.
     */
    protected void checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetworkSettings();
        } else {
            refreshToken();
        }
    }

    private void showNetworkSettings() {
        DialogUtils.showNetworkSettingDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Shows a loading dialog, and cancelling it finishes the activity. Meanwhile a background task
     * checks each disk from the factory list and refreshes only stored tokens that exist and have
     * expired.
     */
    private void refreshToken() {
        final CustomProgressDialog dialog = new CustomProgressDialog(this);
        dialog.show();
        dialog.setTitle(R.string.dialog_title_text);
        dialog.setIndeterminate(true);
        dialog.setContent(getString(R.string.text_loading));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                List<TalmeLio> webDisks = TalmeLioFactory.getTalmeLioList(BaseDiskUserActivity.this);
                for (TalmeLio talmeLio : webDisks) {
                    Token token = talmeLio.getSession().getStoredToken();
                    if (token != null && token.isExpire()) {
                        talmeLio.refreshToken();
                    }
                }
                return null;
            }

            // Runs on the UI thread after the loop, so subclasses get onTalmeLioAuthSuccess even
            // when no token needed refreshing.
            @Override
            protected void onPostExecute(Void result) {
                dialog.dismiss();
                onTalmeLioAuthSuccess();
            }

        }.execute();
    }

    /**
     * Starts the provider's auth flow with request code 23, the same code onActivityResult filters
     * on.
     */
    public void auth(final WebAuthApp webAuthApp, final int apiAction) {
        webAuthApp.auth(this, 23, new AuthCallbackListener() {
            @Override
            public void onSuccess(final WebAuthApp provider) {
                // Action 1 reloads the file list and actions 4 and 7 report auth success; codes
                // not listed here do nothing.
                switch (apiAction) {
                    case 1:
                        onNeeFreshFileList();
                        break;
                    case 3:
                    case 5:
                        uploadFile((TalmeLio) provider);
                    case 6:
                        onNeedFreshTalmeLioInfo();
                        break;
                    case 4:
                    case 7:
                        onTalmeLioAuthSuccess();
                        break;
                }
            }
        });
    }

    /**
     * Only request code 23 is handled. A RESULT_OK with an access_token extra counts as granted
     * and calls onTalmeLioAuthSuccess, any other OK result shows the failure toast, and results
     * that are not OK show nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 23) {
            return;
        }

        int message = 0;
        if (resultCode == RESULT_OK) {
            if (data.getStringExtra("access_token") != null) {
                message = R.string.talmelio_grant_success;
                onTalmeLioAuthSuccess();
            } else {
                message = R.string.talmelio_grant_failure;
            }
            ToastUtils.show(this, message);
        }
    }

    /**
     * Stores the dialog's result message as the recent backup name before forwarding it to the
     * optional listener, so uploads started from that listener already see the new name.
     */
    protected final void backup2SDCard(final BackupProcessorDialog.OnFinishListener listener) {
        new BackupProcessorDialog(this, false, false, new BackupProcessorDialog.OnFinishListener() {

            @Override
            public void handle(String resultMessage) {

                mRecentBackupFileName = resultMessage;
                if (listener != null) {
                    listener.handle(resultMessage);
                }
            }
        });

    }

    protected final void backup2LocaleThenUpload(final TalmeLio talmeLio) {
        backup2SDCard(new BackupProcessorDialog.OnFinishListener() {
            @Override
            public void handle(String resultMessage) {
                uploadFile(talmeLio);

            }
        });
    }

    /**
     * Uploads the recent backup to every disk the manager reports as authed, in a single helper
     * call; nothing happens when that list is empty.
     */
    protected final void uploadFile2AuthedDisks() {
        List<TalmeLio> authedWebDisks = mTalmeLioLogic.getAuthedWebDisks();
        StringBuilder diskNames = new StringBuilder();
        if (authedWebDisks.size() > 0) {
            for (TalmeLio disk : authedWebDisks) {
                if (diskNames.length() > 0) {
                    diskNames.append(",");
                }
                diskNames.append(disk.getName());
            }
            mTalmeLioUploadHelper.upload(mRecentBackupFileName, authedWebDisks);

        }
    }

    public final void uploadToTalmeLio(TalmeLio talmelio) {
        mTalmeLioUploadHelper.upload(mRecentBackupFileName, talmelio);
    }

    /**
     * Reuses the recent backup when there is one; otherwise it makes a local backup first and
     * uploads to this disk from the backup callback.
     */
    public final void uploadFile(TalmeLio talmeLio) {
        if (mRecentBackupFileName == null) {
            backup2LocaleThenUpload(talmeLio);
        } else {
            mTalmeLioUploadHelper.uploadFile(mRecentBackupFileName, talmeLio);
        }
    }

    /**
     * Empty hooks for subclasses to override, called from the auth callback, from token refresh
     * and from a granted activity result.
     */
    protected void onNeeFreshFileList() {
    }

    protected void onTalmeLioAuthSuccess() {

    }

    protected void onNeedFreshTalmeLioInfo() {

    }

    /**
     * Pausing calls keepLive on the shared manager and starting calls unKeepLive, so each return
     * to the screen undoes the call made on pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mTalmeLioLogic.keepLive();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mTalmeLioLogic.unKeepLive();
    }

}
