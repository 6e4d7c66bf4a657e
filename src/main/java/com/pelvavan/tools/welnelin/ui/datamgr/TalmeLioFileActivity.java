/*
 * Lists the files stored on one network disk, chosen by the web_disk_type intent extra, and
 * manages them through TalmeLioManager. Listing files and querying disk size can both throw
 * NeedAuthException, and both respond by calling auth with an action code. Tapping an entry opens
 * a file-info dialog, and a delete made there removes the row and shows a toast with the file's
 * name and size. A backup is first written to the SD card and then uploaded to this disk, and the
 * list reloads once uploading finishes.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.backup.TalmeLioManager;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.dialog.BackupProcessorDialog;
import com.pelvavan.tools.welnelin.ui.ctrls.dlg.TalmeLioFileInfoDialog;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.talmelio.DiskSize;
import com.talmelio.FileInfo;
import com.talmelio.NeedAuthException;
import com.talmelio.TalmeLio;
import com.talmelio.TalmeLioFactory;

import java.util.List;

public class TalmeLioFileActivity extends FileInfoListActivity implements AdapterView.OnItemClickListener {

    /**
     * Disk chosen from the intent extra; it is non-null for the whole life of any instance that
     * did not finish in onCreate.
     */
    TalmeLio mTalmeLio;

    private TalmeLioManager mDiskUserLogic;

    /**
     * Created in onCreate together with the manager; its listener updates this list after a
     * delete.
     */
    TalmeLioFileInfoDialog mFileInfoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra yields -1; if no disk matches, the activity finishes before
        // super.onCreate, which then builds nothing.
        int talmelioType = intent.getIntExtra("web_disk_type", -1);
        mTalmeLio = TalmeLioFactory.getTalmeLio(talmelioType, this);
        if (mTalmeLio == null) {
            finish();
            // Still called on the finishing path because Android requires every onCreate override
            // to call through to super.
            super.onCreate(savedInstanceState);
        } else {
            mDiskUserLogic = TalmeLioManager.getInstance(this);
            setTitle(mTalmeLio.getName());
            mFileInfoDialog = new TalmeLioFileInfoDialog(TalmeLioFileActivity.this, mDiskUserLogic);
            mFileInfoDialog.setFileActionListener(new TalmeLioFileInfoDialog.OnFileActionListener() {
                @Override
                public void onNeedAuth(int action) {
                    // Only action 8 is retried, by calling deleteFile again; other action codes
                    // are ignored.
                    if (action == 8) {
                        mFileInfoDialog.deleteFile();
                    }
                }

                @Override
                public void onFileDeleted(FileInfo deletedFileInfo) {
                    // Removes the row first, then reports the deleted file's name and formatted
                    // size.
                    removeCurrentFileInfoFromListView();
                    String msg = getString(R.string.sync_file_delete_success, deletedFileInfo.getName(),
                            CommonUtils.formatFileSize(deletedFileInfo.getByteSize()));
                    ToastUtils.show(TalmeLioFileActivity.this, msg);
                }
            });
            // Everything the base class may use, such as mTalmeLio and mDiskUserLogic, is set
            // before super.onCreate.
            super.onCreate(savedInstanceState);
            // Installs a single more-menu entry; onMoreMenuItemClick ignores pos, so any selection
            // unbinds.
            setMoreMenu(new String[]{getString(R.string.sync_action_unbind)});
        }
    }

    @Override
    protected void onMoreMenuItemClick(int pos) {
        // Logs out of this disk and closes the file list.
        mTalmeLio.logout();
        finish();
    }

    @Override
    protected void updateDiskInfo(final TextView diskInfoView) {
        new AsyncTask<Void, Integer, DiskSize>() {
            @Override
            protected DiskSize doInBackground(Void... params) {
                try {
                    return mTalmeLio.getDiskSize();
                } catch (NeedAuthException e) {
                    // publishProgress passes the action code to onProgressUpdate on the UI thread,
                    // where auth can run; the task then returns null, so onPostExecute writes
                    // nothing.
                    publishProgress(e.apiAction);
                }
                return null;
            }

            @Override
            protected void onPostExecute(DiskSize diskSize) {
                if (diskSize != null) {
                    diskInfoView.setText(getString(R.string.sync_web_disk_info,
                            CommonUtils.formatFileSize(diskSize.getUsed()),
                            CommonUtils.formatFileSize(diskSize.getTotal())));
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                auth(mTalmeLio, values[0]);
            }
        }.execute();
    }

    @Override
    protected List<FileInfo> getFileList() {
        try {
            // If NeedAuthException is thrown, auth starts with action 1 and null is returned as
            // the list.
            return mDiskUserLogic.getFileInfoList(mTalmeLio.getWebAuthAppType());
        } catch (NeedAuthException e) {
            auth(mTalmeLio, 1);
        }
        return null;
    }


    @Override
    protected void onShowFileInfoDetail(FileInfo info) {
        mFileInfoDialog.show(info);
    }

    @Override
    protected int getBackupIcon() {
        return mTalmeLio.getIcon();
    }

    @Override
    public void onAllUploadFinish() {
        // Reloads the list once uploading finishes so the new backup appears.
        loadFileList();
    }

    @Override
    protected void backup() {
        BackupProcessorDialog.OnFinishListener listener = new BackupProcessorDialog.OnFinishListener() {
            @Override
            public void handle(String filePath) {
                // Starts the upload to this disk only after the SD card backup has finished.
                uploadToTalmeLio(mTalmeLio);
            }
        };
        backup2SDCard(listener);
    }
}
