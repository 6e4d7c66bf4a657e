/*
 * Shows a remote file's name, size, creation time and MD5, with Delete, Download and Cancel
 * buttons, and drives one shared progress dialog for both actions. Deleting and fetching the full
 * file info run in AsyncTasks. A NeedAuthException in either task is passed to
 * OnFileActionListener.onNeedAuth on the UI thread through publishProgress. A started download
 * returns a DownloadManager that reports back to this object as a DownloadListener; when it
 * finishes, the user is asked whether to restore the file. mDownloadManager is non-null only while
 * a download is active, and the progress cancel button is enabled only after onStartDownload.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.ITalmeLioLogic;
import com.pelvavan.tools.welnelin.utils.DownloadManager;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.talmelio.FileInfo;
import com.talmelio.NeedAuthException;

import java.io.IOException;

/**
 * 显示网络硬盘上文件信息的对话框
 * 
 * 
 */
public class TalmeLioFileInfoDialog implements DownloadManager.DownloadListener {
    /**
     * Set by show(); deleteFile and startDownload both act on the file most recently shown.
     */
    private FileInfo           mFileInfo;
    private CustomDialog       mInfoDialog;
    private CustomProgressDialog mProgressDialog;
    private OnFileActionListener mListener;
    /**
     * Set when downloadFile succeeds and cleared by the finish, failure and cancel callbacks; the
     * cancel button uses it.
     */
    private DownloadManager    mDownloadManager;
    private ITalmeLioLogic      mLogic;
    private View               mProgressCancelButton;

    public TalmeLioFileInfoDialog(Context context,ITalmeLioLogic talmeLioLogic) {
        mLogic = talmeLioLogic;
        mInfoDialog = CustomDialog.createSimpleMsgDialog(context);
        mInfoDialog.setButton(context.getString(R.string.button_delete), new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                deleteFile();
            }
        });
        mInfoDialog.setButton(context.getString(R.string.button_download), new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });
        mInfoDialog.setButton(R.string.button_cancel);
        
        mProgressDialog = new CustomProgressDialog(context);
        // Before any download is active the manager is null, so a click does nothing.
        mProgressCancelButton = mProgressDialog.setButton(R.string.button_cancel, new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                if (mDownloadManager != null) {
                    mDownloadManager.cancel();
                }
            }
        });
    }

    public void show(FileInfo fileInfo) {
        this.mFileInfo = fileInfo;
        mInfoDialog.setTitle(fileInfo.getName());
        // The creation time is formatted as yyyy-MM-dd kk:mm:ss, where kk is the 1–24 hour in
        // Android's DateFormat.
        mInfoDialog.setContent(mInfoDialog.getContext().getString(R.string.sync_file_info,
                CommonUtils.formatFileSize(fileInfo.getByteSize()),
                DateFormat.format("yyyy-MM-dd kk:mm:ss", fileInfo.getCreateTime()), fileInfo.getMd5()));
        mInfoDialog.show();
    }

    public void deleteFile() {
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setTitle(R.string.sync_deleting_file);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgress(0);
        mProgressDialog.setContent(mProgressDialog.getContext().getString(
                R.string.sync_deleting_file));
        mProgressDialog.show();
        // Deletion cannot be stopped, so the cancel button stays disabled while it runs.
        mProgressCancelButton.setEnabled(false);
        new AsyncTask<Void, Integer, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean finish = false;
                try {
                    // Returns false in place of throwing when authentication is needed, so the
                    // listener gets onNeedAuth but never onFileDeleted.
                    finish = mLogic.deleteFile(mFileInfo);
                } catch (NeedAuthException e) {
                    publishProgress(e.apiAction);
                    finish = false;
                }
                return finish;
            }

            protected void onPostExecute(Boolean finish) {
                // The progress dialog is always closed; the listener hears of the deletion only
                // when it succeeded.
                mProgressDialog.dismiss();
                if (finish && mListener != null) {
                    mListener.onFileDeleted(mFileInfo);
                }
            };

            @Override
            protected void onProgressUpdate(Integer... values) {
                if (mListener != null) {
                    mListener.onNeedAuth(values[0]);
                }
            }

        }.execute();
    }

    private void startDownload() {
        // The bar stays indeterminate until onStartDownload learns the file size.
        mProgressDialog.setProgress(0);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setTitle(R.string.sync_downloading_prepare);
        mProgressDialog.setContent( mProgressDialog.getContext().getString(R.string.sync_downloading));
        mProgressDialog.show();
        mProgressCancelButton.setEnabled(false);
        new AsyncTask<Void, Integer, FileInfo>() {

            @Override
            protected FileInfo doInBackground(Void... params) {
                FileInfo info = null;
                try {
                    // Falls back to the shown FileInfo when the full info comes back null, so a
                    // null result here means only an auth failure.
                    info = mFileInfo.getTalmeLio().getFullFileInfo(mFileInfo);
                    if(info == null) {
                        info = mFileInfo;
                    }
                } catch (NeedAuthException e) {
                    // An auth failure is passed to the listener on the UI thread and leaves info
                    // null, which makes onPostExecute close the progress dialog with no message.
                    publishProgress(e.apiAction);
                }
                return info;
            }
            
            @Override
            protected void onProgressUpdate(Integer... values) {
                if (mListener != null) {
                    mListener.onNeedAuth(values[0]);
                }
            }

            protected void onPostExecute(FileInfo result) {
                if(result != null) {
                    String msg = null;
                    try {
                        // On success the progress dialog stays open, and the listener callbacks
                        // take over from here. A storage error or an IOException closes it with a
                        // toast, and the IOException's text is included in its message.
                        mDownloadManager = mLogic.downloadFile(result, TalmeLioFileInfoDialog.this);
                    } catch (SDCardUtils.StorageException excetpion) {
                        msg = mInfoDialog.getContext().getString(R.string.text_sdcard_error);    
                    } catch (IOException e) {
                        msg = mInfoDialog.getContext().getString(R.string.sync_upload_file_failure, e.toString());
                    }
                    if(msg != null) {
                        ToastUtils.show(mInfoDialog.getContext(), msg);
                        mProgressDialog.dismiss();
                    }
                } else {
                    mProgressDialog.dismiss();
                }
            }
        }.execute();
    }

    @Override
    public void onStartDownload(long byteSize) {
        mProgressDialog.show();
        mProgressCancelButton.setEnabled(true);
        mProgressDialog.setTitle(R.string.sync_downloading);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setMax((int) byteSize);
    }

    @Override
    public void onDownloadFailed(Exception e) {
        // Clearing the manager returns the cancel button to a no-op.
        mProgressDialog.dismiss();
        mDownloadManager = null;
        ToastUtils.show(mInfoDialog.getContext(),"download file" + e);
    }

    @Override
    public void onDownloadFinish(final String filePath) {
        // Closes the progress dialog, clears the manager, then offers to restore the downloaded
        // file.
        mProgressDialog.dismiss();
        mDownloadManager = null;
        /**
         * 提示是否恢复
         */
        remindRestore(filePath);
    }

    /**
     * Choosing yes creates a RestoreProcessorDialog, which starts restoring filePath at once;
     * choosing no only closes the prompt.
     */
    private void remindRestore(final String filePath) {
        final Context ctx = mInfoDialog.getContext();
        CustomDialog dlg = CustomDialog.createSimpleMsgDialog(ctx);
        dlg.setContent(ctx.getString(R.string.sync_restore, filePath));
        dlg.setButton(ctx.getString(R.string.button_yes),new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                new RestoreProcessorDialog(ctx, filePath);
            }
        });
        dlg.setButton(R.string.button_no);
        dlg.show();
    }

    @Override
    public void onDownloading(long speed, long downloadedSize) {
        // Shows the downloading text followed by the formatted speed and "/s".
        mProgressDialog.setProgress((int) downloadedSize);
        String speedString = CommonUtils.formatFileSize(speed) + "/s";
        mProgressDialog.setContent(mProgressDialog.getContext().getString(R.string.sync_downloading).concat(speedString));
    }

    @Override
    public void onCanceled() {
        mProgressDialog.dismiss();
        mDownloadManager = null;
    }

    public void setFileActionListener(OnFileActionListener listener) {
        mListener = listener;
    }

    /**
     * onNeedAuth receives the apiAction carried by a NeedAuthException, and onFileDeleted is
     * called only after a delete that returned true.
     */
    public interface OnFileActionListener {
        public void onNeedAuth(int apiAction);

        public void onFileDeleted(FileInfo fileInfo);
    }
}
