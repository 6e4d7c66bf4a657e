/*
 * Lists local backup files from the backup logic and lets the user view details, delete or restore
 * them, or create a new backup on SD card storage. Details come either from a tapped list entry
 * through onShowFileInfoDetail or from a file picked through the more menu. Both paths set
 * mCurrentFilePath before opening the shared detail dialog, whose delete and restore buttons then
 * act on that path. The disk-info line is filled asynchronously with free and total space for each
 * storage volume. A finished backup reloads the list and shows a toast.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.BackupLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.dialog.BackupProcessorDialog;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.ctrls.dlg.SystemFileDialog;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.storage.StorageUtils;
import com.pelvavan.tools.welnelin.utils.storage.StorageVolume;
import com.talmelio.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalFileListActivity extends FileInfoListActivity implements AdapterView.OnItemClickListener {

    /**
     * Obtained in onCreate; it supplies the file list and performs deletions.
     */
    BackupLogic mBackupLogic;

    /**
     * Built once in onCreate and reused for every file, so its delete and restore buttons must
     * read mCurrentFilePath when clicked rather than capture a path when the dialog is built.
     */
    private CustomDialog mFileInfoDialog;

    /**
     * Path of the file whose details were last shown, set by both detail paths just before the
     * dialog opens; it is null until then.
     */
    String mCurrentFilePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mBackupLogic and the dialog already exist if the base
        // class calls getFileList or the detail handlers during its own onCreate.
        mBackupLogic = LogicFactory.getBackupLogic(this);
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
                // Reads mCurrentFilePath at click time, so it restores whichever file's details
                // are currently showing.
                DialogUtils.showRestoreConfirmDialog(LocalFileListActivity.this, mCurrentFilePath, false);
            }
        });

        mFileInfoDialog.setButton(R.string.button_cancel);
        super.onCreate(savedInstanceState);
        initMoreButton();

    }

    private void initMoreButton() {
        // Installs a single more-menu entry, which onMoreMenuItemClick handles as index 0.
        setMoreMenu(new String[]{"从备份文件恢复"});
    }

    @Override
    protected void onMoreMenuItemClick(int pos) {
        // Only index 0 is handled, matching the single entry from initMoreButton.
        if (pos == 0) {
            // These two type strings are passed to the picker as its filter for backup files.
            List<String> types = new ArrayList<>();
            types.add("sryx");
            types.add("sry");
            SystemFileDialog dialog = new SystemFileDialog(this, types, new SystemFileDialog.OnFileSelectedListener() {
                @Override
                public void onSelected(String path) {
                    // A picked file need not be in the list, so its details come from the File
                    // itself, with lastModified shown in the creation-time slot and length as the
                    // size.
                    File file = new File(path);
                    mCurrentFilePath = path;
                    showFileInfoDetail(file.getName(), file.lastModified(), file.length());
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void updateDiskInfo(final TextView diskInfoView) {
        // Storage volumes are queried off the main thread, and onPostExecute writes the text on
        // the UI thread.
        new AsyncTask<Void, Integer, List<StorageVolume>>() {
            @Override
            protected List<StorageVolume> doInBackground(Void... params) {
                StorageUtils disk = new StorageUtils(LocalFileListActivity.this);
                return disk.getStorageVolumes();
            }

            @Override
            protected void onPostExecute(List<StorageVolume> diskList) {
                // A null result leaves the view's current text as it is, while an empty list sets
                // it to empty text.
                if (diskList != null) {
                    StringBuilder diskInfo = new StringBuilder();
                    for (StorageVolume disk : diskList) {
                        // Puts a newline only between entries, so two volumes give "line1\nline2"
                        // with no leading newline.
                        if (diskInfo.length() > 0) {
                            diskInfo.append("\n");
                        }
                        diskInfo.append(getString(R.string.data_mgr_sdcard_space,
                                disk.getPath(), CommonUtils.formatFileSize(disk.getFreeSize()),
                                CommonUtils.formatFileSize(disk.getTotalSize())));
                    }
                    diskInfoView.setText(diskInfo);
                }

            }
        }.execute();
    }

    @Override
    protected List<FileInfo> getFileList() {
        return mBackupLogic.listBackupFiles();
    }

    /**
     * Asks for confirmation, then acts on the file whose details were last shown and removes it
     * from the list view when it is the list's current entry.
     */
    final void delete() {
        // Both values are captured now, so the Yes button acts on this path even if another file's
        // details are shown before it is tapped.
        final FileInfo info = getCurrentFileInfo();
        final String path = mCurrentFilePath;
        String msg = getString(R.string.data_mgr_delete_backupfile_confirm, path);
        CustomDialog dialog = CustomDialog.createSimpleMsgDialog(this);
        dialog.setTitle(R.string.dialog_title_text);
        dialog.setContent(msg);
        dialog.setButton(R.string.button_no);
        dialog.setButton(getString(R.string.button_yes), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBackupLogic.deleteBackup(path);
                // The list row is removed only when the current list entry has this same URL, so a
                // file picked through the more menu is deleted without touching the list.
                if (info != null && path.equals(info.getUrl())) {
                    removeCurrentFileInfoFromListView();
                }
            }
        });
        dialog.show();
    }

    final void showFileInfoDetail(String name, long createTime, long length) {
        String length_str = CommonUtils.formatFileSize(length);
        // createTime is read by DateFormat.format as epoch milliseconds.
        String msg = getString(R.string.data_local_backup_file_info, name, length_str,
                DateFormat.format("yyyy-MM-dd kk:mm", createTime));

        mFileInfoDialog.setTitle(R.string.data_file_info);
        mFileInfoDialog.setContent(msg);
        mFileInfoDialog.show();
    }


    @Override
    protected void onShowFileInfoDetail(FileInfo info) {
        // Stores the entry's URL as the path that the dialog's delete and restore buttons act on.
        mCurrentFilePath = info.getUrl();
        showFileInfoDetail(info.getName(), info.getCreateTime(), info.getByteSize());
    }

    @Override
    protected int getBackupIcon() {
        return R.drawable.icon_sdcard;
    }

    @Override
    protected void backup() {
        BackupProcessorDialog.OnFinishListener onFinishListener = new BackupProcessorDialog.OnFinishListener() {
            @Override
            public void handle(String filePath) {
                // Reloads the list so the new backup file appears, then confirms with a toast.
                loadFileList();
                ToastUtils.show(LocalFileListActivity.this, R.string.toast_msg_backup_finish);
            }
        };
        // The listener runs once the SD card backup finishes.
        backup2SDCard(onFinishListener);
    }
}
