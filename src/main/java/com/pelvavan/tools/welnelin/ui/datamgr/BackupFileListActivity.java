/*
 * Lists backup files from the backup logic, lets the user view, delete or restore one, and shows
 * total and free space for each storage volume. The file list and the storage summary are fetched
 * on background tasks, started in onCreate and again when the base activity calls its refresh
 * hooks. Tapping a row stores it in mCurrFileInfo and opens a shared info dialog whose buttons act
 * on that entry. Delete asks for a second confirmation first.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.BackupLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.BaseDiskUserActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.adapter.BackupFileInfoAdapter;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.storage.StorageVolume;
import com.pelvavan.tools.welnelin.utils.storage.StorageUtils;
import com.talmelio.FileInfo;

import java.util.List;

public class BackupFileListActivity extends BaseDiskUserActivity implements AdapterView.OnItemClickListener {

    /**
     * Obtained once in onCreate. It lists backups off the UI thread and deletes one on the UI
     * thread.
     */
    BackupLogic mBackupLogic;
    /**
     * Holds the row last tapped. The info dialog's buttons and the delete confirmation read it,
     * and a confirmed delete resets it to null.
     */
    FileInfo mCurrFileInfo;

    private CustomDialog mFileInfoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backup_file_info_list);

        mBackupLogic = LogicFactory.getBackupLogic(getApplication());

        mFileInfoDialog = CustomDialog.createSimpleMsgDialog(this);
        mFileInfoDialog.setTitle(R.string.dialog_title_text);
        mFileInfoDialog.setButton(getString(R.string.button_delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        mFileInfoDialog.setButton(getString(R.string.button_restore), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showRestoreConfirmDialog(BackupFileListActivity.this, mCurrFileInfo.getUrl(), false);
            }

        });
        mFileInfoDialog.setButton(R.string.button_cancel);

        loadFileList();
        updateTalmeLioInfo();
    }

    @Override
    protected void onNeedFreshTalmeLioInfo() {
        updateTalmeLioInfo();
    }

    private void updateTalmeLioInfo() {
        new AsyncTask<Void, Integer, List<StorageVolume>>() {

            @Override
            protected List<StorageVolume> doInBackground(Void... params) {
                StorageUtils utils = new StorageUtils(BackupFileListActivity.this);
                return utils.getStorageVolumes();
            }

            // A null result leaves the text as it was. Each volume becomes one line with its
            // description, total size and free size, and the lines are joined by newlines. Two
            // volumes give two lines, and an empty list sets the text to empty.
            protected void onPostExecute(List<StorageVolume> result) {
                if (result == null) {
                    return;
                }
                TextView deviceInfoView = (TextView) findViewById(R.id.web_disk_info);
                StringBuilder space = new StringBuilder();
                for (StorageVolume info : result) {
                    if (space.length() > 0) {
                        space.append("\n");
                    }
                    String spaceInfo = getString(R.string.data_mgr_sdcard_space,
                            info.getDescription(),
                            CommonUtils.formatFileSize(info.getTotalSize()),
                            CommonUtils.formatFileSize(info.getFreeSize())
                            );
                    space.append(spaceInfo);
                }
                deviceInfoView.setText(space);
            };

        }.execute();
    }

    /**
     * Casts whatever adapter loadFileList last installed. Until that task's first onPostExecute
     * has run, the ListView has no adapter and this returns null.
     */
    final BackupFileInfoAdapter getAdapter() {
        ListView listView = (ListView) findViewById(R.id.list);
        return (BackupFileInfoAdapter) listView.getAdapter();
    }

    @Override
    protected void onNeeFreshFileList() {
        loadFileList();
    }

    /**
     * Asks for a yes/no confirmation that shows the file's URL. Only "yes" deletes the backup
     * through the logic and then drops the same object from the adapter, so the row goes away
     * without reloading the list.
     */
    final void delete() {
        final CustomDialog confirmDialog = CustomDialog.createSimpleMsgDialog(this);
        confirmDialog.setTitle(R.string.dialog_title_text);
        String confirmMessage = getString(R.string.data_mgr_delete_backupfile_confirm, mCurrFileInfo.getUrl());
        confirmDialog.setContent(confirmMessage);
        confirmDialog.setButton(R.string.button_no);
        confirmDialog.setButton(getString(R.string.button_yes), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBackupLogic.deleteBackup(mCurrFileInfo.getUrl());
                getAdapter().remove(mCurrFileInfo);
                mCurrFileInfo = null;
            }
        });
        confirmDialog.show();
    }

    /**
     * Shows the loading state, then lists backups off the UI thread. The synchronized lock covers
     * only this setup and the launch of the task, not the background load or onPostExecute.
     */
    private synchronized void loadFileList() {
        showLoading();
        hideEmptyText();
        new AsyncTask<Void, Void, List<FileInfo>>() {
            protected java.util.List<FileInfo> doInBackground(Void... params) {
                return mBackupLogic.listBackupFiles();
            };

            protected void onPostExecute(List<FileInfo> result) {
                ListView listView = (ListView) findViewById(R.id.list);
                listView.setOnItemClickListener(BackupFileListActivity.this);
                // Each load builds a fresh adapter from the new result and replaces the previous
                // one on the list view.
                final BackupFileInfoAdapter adapter = new BackupFileInfoAdapter(BackupFileListActivity.this, result);
                listView.setAdapter(adapter);
                // Reacts only to change notifications the adapter sends later, showing or hiding
                // the empty message by the current count.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    public void onChanged() {
                        if (adapter.getCount() == 0) {
                            showEmptyText(R.string.sync_none_file);
                        } else {
                            hideEmptyText();
                        }
                    };
                });
                hideLoading();
                // Checked here as well because the observer does not fire for the initial data.
                if (adapter.getCount() == 0) {
                    showEmptyText(R.string.sync_none_file);
                }
            };
        }.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Saved so that the dialog buttons, which run later, know which entry to act on. The
        // creation time is shown as year-month-day hour:minute.
        mCurrFileInfo = (FileInfo) parent.getItemAtPosition(position);
        mFileInfoDialog.setTitle(R.string.data_file_info);
        mFileInfoDialog.setContent(getString(R.string.data_local_backup_file_info,
                mCurrFileInfo.getName(),
                CommonUtils.formatFileSize(mCurrFileInfo.getByteSize()),
                DateFormat.format("yyyy-MM-dd kk:mm", mCurrFileInfo.getCreateTime())));
        mFileInfoDialog.show();
    }
}
